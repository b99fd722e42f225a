/*
 * Robolectric tests of the status saver screens, covering files under the WhatsApp statuses
 * folder. The files must show in the StatusSaverActivity grid, open full screen in
 * FullStoryActivity, and pass through the recent and saved lists of StoriesDetailsActivity. Each
 * test seeds storage through TestFiles, builds an activity, and runs the main looper's pending
 * tasks with TestFiles.settle before asserting. The second test depends on order: saving from the
 * recent list creates the file that the saved list then shows, shares and deletes.
 */
package com.velrabex.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrabex.app.Fragments.StoryImageFragment;
import com.velrabex.app.Fragments.StoryVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import static com.velrabex.app.ImageCleanerActivityTest.confirm;
import static com.velrabex.app.ImageCleanerActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * Opens StoriesDetailsActivity with the story_type extra, as the first test shows the recent
     * and saved rows sending it. It settles the looper before returning, so callers read the lists
     * only after the activity's posted tasks have run.
     */
    private static StoriesDetailsActivity details(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoriesDetailsActivity.class).putExtra("story_type", type);
        StoriesDetailsActivity activity = Robolectric.buildActivity(StoriesDetailsActivity.class, intent).setup().get();
        TestFiles.settle();
        return activity;
    }

    @Test
    public void statusGridOpensTheTappedStatusFullScreenAndTheRowsOpenTheirLists() throws Exception {
        TestFiles.seed("WhatsApp/Media/.Statuses/a.jpg", 10);
        TestFiles.seed("WhatsApp/Media/.Statuses/b.mp4", 10);
        // A zero-byte .nomedia is seeded beside the two media files, and the grid count of 2 below
        // requires that it is not listed.
        TestFiles.seed("WhatsApp/Media/.Statuses/.nomedia", 0);
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        TestFiles.settle();
        RecyclerView grid = activity.findViewById(R.id.rv_stories);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Both grid positions are tapped in turn. The tapped path is read from the list the intent
        // carries at that same position, so the check holds whichever order the grid shows a.jpg
        // and b.mp4 in.
        for (int position = 0; position < 2; position++) {
            tap(grid, position, false);
            Intent full = shadowOf(activity).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            String tapped = ((ArrayList<com.velrabex.app.Wrapper.StatusStoryWrapper>) full.getSerializableExtra("story_list"))
                    .get(position).getFilePath();
            // Builds the full-screen activity from the very intent the tap started and
            // instantiates the page at the pager's current item. A .jpg must give
            // StoryImageFragment and anything else (here the .mp4) StoryVideoFragment. The page's
            // story argument must be the tapped file, which proves the pager opened at the tapped
            // position.
            FullStoryActivity story = Robolectric.buildActivity(FullStoryActivity.class, full).setup().get();
            ViewPager pager = story.pager;
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            assertEquals(tapped.endsWith(".jpg") ? StoryImageFragment.class : StoryVideoFragment.class, page.getClass());
            assertEquals(tapped, ((com.velrabex.app.Wrapper.StatusStoryWrapper) page.getArguments().getSerializable("story")).getFilePath());
        }

        // These rows act from their ripple completion listener, so the test fires that listener
        // directly instead of clicking.
        TestFiles.rippleComplete(activity.recentbtnrippleview);
        assertEquals("recent", shadowOf(activity).getNextStartedActivity().getStringExtra("story_type"));
        TestFiles.rippleComplete(activity.savedbtnrippleview);
        assertEquals("saved", shadowOf(activity).getNextStartedActivity().getStringExtra("story_type"));
        TestFiles.click(activity.findViewById(R.id.backbtn));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recentStoriesAreSavedThenSavedOnesShareAndDelete() throws Exception {
        TestFiles.seed("WhatsApp/Media/.Statuses/a.jpg", 10);
        TestFiles.seed("WhatsApp/Media/.Statuses/b.mp4", 10);
        StoriesDetailsActivity recent = details("recent");
        RecyclerView pictures = recent.findViewById(R.id.rv_picture_stories);
        // Only a.jpg counts in the picture list; b.mp4 is not in it.
        assertEquals(1, pictures.getAdapter().getItemCount());
        // Tapped with the flag set, after which the floating menu must be open. On the recent
        // list, fab_delete then writes the status to Velrabex/a.jpg under the external storage
        // root, as the next assertion requires.
        tap(pictures, 0, true);
        assertTrue(recent.floatingMenu.isOpened());
        TestFiles.click(recent.findViewById(R.id.fab_delete));
        File saved = new File(Environment.getExternalStorageDirectory(), "Velrabex/a.jpg");
        assertTrue(saved.exists());

        // A fresh saved-list screen must list the file written above, so this half only works
        // after the save.
        StoriesDetailsActivity savedScreen = details("saved");
        pictures = savedScreen.findViewById(R.id.rv_picture_stories);
        assertEquals(1, pictures.getAdapter().getItemCount());
        tap(pictures, 0, false);
        assertEquals(FullStoryActivity.class.getName(), shadowOf(savedScreen).getNextStartedActivity().getComponent().getClassName());
        tap(pictures, 0, true);
        TestFiles.click(savedScreen.findViewById(R.id.fab_share));
        Intent share = shadowOf(savedScreen).getNextStartedActivity();
        assertEquals("image/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        TestFiles.settle();
        // Delete on the saved list asks first, and only after confirm must the file be gone from
        // storage and the list empty.
        TestFiles.click(savedScreen.findViewById(R.id.fab_delete));
        confirm();
        assertFalse(saved.exists());
        assertEquals(0, pictures.getAdapter().getItemCount());
    }
}
