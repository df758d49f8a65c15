/*
 * Shows short toasts on the shared static activity, which must be assigned before ShowToast is
 * called.
 */
package com.ralrenor.mainlibrary.SDKUtils;

import android.app.Activity;
import android.widget.Toast;

public class WindowUtils {
    public static Activity activity;

    public static void ShowToast(String text){
        Toast.makeText(activity,text,Toast.LENGTH_SHORT).show();
    }
}
