// Stand-in for the Pangle ad SDK, which no registry here serves: the SDK's entry point. There is no
// ad network; ads are "loaded" on the main thread's next turn and shown as plain placeholder views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static TTAdManager sManager;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Later calls keep the first configuration, as one SDK instance serves the whole process. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (sManager == null) {
            sManager = new TTAdManager(config);
            if (config.debug) Log.d(TAG, "init appId=" + config.appId + " appName=" + config.appName);
        }
        if (callback == null) return;
        if (config.asyncInit) main().post(callback::success);
        else callback.success();
    }

    public static TTAdManager getAdManager() {
        if (sManager == null) throw new IllegalStateException("TTAdSdk.init was not called");
        return sManager;
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
