/*
 * Shows a three-column grid of quote categories and opens the quote list for the one tapped.
 * onCreate first lists any copy cached in RemoteConfig under "qcat". Then, when the network is up,
 * it asks ApiService for fresh data. The activity is its own Retrofit callback, and onResponse
 * parses the body into the categories list and rebuilds the grid. A tap passes that category's url
 * and name to QuoteListActivity, and a remote config value decides whether a banner ad is added or
 * the ad layout is emptied.
 */
package com.velrabex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.gson.JsonObject;
import com.velrabex.app.Application.MyApplication;

import listeners.ItemClickListener;

import com.velrabex.app.config.RemoteConfig;

import api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ServiceProvider;

import model.Category;

import databinding.ActivityQcategoriesBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.CategoriesAdapter;

/**
 * onItemClick looks positions up in categories, the same list handed to the adapter, so the two
 * stay in step only while that list is changed in place.
 */
public final class QCategoriesActivity extends BaseActivity implements Callback<JsonObject>, ItemClickListener {
    public ActivityQcategoriesBinding binding;
    private ApiService service;
    /**
     * Created in onCreate before fetchCategories runs, because parsing the cached copy already
     * adds to it; parseCategories clears and refills it in place.
     */
    private ArrayList<Category> categories;

    public final ActivityQcategoriesBinding getBinding() {
        return binding;
    }

    public final void setBinding(ActivityQcategoriesBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(ActivityQcategoriesBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        // Built before fetchCategories, which enqueues the request on it.
        service = ServiceProvider.instance.getRetrofit().create(ApiService.class);
        categories = new ArrayList<>();
        fetchCategories();
        ((ImageView) findViewById(R.id.backbtn)).setOnClickListener(view -> onBackPressed());
        // The compared literal is also the default, so a missing key still shows the banner; any
        // other value empties adLayout instead.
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

    private void fetchCategories() {
        // A stored copy is listed first so the grid appears without waiting; a later network
        // response replaces it.
        if (!RemoteConfig.getString("qcat").equals("")) {
            parseCategories(RemoteConfig.getString("qcat"));
        }
        MyApplication.AppHelper appHelper = MyApplication.appHelper;
        if (appHelper.isNetworkAvailable()) {
            Call<JsonObject> call = service.getCategories();
            // Retrofit delivers the result to onResponse or onFailure on this activity.
            call.enqueue(this);
        } else {
            // Offline, only the cached grid, if one was stored, is shown next to the error.
            appHelper.showError(this, getBinding().rootLayout, getString(R.string.error_internet));
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // With an error status body() is null, and String.valueOf turns it into the text "null",
        // which JSONObject rejects, so nothing is listed or cached.
        MyApplication.appHelper.getApp()
            .hideLoader();
        // The response text is cached once it parses, so the next launch can show it without the
        // network. An error status has no body, and the cached copy stays as it was.
        if (parseCategories(String.valueOf(response.body()))) {
            RemoteConfig.putString("qcat", String.valueOf(response.body()));
        }
    }

    /**
     * Only a response whose "status" is true changes the list. Every entry needs id, img, name and
     * url, or the whole parse fails and returns false. An empty "data" array gives an empty grid.
     */
    private boolean parseCategories(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A status of false skips the list and the grid but still returns true, so onResponse
            // caches that body too.
            if (json.getBoolean("status")) {
                // A cached copy may already be listed; replace it instead of appending.
                categories.clear();
                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonDataObject = jsonArray.getJSONObject(i);
                    categories.add(
                        new Category(
                            jsonDataObject.getString("id"),
                            jsonDataObject.getString("img"),
                            jsonDataObject.getString("name"),
                            jsonDataObject.getString("url")
                        )
                    );
                }
                // A new adapter is set on each successful parse, once for the cached copy and
                // again for the network result.
                setupRecycler();
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Ads are released before the activity finishes.
        destroyAds();
        super.onBackPressed();
    }

    private void setupRecycler() {
        getBinding().categoriesRecycler.setAdapter(new CategoriesAdapter(this, categories));
        // Three columns, each cell one span.
        getBinding().categoriesRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().categoriesRecycler.setHasFixedSize(true);
    }

    @Override
    public void onItemClick(int position) {
        // QuoteListActivity requires both "QuoteUrl" and "Quote" when it gets no "Quote_TopNew"
        // extra, so both extras must be set here.
        startActivity(
            new Intent(this, QuoteListActivity.class).putExtra(
                "QuoteUrl",
                categories.get(position).getUrl()
            ).putExtra("Quote", categories.get(position).getName())
        );
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A failed request only hides the loader; a cached grid, if one was listed, stays.
        MyApplication.appHelper.getApp().hideLoader();
    }
}
