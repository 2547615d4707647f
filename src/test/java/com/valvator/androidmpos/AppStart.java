/*
 * Runs as a plain Java program that hands the Screen test to JUnit, so that Robolectric sets up
 * the app before the launcher starts; the exit code is 0 only when that test passes.
 * startFromLauncher follows the launch intent through the splash to the next activity. Screen lays
 * out and draws that activity's window at 1080 by 1920 pixels into a PNG, and texts walks the view
 * tree for the strings printed beside it. The setup tests reuse startFromLauncher and texts.
 */
package com.valvator.androidmpos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: builds the launcher activity that the manifest names, under Robolectric with
 * the real MposApp, lets the splash route on, writes a PNG of the screen the app shows next
 * (target/start-screen.png) and prints the texts on it.
 */
public final class AppStart {

    public static void main(String[] args) {
        // Going through JUnitCore gives Screen the Robolectric runner that its annotation names,
        // and so an Android environment.
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the launcher and returns the activity it hands on to, built and resumed. */
    public static Activity startFromLauncher() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The launcher activity is found through the package manager from the manifest, not named
        // here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Three seconds of main-looper time let the splash's delayed routing run. The activity it
        // started is then taken from the application's shadow.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        // The next activity is built from the very intent the app started, so any extras reach it.
        return Robolectric.buildActivity(nextClass, next).setup().get();
    }

    /** The texts and hints of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // An invisible view contributes nothing, and neither does anything beneath it.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) {
            TextView tv = (TextView) root;
            // An empty EditText contributes its hint instead; an empty plain TextView contributes
            // nothing.
            if (tv.getText().length() > 0) out.add(tv.getText().toString());
            else if (tv instanceof EditText && tv.getHint() != null) out.add(tv.getHint().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Activity activity = startFromLauncher();
            View root = activity.getWindow().getDecorView();
            // The decor view is measured and laid out at exactly 1080 by 1920 so that it has a
            // size to draw at on the bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            for (String text : texts(root)) System.out.println("  " + text);
            System.out.println("PNG: " + png.getAbsolutePath());
        }
    }
}
