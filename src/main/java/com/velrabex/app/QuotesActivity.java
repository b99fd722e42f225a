/*
 * Shows a quotes screen with three parts: a grid of quotes for one category, loaded as JSON over
 * HTTP; a swiping banner pager, fed by an API call; and optional banner and native ads. Both data
 * sources follow the same pattern. A raw response cached in RemoteConfig under a fixed key is
 * parsed first, so something shows at once. A network request then replaces it, and its body is
 * written back to that key once it parses. When two native ads have loaded, they are spliced into
 * the quotes list and the grid switches to a six-column layout. Taps on grid items, banners and
 * buttons open other screens with extras.
 */
package com.velrabex.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import listeners.ItemClickListener;
import listeners.QuoteEventListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.velrabex.app.Adapter.QuoteAdapter;
import com.velrabex.app.Application.MyApplication;

import cz.msebera.android.httpclient.Header;

import databinding.ActivityQuotesBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONObject;

import adapters.BannerPagerAdapter;

import com.velrabex.app.config.RemoteConfig;
import api.ApiService;
import api.ServiceProvider;
import model.QuoteItem;
import categories.QuoteCategory;

/**
 * Also receives the banner API call's outcome: onResponse gets the response, onFailure the failure.
 */
public final class QuotesActivity extends BaseActivity implements ItemClickListener, Callback<JsonObject>, QuoteEventListener {

    /**
     * Used for the category JSON request; onCreate gives it two-minute timeouts and a user agent
     * taken from resources.
     */
    private AsyncHttpClient httpClient;
    private QuoteAdapter quoteAdapter;
    /**
     * Holds native ads as they arrive; each loadNativeAds call replaces it with a new list, and it
     * is handed to insertNativeAds when it reaches two entries.
     */
    private ArrayList<NativeAd> nativeAds;
    private ApiService apiService;
    /**
     * The same list object goes to BannerPagerAdapter, and parseBannerResponse clears and refills
     * it in place.
     */
    public ArrayList<QuoteCategory> quoteImages;
    public ViewPager2 bannerViewPager;
    /**
     * Times the banner auto-scroll: the runnable is posted 3 seconds after onResume and again 3
     * seconds after each page selection, and it is removed in onPause.
     */
    private final Handler handler = new Handler();

    /**
     * Moves the pager one page forward with smooth scrolling; it does not repost itself, so
     * scrolling continues only because onPageSelected posts it again after each page change.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            getBinding().bannerPager.setCurrentItem(getBinding().bannerPager.getCurrentItem() + 1, true);
        }
    };
    /**
     * The success handler reads this when the response arrives, not when the request is made, to
     * build the cache key.
     */
    private String currentCategory = "";
    /**
     * Holds QuoteItem entries and, after insertNativeAds, NativeAd entries too; it stays null
     * until parseQuotesResponse first runs.
     */
    private ArrayList<Object> quotes;

    public ActivityQuotesBinding binding;

    /**
     * Cached banners are shown at once. When online, a fresh request follows and its result
     * arrives in onResponse or onFailure. Offline, only the cache and a snackbar are shown.
     */
    private final void fetchBannerQuotes()  {
        // Show the cached banner response first, if there is one
        if(!RemoteConfig.getString("QUOTEBANNERRESPONSE").equals(""))
        {
            parseBannerResponse(RemoteConfig.getString("QUOTEBANNERRESPONSE"));
        }


        if(MyApplication.Companion.isConnected())
        {
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("banner_type","Q");

            Call<JsonObject> call = apiService.getBannerQuotes(jsonObject);
            // The outcome is delivered to this activity's onResponse or onFailure.
            call.enqueue(this);
        }
        else
        {
            MyApplication.Companion.showSnackbar(this,getBinding().snackbarAnchor, getString(R.string.error_internet));
        }
    }

    /**
     * Runs each time a banner response parses with a true status, so every call installs a new
     * adapter and registers another page callback. Turning off clipping and keeping 3 pages
     * offscreen lets the neighbouring pages draw beside the current one. The composite transformer
     * adds a 40-pixel margin between pages and the vertical scaling from ScalePageTransformer.
     */
    private final void setupBannerPager() {
        getBannerViewPager().setAdapter(new BannerPagerAdapter(getQuoteImages(), getBannerViewPager(), this));
        getBannerViewPager().setClipToPadding(false);
        getBannerViewPager().setClipChildren(false);
        getBannerViewPager().setOffscreenPageLimit(3);
        // Child 0 is the pager's internal RecyclerView; OVER_SCROLL_NEVER hides the edge glow.
        getBannerViewPager().getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ScalePageTransformer());
        getBannerViewPager().setPageTransformer(compositePageTransformer);
        getBannerViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Removing before posting leaves one pending scroll, so a manual swipe restarts
                // the 3-second countdown instead of adding a second timer.
                getHandler().removeCallbacks(getAutoScrollRunnable());
                getHandler().postDelayed(getAutoScrollRunnable(), 3000L);
            }
        });
    }

    /**
     * Returns quietly when there is no binding or grid; otherwise quotes must already be non-null,
     * because its size is read. Each call builds a new adapter over the current list in a
     * three-column grid and shows the all button.
     */
    private final void setupQuotesGrid() {

        if (getBinding()==null||getBinding().quotesGrid == null)
            return;

        // Create an instance of the Adapter and pass your context and the quotes list
        quoteAdapter = new QuoteAdapter(this, this, this.quotes);
        // Shows at most 21 quotes, and never more than the list holds.
        quoteAdapter.setItemCount(Math.min(21, quotes.size()));
        getBinding().quotesGrid.setAdapter(quoteAdapter);
        // Set the layout manager for the RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        getBinding().quotesGrid.setLayoutManager(layoutManager);
        getBinding().allButton.setVisibility(View.VISIBLE);
    }


    /**
     * Order matters here. The binding must exist before either fetch, because both parse methods
     * use it. quoteImages and the pager field must be set before fetchBannerQuotes, so a cached
     * banner response has somewhere to go. apiService is created after fetchQuotes, which does not
     * use it, and before fetchBannerQuotes, which does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityQuotesBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        // Content stays hidden until a quotes or banner parse makes it visible.
        getBinding().contentLayout.setVisibility(View.GONE);

        httpClient = new AsyncHttpClient();
        httpClient.setTimeout(120000); // set the timeout to 120 seconds (2 minutes)

        httpClient.setConnectTimeout(120000);
        httpClient.setResponseTimeout(120000);

        httpClient.setUserAgent(getString(R.string.useragent));

        quoteImages = new ArrayList<QuoteCategory>();
        // setupBannerPager configures this view, found by id, while the auto-scroll runnable moves
        // binding.bannerPager.
        setBannerViewPager(getBinding().getRoot().findViewById(R.id.banner_quotes));
        // Starts with the top category, so the first cache key is QUOTERESPONSEtop.
        this.fetchQuotes("top");

        this.apiService = ServiceProvider.Companion.getInstance().create(ApiService.class);

        this.fetchBannerQuotes();


        getBinding().backButton.setOnClickListener(view -> {
           onBackPressed();
        });

        getBinding().categoriesButton.setOnClickListener(view -> {
            startActivity(new Intent(this, QCategoriesActivity.class));
        });

        // New button click listener
        getBinding().newButton.setOnClickListener(view -> {
            // The new, all and top buttons open the same list screen and differ only in the
            // Quote_TopNew extra they send.
            startActivity(new Intent(this, QuoteListActivity.class)
                    .putExtra("Quote_TopNew", "new") );
        });

        // All button click listener
        getBinding().allButton.setOnClickListener(view -> {
            startActivity(new Intent(this, QuoteListActivity.class)
                    .putExtra("Quote_TopNew", "all"));
        });

        // Top button click listener
        getBinding().topButton.setOnClickListener(view -> {
            startActivity(new Intent(this, QuoteListActivity.class).putExtra("Quote_TopNew", "top"));
        });


        // The banner ad is set up only when the remote value under this key equals its own
        // default, compared without regard to case; parseQuotesResponse applies the same check to
        // native ads. Otherwise the ad container is emptied.
        if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {

            setAdView(new AdView(this));
            BaseAdView adView = getAdView();
            // The ad view gets its unit id before it is attached to adFrame and before
            // loadBannerAd runs.
            adView.setAdUnitId(getString(R.string.videosplit_banner_ad_unit_id));

            getBinding().adFrame.addView(this.getAdView());

            loadBannerAd();
        } else {

            getBinding().adContainer.removeAllViews();
        }

    }

    /**
     * Content is made visible even when status is false; in that case the existing banners and
     * pager stay as they were. Missing keys or bad JSON return false.
     */
    private final boolean parseBannerResponse(String response) {
        try {
            // Set before parsing, so content appears even when the JSON is malformed and false is
            // returned.
            getBinding().contentLayout.setVisibility(View.VISIBLE);

            JSONObject responseObject = new JSONObject(response);
            // A false status still returns true, so onResponse caches that response and it becomes
            // the cached banner source on the next launch.
            if (responseObject.getBoolean("status")) {

                JSONArray jsonDataArray = responseObject.getJSONArray("data");
                // Drop banners from an earlier (cached) response before adding the new ones
                getQuoteImages().clear();
                int length = jsonDataArray.length();
                // If an entry lacks img or name, the exception stops the loop, leaving quoteImages
                // with only the entries added so far and the pager not rebuilt.
                for(int i = 0; i < length; ++i) {
                    JSONObject jsonDataObject = jsonDataArray.getJSONObject(i);
                    getQuoteImages().add(new QuoteCategory(jsonDataObject.getString("img"), jsonDataObject.getString("name")));
                }

                setupBannerPager();
            }

        } catch (Throwable throwable) {
            return false;
        }
        return true;
    }

    /**
     * Requests two native ads whose video starts muted. Each ad that loads is appended to the list
     * this call has just reset, and the second arrival triggers insertNativeAds; if only one
     * loads, nothing is inserted. Exceptions while building the request are swallowed, and load
     * failures go to AdFailureListener, which ignores them.
     */
    private final void loadNativeAds() {
        try {
            this.nativeAds = new ArrayList<NativeAd>();
            AdLoader.Builder builder = new AdLoader.Builder(this, this.getResources().getString(R.string.quotes_native_ad_unit_id));

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                        if (getNativeAd() != null) {

                            getNativeAd().destroy();
                        }

                        nativeAds.add(unifiedNativeAd);
                        if (nativeAds.size() == 2) {
                            insertNativeAds(nativeAds);
                        }

                }
            });
            VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
            NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdFailureListener()).build();
            // Asks for up to two ads in one request, which matches the size check in the loaded
            // callback.
            adLoader.loadAds((new AdRequest.Builder()).build(), 2);
        } catch (Exception e) {
        }
    }

    /**
     * When online, a cached body for the category is parsed at once, or the shared loader is shown
     * if there is none. The request address is the remote base URL plus the category and .json;
     * for example, category top ends in top.json. When offline, only the cache is parsed and a
     * snackbar is shown.
     */
    private final void fetchQuotes(String category) {
        this.currentCategory = category;

        if(MyApplication.Companion.isConnected())
        {
            if(!RemoteConfig.getString("QUOTERESPONSE"+category).equals(""))
            {
                parseQuotesResponse(RemoteConfig.getString("QUOTERESPONSE"+category));
            } else {
                MyApplication.Companion.getInstance().showLoader(this);
            }

            String url = RemoteConfig.getString("quotesbaseurl", "https://cdn.example/quotes/")+category+".json";
            httpClient.get(url, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    MyApplication.Companion.getInstance().hideLoader();
                    // The toast also appears when a successful response fails to parse, because
                    // onSuccess calls this method with a null throwable.
                    Toast.makeText(QuotesActivity.this, "Api Failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    MyApplication.Companion.getInstance().hideLoader();

                    // The raw body is cached once it parses; one that does not counts as a failure.
                    if (forwardQuotesResponse(QuotesActivity.this, responseString)) {
                        // The key uses currentCategory as it stands when the response arrives, not
                        // the category argument.
                        RemoteConfig.putString("QUOTERESPONSE"+getCurrentCategory(),responseString);
                    } else {
                        onFailure(statusCode, headers, responseString, null);
                    }

                }

            });
        } else {

            // No loader is shown on this path, so an empty cache leaves the content hidden apart
            // from the snackbar.
            if(!RemoteConfig.getString("QUOTERESPONSE"+category).equals(""))
            {
                parseQuotesResponse(RemoteConfig.getString("QUOTERESPONSE"+category));
            }
            MyApplication.Companion.showSnackbar(this,getBinding().snackbarAnchor, getString(R.string.error_internet));

        }
    }

    /**
     * Builds a new quotes list each time, so previously inserted ads are dropped and the adapter
     * is rebuilt on the new list. Every entry needs a "quotes" string; bad JSON returns false.
     */
    private final boolean parseQuotesResponse(String response) {
        try {
            getBinding().contentLayout.setVisibility(View.VISIBLE);

            JSONObject responseObject = new JSONObject(response);

            // Extract the "Quotes" array from the response
            JSONArray quotesArray = responseObject.getJSONArray("Quotes");

            quotes = new ArrayList<>();

            // Iterate through the array and extract each quote
            int length = quotesArray.length();
            for (int i = 0; i < length; ++i) {
                JSONObject jsonDataObject = quotesArray.getJSONObject(i);

                 this.quotes.add(new QuoteItem(jsonDataObject.getString("quotes")));
            }

            // Native ads are requested after every successful parse while both settings allow it,
            // so a cached parse followed by a network parse requests them twice.
            if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr") ) {
                if(RemoteConfig.getInt("quotesnativeads")==1)
                    this.loadNativeAds();
            }

            // A grid setup failure is swallowed, so the method still returns true and the body is
            // still cached.
            try {
                setupQuotesGrid();
            } catch( Exception e) {

            }


        } catch (Throwable throwable) {
            return false;
        }
        return true;
    }

    /**
     * Returns the parse result, which the HTTP success handler uses to decide between caching the
     * body and reporting a failure.
     */
    public static boolean forwardQuotesResponse(QuotesActivity act, String response) {
        return act.parseQuotesResponse(response);
    }

    /**
     * Retrofit calls this for error status codes as well, with a null body, so those responses
     * also go through the parse path.
     */
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        MyApplication.Companion.getInstance().hideLoader();

        // String.valueOf turns a null body into the text "null", which does not parse and so is
        // not cached.
        String resultResponse= String.valueOf(response.body());
        if (parseBannerResponse(resultResponse)) {
            RemoteConfig.putString("QUOTEBANNERRESPONSE",resultResponse);
        }
    }

    /**
     * A network or conversion failure only hides the loader; any banners parsed from the cache
     * stay on screen.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        MyApplication.Companion.getInstance().hideLoader();
    }

    public final ArrayList<Object> getQuotes() {
        return quotes;
    }

    public final ActivityQuotesBinding getBinding() {
        return this.binding;
    }

    /**
     * Copies the whole current list, including any inserted native ads, into the shared list on
     * MyApplication. The position passed to the full-screen view indexes that copy.
     */
    @Override
    public void onItemClick(int position) {


        MyApplication.Companion.setQuoteList(new ArrayList<>());
        MyApplication.Companion.getQuoteList().addAll(this.quotes);
        Intent intent = new Intent(this, QuoteFullScreenActivity.class);
        intent.putExtra("position",position);
        startActivity(intent);
    }

    public final ArrayList<QuoteCategory> getQuoteImages() {
        return this.quoteImages;
    }

    /**
     * The position indexes quoteImages; the entry's name builds both the JSON address (remote base
     * URL plus name plus .json) and the Quote extra.
     */
    @Override
    public void onCategoryClicked(int position) {

        Intent intent=new Intent(QuotesActivity.this, QuoteListActivity.class)
                .putExtra("QuoteUrl",
                        RemoteConfig.getString("quotesbaseurl", "https://cdn.example/quotes/")+getQuoteImages().get(position).getName()+".json")
                .putExtra("Quote",getQuoteImages().get(position).getName());

        startActivity(intent);
    }

    public final ViewPager2 getBannerViewPager() {
        return this.bannerViewPager;
    }

    public final String getCurrentCategory() {
        return currentCategory;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final Runnable getAutoScrollRunnable() {
        return autoScrollRunnable;
    }

    @Override
    public void onBackPressed() {

        // destroyAds runs before the default back behaviour.
        this.destroyAds();
        super.onBackPressed();
    }

    /**
     * Removing the runnable stops auto-scroll while the screen is in the background; onResume
     * posts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Start auto scrolling for the banner pager
        handler.postDelayed(autoScrollRunnable, 3000);
    }


    public final void setBinding(ActivityQuotesBinding binding) {
        this.binding = binding;
    }

    /**
     * Inserts ads only when quotes has more than 15 entries. The first ad goes at index 6 and the
     * second at index 13, each only if that index is below the list size at that moment. For
     * example, 20 quotes become 21 entries after the first insert, and the second ad lands at 13,
     * giving 22. The adapter count is then capped at 20, and the grid switches to six columns.
     * Ordinary items span two columns, so three fit per row, and indices 6 and 13 take a full row.
     */
    public final void insertNativeAds(ArrayList<NativeAd> nativeadslist) {

        // Insert native ads only if quotes list size is greater than 15
        if (quotes.size() > 15) {

            for (int i = 0; i < nativeadslist.size(); i++) {
                if (i == 0) {
                    // Position for the first ad (6x + 0)
                    if (6 * (i + 1) < quotes.size()) {
                        quotes.add((6 * (i + 1)), nativeadslist.get(i));
                    }
                } else {
                    // Position for the second ad (6x + 1)
                    if ((6 * (i + 1) + 1) < quotes.size()) {
                        quotes.add((6 * (i + 1) + 1), nativeadslist.get(i));
                    }
                }
            }
        }

// Notify the adapter about the inserted native ads
        quoteAdapter.setItemCount(Math.min(20, quotes.size()));
        quoteAdapter.notifyDataSetChanged();

        // Create a GridLayoutManager with 6 columns
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);

        // Set the span size for native ad items
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the list size at layout time, so the full-row rule follows
                // whatever list quotes points to when the grid is laid out.
                if (getQuotes().size() > 15) {

                    if (position == 6 || position == 13) {
                        return 6; // Native ad spans 6 columns
                    } else {
                        return 2; // Regular items span 2 columns
                    }
                } else {
                    return 2; // Regular items span 2 columns
                }
            }
        });

// Set the layout manager for the RecyclerView
        getBinding().quotesGrid.setLayoutManager(layoutManager);

    }

    public final void setQuoteImages(ArrayList<QuoteCategory> quoteImages) {
        this.quoteImages = quoteImages;
    }

    public final void setBannerViewPager(ViewPager2 bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }
}
