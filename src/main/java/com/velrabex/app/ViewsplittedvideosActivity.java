/*
 * Lists every file stored under the app's SavedVideo folder in its external media directory and
 * shows them in a four-column grid with selection, share and delete actions. onCreate fills
 * videoList through loadVideos and then setupList hands that list to the adapter, so the two must
 * run in that order. The popup menu and the button bar switch selection mode on and off: select
 * and select-all show the bar, while back or a confirmed delete clears the selections and hides
 * it. Sharing and deleting act only on items whose selected flag is set.
 */
package com.velrabex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.velrabex.app.Adapter.ImageCleanerAdapter;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import com.velrabex.app.config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;


public final class ViewsplittedvideosActivity extends BaseActivity {
    
    /**
     * Created once by the first setupList call; later calls reuse it and push the current list
     * into it.
     */
    private ImageCleanerAdapter adapter;

    
    @BindView(R.id.rv_wallpapercleaner)
    public RecyclerView rvWallpapercleaner;
    @BindView(R.id.nodatafoundtxt)
    public ImageView nodatafoundtxt;
    
    /**
     * Passed to the adapter as the selection-mode flag whenever setupList refreshes an existing
     * adapter.
     */
    private boolean selectMode;
    @BindView(R.id.buttonlayout)
    public LinearLayout buttonlayout;

    /**
     * Holds the grid's items and their selected flags; loadVideos swaps in a new list, and the
     * share and delete actions read the flags from it.
     */
    private ArrayList<StatusStoryWrapper> videoList = new ArrayList<>();
    @BindView(R.id.optionbtn)
    public ImageButton optionbtn;

    
    @BindView(R.id.title)
    public TextView title;
    
    @BindView(R.id.bottomlayout)
    public RelativeLayout bottomlayout;
    @BindView(R.id.saveordeletebtn)
    public ImageButton saveordeletebtn;
    @BindView(R.id.sharebtn)
    public ImageButton sharebtn;
    
    @BindView(R.id.ad_view_container)
    public FrameLayout adViewContainer;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicecleaner);
        ButterKnife.bind(this);
        title.setText(getString(R.string.splitted_videos));
        // Must run before setupList so the adapter is built from the filled list rather than an
        // empty one.
        loadVideos();
        setupList();
        // The banner is created and loaded only when the remote-config value matches this literal,
        // ignoring case; otherwise its container is hidden and takes no space.
        if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {
            setAdView(new AdView(this));
            getAdView().setAdUnitId(getString(R.string.videosplit_banner_ad_unit_id));
            adViewContainer.addView(getAdView());
            loadBannerAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }
        optionbtn.setOnClickListener(this::onOptionButtonClicked);
    }

    
    @Override
    protected void onResume() {
        super.onResume();
        // shareSelected clears this flag before opening the share sheet, and returning here sets
        // it again.
        RemoteConfig.appInForeground = true;
    }

    
    /**
     * Refreshes the grid from videoList and toggles between the list and the empty placeholder.
     */
    public final void setupList() {
        if (this.adapter == null) {
            this.rvWallpapercleaner.setHasFixedSize(true);
            // Four items per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            layoutManager.setAutoMeasureEnabled(true);
            this.rvWallpapercleaner.setLayoutManager(layoutManager);
            this.adapter = new ImageCleanerAdapter(this, this.videoList, true);
            this.rvWallpapercleaner.setAdapter(this.adapter);
        } else {
            adapter.updateItems(videoList, selectMode);
            adapter.notifyDataSetChanged();
        }
        // With no files, the placeholder image is shown and the grid is hidden.
        if (this.videoList.size() == 0) {
            this.nodatafoundtxt.setVisibility(View.VISIBLE);
            this.rvWallpapercleaner.setVisibility(View.GONE);
        } else {
            this.nodatafoundtxt.setVisibility(View.GONE);
            this.rvWallpapercleaner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the folder depth-first and adds every regular file at any depth, with no filter on
     * file type.
     */
    private final void loadFiles(String folder) {
        File[] listFiles = new File(folder).listFiles();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // as it was, so an absent folder yields an empty grid.
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    loadFiles(file.getAbsolutePath());
                } else {
                    this.videoList.add(new StatusStoryWrapper(file.getAbsolutePath()));
                }
            }
        }
    }

    public final void loadVideos() {
        // Starts a new list so repeated loads don't duplicate entries.
        this.videoList = new ArrayList<>();
        loadFiles(Environment.getExternalStorageDirectory().toString() + "/Android/media/" + getPackageName() + "/"
                + getResources().getString(R.string.app_name) + "/SavedVideo/");
    }

    /**
     * Clears every item's selected flag and tells the adapter whether multi-selection stays on;
     * does nothing if the adapter hasn't been created yet.
     */
    public final void clearSelection(boolean setAllowMultiSelection) {
        try {
            if (this.adapter != null) {
                int size = this.videoList.size();
                for (int i = 0; i < size; i++) {
                    this.videoList.get(i).setSelected(false);
                }
                this.adapter.updateItems(this.videoList, setAllowMultiSelection);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every item as selected, then reports selection mode as on exactly when the button bar
     * is visible.
     */
    public final void selectAll() {
        try {
            if (this.adapter != null) {
                int size = this.videoList.size();
                for (int i = 0; i < size; i++) {
                    this.videoList.get(i).setSelected(true);
                }
                this.adapter.updateItems(this.videoList, this.buttonlayout.getVisibility() == View.VISIBLE);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onOptionButtonClicked(View view) {
        showPopupMenu();
    }

    /**
     * Returns true to mark the popup click as handled.
     */
    private static boolean onPopupItemClicked(ViewsplittedvideosActivity activity, MenuItem menuItem) {
        activity.onMenuItemSelected(menuItem);
        return true;
    }

    public final void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(this, this.optionbtn);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_story, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return ViewsplittedvideosActivity.onPopupItemClicked(ViewsplittedvideosActivity.this, menuItem);
            }
        });
        popupMenu.show();
    }

    /**
     * Both menu actions first show the button bar if it is hidden; select starts with nothing
     * chosen, while select-all chooses every item.
     */
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_select) {
            if (itemId == R.id.action_selectall) {
                if (this.buttonlayout.getVisibility() != View.VISIBLE) {
                    MyApplication.helper.showView(this.buttonlayout);
                }
                // Runs after showView because selectAll takes the adapter's selection-mode flag
                // from the bar's visibility.
                selectAll();
            }
        } else {
            if (this.buttonlayout.getVisibility() != View.VISIBLE) {
                MyApplication.helper.showView(this.buttonlayout);
            }
            clearSelection(true);
        }
        return true;
    }

    /**
     * Back, delete and share all arrive here through the binding's debounced listeners and are
     * told apart by view id.
     */
    @OnClick({R.id.backbtn, R.id.saveordeletebtn, R.id.sharebtn})
    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.backbtn) {
            onBackPressed();
        } else if (id != R.id.saveordeletebtn) {
            if (id == R.id.sharebtn) {
                shareSelected();
            }
        } else {
            showDeleteConfirm();
        }
    }

    /**
     * One listener serves both buttons; onDeleteConfirmed acts only on the positive button, so
     * Cancel just closes the dialog.
     */
    private final void showDeleteConfirm() {
        DialogInterface.OnClickListener listener = (dialog, which) -> onDeleteConfirmed(this, dialog, which);
        new AlertDialog.Builder(this).setMessage("Are you sure you want to delete?").setPositiveButton("Delete", listener).setNegativeButton("Cancel", listener).show();
    }

    /**
     * Deletes the selected files, which leave videoList, and flags a refresh.
     */
    private static void onDeleteConfirmed(ViewsplittedvideosActivity activity, DialogInterface dialog, int which) {
        // Anything but the Delete button leaves files and selection untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            MediaFileUtils.deleteSelectedFiles(activity.videoList);
            MyApplication.helper.hideView(activity.buttonlayout);
            MyApplication.helper.setRefreshNeeded(true);
            // Clears the remaining flags with multi-selection off, matching the bar being hidden
            // just before.
            activity.clearSelection(false);
        }
    }

    private final void shareSelected() {
        // Cleared here so that returning from the share target passes through onResume, which sets
        // it again.
        RemoteConfig.appInForeground = false;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link));
        intent.setType("video/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedUris());
        startActivity(intent);
    }

    /**
     * Builds one URI per selected item, in list order; with nothing selected the list is empty.
     */
    private final ArrayList<Uri> getSelectedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (StatusStoryWrapper video : this.videoList) {
            if (video.isSelected()) {
                File file = new File(video.getFilePath());
                uris.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.velrabex.app.provider", file) : Uri.fromFile(file));
            }
        }
        return uris;
    }

    
    /**
     * The first back press while the button bar is showing only leaves selection mode. destroyAds
     * and closing happen on a later press.
     */
    @Override
    public void onBackPressed() {
        if (this.buttonlayout.getVisibility() == View.VISIBLE) {
            try {
                clearSelection(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MyApplication.helper.hideView(this.buttonlayout);
            return;
        }
        // Reached only when the button bar is hidden.
        destroyAds();
        super.onBackPressed();
    }
}
