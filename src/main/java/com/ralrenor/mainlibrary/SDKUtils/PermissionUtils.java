/*
 * Requests Android runtime permissions from a fixed list, either one entry chosen by index or
 * every ungranted runtime entry at once, and reports success through the PermissionGrant callback.
 * A single request uses its request code as the index into the list, and a batched request uses
 * CODE_MULTI_PERMISSION. The callback fires here only when nothing needs asking, or, for a single
 * request, when the device runs below Android 6.0. When a system dialog is shown, the user's
 * answer goes to the activity's onRequestPermissionsResult with the same code. Every step is
 * logged to Unity.
 */
package com.ralrenor.mainlibrary.SDKUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.widget.Toast;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请多权限的工具类
 * PS：模仿原生方法去申请权限
 */
public class PermissionUtils {
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String PERMISSION_READ_LOGS = "android.permission.READ_LOGS";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_SET_DEBUG_APP = "android.permission.SET_DEBUG_APP";
    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String PERMISSION_GET_ACCOUNTS= "android.permission.GET_ACCOUNTS";
    public static final String PERMISSION_WRITE_APN_SETTINGS="android.permission.WRITE_APN_SETTINGS";
    public static final String PERMISSION_REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    public static final String PERMISSION_WAKE_LOCK = "android.permission.WAKE_LOCK";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    /**
     * Request code for batched requests. requestPermission rejects codes at or above the list
     * length of 13, so 100 cannot be mistaken for a single-permission index.
     */
    public static final int CODE_MULTI_PERMISSION = 100;
    //权限集合
    private final static String[] requestPermissions = new String[]{
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_ACCESS_FINE_LOCATION,
            PERMISSION_CALL_PHONE,
            PERMISSION_READ_LOGS,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_SET_DEBUG_APP,
            PERMISSION_SYSTEM_ALERT_WINDOW,
            PERMISSION_GET_ACCOUNTS,
            PERMISSION_WRITE_APN_SETTINGS,
            PERMISSION_REQUEST_INSTALL_PACKAGES,
            PERMISSION_WAKE_LOCK,
            PERMISSION_ACCESS_COARSE_LOCATION
    };

    /**
     * 检查该权限是否已经获取，未获取则申请，已获取则直接回调
     * requestCode 同时作为权限集合中的下标
     * @param requestCode
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant mPermissionGrant) {
        // A null activity returns silently, and the callback never fires.
        if (activity == null) {
            return;
        }
        Android2Unity.SendLogToUnity("requestPermission requestCode:"+requestCode);
        // The list has 13 entries, so valid codes run from 0 to 12. A code of 13 is logged and
        // dropped without a callback.
        if (requestCode < 0 || requestCode >= requestPermissions.length) {
            Android2Unity.SendLogToUnity("requestPermission illegal requestCode:"+requestCode);
            return;
        }
        // Below API 23, permissions are granted at install time, so the callback fires at once
        // with the same code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            // 6.0才用动态权限
            mPermissionGrant.onPermissionGranted(requestCode);
            return;
        }else{
            // For example, code 1 selects ACCESS_FINE_LOCATION.
            String requestPermission = requestPermissions[requestCode];
            int checkSelfPermission;
            // If the check throws, a toast is shown and the method returns with no request and no
            // callback.
            try {
                checkSelfPermission= activity.checkSelfPermission(requestPermission);
            }catch (RuntimeException e){
                Toast.makeText(activity,"please open this permission", Toast.LENGTH_SHORT).show();
                Android2Unity.SendLogToUnity("RuntimeException:" + e.getMessage());
                return;
            }
                // When the permission is not granted, the system dialog is shown and this method
                // ends without calling the callback. The result arrives later in the activity's
                // permission-result handler with this requestCode.
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {// 是否已经 授权 过
                    Android2Unity.SendLogToUnity("ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED");
                    activity.requestPermissions(new String[]{requestPermission}, requestCode);
                } else {
                    Android2Unity.SendLogToUnity("ActivityCompat.checkSelfPermission ==== PackageManager.PERMISSION_GRANTED");

                    // When the permission is already granted, the callback runs synchronously
                    // before this method returns.
                    mPermissionGrant.onPermissionGranted(requestCode);
                }
            }
    }

    /**
     * 一次申请权限集合中所有尚未授权的运行时权限，全部已授权时直接回调
     * @param activity
     * @param mPermissionGrant
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestMultiPermissions(final Activity activity, PermissionGrant mPermissionGrant) {
            // Two passes over the list. The first collects ungranted runtime permissions for which
            // no rationale is due. The second collects those for which a rationale should be
            // shown.
            List<String> permissionsList = getNoGrantedPermission(activity, false);
            final List<String> shouldRationalePermissionsList = getNoGrantedPermission(activity, true);
            // Null means a permission check threw in one of the passes. Its toast has already been
            // shown, so nothing is requested and the callback is skipped.
            if( permissionsList==null || shouldRationalePermissionsList ==null){
                return;
            }
            Android2Unity.SendLogToUnity("requestMultiPermissions permissionsList:"+permissionsList.size()+",shouldRationalePermissionsList:"+ shouldRationalePermissionsList.size());
            // Only the no-rationale list is requested here. Permissions in the rationale list are
            // left out of this request even when they are ungranted.
            if (permissionsList.size() > 0) {// 有权限没有通过，需要申请
                activity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), CODE_MULTI_PERMISSION);
                Android2Unity.SendLogToUnity("showMessageBox requestPermissions");
            } else {
                // The rationale list is handled only when the first list is empty, and then only
                // after the user clicks the dialog's button. When both lists are empty, the
                // callback fires with CODE_MULTI_PERMISSION.
                if (shouldRationalePermissionsList.size() > 0) {
                    showMessageBox(activity, "should open those permission", new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs on the button click, well after requestMultiPermissions has
                            // returned. That is why the list it requests is a final captured
                            // local.
                            activity.requestPermissions(shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), CODE_MULTI_PERMISSION);
                            Android2Unity.SendLogToUnity("showMessageBox requestPermissions");
                        }
                    });
                } else {
                    // 说明权限都已经通过，可以做你想做的事情去
                    mPermissionGrant.onPermissionGranted(CODE_MULTI_PERMISSION);
                }
            }
    }

    /**
     * 弹出一个dialog
     * @param activity
     * @param msg
     * @param onClickListener
     */
    private static void showMessageBox(Activity activity, String msg, DialogInterface.OnClickListener onClickListener) {
        // The dialog has a single positive button. If it is dismissed another way, the click
        // listener does not run, so nothing is requested.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("Quit", onClickListener)
                .create().show();
    }

    /**
     * 获取用户还没授权的权限
     * 通过shouldRationale判断是否应该展示说明
     * @param activity
     * @param shouldRationale
     * @return
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static ArrayList<String> getNoGrantedPermission(Activity activity, boolean shouldRationale) {
        // Each ungranted runtime permission lands in exactly one of the two lists, chosen by
        // shouldShowRequestPermissionRationale. Granted permissions appear in neither.
        ArrayList<String> permissions = new ArrayList<>();
        // Checks all 13 entries. Non-runtime and unknown permissions are filtered out by
        // isRuntimePermission.
        for (int i = 0, size = requestPermissions.length; i < size; i++) {
            String requestPermission = requestPermissions[i];
            int checkSelfPermission;
            try {
                // A failure on any entry abandons the whole pass and returns null, not a partial
                // list.
                checkSelfPermission= activity.checkSelfPermission(requestPermission);
            }catch (RuntimeException e){
                Toast.makeText(activity,"please open those permission",Toast.LENGTH_SHORT).show();
                Android2Unity.SendLogToUnity( "RuntimeException:" + e.getMessage());
                return null;
            }
            // A permission that is not granted but is not dangerous is skipped, since a runtime
            // request cannot grant it.
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED && isRuntimePermission(activity, requestPermission)) {
                Android2Unity.SendLogToUnity("getNoGrantedPermission ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED:"+requestPermission);
                // Android returns true here after the user has denied the permission once without
                // choosing not to be asked again. It returns false on a first request and after a
                // permanent denial, so both of those cases go to the no-rationale list.
                if (activity.shouldShowRequestPermissionRationale(requestPermission)) {
                    Android2Unity.SendLogToUnity( "shouldShowRequestPermissionRationale if");
                    if(shouldRationale) {
                        permissions.add(requestPermission);
                    }
                }else{
                    if (!shouldRationale) {
                        permissions.add(requestPermission);
                    }
                    Android2Unity.SendLogToUnity( "shouldShowRequestPermissionRationale else");
                }
            }
        }
        // An empty list means nothing in that category is left to request.
        return permissions;
    }

    /**
     * Only dangerous permissions are granted at run time. The others come with the install or are
     * the system's alone, so asking for them never grants them.
     */
    private static boolean isRuntimePermission(Activity activity, String permission) {
        try {
            // Masking with PROTECTION_MASK_BASE drops the flag bits, so a dangerous permission
            // that also carries extra flags still compares equal to PROTECTION_DANGEROUS.
            return (activity.getPackageManager().getPermissionInfo(permission, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // A permission name this device does not know is treated as non-runtime and never
            // requested.
            return false;
        }
    }
    /**
     * Receives the index of a single permission, or CODE_MULTI_PERMISSION for a batch. It is
     * called only when nothing had to be asked.
     */
    public interface PermissionGrant {
        /**
         * Set the requested permission to be granted.
         * @param requestCode The request code used when requesting the permission
         */
        void onPermissionGranted(int requestCode);
    }
}
