/*
 * Wires each home row to its screen or action and shows the shared banner at the bottom. Rows fire
 * only when their ripple animation completes, so the tap feedback finishes before a new screen or
 * chooser opens.
 */
package com.velrabex.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.andexert.library.RippleView;

import butterknife.ButterKnife;

/**
 * The home screen, where the app starts: a row for each of its jobs.
 */
public class StartUpActivity extends BaseActivity {

    RippleView whatswebbtnrippleview;
    RippleView statussaverbtnrippleview;
    RippleView whatscleanerbtnrippleview;
    RippleView gallerybtnrippleview;
    RippleView rateusbtnrippleview;
    RippleView sharebtnrippleview;
    RippleView removeadsbtnrippleview;
    RelativeLayout removeadslayout;
    FrameLayout adViewContainer;
    Toolbar toolbar;
    RippleView directchatbtnrippleview;
    CardView rateusbtn;
    RelativeLayout bottomlayout;
    CoordinatorLayout drawerLayout;
    RelativeLayout adslayout1;
    CardView nativeadscardview;
    ImageView adslayout1appimg;
    TextView adslayout1appname;
    RippleView adslayout1rippleview;
    ImageView adslayout2appimg;
    TextView adslayout2appname;
    RippleView adslayout2rippleview;
    LinearLayout adstoplayout;
    ImageView adslayout3appimg;
    TextView adslayout3appname;
    RippleView adslayout3rippleview;
    ImageView adslayout4appimg;
    TextView adslayout4appname;
    RippleView adslayout4rippleview;
    LinearLayout adsbottomlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        ButterKnife.bind(this);

        // Each of these rows opens its screen with a plain explicit intent and no extras.
        open(whatswebbtnrippleview, AgreementActivity.class);
        open(statussaverbtnrippleview, StatusSaverActivity.class);
        open(whatscleanerbtnrippleview, WhatsCleanerActivity.class);
        open(gallerybtnrippleview, GalleryActivity.class);
        open(directchatbtnrippleview, DirectChatActivity.class);
        // Rate and share run actions in place rather than opening a screen of this app.
        rateusbtnrippleview.setOnRippleCompleteListener(rippleView -> rateUs());
        sharebtnrippleview.setOnRippleCompleteListener(rippleView -> shareApp());

        // The app sells nothing and no cross-promotion fills these slots.
        removeadslayout.setVisibility(View.GONE);
        nativeadscardview.setVisibility(View.GONE);

        showBanner(adViewContainer);
    }

    /**
     * Sets the row's ripple-complete listener to start the given activity, replacing any earlier
     * listener.
     */
    private void open(RippleView row, Class<?> screen) {
        row.setOnRippleCompleteListener(rippleView -> startActivity(new Intent(this, screen)));
    }

    /** The app's store page, in the store app or else on the web. */
    private void rateUs() {
        // The market scheme opens the store app on this package's page. When no app handles it,
        // the same page opens in a browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void shareApp() {
        // Sends plain text only, the share message with its link from resources, and no file.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link));
        // A chooser titled with the app's name lets the user pick the target each time, even if a
        // default is set.
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }
}
