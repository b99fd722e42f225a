/*
 * Shows either recent status stories or saved ones, chosen by the story_type intent extra, in a
 * photo grid and a video grid that two tabs switch between. onCreate loads the files once through
 * MediaFileUtils, splits them by an image check into the two lists, sets up the tabs and then
 * shows photos. The floating menu's actions work on whichever list is visible. For recent stories
 * the first action saves the selected files, and for saved stories it deletes them after a dialog.
 * Sharing sends the selected files in one multi-item intent. showingVideos and menuOpen are the
 * shared state that every refresh and action reads.
 */
package com.velrabex.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.google.android.material.tabs.TabLayout;
import com.velrabex.app.Adapter.StoryAdapter;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;
import com.velrabex.app.config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class StoriesDetailsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.fab_delete)
    FloatingActionButton fabDelete;
    @BindView(R.id.rv_picture_stories)
    RecyclerView rvPictureStories;
    @BindView(R.id.rv_video_stories)
    RecyclerView rvVideoStories;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.ad_view_container)
    FrameLayout adViewContainer;
    /**
     * Holds the raw result of the load; pictureStories and videoStories hold the same wrappers
     * split by type, and those two lists are what the adapters and actions use.
     */
    private ArrayList<StatusStoryWrapper> allStories = new ArrayList<>();
    private ArrayList<StatusStoryWrapper> pictureStories = new ArrayList<>();
    private ArrayList<StatusStoryWrapper> videoStories = new ArrayList<>();
    /**
     * True while the video tab is showing; it decides which list save, delete and share act on.
     */
    private boolean showingVideos;
    private StoryAdapter pictureAdapter;
    private StoryAdapter videoAdapter;
    private String storyType = "";
    /**
     * Mirrors the floating menu's open state and is handed to the visible adapter on each refresh.
     */
    private boolean menuOpen;
    private Activity activity;
    AdView adView;

    // Recent stories are saved, saved stories are deleted after confirmation
    private void saveOrDeleteSelected() {
        // Any story_type other than "recent" (ignoring case) is treated as saved, which is why the
        // same button deletes there; updateFabIcon uses the same test to pick the icon.
        if (storyType.equalsIgnoreCase("recent")) {
            if (showingVideos) {
                MediaFileUtils.saveSelectedFiles(videoStories);
            } else {
                MediaFileUtils.saveSelectedFiles(pictureStories);
            }
            floatingMenu.close(true);
        } else {
            confirmDelete();
        }
    }

    private void confirmDelete() {

        // Only the positive button acts; Cancel is routed here too but matches no case, so the
        // dialog just closes.
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (showingVideos) {
                            MediaFileUtils.deleteSelectedFiles(videoStories);
                        } else {
                            MediaFileUtils.deleteSelectedFiles(pictureStories);
                        }
                        floatingMenu.close(true);
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Delete", dialogClickListener);
        builder.setNegativeButton("Cancel", dialogClickListener);
        builder.show();
    }

    /**
     * Runs once from onCreate and appends to pictureStories and videoStories, which start empty.
     * Anything the image check rejects goes to the video list, and a null load leaves both lists
     * empty.
     */
    private void loadStories() {
        if (storyType.equalsIgnoreCase("recent")) {
            allStories = MediaFileUtils.getStatusFiles();
        } else {
            allStories = MediaFileUtils.getAppMediaFiles();
        }
        if (allStories != null) {
            for (int i = 0; i < allStories.size(); i++) {
                if (MediaFileUtils.isImageFile(allStories.get(i).getFilePath())) {
                    pictureStories.add(allStories.get(i));
                } else {
                    videoStories.add(allStories.get(i));
                }
            }
        }

        // Only recent lists are reversed, e.g. a loaded order [a, b, c] is shown as [c, b, a];
        // saved lists keep the loaded order.
        if (storyType.equalsIgnoreCase("recent")) {
            Collections.reverse(pictureStories);
            Collections.reverse(videoStories);
        }
    }

    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to a 392 dp wide adaptive banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds content URIs for the selected photos. From Android 7.0 (N) on it goes through
     * FileProvider, whose authority must match the provider the app declares; before that it uses
     * file URIs. It returns an empty list when nothing is selected.
     */
    private ArrayList<Uri> getSelectedPictureUris() {
        ArrayList<Uri> selectedUris = new ArrayList<>();
        for (StatusStoryWrapper storyWrapper : pictureStories) {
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
     * Same rule as getSelectedPictureUris, applied to the video list.
     */
    private ArrayList<Uri> getSelectedVideoUris() {
        ArrayList<Uri> selectedUris = new ArrayList<>();
        for (StatusStoryWrapper storyWrapper : videoStories) {
            if (storyWrapper.isSelected()) {
                File shareFile = new File(storyWrapper.getFilePath());
                selectedUris.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this, "com.velrabex.app.provider", shareFile)
                        : Uri.fromFile(shareFile));
            }
        }
        return selectedUris;
    }

    private void loadAd() {

        // adView must already exist; onCreate calls this only on the branch that creates it.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    private void showPictures() {
        floatingMenu.close(true);
        rvVideoStories.setVisibility(View.GONE);
        rvPictureStories.setVisibility(View.VISIBLE);
        // showingVideos is set before the refresh because the first updatePictureList call hands
        // it to the new StoryAdapter.
        showingVideos = false;
        updatePictureList();
    }

    /**
     * Lazily builds a 3-column grid and its adapter on the first call; later calls pass the
     * current list and menuOpen to the existing adapter and redraw it.
     */
    private void updatePictureList() {
        if (pictureAdapter == null) {
            rvPictureStories.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 3);
            layoutManager.setItemPrefetchEnabled(true);
            rvPictureStories.setLayoutManager(layoutManager);
            pictureAdapter = new StoryAdapter(activity, pictureStories, storyType, showingVideos);
            rvPictureStories.setAdapter(pictureAdapter);
        } else {
            pictureAdapter.updateItems(pictureStories, menuOpen);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Video counterpart of updatePictureList, laid out as a 2-column grid.
     */
    private void updateVideoList() {
        if (videoAdapter == null) {
            rvVideoStories.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
            layoutManager.setItemPrefetchEnabled(true);
            rvVideoStories.setLayoutManager(layoutManager);
            videoAdapter = new StoryAdapter(activity, videoStories, storyType, showingVideos);
            rvVideoStories.setAdapter(videoAdapter);
        } else {
            videoAdapter.updateItems(videoStories, menuOpen);
        }
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.photos));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.videos));
        // The listener is attached after both tabs are added, so adding them fires no selection
        // callback; onCreate shows pictures itself.
        tabLayout.addOnTabSelectedListener(this);
    }

    private void updateFabIcon() {
        // Recent stories get a download icon on the button that saveOrDeleteSelected uses to save,
        // and saved stories get a delete icon.
        if (storyType.equalsIgnoreCase("recent")) {
            fabDelete.setImageResource(R.mipmap.ic_download_small);
        } else {
            fabDelete.setImageResource(R.mipmap.ic_delete_small);
        }
    }

    private void showVideos() {
        floatingMenu.close(true);
        rvVideoStories.setVisibility(View.VISIBLE);
        rvPictureStories.setVisibility(View.GONE);
        // Set before updateVideoList for the same reason as in showPictures.
        showingVideos = true;
        updateVideoList();
    }

    private void shareSelected() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check some awesome stories. Download Whats web and keep track of your friend's stories. \nlink.example/stories");
        if (showingVideos) {
            shareIntent.setType("video/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedVideoUris());
        } else {
            shareIntent.setType("image/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedPictureUris());
        }
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories_details);
        ButterKnife.bind(this);
        activity = this;

        // Read first because the title, icon, load source and adapters all depend on it.
        storyType = getIntent().getStringExtra("story_type");

        if (storyType.equalsIgnoreCase("recent")) {
            title.setText(getString(R.string.recent_stories));
        } else {
            title.setText(getString(R.string.saved_stories));
        }

        updateFabIcon();

        // Stories must be loaded before showPictures builds the photo adapter from pictureStories.
        loadStories();
        setupTabs();
        showPictures();

        // Each toggle stores the new state and refreshes only the visible list; the hidden list
        // gets menuOpen the next time its tab is shown.
        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                menuOpen = opened;
                if (showingVideos) {
                    updateVideoList();
                } else {
                    updatePictureList();
                }
            }
        });

        // The banner is created and loaded only when the remote value matches, ignoring case, the
        // fixed string compared here; any other value hides the ad container.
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
    public void onTabSelected(TabLayout.Tab tab) {

        // Position 0 is the photos tab that setupTabs adds first; any other position shows videos.
        if (tab.getPosition() == 0) {
            showPictures();
        } else {
            showVideos();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Both floating buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.fab_delete, R.id.fab_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_delete:
                saveOrDeleteSelected();
                break;
            case R.id.fab_share:
                shareSelected();
                break;
        }
    }

    /**
     * Bound to the header back button, so it behaves like the system back key.
     */
    @OnClick(R.id.backbtn)
    public void onViewClicked() {
        onBackPressed();
    }
}
