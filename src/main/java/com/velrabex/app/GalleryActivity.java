/*
 * Hosts two fixed fragments, images and videos, in a pager kept in step with its tabs in both
 * directions. The floating menu is the selection mode: opening it rebuilds both lists and keeps
 * their selections, and closing it reloads their files. Share and delete act only on the selected
 * files of the tab in view. Delete closes the menu, and the toggle reload that follows drops the
 * deleted files. Back closes an open menu before leaving the screen.
 */
package com.velrabex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.velrabex.app.Fragments.GalleryImageFragment;
import com.velrabex.app.Fragments.GalleryVideoFragment;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The media gallery: an images tab and a videos tab, with share and delete of the selected files
 * of the current tab.
 */
public class GalleryActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    public FloatingActionMenu floatingMenu;
    FloatingActionButton fabShare;
    FloatingActionButton fabDelete;
    RelativeLayout bottomlayout;
    FrameLayout adViewContainer;
    TextView title;

    /**
     * Mirrors the floating menu's opened state and is updated by its toggle listener.
     */
    public boolean menuOpen = false;
    /**
     * Created once and handed out by the pager adapter, so reload and currentStories reach the
     * same instances the pager shows.
     */
    final GalleryImageFragment imageFragment = new GalleryImageFragment();
    final GalleryVideoFragment videoFragment = new GalleryVideoFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);
        title.setText(R.string.app_name);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.images));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.videos));
        // A limit of 2 keeps both pages alive, so the toggle can rebuild both lists at any time.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? imageFragment : videoFragment;
            }
        });
        // Swiping moves the tab strip and tapping a tab moves the pager; both listeners are needed
        // to keep the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Moving to the other tab leaves selection mode.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                }
            }
        });
        floatingMenu.setOnMenuToggleListener(opened -> {
            menuOpen = opened;
            reload(opened);
        });

        showBanner(adViewContainer);
    }

    /** Rebuilds both tabs; leaving selection mode reloads their files, clearing the selection. */
    private void reload(boolean keepSelection) {
        // Files are reloaded before the lists are rebuilt, so the rebuilt lists show the fresh
        // data.
        if (!keepSelection) {
            imageFragment.loadStories();
            videoFragment.loadStories();
        }
        imageFragment.setupRecyclerView();
        videoFragment.setupRecyclerView();
    }

    private ArrayList<StatusStoryWrapper> currentStories() {
        // Index 0 is the images tab, matching the order in which the adapter returns fragments.
        return viewPager.getCurrentItem() == 0 ? imageFragment.getStories() : videoFragment.getStories();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.backbtn) {
            onBackPressed();
        } else if (id == R.id.fab_share) {
            shareSelected();
        } else if (id == R.id.fab_delete) {
            confirmDelete();
        }
    }

    private void shareSelected() {
        // Each selected file is shared as a content URI through the FileProvider authority, not as
        // a raw path. With nothing selected the intent still starts, with an empty stream list.
        ArrayList<Uri> uris = new ArrayList<>();
        for (StatusStoryWrapper story : currentStories()) {
            if (story.isSelected()) {
                uris.add(FileProvider.getUriForFile(this, "com.velrabex.app.provider", new File(story.getFilePath())));
            }
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The MIME type follows the tab, since each tab holds one kind of file.
        share.setType(viewPager.getCurrentItem() == 0 ? "image/*" : "video/*");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link));
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(share);
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_anything)
                .setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> {
                    // Only the confirmed path deletes. Closing the menu afterwards fires the
                    // toggle listener with false, which reloads both tabs so the deleted files
                    // disappear.
                    MediaFileUtils.deleteSelectedFiles(currentStories());
                    floatingMenu.close(true);
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves selection mode. Only a press with the menu closed runs
        // BaseActivity's banner cleanup and leaves.
        if (floatingMenu.isOpened()) {
            floatingMenu.close(true);
        } else {
            super.onBackPressed();
        }
    }
}
