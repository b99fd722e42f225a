/*
 * Robolectric tests of the video splitter flow. VideoSplitterActivity picks a video and puts its
 * Uri in MediaPicker.holder for VideoSplitterProcessActivity, which cuts it into parts saved under
 * SAVED. ViewsplittedvideosActivity lists, shares and deletes those parts. The split tests set the
 * holder's Uri before building the process activity, then wait until getSavedParts is non-null.
 * Part lengths are checked by reading each saved file back with mp4parser.
 */
package com.velrabex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import media.MediaPicker;

import static com.velrabex.app.ImageCleanerActivityTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSplitterTest {
    /**
     * Folder under the external storage root that holds split parts. The split test reads it and
     * the last test seeds files straight into it.
     */
    private static final String SAVED = "Android/media/com.velrabex.app/Velrabex/SavedVideo/";

    @Test
    public void addVideoPicksOneAndHandsItToTheSplitterAndViewVideosOpensTheParts() {
        // Both storage permissions are granted before the activity is built, so the add button's
        // click can be followed by the pick intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoSplitterActivity activity = Robolectric.buildActivity(VideoSplitterActivity.class).setup().get();
        activity.findViewById(R.id.btnaddvideo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // Feeds a content Uri back as the picker's result. The activity must place it in
        // MediaPicker.holder and start the process activity.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video, MediaPicker.holder.get().getUri());
        assertEquals(VideoSplitterProcessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.viewsplittedvideobtn).performClick();
        assertEquals(ViewsplittedvideosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets the source in the shared holder before building the activity, then polls with
     * QuotesTest.await until getSavedParts is non-null. Both the success and the failure test end
     * the wait this way, the failure with an empty list.
     */
    private static VideoSplitterProcessActivity split(File source) throws Exception {
        MediaPicker.holder.get().setUri(Uri.fromFile(source));
        VideoSplitterProcessActivity activity = Robolectric.buildActivity(VideoSplitterProcessActivity.class).setup().get();
        QuotesTest.await(() -> activity.getSavedParts() != null);
        return activity;
    }

    /**
     * A movie's length is its longest track, each track's duration divided by its timescale. For
     * example, a duration of 900000 at timescale 30000 gives 30.0 seconds.
     */
    private static double seconds(Movie movie) {
        double longest = 0;
        for (Track track : movie.getTracks()) {
            longest = Math.max(longest, (double) track.getDuration() / track.getTrackMetaData().getTimescale());
        }
        return longest;
    }

    @Test
    public void aVideoIsSplitInOrderIntoPartsOfAtMostThirtySeconds() throws Exception {
        File source = new File(Environment.getExternalStorageDirectory(), "seventy.mp4");
        // The split needs a real file on storage, so the resource is copied there;
        // REPLACE_EXISTING lets the copy overwrite.
        try (InputStream in = getClass().getResourceAsStream("/seventy_seconds.mp4")) {
            Files.copy(in, source.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        VideoSplitterProcessActivity activity = split(source);
        List<File> parts = activity.getSavedParts();
        // 70 seconds cut into parts of at most 30 gives 30, 30 and 10, hence three parts.
        assertEquals(3, parts.size());
        assertEquals(100, activity.binding.progressBar.getProgress());
        File[] saved = new File(Environment.getExternalStorageDirectory(), SAVED).listFiles();
        // listFiles gives no set order, so the listing is sorted first. The equality then requires
        // getSavedParts in that sorted order and no other file in the folder.
        java.util.Arrays.sort(saved);
        assertEquals(parts, java.util.Arrays.asList(saved));
        // Each part must keep both tracks and last within 0.3 s of its expected length, so a cut
        // need not land exactly on the 30 s mark.
        double[] expected = {30, 30, 10};
        for (int i = 0; i < 3; i++) {
            Movie part = MovieCreator.build(parts.get(i).getAbsolutePath());
            assertEquals(2, part.getTracks().size());
            assertEquals(expected[i], seconds(part), 0.3);
        }
    }

    @Test
    public void aVideoThatCantBeReadShowsAnErrorAndWritesNothing() throws Exception {
        // Matroska's header claims 440 MB as an ISO box, more than the file holds.
        File notVideo = new File(Environment.getExternalStorageDirectory(), "clip.mkv");
        Files.write(notVideo.toPath(), new byte[] {0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x9F, 0x42, (byte) 0x86, (byte) 0x81, 1});
        VideoSplitterProcessActivity activity = split(notVideo);
        // A failed split must still give a non-null, empty list, which is what ends the wait in
        // split.
        assertTrue(activity.getSavedParts().isEmpty());
        assertEquals(activity.getString(R.string.split_failed), activity.binding.progressText.getText().toString());
        File[] saved = new File(Environment.getExternalStorageDirectory(), SAVED).listFiles();
        // A null listing means the folder was never created, and it is accepted along with an
        // empty one.
        assertTrue(saved == null || saved.length == 0);
    }

    @Test
    public void savedPartsAreSelectedSharedAndDeleted() throws Exception {
        // The listing test skips splitting and seeds two small files directly in SAVED.
        TestFiles.seed(SAVED + "split_1_001.mp4", 10);
        TestFiles.seed(SAVED + "split_1_002.mp4", 10);
        ViewsplittedvideosActivity activity = Robolectric.buildActivity(ViewsplittedvideosActivity.class).setup().get();
        TestFiles.settle();
        RecyclerView grid = activity.rvWallpapercleaner;
        assertEquals(2, grid.getAdapter().getItemCount());

        TestFiles.click(activity.optionbtn);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's own click listener, taken from its shadow, is called with the select-all
        // item, after which the action buttons must be visible.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_selectall));
        assertEquals(View.VISIBLE, activity.buttonlayout.getVisibility());
        TestFiles.click(activity.sharebtn);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());

        // Tapping item 0 changes the selection, so the delete that follows must remove exactly one
        // of the two.
        ImageCleanerActivityTest.tap(grid, 0, false);
        TestFiles.click(activity.saveordeletebtn);
        confirm();
        assertEquals(1, grid.getAdapter().getItemCount());
        // Only requires that not both files remain, so it holds whichever file the grid put at
        // position 0.
        assertFalse(new File(Environment.getExternalStorageDirectory(), SAVED + "split_1_002.mp4").exists()
                && new File(Environment.getExternalStorageDirectory(), SAVED + "split_1_001.mp4").exists());
        assertEquals(View.GONE, activity.buttonlayout.getVisibility());

        TestFiles.click(activity.optionbtn);
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_select));
        // With selection mode on, the first back press must leave it without finishing, and only
        // the second finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
