/*
 * Runs the audio, voice-note and wallpaper cleaners against files seeded under a WhatsApp-style
 * media tree, using the tap and confirm helpers shared from ImageCleanerActivityTest. Each test
 * seeds files, opens the screen and selects one item with a tap. It then shares the item, deletes
 * it, or both, and checks the share intent's MIME type and stream count and which files remain on
 * disk.
 */
package com.velrabex.app;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import static com.velrabex.app.ImageCleanerActivityTest.confirm;
import static com.velrabex.app.ImageCleanerActivityTest.start;
import static com.velrabex.app.ImageCleanerActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherCleanersTest {

    @Test
    public void audioCleanerSharesAndDeletesTheSelectedReceivedFile() throws Exception {
        File song = TestFiles.seed("WhatsApp/Media/WhatsApp Audio/song.mp3", 10);
        // This file sits in the Sent subfolder, so it must stay out of the received list; that is
        // why the received count is 1, and it is still the one story in the sent tab at the end.
        TestFiles.seed("WhatsApp/Media/WhatsApp Audio/Sent/mine.mp3", 10);
        AudioCleanerActivity activity = start(AudioCleanerActivity.class, "audio");
        // Page 1 holds the received tab; settle then lets its list load before the count is read.
        activity.viewPager.setCurrentItem(1);
        TestFiles.settle();
        RecyclerView received = activity.receivedFragment.getView().findViewById(R.id.rv_imagecleaner);
        assertEquals(1, received.getAdapter().getItemCount());
        tap(received, 0, true);
        assertTrue(activity.floatingMenu.isOpened());
        TestFiles.click(activity.findViewById(R.id.fab_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("audio/*", share.getType());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        TestFiles.settle();
        TestFiles.click(activity.findViewById(R.id.fab_delete));
        confirm();
        assertFalse(song.exists());
        assertEquals(1, activity.sentFragment.getStories().size());
    }

    @Test
    public void voiceCleanerFindsNotesInSubfoldersAndSharesTheSelected() throws Exception {
        // The two notes sit in separate numbered subfolders, so a count of 2 shows the scan
        // reaches below the top folder.
        TestFiles.seed("WhatsApp/Media/WhatsApp Voice Notes/202650/PTT-1.opus", 10);
        TestFiles.seed("WhatsApp/Media/WhatsApp Voice Notes/202651/PTT-2.opus", 10);
        VoiceCleanerActivity activity = Robolectric.buildActivity(VoiceCleanerActivity.class).setup().get();
        TestFiles.settle();
        RecyclerView list = activity.findViewById(R.id.rv_wallpapercleaner);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 1, true);
        TestFiles.click(activity.findViewById(R.id.fab_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("audio/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        TestFiles.settle();
        TestFiles.click(activity.findViewById(R.id.fab_delete));
        confirm();
        // Only the shared note is selected and deleted, which leaves 1 of the 2 in the list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void wallpaperCleanerListsItsTypesFolderAndDeletes() throws Exception {
        File wallpaper = TestFiles.seed("WhatsApp/Media/WallPaper/w.jpg", 10);
        // The profile photo lies outside the WallPaper folder, so the list count is 1 and the
        // photo survives the delete.
        File profile = TestFiles.seed("WhatsApp/Media/WhatsApp Profile Photos/p.jpg", 10);
        WallpaperCleanerActivity activity = start(WallpaperCleanerActivity.class, "wallpaper");
        RecyclerView list = activity.findViewById(R.id.rv_wallpapercleaner);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0, true);
        TestFiles.click(activity.findViewById(R.id.fab_delete));
        confirm();
        assertFalse(wallpaper.exists());
        assertTrue(profile.exists());
    }
}
