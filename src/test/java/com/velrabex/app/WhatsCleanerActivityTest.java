/*
 * Robolectric tests of WhatsCleanerActivity, which totals the sizes of files under the WhatsApp
 * media folders and routes each category row to a cleaner screen. Files are seeded before the
 * activity is built, because the sizes are read right after setup. The database row must delete
 * backups only after its dialog's positive button is pressed.
 */
package com.velrabex.app;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsCleanerActivityTest {

    @Test
    public void showsTotalsAndEachRowsSize() throws Exception {
        TestFiles.seed("WhatsApp/Media/WhatsApp Images/a.jpg", 1024);
        TestFiles.seed("WhatsApp/Media/WhatsApp Images/Sent/b.jpg", 2048);
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/c.mp4", 1024 * 1024);
        TestFiles.seed("WhatsApp/Media/WhatsApp Voice Notes/Sent/d.opus", 100);
        TestFiles.seed("WhatsApp/Media/WhatsApp Voice Notes/202650/PTT-1.opus", 2048);
        WhatsCleanerActivity activity = Robolectric.buildActivity(WhatsCleanerActivity.class).setup().get();
        // Images are 1024 + 2048 bytes with the Sent subfolder included, which gives 3072 bytes
        // shown as 3.00 KB.
        assertEquals("3.00 KB", activity.imagesize.getText().toString());
        assertEquals("1.00 MB", activity.videosize.getText().toString());
        // Voice notes are 100 + 2048 = 2148 bytes from two subfolders; 2148 / 1024 is about 2.098,
        // shown as 2.10 KB.
        assertEquals("2.10 KB", activity.voicesize.getText().toString());
        // The total is 1048576 + 3072 + 2148 = 1053796 bytes, about 1.005 MB, shown as 1.00 with
        // the unit MB in its own view. The count of 5 covers every seeded file.
        assertEquals("1.00", activity.totalmemorytxt.getText().toString());
        assertEquals("MB", activity.totalmemorytypetxt.getText().toString());
        assertEquals("5", activity.totalfilestxt.getText().toString());
    }

    @Test
    public void eachRowOpensItsCleaner() throws Exception {
        WhatsCleanerActivity activity = Robolectric.buildActivity(WhatsCleanerActivity.class).setup().get();
        // Each row holds a ripple view, the activity it must start and the expected type extra.
        // The voice row sends no type, so getStringExtra must give null.
        Object[][] rows = {
                {activity.imagerippleview, ImageCleanerActivity.class, "image"},
                {activity.videorippleview, ImageCleanerActivity.class, "video"},
                {activity.gifrippleview, ImageCleanerActivity.class, "gifs"},
                {activity.audiorippleview, AudioCleanerActivity.class, "audio"},
                {activity.documentrippleview, AudioCleanerActivity.class, "pdf"},
                {activity.voicerippleview, VoiceCleanerActivity.class, null},
                {activity.wallpaperrippleview, WallpaperCleanerActivity.class, "wallpaper"},
                {activity.profilephotorippleview, WallpaperCleanerActivity.class, "profile"},
        };
        for (Object[] row : rows) {
            TestFiles.rippleComplete((com.andexert.library.RippleView) row[0]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("type"));
        }
    }

    @Test
    public void databaseBackupsAreDeletedAfterConfirmation() throws Exception {
        // Only the .crypt12 backup must go. The .txt in the same folder must survive, and the
        // shown size must drop to 0 B.
        File backup = TestFiles.seed("WhatsApp/Databases/msgstore.db.crypt12", 10);
        File other = TestFiles.seed("WhatsApp/Databases/notes.txt", 10);
        WhatsCleanerActivity activity = Robolectric.buildActivity(WhatsCleanerActivity.class).setup().get();
        TestFiles.rippleComplete(activity.databaserippleview);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(backup.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles after the click so tasks it posted have run before the files are checked.
        TestFiles.settle();
        assertFalse(backup.exists());
        assertTrue(other.exists());
        assertEquals("0 B", activity.databasesize.getText().toString());
    }
}
