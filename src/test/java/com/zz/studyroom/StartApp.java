/*
 * Boots the app under Robolectric from a plain main method. main runs the nested Screen test
 * through JUnitCore. Screen sets up what a device would provide, starts MainActivity, prints the
 * visible view tree and renders the decor view into a PNG file. The exit code is 0 only when that
 * test passed, and each failure's trace is printed first.
 */
package com.zz.studyroom;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.MultiInstanceInvalidationService;
import androidx.startup.InitializationProvider;

import com.zz.studyroom.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's BaseApplication, then
 * MainActivity. Prints the visible views with their texts and saves a picture of the screen
 * (README: "Run the app"). Run: mvn test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.zz.studyroom.StartApp [-Dscreen=target/screen.png]
 */
public class StartApp {

    public static void main(String[] args) {
        // Set before JUnitCore builds the Robolectric runner, which reads this system property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit status lets a script tell a failed start from a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void show() throws Exception {
            // Android starts the manifest's content providers before any activity; Robolectric leaves that to the host.
            Robolectric.setupContentProvider(InitializationProvider.class, "com.zz.studyroom.androidx-startup");
            // Android binds Room's invalidation service (enableMultiInstanceInvalidation); Robolectric needs it named.
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MultiInstanceInvalidationService.class),
                    Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs work the activity posted during setup, so the dump and picture show the state
            // after it.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            print(root, 0);
            // Uses the laid-out size; createBitmap throws on a width or height of 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = System.getProperty("screen", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen saved to " + file);
        }

        static void print(View view, int depth) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            String id = "";
            // getResourceEntryName throws for an id with no resource entry, such as one generated
            // at runtime; such a view is printed without an id.
            try { if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId()); } catch (RuntimeException e) { }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // Two spaces per level of depth, so each child sits under its parent.
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
