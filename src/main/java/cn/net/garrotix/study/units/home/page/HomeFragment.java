/*
 * Page of the home tab; all its behaviour comes from BaseUnitFragment.
 */
package cn.net.garrotix.study.units.home.page;

import cn.net.garrotix.study.pdu.utils.BaseUnitFragment;

public class HomeFragment extends BaseUnitFragment {
}
