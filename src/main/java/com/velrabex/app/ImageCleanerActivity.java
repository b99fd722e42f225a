/*
 * Lists media of one kind, chosen by the "type" intent extra, in two pager tabs backed by
 * ImageSentFragment and ImageReceivedFragment. The user can share or delete the items selected in
 * the visible tab. Tabs and pager are linked in both directions, and currentTab records the
 * visible page so that share, delete, back and menu toggling act on the matching fragment.
 * Toggling the floating menu updates menuOpen and rebuilds the current list, while closing it
 * through back, a page change or a delete also reloads stories. An adaptive banner is added only
 * when a remote config value matches.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Fragments.ImageReceivedFragment;
import com.velrabex.app.Fragments.ImageSentFragment;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;
import com.velrabex.app.config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;

public class ImageCleanerActivity extends AdActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.fab_delete)
    FloatingActionButton fabDelete;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    @BindView(R.id.ad_view_container)
    FrameLayout adViewContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    /**
     * Both fragments are created once in onCreate and handed to the pager adapter, so these fields
     * are the same instances the pager shows.
     */
    ImageSentFragment sentFragment;
    ImageReceivedFragment receivedFragment;

    /**
     * Mirrors whether the floating menu is open; the toggle listener writes it, and it is reset to
     * false before the menu is closed on back or a page change.
     */
    public boolean menuOpen = false;
    /**
     * 0 for the sent tab and 1 for the received tab, matching the adapter positions; only
     * onPageSelected updates it.
     */
    int currentTab = 0;
    /**
     * Overwritten in onCreate by the "type" extra; the value selects the title, is passed to both
     * fragments and picks the share MIME type.
     */
    String mediaType = "image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);

        mediaType = getIntent().getStringExtra("type");

        receivedFragment = new ImageReceivedFragment();
        Bundle args = new Bundle();
        // One Bundle is shared by both fragments, so each receives the same type.
        args.putString("type", mediaType);
        receivedFragment.setArguments(args);

        sentFragment = new ImageSentFragment();
        sentFragment.setArguments(args);


        // Keeps both of the two pages attached, so either fragment can be called while it is off
        // screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);

        // "image" and "video" get their own titles, compared without case; any other type falls
        // through to the gifs title.
        if (mediaType.equalsIgnoreCase("image"))
            title.setText(getString(R.string.images));
        else if (mediaType.equalsIgnoreCase("video"))
            title.setText(getString(R.string.videos));
        else
            title.setText(getString(R.string.gifs));
        setupTabs();

        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // The new state is recorded before the current tab's list is rebuilt.
                menuOpen = opened;
                if (currentTab == 0) {
                    sentFragment.setupAdapter();
                } else {
                    receivedFragment.setupRecyclerView();
                }

            }
        });

        if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
            adViewContainer.addView(adView);
            loadAdaptiveBanner();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.sent));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.received));
        // The tab count, 2 after the two addTab calls, becomes the adapter's page count, so the
        // tabs must be added before the adapter is built.
        ImagePagerAdapter viewPagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.addOnTabSelectedListener(this);
        // Together with onTabSelected this keeps both sides in step: swipes move the tab
        // indicator, and tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // With two pages, selecting position 1 means the user left position 0. The branch
        // therefore reloads and rebuilds the page that was just left, then closes the menu.
        if (floatingMenu.isOpened()) {
            menuOpen = false;
            if (currentTab == 1) {
                sentFragment.loadStories();
                sentFragment.setupAdapter();
            } else {
                receivedFragment.loadStories();
                receivedFragment.setupRecyclerView();
            }
            floatingMenu.close(true);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions equal page positions because both follow the same sent-then-received
        // order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Fixed adapter: getCount() returns pageCount, and getItem() maps 0 to sentFragment, 1 to receivedFragment
     * and anything else to null.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {

        int pageCount;

        public ImagePagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return sentFragment;
                case 1:
                    return receivedFragment;
                default:
                    return null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When floatingMenu.isOpened() reports true, back clears menuOpen, reloads the current tab and
        // calls floatingMenu.close(true) instead of leaving the screen.
        if (floatingMenu.isOpened()) {
            menuOpen = false;
            if (currentTab == 0) {
                sentFragment.loadStories();
                sentFragment.setupAdapter();
            } else {
                receivedFragment.loadStories();
                receivedFragment.setupRecyclerView();
            }
            floatingMenu.close(true);

        } else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.backbtn, R.id.fab_delete, R.id.fab_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                // The back button goes through onBackPressed, so it also closes an open menu
                // instead of leaving.
                onBackPressed();
                break;
            case R.id.fab_delete:
                // Delete waits for confirmation in a dialog, while share acts at once.
                confirmDelete();
                break;
            case R.id.fab_share:
                shareSelected();
                break;
        }
    }

    private void shareSelected() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link));
        shareIntent.setType(mediaType.equalsIgnoreCase("image") ? "image/*" : "video/*");
        // The list can be empty when nothing is selected; the intent is still sent.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedUris());
        startActivity(shareIntent);
    }

    private ArrayList<Uri> getSelectedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<StatusStoryWrapper> stories;
        // Only the visible tab's stories are scanned, so selections in the other tab are ignored.
        if (currentTab == 0) {
            stories = sentFragment.getStories();
        } else
            stories = receivedFragment.getStories();
        for (StatusStoryWrapper story : stories) {
            if (story.isSelected()) {

                File file = new File(story.getFilePath());

                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.velrabex.app.provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                uris.add(uri);
            }
        }

        return uris;
    }

    /**
     * Created only when the banner is enabled; loadAdaptiveBanner relies on it being set.
     */
    AdView adView;

    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAdaptiveBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the adaptive banner size from the screen width.
        AdSize adSize = buildAdSize();

        // Set the adSize on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    // Asks for confirmation, then deletes the selected files of the current tab.
    private void confirmDelete() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Deletes the current tab's selected files, reloads that tab, sets
                        // MyApplication.enabled and calls floatingMenu.close(true). Cancel does
                        // nothing.
                        ArrayList<StatusStoryWrapper> stories;
                        if (currentTab == 0) {
                            stories = sentFragment.getStories();
                        } else
                            stories = receivedFragment.getStories();
                        // The tab's full story list is handed over, and the tab is then reloaded
                        // through loadStories before its adapter is rebuilt.
                        MediaFileUtils.deleteSelectedFiles(stories);
                        if (currentTab == 0) {
                            sentFragment.loadStories();
                            sentFragment.setupAdapter();
                        } else {
                            receivedFragment.loadStories();
                            receivedFragment.setupRecyclerView();
                        }
                        MyApplication.enabled = true;
                        floatingMenu.close(true);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }
            }
        };

        // Both buttons share one listener that switches on which; dismissing the dialog without
        // pressing a button deletes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Delete", dialogClickListener);
        builder.setNegativeButton("Cancel", dialogClickListener);
        builder.show();
    }

}
