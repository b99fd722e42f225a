package com.velrabex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velrabex.app.Adapter.AudioCleanerAdapter;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;
import com.velrabex.app.config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;

public class VoiceCleanerActivity extends BaseActivity {


    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.fab_delete)
    FloatingActionButton fabDelete;
    /**
     * Mirrors the floating menu's open state; each setupRecyclerView call hands it to the adapter.
     */
    public boolean menuOpen = false;
    @BindView(R.id.rv_wallpapercleaner)
    RecyclerView rvWallpapercleaner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.ad_view_container)
    FrameLayout adViewContainer;
    @BindView(R.id.nodatafoundtxt)
    TextView nodatafoundtxt;
    /**
     * Replaced rather than cleared on every rescan; the adapter sees the new list only after
     * setupRecyclerView passes it in.
     */
    private ArrayList<StatusStoryWrapper> audioFiles = new ArrayList<StatusStoryWrapper>();
    AudioCleanerAdapter audioAdapter = null;
    AdView adView;

    // Recursively collects audio files below the given directory
    private static void scanDirectory(String directoryName, ArrayList<StatusStoryWrapper> audioFiles) {
        File f = new File(directoryName);
        // listFiles returns null when the path is missing, not a directory or unreadable, so such
        // a folder adds nothing instead of failing.
        File[] files = f.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    // Depth-first: a subfolder's files are added before the remaining entries of
                    // the current folder, in whatever order listFiles returns them.
                    scanDirectory(file.getAbsolutePath(), audioFiles);
                } else {
                    // Only the file name is tested, never the contents.
                    boolean isAudio = isAudioFile(file.getName());
                    if (isAudio) {
                        audioFiles.add(new StatusStoryWrapper(files[i].getAbsolutePath().toString()));
                    }
                }
            }
        }
    }

    private void confirmDelete() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Deletes the selected entries of the current list; the rescan and refresh
                        // that follow bring the grid in line with what is left on disk.
                        MediaFileUtils.deleteSelectedFiles(audioFiles);
                        loadStories();
                        setupRecyclerView();
                        MyApplication.enabled = true;
                        floatingMenu.close(true);
                        break;
                }
            }
        };
        // Only the positive button acts; Cancel matches no case and just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Delete", dialogClickListener);
        builder.setNegativeButton("Cancel", dialogClickListener);
        builder.show();
    }


    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // e.g. 720 px at density 2.0 gives 360, so the adaptive banner is 360 dp wide.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * FileProvider URIs from Android 7.0 on and file URIs before; unselected files are skipped, so
     * an empty selection gives an empty list.
     */
    private ArrayList<Uri> getSelectedUris() {
        ArrayList<Uri> selectedUris = new ArrayList<>();
        for (StatusStoryWrapper storyWrapper : audioFiles) {
            if (storyWrapper.isSelected()) {
                File shareFile = new File(storyWrapper.getFilePath());
                selectedUris.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this, "com.velrabex.app.provider", shareFile)
                        : Uri.fromFile(shareFile));
            }
        }
        return selectedUris;
    }

    /**
     * Called only after onCreate has created adView.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    /**
     * All selected voice files go out in one intent, with the share text taken from a string
     * resource.
     */
    private void shareSelected() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link));
        shareIntent.setType("audio/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedUris());
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapercleaner);
        ButterKnife.bind(this);

        title.setText(getString(R.string.voices));
        // The scan must come first, because this first setupRecyclerView call builds the adapter
        // from audioFiles.
        loadStories();
        setupRecyclerView();

        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                menuOpen = opened;
                // A toggle refreshes the grid with the new state but does not rescan the folder.
                setupRecyclerView();
            }
        });

        // The banner is created only when the remote value matches, ignoring case, the fixed
        // string compared here; otherwise the ad container is hidden.
        String adid = RemoteConfig.getString("adlibsaba", "fefggbr");
        if (adid.equalsIgnoreCase("fefggbr")) {
            adView = new AdView(this);
            adView.setAdUnitId(this.getString(R.string.adaptive_banner_ad_unit_id));
            adViewContainer.addView(adView);
            loadAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // When floatingMenu.isOpened() is true, back clears menuOpen, rescans and refreshes instead of
        // leaving the screen.
        if (floatingMenu.isOpened()) {
            menuOpen = false;
            loadStories();
            setupRecyclerView();
            floatingMenu.close(true);
        } else {
            super.onBackPressed();
        }
    }

    // Rescans the WhatsApp voice notes folder
    public void loadStories() {
        audioFiles = scanVoiceNotes();
    }

    /**
     * The voice notes this screen lists, dated subfolders and Sent included. The storage cleaner
     * counts the same scan.
     */
    static ArrayList<StatusStoryWrapper> scanVoiceNotes() {
        ArrayList<StatusStoryWrapper> audioFiles = new ArrayList();
        // Built from the external storage root; if the folder is missing, listFiles yields null
        // and the scan returns an empty list.
        scanDirectory(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Voice Notes/", audioFiles);
        return audioFiles;
    }

    // Shows the scanned files, or the empty state when there are none
    public void setupRecyclerView() {
        // The first call creates a 3-column grid and an adapter with the "voice" mode string;
        // later calls pass the new list and menuOpen to the same adapter and redraw it.
        if (audioAdapter == null) {
            rvWallpapercleaner.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setItemPrefetchEnabled(true);
            rvWallpapercleaner.setLayoutManager(layoutManager);
            audioAdapter = new AudioCleanerAdapter(this, audioFiles, "voice");
            rvWallpapercleaner.setAdapter(audioAdapter);
        } else {
            audioAdapter.updateItems(audioFiles, menuOpen);
            audioAdapter.notifyDataSetChanged();
        }
        // With no files, the empty-state text takes the grid's place and the floating menu is
        // hidden, so delete and share cannot be reached.
        if (audioFiles.size() == 0) {
            nodatafoundtxt.setVisibility(View.VISIBLE);
            rvWallpapercleaner.setVisibility(View.GONE);
            floatingMenu.setVisibility(View.GONE);
        }
    }

    /**
     * The header back button goes through onBackPressed, so it also closes an open menu before
     * leaving the screen.
     */
    @OnClick({R.id.backbtn, R.id.fab_delete, R.id.fab_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                onBackPressed();
                break;
            case R.id.fab_delete:
                confirmDelete();
                break;
            case R.id.fab_share:
                shareSelected();
                break;
        }
    }

    /**
     * Case-sensitive suffix match against five extensions, e.g. "voice.opus" passes but
     * "voice.OPUS" and "voice.wav" are rejected.
     */
    private static boolean isAudioFile(String filename) {


        if (filename.endsWith(".mp3")
                || filename.endsWith(".m4a")
                || filename.endsWith(".3ga")
                || filename.endsWith(".aac")
                || filename.endsWith(".opus")) {
            return true;
        } else {
            return false;
        }
    }
}
