/*
 * Lists the quotes of one category, or of the top, new or all selections, in a grid with optional
 * native ads. onCreate takes the URL and title from the intent extras and calls fetchQuotes. When
 * online, fetchQuotes downloads the JSON with AsyncHttpClient and caches it in RemoteConfig under
 * a key ending in the title; when offline, it parses the cached copy. parseQuotes rebuilds items
 * and the adapter, then may start loading two native ads; once both arrive, addNativeAds inserts
 * them into items and switches to a six-span grid where each ad fills a row. Tapping a cell copies
 * items to the app helper and opens QuoteFullScreenActivity at that position.
 */
package com.velrabex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.velrabex.app.Adapter.QuoteAdapter;
import com.velrabex.app.Application.MyApplication;

import listeners.ItemClickListener;

import com.velrabex.app.config.RemoteConfig;

import cz.msebera.android.httpclient.Header;

import databinding.ActivityQuoteListBinding;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.QuoteItem;

public final class QuoteListActivity extends BaseActivity implements ItemClickListener {
    public ActivityQuoteListBinding binding;
    /**
     * Created and configured in onCreate before fetchQuotes uses it.
     */
    private AsyncHttpClient httpClient;

    /**
     * Expects an object whose "Quotes" array holds objects with a "quotes" string. The item list
     * is rebuilt on each call, so a later response replaces earlier items. Anything else returns
     * false.
     */
    private boolean parseQuotes(String result) {
        try {
            // A body without a "Quotes" array throws here, before items is replaced, so the
            // current list stays.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("Quotes");
            items = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Only QuoteItem entries are added here; NativeAd entries come later from
                // addNativeAds, which is why the list holds Object.
                items.add(new QuoteItem(jsonObject.getString("quotes")));
            }
            setupAdapter();
            // Native ads load only when the banner condition holds and the remote
            // "quotesnativeads" value is 1; this also applies to a cached body parsed offline.
            if ("fefggbr".equalsIgnoreCase(RemoteConfig.getString("adlibsaba", "fefggbr")) && RemoteConfig.getInt(
                    "quotesnativeads"
                ) == 1
            ) {
                loadNativeAds();
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    private void setupAdapter() {
        // Fresh adapter for the fresh items list; the three-column layout set here is replaced if
        // addNativeAds runs.
        adapter = new QuoteAdapter(this, this, items);
        quoterecycler.setAdapter(adapter);
        quoterecycler.setLayoutManager(new GridLayoutManager(this, 3));
        quoterecycler.setHasFixedSize(true);
        adapter.setItemCount(items.size());
        adapter.notifyDataSetChanged();
    }

    private void loadNativeAds() {
        // Any exception while building or starting the loader is swallowed, and the quotes show
        // without ads.
        try {
            // A new list on each load, so ads from an earlier parse are not counted toward the two
            // needed.
            nativeAds = new ArrayList<>();
            AdLoader.Builder builder = new AdLoader.Builder(
                this,
                getResources().getString(R.string.quotes_native_ad_unit_id)
            );
            // Runs once per loaded ad; insertion waits for the second one, so if only one loads,
            // no ad is shown.
            builder.forNativeAd(unifiedNativeAd -> {
                if (getNativeAd() != null) {
                    getNativeAd().destroy();
                }
                nativeAds.add(unifiedNativeAd);
                if (nativeAds.size() == 2) addNativeAds(nativeAds);
            });

            // Native video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new QuoteAdListener())
                .build();
            // Asks for two ads in one request, matching the size check in the callback.
            adLoader.loadAds(new AdRequest.Builder().build(), 2);
        } catch (Exception ignored) {
        }
    }

    /**
     * Filled by the loader callback and handed whole to addNativeAds.
     */
    private ArrayList<NativeAd> nativeAds;
    private QuoteAdapter adapter;

    private void fetchQuotes(String quoteURL) {
        MyApplication.AppHelper appHelper = MyApplication.appHelper;
        if (appHelper.isNetworkAvailable()) {
            // The loader is shown only when a request is sent; both callbacks hide it.
            appHelper.getApp()
                .showLoader(this);
            httpClient.get(quoteURL, new TextHttpResponseHandler() {
                @Override
                public void onFailure(
                    int statusCode,
                    Header[] headers,
                    String responseString,
                    Throwable throwable
                ) {
                    MyApplication.appHelper.getApp()
                        .hideLoader();
                    // Shown for HTTP errors and also for successful bodies that fail to parse.
                    Toast.makeText(QuoteListActivity.this, "Api Failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(
                    int statusCode,
                    Header[] headers,
                    String responseString
                ) {
                    MyApplication.appHelper.getApp()
                        .hideLoader();
                    // The key ends in the title: the category's name, or top, new or all. Only a
                    // body that parses is cached; one that does not counts as a failure.
                    if (parseQuotes(responseString)) {
                        RemoteConfig.putString("QUOTERESPONSE" + getQuoteTitle(), responseString);
                    } else {
                        // In that path hideLoader runs a second time.
                        onFailure(statusCode, headers, responseString, null);
                    }
                }
            });
        } else {
            // Offline, the cached body for this title is listed if one was stored, and the error
            // is shown either way.
            if (!RemoteConfig.getString("QUOTERESPONSE" + quoteTitle).equals("")) {
                parseQuotes(RemoteConfig.getString("QUOTERESPONSE" + quoteTitle));
            }
            appHelper.showError(this, getBinding().rootLayout, getString(R.string.error_internet));
        }
    }

    /**
     * Holds QuoteItem entries and, after addNativeAds, NativeAd entries too; adapter positions and
     * the full-screen copy both index this list.
     */
    private ArrayList<Object> items;
    public RecyclerView quoterecycler;
    /**
     * Set in onCreate before fetchQuotes and used as the cache key suffix, so each category name
     * and each of top, new and all get separate cache entries.
     */
    private String quoteTitle = "";

    public final ActivityQuoteListBinding getBinding() {
        return binding;
    }

    public final void setBinding(ActivityQuoteListBinding binding) {
        this.binding = binding;
    }

    public final String getQuoteTitle() {
        return quoteTitle;
    }

    public final ArrayList<Object> getItems() {
        return items;
    }

    public final RecyclerView getQuoterecycler() {
        return quoterecycler;
    }

    public final void setQuoterecycler(RecyclerView quoterecycler) {
        this.quoterecycler = quoterecycler;
    }

    /**
     * Worked example with 16 quotes: i = 0 inserts at 6, making 17 items, then i = 1 skips the
     * first branch and inserts at 2 * 6 + 1 = 13, making 18. Quotes fill positions 0 to 5, an ad
     * fills 6, quotes fill 7 to 12, and an ad fills 13.
     */
    public final void addNativeAds(ArrayList<NativeAd> nativeadslist) {
        // Lists of 15 or fewer get no ads, yet still switch to the six-span layout below.
        if (items.size() > 15) {
            for (int i = 0; i < nativeadslist.size(); i++) {
                if (i == 0 && (i + 1) * 6 < items.size()) {
                    items.add((i + 1) * 6, nativeadslist.get(i));
                } else if ((i + 1) * 6 + 1 < items.size()) {
                    items.add((i + 1) * 6 + 1, nativeadslist.get(i));
                }
            }
        }
        adapter.setItemCount(items.size());
        adapter.notifyDataSetChanged();
        // Quote cells take 2 of 6 spans, which keeps three per row, while an ad at position 6 or
        // 13 takes all 6, a full row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The live size is read, so positions 6 and 13 span the row only in lists long
                // enough to have had ads inserted.
                if (getItems().size() > 15) {
                    if (position == 6 || position == 13) {
                        return 6;
                    }
                    return 2;
                } else {
                    return 2;
                }
            }
        });
        quoterecycler.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(int position) {
        MyApplication.AppHelper appHelper = MyApplication.appHelper;
        // A new list each time, so the full-screen view gets the current items, ads included, and
        // position indexes the same order.
        appHelper.setQuotes(new ArrayList<>());
        appHelper.getQuotes().addAll(items);
        startActivity(new Intent(this, QuoteFullScreenActivity.class).putExtra("position", position));
    }

    @Override
    public void onBackPressed() {
        // Ads are released before the activity finishes.
        destroyAds();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(ActivityQuoteListBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        httpClient = new AsyncHttpClient();
        // These timeouts are in milliseconds, so 120000 is two minutes.
        httpClient.setTimeout(120000);
        httpClient.setConnectTimeout(120000);
        httpClient.setResponseTimeout(120000);
        httpClient.setUserAgent(getString(R.string.useragent));
        setQuoterecycler(findViewById(R.id.quotelist));
        // With "Quote_TopNew" a fixed list is fetched; otherwise the caller must supply "QuoteUrl"
        // and "Quote", or requireNonNull throws.
        if (getIntent().hasExtra("Quote_TopNew")) {
            String quoteType = getIntent().getStringExtra("Quote_TopNew");
            quoteTitle = quoteType;
            if ("top".equalsIgnoreCase(quoteType)) {
                getBinding().titleText.setText("Top Quotes");
            } else if ("new".equalsIgnoreCase(quoteType)) {
                getBinding().titleText.setText("New Quotes");
            } else if ("all".equalsIgnoreCase(quoteType)) {
                getBinding().titleText.setText("Quotes");
                // "all" shows the title "Quotes" but downloads top.json, while quoteTitle stays
                // "all", so its cache entry is kept apart from top's.
                quoteType = "top";
            }
            // The URL is the remote base plus the type plus ".json", for example base +
            // "new.json"; any other type leaves the layout's title but still fetches type +
            // ".json".
            fetchQuotes(RemoteConfig.getString("quotesstorageurl", "https://storage.example/quotes/") + quoteType + ".json");
        } else {
            String quoteUrl = Objects.requireNonNull(getIntent().getStringExtra("QuoteUrl"));
            quoteTitle = Objects.requireNonNull(getIntent().getStringExtra("Quote"));
            getBinding().titleText.setText(quoteTitle);
            fetchQuotes(quoteUrl);
        }
        getBinding().backButton.setOnClickListener(view -> onBackPressed());
        // Same banner rule as the categories screen: a missing key shows the banner, and any other
        // value empties adLayout.
        if ("fefggbr".equalsIgnoreCase(RemoteConfig.getString("adlibsaba", "fefggbr"))) {
            setAdView(new AdView(this));
            BaseAdView adView = getAdView();
            adView.setAdUnitId(getString(R.string.quotes_banner_ad_unit_id));
            getBinding().adContainer.addView(getAdView());
            loadBannerAd();
        } else {
            getBinding().adLayout.removeAllViews();
        }
    }
}
