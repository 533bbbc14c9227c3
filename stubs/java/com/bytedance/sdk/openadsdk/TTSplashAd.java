// Stand-in for the Pangle ad SDK, which no registry here serves: a loaded splash ad. Its view is a
// placeholder; once on screen it reports onAdShow, a tap reports onAdClicked, and unless the app
// turned the SDK countdown off it reports onAdTimeOver 3 s after showing.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.view.View;

public final class TTSplashAd {
    private static final long COUNTDOWN_MS = 3000;
    private static final int INTERACTION_NONE = 0; // the placeholder opens nothing when tapped

    private final View view;
    private final Handler handler = TTAdSdk.main();
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> {
        if (listener != null) listener.onAdTimeOver();
    };
    private boolean sdkCountdown = true;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_NONE);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted: the app adds the view first and sets its listener and countdown choice after.
                handler.post(() -> {
                    if (listener != null) listener.onAdShow(v, INTERACTION_NONE);
                    if (sdkCountdown) handler.postDelayed(timeOver, COUNTDOWN_MS);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setNotAllowSdkCountdown() {
        sdkCountdown = false;
        handler.removeCallbacks(timeOver);
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
