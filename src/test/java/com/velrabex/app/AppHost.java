/*
 * Runs as a single Robolectric test so the whole app can be started and inspected from the command
 * line. The steps run in a fixed order. Files and settings go in before the activity is built, so
 * its creation already sees them. The main looper then runs for a while, and only after that is
 * the view tree printed and drawn to a bitmap.
 */
package com.velrabex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrabex.app.config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host (see README): the activity named by -Dhost.activity
 * (StartUpActivity by default) with the string extras of -Dhost.extras (key=value,...), the
 * settings of -Dhost.settings (key=value,...) and the emulated external storage seeded from
 * -Dhost.storage; prints each visible view's id and text
 * and saves the screen to -Dhost.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        String storage = System.getProperty("host.storage", "");
        // An empty or absent host.storage leaves external storage untouched.
        if (!storage.isEmpty()) {
            copyTree(Path.of(storage), Environment.getExternalStorageDirectory().toPath());
        }
        for (String pair : System.getProperty("host.settings", "").split(",")) {
            if (pair.contains("=")) {
                // Splits at the first '=', so "a=b=c" stores key a with value b=c; pieces without
                // '=' are skipped, including the single empty piece of an unset property.
                RemoteConfig.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        String name = System.getProperty("host.activity", "com.velrabex.app.StartUpActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(name.contains(".") ? name : "com.velrabex.app." + name));
        for (String pair : System.getProperty("host.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // The class is taken back out of the intent's component so that the activity is built with
        // this intent and receives its extras.
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        // Twenty rounds of idling with 50 ms sleeps give work on other threads about a second to
        // post results, which the following idle then runs.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName());
        print(root);
        // peek leaves the started intent in the queue instead of taking it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next);
        }
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels so it matches the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("host.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Returning before the recursion also skips every child of a hidden view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // Ids with no resource entry, such as ones generated at runtime, are printed in
                // hex instead.
                id = Integer.toHexString(view.getId());
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            if (view instanceof android.widget.Checkable && ((android.widget.Checkable) view).isChecked()) {
                text += " [checked]";
            }
            System.out.println("  " + id + " (" + view.getClass().getSimpleName() + ")" + text);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  - (" + view.getClass().getSimpleName() + ") \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Files.walk visits a directory before its contents, so target directories exist
                // before files land in them; going through a string lets the path resolve against
                // another file system.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
