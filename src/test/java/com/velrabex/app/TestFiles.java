/*
 * Helpers shared by the Robolectric tests. seed writes zero-filled files under the emulated
 * external storage, and settle drains the main looper. click and rippleComplete fire view handlers
 * directly, using reflection on FileProvider, ButterKnife and RippleView fields. Tests usually
 * seed, build an activity, then settle before asserting; seed also clears the FileProvider cache
 * so shared files resolve against this test's root.
 */
package com.velrabex.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.andexert.library.RippleView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Seeds the emulated external storage and drives views the way a user would. */
final class TestFiles {
    private TestFiles() {
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, and each test has its own
     * storage root, so a test that shares files clears it first.
     */
    static void resetFileProvider() {
        try {
            // A missing field raises NoSuchFieldException, which is rethrown as
            // IllegalStateException so the test stops at once.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a file of the given size under the external storage root. */
    static File seed(String path, int size) throws IOException {
        resetFileProvider();
        // Parent folders are created as needed, and an existing file is truncated and rewritten. A
        // size of 0 gives an empty file, as used for .nomedia.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Runs the main looper's tasks, delayed ones (menu animations, click debouncing) included. */
    static void settle() {
        // Two seconds of looper time runs tasks delayed up to two seconds; a task posted with a
        // longer delay is still left waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Clicks a view the way a user does. ButterKnife ignores a click until its re-enabling task
     * has run on the main looper, a task that dies with the test that posted it.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target; setting it true lets the next click
            // through no matter what earlier tests left behind.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Settling after the click runs whatever the click posted before the caller asserts.
        view.performClick();
        settle();
    }

    /** Makes a browser app take the given web intent, with activity resolution checked. */
    static void addBrowserFor(Intent web) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws, so only the
        // intent registered here can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** What a RippleView does when its ripple animation ends. */
    static void rippleComplete(RippleView view) throws ReflectiveOperationException {
        // Calls the listener stored in the view directly, with no animation. A view with no
        // listener set gives a NullPointerException here.
        Field listener = RippleView.class.getDeclaredField("onCompletionListener");
        listener.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) listener.get(view)).onComplete(view);
    }
}
