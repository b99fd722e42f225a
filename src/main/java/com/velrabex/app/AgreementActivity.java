/*
 * Shows an agreement screen that leads to the main screen. It also offers links to the privacy
 * policy and terms of use, and shows an inline banner ad when two remote settings allow it. Before
 * acting, the continue button and both policy links check WebView in two steps: whether the
 * platform reports the WebView feature, and whether CookieManager can be obtained. The results are
 * stored through inherited setters. If WebView is usable, continue starts VelrabexActivity and
 * finishes this screen, and a policy link opens WebViewActivity with a URL and a title. Otherwise
 * a dialog points the user to WebView's settings page or store listing, and choosing the positive
 * button finishes this screen.
 */
package com.velrabex.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import com.velrabex.app.config.RemoteConfig;


public final class AgreementActivity extends BaseActivity {

  @BindView(R.id.bottomlayout)
  public RelativeLayout bottomlayout;
  @BindView(R.id.continuebtn)
  public ImageButton continuebtn;

  @BindView(R.id.privacypolicybtn)
  public TextView privacypolicybtn;
  @BindView(R.id.termsofusebtn)
  public TextView termsofusebtn;

  @BindView(R.id.ad_view_container)
  public FrameLayout adViewContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_agreement);
    // Binding must come after setContentView because it looks views up in the inflated layout. The
    // three listeners set next depend on the fields it fills.
    ButterKnife.bind(this);
    this.continuebtn.setOnClickListener(v -> openMainScreen());
    this.termsofusebtn.setOnClickListener(v -> showPolicy(false));
    this.privacypolicybtn.setOnClickListener(v -> showPolicy(true));
    // The ad block runs only when the value equals, ignoring case, the same literal passed as the
    // fallback. Any other value clears the bottom area.
    String adlibsaba = RemoteConfig.getString("adlibsaba", "fefggbr");
    if (adlibsaba.equalsIgnoreCase("fefggbr")) {
      // A setting of 1 turns the inline banner on. Any other number clears the bottom area, just
      // as the outer else does.
      if (RemoteConfig.getInt("inlineadaptiveads") == 1) {
        this.setAdView(new AdView(this));
        BaseAdView adView = this.getAdView();
        adView.setAdUnitId(this.getString(R.string.inline_banner_ad_unit_id));
        this.adViewContainer.addView(adView);
        // The unit id and the size must both be set before loadAd. The size comes from the
        // inherited getAdSize.
        adView.setAdSize(this.getAdSize());
        adView.loadAd(new AdRequest.Builder().build());
      } else {
        this.bottomlayout.removeAllViews();
      }
    } else {
      this.bottomlayout.removeAllViews();
    }
  }

  @OnClick({R.id.backbtn})
  public final void onViewClicked() {
    this.onBackPressed();
  }

  /**
   * Passing true opens the privacy policy and false opens the terms of use. Each URL comes from
   * the settings store and falls back to a built-in default when the key is missing.
   */
  private final void showPolicy(boolean privacy) {
    // Both flags are recomputed on every tap, so a WebView enabled or installed between taps is
    // picked up without restarting the screen.
    if (this.getPackageManager().hasSystemFeature("android.software.webview")) {
      this.setWebViewInstalled(true);
      // WebView counts as enabled only if CookieManager can be obtained
      try {
        boolean enabled;
        try {
          CookieManager.getInstance();
          enabled = true;
        } catch (Throwable t) {
          enabled = false;
        }
        this.setWebViewEnabled(enabled);
      } catch (Exception e) {
        this.setWebViewEnabled(false);
      }
    } else {
      this.setWebViewInstalled(false);
    }

    // The three branches cover every combination of the two flags: usable, installed but not
    // enabled, and not installed.
    if (this.isWebViewInstalled() && this.isWebViewEnabled()) {
      if (privacy) {
        // WebViewActivity receives the page under the key policyUrl and the screen title under
        // title. The privacy argument picks the matching settings key and title string.
        this.startActivity((new Intent(this, WebViewActivity.class)).putExtra(
            "policyUrl", RemoteConfig.getString("privacypolicy", "http://policy.example/velrabex/whats_web_privacy_policy.html")).putExtra("title", this.getResources().getString(R.string.privacy_policu)));
      } else {
        this.startActivity((new Intent(this, WebViewActivity.class)).putExtra(
            "policyUrl", RemoteConfig.getString("termsofuse", "http://policy.example/velrabex/terms_whats_web.html")).putExtra("title", this.getResources().getString(R.string.termsofuse)));
      }
    } else if (this.isWebViewInstalled() && !this.isWebViewEnabled()) {
      this.showEnableWebViewDialog();
    } else if (!this.isWebViewInstalled()) {
      this.showInstallWebViewDialog();
    }

  }

  private final void openMainScreen() {
    if (this.getPackageManager().hasSystemFeature("android.software.webview")) {
      this.setWebViewInstalled(true);
      // WebView counts as enabled only if CookieManager can be obtained
      try {
        boolean enabled;
        try {
          CookieManager.getInstance();
          enabled = true;
        } catch (Throwable t) {
          enabled = false;
        }
        this.setWebViewEnabled(enabled);
      } catch (Exception e) {
        this.setWebViewEnabled(false);
      }
    } else {
      this.setWebViewInstalled(false);
    }

    if (this.isWebViewInstalled() && this.isWebViewEnabled()) {
      // finish removes this screen from the back stack, so pressing Back on the main screen does
      // not come back here.
      this.startActivity(new Intent(this, VelrabexActivity.class));
      this.finish();
    } else if (this.isWebViewInstalled() && !this.isWebViewEnabled()) {
      this.showEnableWebViewDialog();
    } else if (!this.isWebViewInstalled()) {
      this.showInstallWebViewDialog();
    }

  }

  private final void showEnableWebViewDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(this.getResources().getString(R.string.app_name));
    builder.setMessage(this.getResources().getString(R.string.enable_webview_message));
    builder.setPositiveButton(R.string.enable, (dialog, which) -> {
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // The settings page opened is the app details page for the com.google.android.webview
      // package, addressed through a package: URI.
      Uri uri = Uri.fromParts("package", "com.google.android.webview", null);
      intent.setData(uri);

      // If no activity handles the intent, the exception is ignored and the screen still finishes
      // below.
      try {
        this.startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }

      this.finish();
    });
    // The cancel listener does nothing, so cancel only dismisses the dialog and this screen stays
    // open.
    builder.setNegativeButton(R.string.cancel, new EnableDialogCancelListener());
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private final void showInstallWebViewDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(this.getResources().getString(R.string.app_name));
    builder.setMessage(this.getResources().getString(R.string.install_webview_message));
    builder.setPositiveButton(R.string.install, (dialog, which) -> {
      // A market: URI opens the store listing for the same WebView package used by the enable
      // dialog.
      Uri uri = Uri.parse("market://details?id=com.google.android.webview");
      Intent intent = new Intent("android.intent.action.VIEW", uri);

      try {
        this.startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }

      this.finish();
    });
    builder.setNegativeButton(R.string.cancel, new InstallDialogCancelListener());
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
