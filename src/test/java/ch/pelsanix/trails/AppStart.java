/*
 * Runs with native graphics so the saved picture holds real pixels. start resolves and builds the
 * launcher activity, lets the main looper work for about two seconds, then calls save, which draws
 * the window and writes its texts; writeTexts gathers them depth first from visible views.
 */
package ch.pelsanix.trails;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the stand-in server on its
 * port, then the app as Android does, through the manifest's launcher activity and the real
 * application, and saves what the screen shows in target/start: screen.png and the visible
 * texts in screen.txt. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, even when launching or saving throws.
        StandInServer server = StandInServer.start(StandInServer.DEFAULT_PORT);
        try {
            // Restricting the query to the app's own package leaves only its launcher activities.
            // The first one is used, and get(0) throws when there is none.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> activities = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            String name = activities.get(0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // The intent names the class explicitly, as Android delivers it, and setup() takes the
            // activity through create, start and resume until it is visible.
            Activity activity = Robolectric.buildActivity(type, launcher.setClassName(
                    RuntimeEnvironment.getApplication(), name)).setup().get();
            // Twenty rounds of running queued main-thread work and sleeping 100 ms give work from
            // other threads, such as server answers, about two seconds to arrive and be run.
            for (int i = 0; i < 20; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            save(activity);
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView().getRootView();
        // The one-pixel floor keeps createBitmap from rejecting a root with zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            texts.println("activity: " + activity.getClass().getName());
            // A next started activity shows that the launcher activity forwarded somewhere else at
            // once.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                texts.println("it started: " + next.getComponent().getClassName());
            }
            writeTexts(root, texts);
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // A view that is not visible is skipped together with its whole subtree, so texts under a
        // GONE or INVISIBLE parent are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
