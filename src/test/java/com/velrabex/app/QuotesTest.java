/*
 * Exercises the quotes feature end to end against a local QuoteServer that serves JSON from a
 * stubs folder, with RemoteConfig pointed at it for both the base and storage URLs. Responses
 * arrive on server and HTTP threads, so the tests poll with await, which alternates sleeping and
 * draining the main looper. RemoteConfig also acts as the offline cache the screens fall back to.
 * The tests cover the home screen, categories and lists, failed answers that must keep the cached
 * copies, the full-screen quote, and the ad hooks.
 */
package com.velrabex.app;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sun.net.httpserver.HttpServer;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.config.RemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import model.QuoteItem;
import quoteserver.QuoteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    /**
     * Restarted for every test on a free port. base is the server root with a trailing slash, and
     * the tests append category file names to it.
     */
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the real port is then read back to build the
        // URL.
        server = QuoteServer.start(0, Path.of("stubs/quotes-data"));
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RemoteConfig.putString("quotesbaseurl", base);
        RemoteConfig.putString("quotesstorageurl", base);
        TestFiles.resetFileProvider();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 250 rounds of 20 ms, about five seconds, before the assertion reports a
        // timeout. Idling inside the loop is what lets callbacks posted from the network threads
        // run and change the condition.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Searches the view tree depth first for a TextView showing exactly the given text. It is used
     * to find the snackbar message, which sits inside layouts the test never references directly.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void quotesHomeShowsBannersAndTopQuotesAndOpensThem() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        await(() -> activity.getQuotes() != null && activity.getBinding().bannerPager.getAdapter() != null);
        RecyclerView grid = activity.getBinding().quotesGrid;
        // A full grid of 21 quotes; the stored QUOTERESPONSEtop then proves the download was also
        // written to the cache.
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals("Life", activity.getQuoteImages().get(0).getName());
        assertTrue(RemoteConfig.getString("QUOTERESPONSEtop").contains("Be where your feet are."));

        // Advancing the clock four seconds lets the banner pager move on by itself from page 0 to
        // page 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, activity.getBinding().bannerPager.getCurrentItem());

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mainlayout).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuoteFullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(2, full.getIntExtra("position", -1));
        // The full-screen activity is given only a position, so the tapped quote must sit at the
        // same index in the shared application list.
        assertEquals(activity.getQuotes().get(2), MyApplication.getList().get(2));

        activity.onCategoryClicked(0);
        Intent list = shadowOf(activity).getNextStartedActivity();
        // A category's list URL is the base URL plus its name and .json, so Life becomes base +
        // "Life.json".
        assertEquals(base + "Life.json", list.getStringExtra("QuoteUrl"));
        assertEquals("Life", list.getStringExtra("Quote"));
        activity.getBinding().categoriesButton.performClick();
        assertEquals(QCategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().newButton.performClick();
        assertEquals("new", shadowOf(activity).getNextStartedActivity().getStringExtra("Quote_TopNew"));
    }

    @Test
    public void offlineTheCachedQuotesShowWithTheErrorSnackbar() throws Exception {
        // The snackbar queue is process-wide; one shown by an earlier test would hold this one back.
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        // SnackbarManager is a singleton with a current slot and a next slot; setting both to null
        // through reflection empties the queue for this test.
        java.lang.reflect.Method getInstance = manager.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object snackbars = getInstance.invoke(null);
        for (String slot : new String[]{"currentSnackbar", "nextSnackbar"}) {
            java.lang.reflect.Field field = manager.getDeclaredField(slot);
            field.setAccessible(true);
            field.set(snackbars, null);
        }
        // A null active network is what makes the app treat itself as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The home grid shows up to 21 quotes, here all 8.
        RemoteConfig.putString("QUOTERESPONSEtop", "{\"Quotes\":[" + String.join(",", java.util.Collections.nCopies(8, "{\"quotes\":\"Cached one\"}")) + "]}");
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        TestFiles.settle();
        // With no network, the quotes come from the cached RemoteConfig copy, so the eight "Cached
        // one" entries fill the grid exactly.
        assertEquals(new QuoteItem("Cached one"), activity.getQuotes().get(0));
        assertEquals(8, activity.getBinding().quotesGrid.getAdapter().getItemCount());
        assertTrue(showsText(activity.getBinding().snackbarAnchor, activity.getString(R.string.error_internet)));
    }

    @Test
    public void categoriesShowTheCachedCopyUntilTheServerAnswersAndOpenTheirList() throws Exception {
        // Seeds a one-item cached category list, then stops the server so that only the cache can
        // supply the first screen.
        RemoteConfig.putString("qcat", "{\"status\":true,\"data\":[{\"id\":\"9\",\"img\":\"\",\"name\":\"Old\",\"url\":\"x\"}]}");
        server.stop(0);
        QCategoriesActivity cached = Robolectric.buildActivity(QCategoriesActivity.class).setup().get();
        TestFiles.settle();
        assertEquals(1, cached.getBinding().categoriesRecycler.getAdapter().getItemCount());

        // Calling startServer again brings up a new server on a new port and re-points
        // RemoteConfig at it, so the second screen can load the three stub categories.
        startServer();
        QCategoriesActivity activity = Robolectric.buildActivity(QCategoriesActivity.class).setup().get();
        RecyclerView grid = activity.getBinding().categoriesRecycler;
        // The test waits for exactly 3 items rather than any items, because the cached single
        // category is still stored and could be on screen first.
        await(() -> grid.getAdapter().getItemCount() == 3);
        TestFiles.settle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(base + "Friendship.json", list.getStringExtra("QuoteUrl"));
        assertEquals("Friendship", list.getStringExtra("Quote"));
    }

    @Test
    public void quoteListsLoadACategoryOrTheNewQuotes() throws Exception {
        Intent category = new Intent(RuntimeEnvironment.getApplication(), QuoteListActivity.class)
                .putExtra("QuoteUrl", base + "Work.json").putExtra("Quote", "Work");
        QuoteListActivity work = Robolectric.buildActivity(QuoteListActivity.class, category).setup().get();
        await(() -> work.getItems() != null);
        // The stub Work.json holds 7 quotes, and the title is taken from the Quote extra.
        assertEquals(7, work.getQuoterecycler().getAdapter().getItemCount());
        assertEquals("Work", work.getBinding().titleText.getText().toString());

        // Without a QuoteUrl, the Quote_TopNew extra chooses the list: "new" loads the newest
        // quotes under the title New Quotes.
        Intent newest = new Intent(RuntimeEnvironment.getApplication(), QuoteListActivity.class).putExtra("Quote_TopNew", "new");
        QuoteListActivity latest = Robolectric.buildActivity(QuoteListActivity.class, newest).setup().get();
        await(() -> latest.getItems() != null);
        assertEquals(new QuoteItem("Finish what you begin."), latest.getItems().get(0));
        assertEquals("New Quotes", latest.getBinding().titleText.getText().toString());

        // Offline, Top has no copy of its own, so it shows none of the new list.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Intent top = new Intent(RuntimeEnvironment.getApplication(), QuoteListActivity.class).putExtra("Quote_TopNew", "top");
        // When nothing can be loaded, getItems stays null rather than becoming an empty list.
        assertEquals(null, Robolectric.buildActivity(QuoteListActivity.class, top).setup().get().getItems());
    }

    @Test
    public void answersWithNoBodyOrNoJsonKeepTheCachedCopies() throws Exception {
        // Categories and banners answer 404 with no body; the top list answers a page that is not JSON.
        Path data = java.nio.file.Files.createTempDirectory("quotes");
        // Only top.json exists in this folder and it holds HTML, so every other file the app
        // requests is missing on this server.
        java.nio.file.Files.writeString(data.resolve("top.json"), "<html>busy</html>");
        server.stop(0);
        server = QuoteServer.start(0, data);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RemoteConfig.putString("quotesbaseurl", base);
        String top = "{\"Quotes\":[{\"quotes\":\"Cached one\"}]}";
        String banners = "{\"status\":true,\"data\":[{\"img\":\"\",\"name\":\"Life\"}]}";
        String categories = "{\"status\":true,\"data\":[{\"id\":\"9\",\"img\":\"\",\"name\":\"Old\",\"url\":\"x\"}]}";
        RemoteConfig.putString("QUOTERESPONSEtop", top);
        RemoteConfig.putString("QUOTEBANNERRESPONSE", banners);
        RemoteConfig.putString("qcat", categories);
        // Reaches into the Retrofit client's OkHttp dispatcher so the test can wait until no calls
        // are still running, not merely until the first toast has appeared.
        okhttp3.Dispatcher retrofit = ((okhttp3.OkHttpClient) api.ServiceProvider.instance.getRetrofit().callFactory()).dispatcher();

        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        // One toast plus no running calls means every request has failed and been handled. Only
        // then can the test check that the cached values were left untouched.
        await(() -> ShadowToast.shownToastCount() == 1 && retrofit.runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Api Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(new QuoteItem("Cached one"), quotes.getQuotes().get(0));
        assertEquals(top, RemoteConfig.getString("QUOTERESPONSEtop"));
        assertEquals(banners, RemoteConfig.getString("QUOTEBANNERRESPONSE"));

        Robolectric.buildActivity(QCategoriesActivity.class).setup();
        await(() -> retrofit.runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(categories, RemoteConfig.getString("qcat"));

        Intent list = new Intent(RuntimeEnvironment.getApplication(), QuoteListActivity.class)
                .putExtra("QuoteUrl", base + "top.json").putExtra("Quote", "Work");
        Robolectric.buildActivity(QuoteListActivity.class, list).setup();
        await(() -> ShadowToast.shownToastCount() == 2);
        // The failed list download stores nothing under the key built from the Quote extra, here
        // QUOTERESPONSEWork.
        assertEquals("", RemoteConfig.getString("QUOTERESPONSEWork"));
    }

    /**
     * Puts two quotes in the application list and opens the full-screen viewer at position 1, so
     * "Second" is the quote on screen.
     */
    private static QuoteFullScreenActivity fullScreen() {
        MyApplication.Companion.setQuoteList(new ArrayList<>(Arrays.asList(new QuoteItem("First"), new QuoteItem("Second"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteFullScreenActivity.class).putExtra("position", 1);
        return Robolectric.buildActivity(QuoteFullScreenActivity.class, intent).setup().get();
    }

    @Test
    public void fullScreenCopiesAndSharesTheQuoteAsAPicture() throws Exception {
        // A device keeps Pictures under its external storage root; Robolectric keeps it beside.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The storage root is set two levels above the public Pictures folder, so the saved
        // picture lands under Pictures the way it would on a device.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().getParentFile().toPath());
        TestFiles.resetFileProvider();
        // A click count of 0 keeps sharing below the ad limit, so it goes straight to the share
        // intent.
        BaseActivity.AdHelper.INSTANCE.setClickCount(0);
        QuoteFullScreenActivity activity = fullScreen();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        activity.binding.copybtn.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Second", clipboard.getText().toString());

        activity.binding.sharebtn.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        File saved = activity.file;
        assertTrue(saved.exists() && saved.getName().endsWith("image.jpg"));
        // The picture is written as image.jpg into a folder inside Pictures whose name is the
        // package id followed by Velrabex.
        assertTrue(saved.getParent().endsWith("Pictures/com.velrabex.appVelrabex"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pastTheClickLimitWithAnInterstitialThePremiumDialogShowsInstead() {
        // An interstitial being set while the count is past clickLimit is the case in which
        // sharing shows the premium dialog instead of starting a share.
        AdActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        BaseActivity.AdHelper.INSTANCE.setClickCount(BaseActivity.AdHelper.clickLimit + 1);
        QuoteFullScreenActivity activity = fullScreen();
        activity.binding.sharebtn.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        assertEquals(activity.getString(R.string.watch_quotes),
                ((TextView) premium.findViewById(R.id.text)).getText().toString());
        premium.findViewById(R.id.watch_button).performClick();
        assertEquals(0, BaseActivity.AdHelper.INSTANCE.getClickCount());
    }

    /**
     * A NativeAd whose getters all return null; that is enough for it to be placed in the quote
     * list and compared by identity.
     */
    private static NativeAd nativeAd() {
        return new NativeAd() {
            public String getHeadline() { return null; }
            public String getBody() { return null; }
            public String getCallToAction() { return null; }
            public Image getIcon() { return null; }
            public String getAdvertiser() { return null; }
            public com.google.android.gms.ads.MediaContent getMediaContent() { return null; }
            public void destroy() { }
        };
    }

    @Test
    public void nativeAdsGoInAtSixAndThirteenPastFifteenQuotes() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        await(() -> activity.getQuotes() != null);
        NativeAd first = nativeAd();
        NativeAd second = nativeAd();
        // With 21 quotes loaded, the two ads go in at index 6 and index 13, making 23 items.
        // assertSame checks that these exact ad objects were inserted.
        activity.insertNativeAds(new ArrayList<>(Arrays.asList(first, second)));
        assertSame(first, activity.getQuotes().get(6));
        assertSame(second, activity.getQuotes().get(13));
        assertEquals(23, activity.getQuotes().size());
    }
}
