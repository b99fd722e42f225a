/*
 * Connects LanguagesActivity's view fields to the views in its inflated layout, attaches the back
 * button's click handler, and undoes both on unbind. The constructor looks up each id under the
 * given source view, casts it to the field's type and assigns it straight to the activity's
 * package-visible fields, which is why those fields cannot be private. unbind clears every field,
 * removes the click listener and may run only once.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.startapp.sdk.ads.banner.Banner;

public class LanguagesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared. unbind sets it to null, which also marks this
   * binding as used up.
   */
  private LanguagesActivity target;

  /**
   * Kept apart from target.backbtn so unbind can still detach the click listener after that field
   * has been nulled.
   */
  private View backbtnView;

  public LanguagesActivity_ViewBinding(final LanguagesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. backbtn is looked up
    // once and serves both the field and the click handler, so the text names both.
    view = Utils.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onViewClicked'");
    target.backbtn = Utils.castView(view, R.id.backbtn, "field 'backbtn'", ImageButton.class);
    backbtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession and passes one on to
    // doClick, which forwards it to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup both finds the view and checks its type. A layout where, for example,
    // englishlanguage is not a RippleView makes the cast fail here at bind time, not later in
    // onCreate.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.englishcheckbox = Utils.findRequiredViewAsType(source, R.id.englishcheckbox, "field 'englishcheckbox'", AppCompatCheckBox.class);
    target.englishlanguage = Utils.findRequiredViewAsType(source, R.id.englishlanguage, "field 'englishlanguage'", RippleView.class);
    target.germancheckbox = Utils.findRequiredViewAsType(source, R.id.germancheckbox, "field 'germancheckbox'", AppCompatCheckBox.class);
    target.germanlanguage = Utils.findRequiredViewAsType(source, R.id.germanlanguage, "field 'germanlanguage'", RippleView.class);
    target.italiancheckbox = Utils.findRequiredViewAsType(source, R.id.italiancheckbox, "field 'italiancheckbox'", AppCompatCheckBox.class);
    target.italianlanguage = Utils.findRequiredViewAsType(source, R.id.italianlanguage, "field 'italianlanguage'", RippleView.class);
    target.portuguesecheckbox = Utils.findRequiredViewAsType(source, R.id.portuguesecheckbox, "field 'portuguesecheckbox'", AppCompatCheckBox.class);
    target.portugueselanguage = Utils.findRequiredViewAsType(source, R.id.portugueselanguage, "field 'portugueselanguage'", RippleView.class);
    target.spanishcheckbox = Utils.findRequiredViewAsType(source, R.id.spanishcheckbox, "field 'spanishcheckbox'", AppCompatCheckBox.class);
    target.spanishlanguage = Utils.findRequiredViewAsType(source, R.id.spanishlanguage, "field 'spanishlanguage'", RippleView.class);
    target.indonesiancheckbox = Utils.findRequiredViewAsType(source, R.id.indonesiancheckbox, "field 'indonesiancheckbox'", AppCompatCheckBox.class);
    target.indonesialanguage = Utils.findRequiredViewAsType(source, R.id.indonesialanguage, "field 'indonesialanguage'", RippleView.class);
    target.malaycheckbox = Utils.findRequiredViewAsType(source, R.id.malaycheckbox, "field 'malaycheckbox'", AppCompatCheckBox.class);
    target.malaylanguage = Utils.findRequiredViewAsType(source, R.id.malaylanguage, "field 'malaylanguage'", RippleView.class);
    target.russiancheckbox = Utils.findRequiredViewAsType(source, R.id.russiancheckbox, "field 'russiancheckbox'", AppCompatCheckBox.class);
    target.russianlanguage = Utils.findRequiredViewAsType(source, R.id.russianlanguage, "field 'russianlanguage'", RippleView.class);
    target.startAppBanner1 = Utils.findRequiredViewAsType(source, R.id.startAppBanner1, "field 'startAppBanner1'", Banner.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    LanguagesActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbtn = null;
    target.title = null;
    target.toolbar = null;
    target.englishcheckbox = null;
    target.englishlanguage = null;
    target.germancheckbox = null;
    target.germanlanguage = null;
    target.italiancheckbox = null;
    target.italianlanguage = null;
    target.portuguesecheckbox = null;
    target.portugueselanguage = null;
    target.spanishcheckbox = null;
    target.spanishlanguage = null;
    target.indonesiancheckbox = null;
    target.indonesialanguage = null;
    target.malaycheckbox = null;
    target.malaylanguage = null;
    target.russiancheckbox = null;
    target.russianlanguage = null;
    target.startAppBanner1 = null;
    target.bottomlayout = null;
    target.coordinatorlayout = null;

    // Detaching the listener removes the view's reference to the anonymous class, which holds the
    // activity.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
