// The start: Robolectric stands in for the phone (the host program). It starts the backend
// stand-in, creates App from the manifest, launches the launcher activity through its launcher
// intent as Android would, runs the main looper, then prints what is showing and writes
// target/screen.png. Run: mvn -q test-compile exec:exec
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        for (int i = 0; i < 40; i++) {
            run();
            // An activity that starts another is followed, as the phone would show the next one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) activity = launch(next);
        }
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        Bitmap screen = draw(activity.getWindow().getDecorView(), null);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("Dialog: " + f.getClass().getName());
                    draw(dialog.getWindow().getDecorView(), screen);
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        server.stop();
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for a tenth of a second while the network threads answer. */
    private static void run() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        looper.idle();
    }

    /** Draws a window's view; a dialog's window is centred on the screen below it. */
    private static Bitmap draw(View view, Bitmap below) {
        int w = below == null ? view.getRootView().getWidth() : below.getWidth();
        int h = below == null ? view.getRootView().getHeight() : below.getHeight();
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = below != null ? below : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (below != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((w - view.getWidth()) / 2f, (h - view.getHeight()) / 2f);
        }
        view.draw(canvas);
        return bitmap;
    }
}
