/*
 * Shows a three-column grid of the files MediaFileUtils returns for the launching intent's "type"
 * extra, and lets the user share or delete the selected ones. Wherever the list changes,
 * loadStories replaces storyWrappers and setupRecyclerView follows it. Toggling the floating menu
 * reruns setupRecyclerView so the adapter receives menuExpanded. Delete rescans after a
 * confirmation dialog; share sends the selected files to another app by URI.
 */
package com.velrabex.app;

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
import com.velrabex.app.Adapter.ImageCleanerAdapter;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;
import com.velrabex.app.config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;

public class WallpaperCleanerActivity extends AdActivity {

    /**
     * Tracks whether the floating menu is open; the adapter receives it on every setupRecyclerView
     * call after the first.
     */
    public boolean menuExpanded = false;
    @BindView(R.id.ad_view_container)
    FrameLayout adViewContainer;
    @BindView(R.id.fab_delete)
    FloatingActionButton fabDelete;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    AdView adView;
    /**
     * Every reload replaces this list rather than updating it in place. The adapter gets the new
     * list only through setupRecyclerView.
     */
    private ArrayList<StatusStoryWrapper> storyWrappers = new ArrayList<>();
    @BindView(R.id.nodatafoundtxt)
    TextView nodatafoundtxt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_wallpapercleaner)
    RecyclerView rvWallpapercleaner;

    String mediaType = "";
    ImageCleanerAdapter adapter = null;

    @Override
    public void onBackPressed() {
        // With the menu open, back only closes it: menuExpanded is cleared and the list reloaded
        // first, so the adapter gets a fresh list with the menu state false.
        if (floatingMenu.isOpened()) {
            menuExpanded = false;
            loadStories();
            setupRecyclerView();

            floatingMenu.close(true);
        } else {
            super.onBackPressed();
        }
    }

    private void confirmDelete() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel shares this listener and falls through, so only the positive button
                // changes anything; the dialog dismisses itself either way.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Deletion uses the current list, which a fresh scan then replaces so removed
                    // files leave the grid.
                    MediaFileUtils.deleteSelectedFiles(storyWrappers);
                    loadStories();
                    setupRecyclerView();
                    MyApplication.enabled = true;
                    floatingMenu.close(true);
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Delete", dialogClickListener);
        builder.setNegativeButton("Cancel", dialogClickListener);
        builder.show();
    }

    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to density-independent pixels for the adaptive banner; for
        // example 1080 px at density 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private ArrayList<Uri> selectedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (StatusStoryWrapper storyWrapper : storyWrappers) {
            if (storyWrapper.isSelected()) {
                File file = new File(storyWrapper.getFilePath());
                // Below API 24 a plain file URI is sent; from API 24 on, file URIs passed to other
                // apps are refused. So FileProvider builds a content URI, and this authority has
                // to match a provider declared in the manifest.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(this, "com.velrabex.app.provider", file);

                uris.add(uri);
            }
        }
        return uris;
    }

    private void shareSelected() {

        Intent intent = new Intent();
        // Sends all selected URIs as one list in EXTRA_STREAM; with nothing selected the list is
        // empty and the intent is still started.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedUris());
        startActivity(intent);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        // An AdView needs its size set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    public void loadStories() {
        // Rescans storage for the current media type. The grid shows the result only after
        // setupRecyclerView.
        storyWrappers = MediaFileUtils.getWallpaperOrProfileFiles(mediaType);
    }

    public void setupRecyclerView() {

        // The first call builds the grid and adapter around the current list, passing false
        // because menuExpanded cannot be true before the toggle listener below is attached. Later
        // calls hand the adapter the replaced list and the menu state, then refresh it.
        if (adapter == null) {
            rvWallpapercleaner.setHasFixedSize(true);
            RecyclerView.LayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 3);
            staggeredGridLayoutManager.setItemPrefetchEnabled(true);
            rvWallpapercleaner.setLayoutManager(staggeredGridLayoutManager);
            adapter = new ImageCleanerAdapter(this, storyWrappers, false);
            rvWallpapercleaner.setAdapter(adapter);
        } else {
            adapter.updateItems(storyWrappers, menuExpanded);
            adapter.notifyDataSetChanged();
        }

        if (storyWrappers.size() == 0) {
            nodatafoundtxt.setVisibility(View.VISIBLE);
            rvWallpapercleaner.setVisibility(View.GONE);
            floatingMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapercleaner);
        ButterKnife.bind(this);

        // The extra goes to the file scan as is; for the title, "wallpaper" in any letter case
        // picks the wallpapers string and every other value picks profile photos.
        mediaType = getIntent().getStringExtra("type");
        if (mediaType.equalsIgnoreCase("wallpaper")) {
            title.setText(getString(R.string.wallpapers));
        } else {
            title.setText(getString(R.string.profile_photos));
        }

        loadStories();
        setupRecyclerView();

        // Attached after the first load, so the adapter already exists when a toggle calls
        // setupRecyclerView.
        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                menuExpanded = opened;
                setupRecyclerView();
            }
        });

        // The banner is shown only while the remote value equals its default
        String isadmobenabled = RemoteConfig.getString("adlibsaba", "fefggbr");
        if (isadmobenabled.equalsIgnoreCase("fefggbr")) {
            // The AdView is built in code only on this branch, so adView stays null when the
            // banner is off and loadAd is never reached then.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
            adViewContainer.addView(adView);
            loadAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.backbtn, R.id.fab_delete, R.id.fab_share})
    public void onViewClicked(View view) {
        // Back, delete and share all arrive here through the binding class; the view id selects
        // the action.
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
}
