// Stand-in for the Pangle ad SDK, which no registry here serves: a loaded full-screen video. Showing
// it puts a placeholder over the activity and reports show, video complete and close, then takes the
// placeholder away.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    /**
     * Covers the activity's content with the placeholder, then on the main thread runs shown and,
     * on the following turn (the "video" is over), ended and removes the placeholder.
     */
    static void play(Activity activity, Runnable shown, Runnable ended) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View cover = TTAdNative.placeholder(activity);
        cover.setClickable(true); // the app below takes no taps while the ad plays
        content.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Handler handler = TTAdSdk.main();
        handler.post(() -> {
            shown.run();
            handler.post(() -> {
                ended.run();
                content.removeView(cover);
            });
        });
    }
}
