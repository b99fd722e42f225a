/*
 * Covers the saved-media screen and its full-screen viewer, using files seeded into the app's
 * Android/media folder with chosen modified times. The list loads in the background while its
 * progress bar shows, so open grants storage permission and waitForLoad polls until the bar hides.
 * Files are grouped by day, newest first, and each group has a header row before its items; the
 * list positions passed to tap count those headers. The viewer reads its files from the helper's
 * stories, which viewer fills before launch.
 */
package com.velrabex.app;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Wrapper.StatusStoryWrapper;
import com.velrabex.app.config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static com.velrabex.app.ImageCleanerActivityTest.confirm;
import static com.velrabex.app.ImageCleanerActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedMediaTest {
    private static final String FOLDER = "Android/media/com.velrabex.app/Velrabex/";
    /**
     * One day in milliseconds. The long literal makes multiples such as 3 * DAY long arithmetic
     * when they are subtracted from the millisecond clock.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static File seed(String name, long modified) throws Exception {
        File file = TestFiles.seed(FOLDER + name, 10);
        file.setLastModified(modified);
        return file;
    }

    private static SavedMediaActivity open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SavedMediaActivity activity = Robolectric.buildActivity(SavedMediaActivity.class).setup().get();
        waitForLoad(activity);
        return activity;
    }

    private static void waitForLoad(SavedMediaActivity activity) throws Exception {
        // Allows at most 100 rounds of 20 ms and stops as soon as the progress bar is no longer
        // visible; one final settle runs either way.
        for (int i = 0; i < 100 && activity.progressbar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            TestFiles.settle();
        }
        TestFiles.settle();
    }

    @Test
    public void filesAreGroupedByDateNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        seed("old.jpg", now - 3 * DAY);
        seed("new1.jpg", now);
        seed("new2.mp4", now - 1000);
        SavedMediaActivity activity = open();
        // old.jpg, three days back, forms the second group, while new1 and new2 share today's
        // group with the newer new1 first. The adapter count of 5 is two headers plus three files.
        assertEquals(2, activity.getMediaGroups().size());
        assertEquals(MyApplication.helper.formatDate(now), activity.getMediaGroups().get(0).getDate());
        assertEquals("new1.jpg", activity.getMediaGroups().get(0).getItems().get(0).getName());
        assertEquals(1, activity.getMediaGroups().get(1).getItems().size());
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void selectionSharesAndDeletesThenBackLeavesSelectionFirst() throws Exception {
        long now = System.currentTimeMillis();
        File a = seed("a.jpg", now);
        File b = seed("b.jpg", now - 1000);
        File c = seed("c.jpg", now - 3 * DAY);
        SavedMediaActivity activity = open();
        // Positions count the headers: 0 is today's header, 1 is a.jpg, 2 is b.jpg, 3 is the older
        // group's header and 4 is c.jpg. A long tap on a.jpg starts a selection and shows the
        // buttons.
        tap(activity.recyclerView, 1, true);
        assertEquals(View.VISIBLE, activity.buttonlayout.getVisibility());
        // Tapping b.jpg twice selects it and then unselects it, so only a.jpg is shared. Sharing
        // also ends the selection, which hides the buttons.
        tap(activity.recyclerView, 2, false);
        tap(activity.recyclerView, 2, false);
        TestFiles.click(activity.sharebtn);
        Intent share = shadowOf(activity).getNextStartedActivity();
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).toString().endsWith("a.jpg"));
        assertEquals(View.GONE, activity.buttonlayout.getVisibility());

        tap(activity.recyclerView, 1, true);
        // Tapping today's header selects every file in that group, and tapping it again clears
        // them all.
        tap(activity.recyclerView, 0, false);
        assertTrue(activity.getMediaGroups().get(0).getItems().get(1).isSelected());
        tap(activity.recyclerView, 0, false);
        assertFalse(activity.getMediaGroups().get(0).getItems().get(0).isSelected());
        tap(activity.recyclerView, 1, false);
        // Position 3 is the older group's header, so this tap selects c.jpg. The delete then
        // removes a.jpg and c.jpg, leaving one group that holds b.jpg.
        tap(activity.recyclerView, 3, false);
        TestFiles.click(activity.saveordeletebtn);
        confirm();
        waitForLoad(activity);
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertFalse(c.exists());
        assertEquals(1, activity.getMediaGroups().size());

        tap(activity.recyclerView, 1, true);
        // The first back only clears the selection; the second one finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(activity.getMediaGroups().get(0).getItems().get(0).isSelected());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapsOpenImagesInTheViewerAndOtherFilesInAnotherApp() throws Exception {
        long now = System.currentTimeMillis();
        seed("a.jpg", now);
        File second = seed("b.jpg", now - 1000);
        seed("c.txt", now - 2000);
        SavedMediaActivity activity = open();
        // Position 2 is b.jpg, so the viewer opens at position 1 and the shared list holds b.jpg's
        // wrapper at that index.
        tap(activity.recyclerView, 2, false);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryFullScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(second.getAbsolutePath(), ((StatusStoryWrapper) MyApplication.getList().get(1)).getFilePath());
        // Opening a second file still leaves three entries, so the shared list is rebuilt on each
        // tap rather than appended to.
        tap(activity.recyclerView, 1, false);
        assertEquals(3, MyApplication.getList().size());
        // Position 3 is c.txt, which is not an image, so it is sent out as an ACTION_VIEW intent
        // carrying its text/plain type.
        tap(activity.recyclerView, 3, false);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("text/plain", other.getType());
    }

    @Test
    public void thePermissionDialogLeadsToTheAppSettings() throws Exception {
        SavedMediaActivity activity = open();
        // Called directly, because open has already granted the permission. The dialog's positive
        // button sends the user to this app's details page in system settings.
        SavedMediaActivity.showPermissionDialogFor(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestFiles.settle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.velrabex.app", settings.getDataString());
    }

    /**
     * Wraps the given files as stories in the helper and launches the viewer at the given position
     * with type 1 and an Images title. It returns the controller so a test can still deliver
     * configuration changes.
     */
    private static ActivityController<GalleryFullScreenActivity> viewer(int position, File... files) {
        ArrayList<Object> list = new ArrayList<>();
        for (File file : files) {
            list.add(new StatusStoryWrapper(file.getAbsolutePath()));
        }
        MyApplication.helper.setStories(list);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryFullScreenActivity.class)
                .putExtra("position", position).putExtra("type", 1).putExtra("title", "Images");
        ActivityController<GalleryFullScreenActivity> controller = Robolectric.buildActivity(GalleryFullScreenActivity.class, intent).setup();
        TestFiles.settle();
        return controller;
    }

    @Test
    public void viewerSharesAndDeletesTheCurrentFileAndReopensOnThePrevious() throws Exception {
        File a = seed("a.jpg", 0);
        File b = seed("b.mp4", 0);
        GalleryFullScreenActivity activity = viewer(1, a, b).get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        TestFiles.click(activity.sharebtn);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("b.mp4"));

        // Cleared first, so the assertion shows that the delete itself sets the refresh flag.
        RemoteConfig.refreshNeeded = false;
        TestFiles.click(activity.saveordeletebtn);
        confirm();
        assertFalse(b.exists());
        assertTrue(RemoteConfig.refreshNeeded);
        // After deleting the file it is showing, the viewer relaunches itself one position back
        // and finishes. Once the list is down to a.jpg alone, deleting that file also finishes the
        // viewer but starts nothing.
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, reopened.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());

        GalleryFullScreenActivity last = Robolectric.buildActivity(GalleryFullScreenActivity.class, reopened).setup().get();
        TestFiles.settle();
        assertEquals(1, last.viewPager.getAdapter().getCount());
        TestFiles.click(last.saveordeletebtn);
        confirm();
        assertTrue(last.isFinishing());
        assertTrue(shadowOf(last).getNextStartedActivity() == null);
    }

    @Test
    public void landscapeHidesTheToolbarAndButtons() throws Exception {
        ActivityController<GalleryFullScreenActivity> controller = viewer(0, seed("a.jpg", 0));
        // Changing qualifiers has no effect on its own; configurationChange is what delivers the
        // landscape configuration to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, controller.get().toolbar.getVisibility());
        assertEquals(View.GONE, controller.get().bottombtnlayout.getVisibility());
    }
}
