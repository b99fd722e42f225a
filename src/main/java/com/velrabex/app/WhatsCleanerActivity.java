/*
 * Sums the bytes of the files that MediaFileUtils and VoiceCleanerActivity report for each kind of
 * media, and shows each sum, the grand total and the file count. onCreate wires each ripple row to
 * its cleaner screen, naming the kind in the "type" extra. The database row opens a delete dialog
 * instead. onResume recomputes the sizes each time the screen returns, and deleting the databases
 * recomputes them at once.
 */
package com.velrabex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.andexert.library.RippleView;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The storage cleaner: the size of each kind of media file, their total, and a row per kind that
 * opens its cleaner.
 */
public class WhatsCleanerActivity extends BaseActivity {

    TextView totalmemorytxt;
    TextView totalmemorytypetxt;
    TextView totalfilestxt;
    TextView imagesize;
    RippleView imagerippleview;
    TextView videosize;
    RippleView videorippleview;
    TextView audiosize;
    RippleView audiorippleview;
    RippleView voicerippleview;
    TextView documentsize;
    RippleView documentrippleview;
    TextView databasesize;
    RippleView databaserippleview;
    TextView gifsize;
    RippleView gifrippleview;
    TextView profilephotosize;
    RippleView profilephotorippleview;
    TextView wallpapersize;
    RippleView wallpaperrippleview;
    TextView voicesize;
    RelativeLayout bottomlayout;
    View adsdivider1;
    RelativeLayout adslayout1;
    RelativeLayout imagelayout;
    FrameLayout adViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatscleaner);
        ButterKnife.bind(this);

        // ImageCleanerActivity, AudioCleanerActivity and WallpaperCleanerActivity each serve
        // several kinds, told apart only by the extra. The voice cleaner gets none.
        open(imagerippleview, ImageCleanerActivity.class, "image");
        open(videorippleview, ImageCleanerActivity.class, "video");
        open(gifrippleview, ImageCleanerActivity.class, "gifs");
        open(audiorippleview, AudioCleanerActivity.class, "audio");
        open(documentrippleview, AudioCleanerActivity.class, "pdf");
        open(voicerippleview, VoiceCleanerActivity.class, null);
        open(wallpaperrippleview, WallpaperCleanerActivity.class, "wallpaper");
        open(profilephotorippleview, WallpaperCleanerActivity.class, "profile");
        databaserippleview.setOnRippleCompleteListener(rippleView -> confirmDeleteDatabases());

        showBanner(adViewContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cleaner may have deleted files since the sizes were last shown.
        showSizes();
    }

    private void open(RippleView row, Class<?> cleaner, String type) {
        row.setOnRippleCompleteListener(rippleView -> {
            Intent intent = new Intent(this, cleaner);
            // A null type sends no extra at all.
            if (type != null) {
                intent.putExtra("type", type);
            }
            startActivity(intent);
        });
    }

    private void showSizes() {
        long total = 0;
        int count = 0;
        List<List<StatusStoryWrapper>> rows = new ArrayList<>();
        // Position matters: rows.get(i) fills sizeViews[i], so both must list the kinds in the
        // same order.
        TextView[] sizeViews = {imagesize, videosize, gifsize, audiosize, documentsize, voicesize,
                wallpapersize, profilephotosize, databasesize};
        // Received and sent files of each kind count together.
        rows.add(join(MediaFileUtils.getImageFiles(), MediaFileUtils.getSentImageFiles()));
        rows.add(join(MediaFileUtils.getVideoFiles(), MediaFileUtils.getSentVideoFiles()));
        rows.add(join(MediaFileUtils.getGifFiles(), MediaFileUtils.getSentGifFiles()));
        rows.add(join(MediaFileUtils.getAudioFiles(), MediaFileUtils.getSentAudioFiles()));
        rows.add(join(MediaFileUtils.getDocumentFiles(), MediaFileUtils.getSentDocumentFiles()));
        rows.add(VoiceCleanerActivity.scanVoiceNotes());
        rows.add(MediaFileUtils.getWallpaperOrProfileFiles("wallpaper"));
        rows.add(MediaFileUtils.getWallpaperOrProfileFiles("profile"));
        rows.add(MediaFileUtils.getDatabaseFiles());
        for (int i = 0; i < rows.size(); i++) {
            long size = 0;
            for (StatusStoryWrapper file : rows.get(i)) {
                // The size is what is on disk now. A path whose file is gone adds 0, since
                // File.length returns 0 for it, yet it still counts toward the file total.
                size += new File(file.getFilePath()).length();
            }
            String[] formatted = formatSize(size);
            sizeViews[i].setText(formatted[0] + " " + formatted[1]);
            total += size;
            count += rows.get(i).size();
        }
        String[] formatted = formatSize(total);
        // The total shows its number and its unit in separate views.
        totalmemorytxt.setText(formatted[0]);
        totalmemorytypetxt.setText(formatted[1]);
        totalfilestxt.setText(String.valueOf(count));
    }

    private static List<StatusStoryWrapper> join(List<StatusStoryWrapper> received, List<StatusStoryWrapper> sent) {
        // A new list, so the lists passed in are left unchanged. Received files come before sent
        // ones.
        List<StatusStoryWrapper> all = new ArrayList<>(received);
        all.addAll(sent);
        return all;
    }

    /** The size as a value and its unit, e.g. {"1.50", "MB"}. */
    static String[] formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB. E.g. 1572864 bytes
        // gives 1.50 MB, and 1023 gives 1023 B, whole bytes with no decimals. Past TB the value
        // simply keeps growing.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{unit == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.2f", value), units[unit]};
    }

    /** The database backups come selected, so all of them are deleted once confirmed. */
    private void confirmDeleteDatabases() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_anything))
                .setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> {
                    // The sizes are recomputed right after, so the screen shows the space freed.
                    MediaFileUtils.deleteSelectedFiles(MediaFileUtils.getDatabaseFiles());
                    showSizes();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Leaves the screen the way the system back action does.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
