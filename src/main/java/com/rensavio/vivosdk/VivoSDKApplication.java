/*
 * When the application starts, initializes the vivo union SDK and then the vivo ad SDK, with the
 * ad SDK's logging turned off. Both calls use the stored Application rather than this wrapper.
 */
package com.rensavio.vivosdk;

import android.app.Application;

import com.ralrenor.mainlibrary.CommonAppInterface;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoSDKApplication extends CommonAppInterface {

    private Application mApplication;

    public VivoSDKApplication(Application application) {
        super(application);
        this.mApplication = application;
    }

    @Override
    public void onCreate() {
        VivoUnionSDK.initSdk(mApplication, "YOUR_VIVO_APP_ID", false);
        InitAdsSdk();
    }

    private void InitAdsSdk(){
        VivoAdManager.getInstance().init(mApplication,"YOUR_VIVO_MEDIA_ID");
        VOpenLog.setEnableLog(false);
    }
}
