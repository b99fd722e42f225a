/*
 * Shows the sent and received files of one media type, chosen by the "type" intent extra, as two
 * fragment pages in a ViewPager linked to a TabLayout. A floating menu offers share and delete for
 * the selected entries. selectedTab, set from onPageSelected, decides which fragment the menu
 * actions, back press and delete read from and reload. Opening or closing the menu sets menuOpen
 * and rebuilds the current list, while closing through back or a page change also reloads stories
 * first. A banner ad is added only when a remote config value matches its default.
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
import com.velrabex.app.Fragments.AudioReceivedFragment;
import com.velrabex.app.Fragments.AudioSentFragment;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;
import com.velrabex.app.config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioCleanerActivity extends AdActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.fab_delete)
    FloatingActionButton fabDelete;
    AudioSentFragment sentFragment;
    AudioReceivedFragment receivedFragment;
    /**
     * Follows the floating menu's state: the toggle listener sets it, and back press and page
     * changes reset it to false.
     */
    public boolean menuOpen = false;
    /**
     * Index of the current page, 0 for sent and 1 for received, matching
     * MediaPagerAdapter.getItem; only onPageSelected updates it.
     */
    int selectedTab = 0;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.ad_view_container)
    FrameLayout adViewContainer;
    AdView adView;
    @BindView(R.id.title)
    TextView title;
    /**
     * The "audio" default is replaced in onCreate by the intent's "type" extra.
     */
    String mediaType = "audio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);

        mediaType = getIntent().getStringExtra("type");

        receivedFragment = new AudioReceivedFragment();
        Bundle bundle = new Bundle();
        // Both fragments get this same Bundle, so each receives the same "type" argument.
        bundle.putString("type", mediaType);
        receivedFragment.setArguments(bundle);
        sentFragment = new AudioSentFragment();
        sentFragment.setArguments(bundle);

        // With only two pages, a limit of 2 keeps the page that is not on screen from being torn
        // down when tabs switch.
        viewPager.setOffscreenPageLimit(2);
        // This listener updates selectedTab; setupTabs adds a second listener that moves the tab
        // indicator.
        viewPager.addOnPageChangeListener(this);


        // The comparison ignores case, and any type other than "audio" or "voice", such as the
        // "pdf" that shareSelected checks, gets the documents title.
        if (mediaType.equalsIgnoreCase("audio")) {
            title.setText(getString(R.string.audios));

        } else if (mediaType.equalsIgnoreCase("voice")) {
            title.setText(getString(R.string.voices));
        } else {
            title.setText(getString(R.string.documents));
        }
        // setupTabs must run after both fragments exist, because the adapter hands out these
        // fields and would otherwise give null pages.
        setupTabs();

        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // This runs on both open and close, and the current list is rebuilt with
                // setupRecyclerView alone, without loadStories.
                menuOpen = opened;
                if (selectedTab == 0)
                    sentFragment.setupRecyclerView();
                else
                    receivedFragment.setupRecyclerView();
            }
        });

        // The ad shows only when the remote "adlibsaba" value equals its own default "fefggbr",
        // ignoring case; any other value hides the container.
        if (RemoteConfig.getString("adlibsaba","fefggbr").equalsIgnoreCase("fefggbr")){

            // Instantiate an AdView view
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
            adViewContainer.addView(adView);
            // loadAd sizes and loads the adView field, so the view must be created and attached
            // first.
            loadAd();
        }else {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The current tab's files are deleted only on the positive button; Cancel dismisses the dialog
     * with no change.
     */
    private void confirmDelete() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // The full story list of the current tab is passed here, unlike
                        // getSelectedUris, which filters by isSelected.
                        ArrayList<StatusStoryWrapper> stories = selectedTab == 0 ? sentFragment.getStories() : receivedFragment.getStories();
                        MediaFileUtils.deleteSelectedFiles(stories);
                        if (selectedTab == 0) {
                            // The list is reloaded after deleting so it is rebuilt from the files
                            // that remain.
                            sentFragment.loadStories();
                            sentFragment.setupRecyclerView();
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

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Delete", dialogClickListener);
        builder.setNegativeButton("Cancel", dialogClickListener);
        builder.show();
    }

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner call takes. For
     * example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Builds share URIs only for entries of the current tab whose isSelected() is true; an empty
     * selection gives an empty list.
     */
    private ArrayList<Uri> getSelectedUris() {
        ArrayList<Uri> urls = new ArrayList<>();
        List<StatusStoryWrapper> stories = selectedTab == 0 ? sentFragment.getStories() : receivedFragment.getStories();
        for (StatusStoryWrapper storyWrapper : stories) {
            if (storyWrapper.isSelected()) {
                File outputFile = new File(storyWrapper.getFilePath());
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.velrabex.app.provider", outputFile);
                } else {
                    uri = Uri.fromFile(outputFile);
                }
                urls.add(uri);
            }
        }
        return urls;
    }

    private void loadAd() {
// Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

// Set the adaptive ad size on the ad view.
        AdSize adSize = buildAdSize();
        // The size has to be on the view before loadAd is called.
        adView.setAdSize(adSize);

// Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * The tab count fixes the adapter's page count, so two tabs give two pages, and the tab order,
     * sent then received, matches getItem's positions 0 and 1.
     */
    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.sent));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.received));

        MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(mediaPagerAdapter);
        tabLayout.addOnTabSelectedListener(this);
        // Keeps the tab indicator following swipes; tab clicks drive the pager the other way
        // through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void shareSelected() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        String shareBody = getString(R.string.share_text_with_link);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.setType(mediaType.equalsIgnoreCase("pdf") ? "application/pdf" : "audio/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getSelectedUris());
        startActivity(shareIntent);
    }

    @Override
    public void onBackPressed() {
        // While floatingMenu.isOpened() holds, back resets menuOpen and the current tab's list instead of
        // leaving the activity.
        if (floatingMenu.isOpened()) {
            menuOpen = false;
            if (selectedTab == 0) {
                sentFragment.loadStories();
                sentFragment.setupRecyclerView();
            } else {
                receivedFragment.loadStories();
                receivedFragment.setupRecyclerView();
            }
            floatingMenu.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectedTab = position;
        if (floatingMenu.isOpened()) {
            menuOpen = false;
            // Reset the page that was left.
            if (selectedTab == 1) {
                sentFragment.loadStories();
                sentFragment.setupRecyclerView();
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
        // When the page changes, setCurrentItem leads to onPageSelected, and that call updates
        // selectedTab.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * getItem returns the activity's own fragment fields, not new instances. Any position other
     * than 0 or 1 gets null.
     */
    public class MediaPagerAdapter extends FragmentPagerAdapter {
        /**
         * Comes from tabLayout.getTabCount() in setupTabs, so the page count follows the tabs
         * added there.
         */
        int pageCount;

        public MediaPagerAdapter(FragmentManager fm, int pageCount) {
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
            }
            return null;
        }
    }

    @OnClick({R.id.backbtn, R.id.fab_share, R.id.fab_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                // Routing through onBackPressed means the back button first closes an open menu
                // rather than leaving the screen.
                onBackPressed();
                break;
            case R.id.fab_share:
                shareSelected();
                break;
            case R.id.fab_delete:
                confirmDelete();
                break;
        }
    }
}
