/*
 * Checks the media cleaner screens, whose sent and received tabs each show a grid of the files in
 * their folder, and provides helpers that the other test classes reuse. start passes the media
 * kind in the type extra and waits for the scan. tap sends real touch events so that long-press
 * handling runs. confirm accepts the latest alert dialog.
 */
package com.velrabex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageCleanerActivityTest {

    static <T> T start(Class<T> type, String mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", mediaType);
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity((Class) type, intent).setup().get();
        TestFiles.settle();
        return activity;
    }

    /** A long press is a finger held down past the long-press timeout, then lifted. */
    static void tap(RecyclerView list, int position, boolean longPress) {
        // The row must already be laid out, or no holder is found for the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (longPress) {
            long down = SystemClock.uptimeMillis();
            holder.itemView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // Advancing the main looper 200 ms past the long-press timeout lets the view's pending
            // long-press check fire while the finger is still down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
            // The up event reuses the down time so both events belong to one gesture.
            holder.itemView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        } else {
            holder.itemView.performClick();
        }
        TestFiles.settle();
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast throws.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestFiles.settle();
    }

    @Test
    public void selectShareAndDeleteTheSentTabsFiles() throws Exception {
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/Sent/a.mp4", 10);
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/Sent/b.mp4", 10);
        // Two videos sit in Sent and one outside it, so only the first two belong to the sent tab.
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/c.mp4", 10);
        ImageCleanerActivity activity = start(ImageCleanerActivity.class, "video");
        RecyclerView sent = activity.sentFragment.getView().findViewById(R.id.rv_imagecleaner);
        assertEquals(2, sent.getAdapter().getItemCount());

        tap(sent, 0, true);
        assertTrue(activity.floatingMenu.isOpened());
        tap(sent, 1, false);
        // Tapping the second row twice selects and then deselects it, so only the long-pressed
        // first row is shared below.
        tap(sent, 1, false);
        TestFiles.click(activity.findViewById(R.id.fab_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        String selected = activity.sentFragment.getStories().get(0).getFilePath();

        TestFiles.settle();
        TestFiles.click(activity.findViewById(R.id.fab_delete));
        confirm();
        assertFalse(new File(selected).exists());
        assertEquals(1, sent.getAdapter().getItemCount());
        assertFalse(activity.floatingMenu.isOpened());
    }

    @Test
    public void backLeavesSelectionModeBeforeTheScreen() throws Exception {
        TestFiles.seed("WhatsApp/Media/WhatsApp Images/Sent/a.jpg", 10);
        ImageCleanerActivity activity = start(ImageCleanerActivity.class, "image");
        RecyclerView sent = activity.sentFragment.getView().findViewById(R.id.rv_imagecleaner);
        tap(sent, 0, true);
        // The first back press ends selection mode without leaving the screen; only the second
        // finishes it.
        activity.onBackPressed();
        TestFiles.settle();
        assertFalse(activity.floatingMenu.isOpened());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOutsideSelectionModeOpensTheFileThroughTheProvider() throws Exception {
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/v.mp4", 10);
        ImageCleanerActivity activity = start(ImageCleanerActivity.class, "video");
        RecyclerView received = activity.receivedFragment.getView().findViewById(R.id.rv_imagecleaner);
        // Outside selection mode a plain tap opens the file instead of selecting it.
        tap(received, 0, false);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file reaches the viewer as a content URI under the app's provider, with its path
        // relative to external storage and the space encoded as %20; its MIME type follows the
        // extension.
        assertEquals("content://com.velrabex.app.provider/external_files/WhatsApp/Media/WhatsApp%20Video/v.mp4",
                view.getData().toString());
        assertEquals("video/mp4", view.getType());
    }

    /** A page whose view is torn down and built again, as a pager or the back stack does. */
    private static RecyclerView rebuilt(Fragment page) {
        // Detaching and then attaching with commitNow runs synchronously, destroying the page's
        // view and creating a new one before the lookup.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        return page.getView().findViewById(R.id.rv_imagecleaner);
    }

    @Test
    public void aPageWhoseViewIsRebuiltShowsItsGridAgain() throws Exception {
        TestFiles.seed("WhatsApp/Media/WhatsApp Images/Sent/a.jpg", 10);
        TestFiles.seed("WhatsApp/Media/WhatsApp Images/b.jpg", 10);
        TestFiles.seed("WhatsApp/Media/WhatsApp Audio/Sent/a.mp3", 10);
        TestFiles.seed("WhatsApp/Media/WhatsApp Audio/b.mp3", 10);
        // The files are spread so each of the six pages has exactly one row: b.jpg serves both the
        // received image tab and the gallery's image tab, which must not count Sent/a.jpg.
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/c.mp4", 10);
        ImageCleanerActivity images = start(ImageCleanerActivity.class, "image");
        AudioCleanerActivity audio = start(AudioCleanerActivity.class, "audio");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestFiles.settle();
        for (Fragment page : new Fragment[] {images.sentFragment, images.receivedFragment,
                audio.sentFragment, audio.receivedFragment, gallery.imageFragment, gallery.videoFragment}) {
            RecyclerView grid = rebuilt(page);
            // The message names the page class, so a failure shows which page lost its adapter.
            assertNotNull(page.getClass().getSimpleName(), grid.getAdapter());
            assertEquals(1, grid.getAdapter().getItemCount());
        }
    }
}
