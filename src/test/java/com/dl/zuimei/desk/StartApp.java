/*
 * Runs the app on the host from its launcher activity, or from the activity named by the system
 * property "screen", and follows the chain of activities it starts for at most eight hops. Each
 * hop builds the activity, then repeatedly advances the main looper and clicks the positive button
 * of any showing alert dialog until the activity starts another one or finishes. Every visited
 * screen's class and visible texts are printed. The last one is drawn into a fixed-size PNG, and
 * the local server runs for the whole walk.
 */
package com.dl.zuimei.desk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.LocalServer;

/**
 * The README's start: under Robolectric (the host) it starts the launcher activity that the manifest names, or the
 * screen named by -Dscreen, follows the screens it opens, prints each one's class and texts, and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity so the app's requests get answers, and stopped in the
        // finally so a failing walk doesn't leave it running.
        LocalServer server = LocalServer.start(LocalServer.DEFAULT_PORT);
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent intent;
            // An empty value, the default, selects the manifest's launcher activity.
            String screen = System.getProperty("screen", "");
            if (screen.isEmpty()) {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                // Takes the first matching launcher activity; if the package declares none, get(0)
                // throws IndexOutOfBoundsException.
                ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
                intent = main.setClassName(app, info.activityInfo.name);
            } else {
                intent = new Intent().setClassName(app, screen);
            }
            Activity activity = null;
            for (int step = 0; step < 8 && intent != null; step++) {
                // Class.forName fails for a screen name that doesn't exist, and asSubclass throws
                // ClassCastException for a class that isn't an Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                intent = null;
                // Up to 40 rounds of settle(), so at most 10 s of main-looper time and 2 s of real
                // sleep before the walk gives up on this screen.
                for (int i = 0; i < 40 && intent == null && !activity.isFinishing(); i++) {
                    settle();
                    agree();
                    intent = shadowOf(app).getNextStartedActivity();
                }
                // Catches an activity started during setup() when the activity was already
                // finishing, so the loop above never ran.
                if (intent == null) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
                print(activity);
            }
            if (activity != null) {
                screenshot(activity.getWindow().getDecorView(), "target/start.png");
            }
        } finally {
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        // The real sleep gives work on other threads time to post back; idleFor then runs
        // main-looper tasks due within the next 250 ms of the paused clock.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    // Answers a dialog that asks (the privacy step at first start) the way a user who agrees would.
    private static void agree() {
        // The latest dialog may already be dismissed, so the isShowing check keeps it from being
        // clicked again in every round.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            Button yes = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog: " + texts + ", clicked: " + yes.getText());
            yes.performClick();
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view (INVISIBLE or GONE) cuts off its whole subtree, so only texts a user could
        // see are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; any TextView subclass with text counts, buttons included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(View root, String path) throws Exception {
        // Measuring with EXACTLY forces the root to 1080 × 1920, whatever size the host window
        // reports.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background first, so transparent parts of the layout show white in the PNG
        // rather than transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory doesn't exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
