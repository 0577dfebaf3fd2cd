/*
 * Shows a tab unit as a single TextView. setBaseUnit, setData and reload all go through bind. bind
 * writes text only once both the view and the unit exist, so values set before onCreateView are
 * kept and applied when the view is built.
 */
package cn.net.garrotix.study.pdu.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tab unit's page. Its view shows the unit it holds and the name last given by setData.
 */
public class BaseUnitFragment extends Fragment {
    protected BaseUnit baseUnit;
    protected String name = "";
    private TextView textView;

    public void setBaseUnit(BaseUnit baseUnit) {
        this.baseUnit = baseUnit;
        bind();
    }

    public void setData(String name, String keys) {
        this.name = name;
        bind();
    }

    public void reload(String options) {
        bind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        bind();
        return textView;
    }

    private void bind() {
        // Example: unit "user_course_center" with name "会计" shows "user_course_center 会计". Before
        // any setData the name is empty, so the text ends with a space.
        if (textView != null && baseUnit != null) {
            textView.setText(baseUnit.unitKey + " " + name);
        }
    }
}
