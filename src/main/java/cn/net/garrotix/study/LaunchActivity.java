/*
 * Entry screen that holds back start-up until three runtime permissions are granted: phone state,
 * external storage write and external storage read. Each time it resumes it checks them with
 * EasyPermissions. If all are held, it initialises the Pdu framework, runs an openUnit command for
 * the startup unit and finishes itself. Otherwise it asks for them, and the grant or deny
 * callbacks either repeat that start-up path or open the app's system settings page.
 */
package cn.net.garrotix.study;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import cn.net.liantigou.pdu.Pdu;
import cn.net.garrotix.study.pdu.utils.Style;
import cn.net.garrotix.study.pdu.widget.Alert;
import cn.net.garrotix.study.utils.CommonUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * All three must be held before start-up runs; a partial grant is not enough.
     */
    String[] perms = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * The only permission request uses this code, and none of the callbacks here check it.
     */
    int READ_PHONE_STATE_CODE = 0;
    String appName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        // Kept so the permission messages below can name the app.
        appName = getResources().getString(R.string.app_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen has started up or given up already (it resumes after the permission dialog).
        if (isFinishing()) {
            return;
        }
        // onResume runs again when the user comes back from the settings screen. Permissions
        // granted there therefore start the app without another prompt.
        if (EasyPermissions.hasPermissions(this, perms)) {
            initPdu();
            startUp();
        } else {
            EasyPermissions.requestPermissions(this, "使用" + appName + "需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限", READ_PHONE_STATE_CODE, perms);
        }
    }

    private void initPdu(){
        String unitFolderPath = "cn.net.garrotix.study.units";
        // Both start-up paths call this before startUp, so Pdu is initialised with the app key,
        // the version and the units package before Pdu.cmd.run is used.
        Pdu.init(getApplicationContext(), BuildConfig.MYAPP_KEY, BuildConfig.MYAPP_VERSION, unitFolderPath);
        // The shared style singleton is stored on the application class for other screens to read.
        SkbApp.style = Style.getInstance();
    }

    private void startUp(){
        String cmdType = "openUnit";
        String unitNo = Config.STARTUP;
        // Only the unit number goes into the JSON; the other two arguments are null.
        String cmdParam = CommonUtil.genClickEventJson(unitNo, null, null);
        Pdu.cmd.run(this, cmdType, cmdParam);
        // Finishing removes this screen from the back stack once the startup unit has been opened.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Also called when only some were granted; onPermissionsDenied handles the rest.
        if (EasyPermissions.hasPermissions(this, this.perms)) {
            initPdu();
            startUp();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is checked. If the system would still show a rationale
        // for it, the settings page opens and this screen stays alive. Otherwise the screen also
        // finishes after opening settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, perms.get(0))) {
            startActivity(getAppDetailSettingIntent());
            Alert.open("使用" + appName + "需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限");
            return;
        } else {
            Alert.open("使用" + appName + "需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限");
            startActivity(getAppDetailSettingIntent());
            finish();
        }
   }

    private Intent getAppDetailSettingIntent(){
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Together the two branches cover every API level. Gingerbread and later use the
        // application-details action with a package URI, and Froyo and earlier use the older
        // settings class with a package extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }


}
