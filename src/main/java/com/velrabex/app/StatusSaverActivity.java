/*
 * Shows the status files in a four-column grid, and opens the stories screen in recent or saved
 * mode from two rows.
 */
package com.velrabex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.velrabex.app.Adapter.StatusSaverAdapter;
import com.velrabex.app.Utils.MediaFileUtils;

import butterknife.ButterKnife;

/**
 * The status saver: the statuses in a grid, and rows to the recent and the saved stories.
 */
public class StatusSaverActivity extends BaseActivity {

    RecyclerView rvStories;
    RippleView recentbtnrippleview;
    RippleView savedbtnrippleview;
    RelativeLayout bottomlayout;
    FrameLayout adViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statussaver);
        ButterKnife.bind(this);

        rvStories.setLayoutManager(new GridLayoutManager(this, 4));
        // The status files are read once, when the screen is created, and handed to the adapter.
        rvStories.setAdapter(new StatusSaverAdapter(this, MediaFileUtils.getStatusFiles()));
        recentbtnrippleview.setOnRippleCompleteListener(rippleView -> openStories("recent"));
        savedbtnrippleview.setOnRippleCompleteListener(rippleView -> openStories("saved"));

        showBanner(adViewContainer);
    }

    private void openStories(String storyType) {
        // Passes the mode under "story_type", the same key StoryAdapter later forwards to the
        // full-screen viewer.
        startActivity(new Intent(this, StoriesDetailsActivity.class).putExtra("story_type", storyType));
    }

    /**
     * Goes back through BaseActivity, so the banner is destroyed before the screen finishes.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
