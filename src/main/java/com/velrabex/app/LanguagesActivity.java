/*
 * Shows eight languages, each as a RippleView row paired with a checkbox, and keeps exactly one
 * checkbox ticked to match the language in effect. onCreate inflates the layout and binds the
 * views through ButterKnife. It then registers this activity as the ripple listener on every row
 * and ticks the box whose code matches getCurrentLanguage(). When a row's ripple finishes,
 * onComplete passes that row's code to setLanguage, moves the tick to that row's box and reports
 * the choice to Firebase Analytics through logLanguageSelection. The back button only calls
 * onBackPressed.
 */
package com.velrabex.app;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.sdk.ads.banner.Banner;

/**
 * getCurrentLanguage and setLanguage are not defined here and are inherited through AdActivity.
 * Implementing RippleView.OnRippleCompleteListener lets one onComplete method handle taps on all
 * eight language rows.
 */
public class LanguagesActivity extends AdActivity implements RippleView.OnRippleCompleteListener
{

    @BindView(R.id.backbtn)
    ImageButton backbtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Each language has a checkbox that shows the state and a RippleView row that takes the tap.
     * The code keeps the two in step by hand in onCreate and onComplete, so adding a language
     * needs both fields, a listener registration, an onCreate branch and an onComplete case.
     */
    @BindView(R.id.englishcheckbox)
    AppCompatCheckBox englishcheckbox;
    @BindView(R.id.englishlanguage)
    RippleView englishlanguage;
    @BindView(R.id.germancheckbox)
    AppCompatCheckBox germancheckbox;
    @BindView(R.id.germanlanguage)
    RippleView germanlanguage;
    @BindView(R.id.italiancheckbox)
    AppCompatCheckBox italiancheckbox;
    @BindView(R.id.italianlanguage)
    RippleView italianlanguage;
    @BindView(R.id.portuguesecheckbox)
    AppCompatCheckBox portuguesecheckbox;
    @BindView(R.id.portugueselanguage)
    RippleView portugueselanguage;
    @BindView(R.id.spanishcheckbox)
    AppCompatCheckBox spanishcheckbox;
    @BindView(R.id.spanishlanguage)
    RippleView spanishlanguage;
    @BindView(R.id.indonesiancheckbox)
    AppCompatCheckBox indonesiancheckbox;
    @BindView(R.id.indonesialanguage)
    RippleView indonesialanguage;
    @BindView(R.id.malaycheckbox)
    AppCompatCheckBox malaycheckbox;
    @BindView(R.id.malaylanguage)
    RippleView malaylanguage;
    @BindView(R.id.russiancheckbox)
    AppCompatCheckBox russiancheckbox;
    @BindView(R.id.russianlanguage)
    RippleView russianlanguage;

    @BindView(R.id.startAppBanner1)
    Banner startAppBanner1;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    /**
     * Assigned in onCreate before any ripple listener is registered, so it is already set when
     * logLanguageSelection runs from onComplete.
     */
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content just inflated. Binding fails if a required id is missing from that layout.
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Registering this activity on every row sends all eight taps to onComplete, which tells
        // the rows apart by view id.
        englishlanguage.setOnRippleCompleteListener(this);
        germanlanguage.setOnRippleCompleteListener(this);
        italianlanguage.setOnRippleCompleteListener(this);
        portugueselanguage.setOnRippleCompleteListener(this);
        spanishlanguage.setOnRippleCompleteListener(this);
        indonesialanguage.setOnRippleCompleteListener(this);
        russianlanguage.setOnRippleCompleteListener(this);
        malaylanguage.setOnRippleCompleteListener(this);
        // Each branch calls getCurrentLanguage() again and compares its string form without regard
        // to case, so "EN" and "en" both select English. The branches are exclusive, and each
        // ticks one box and clears the other seven. If the string matches none of the eight codes,
        // for example "fr", no checkbox is touched and all keep their layout state.
        if (getCurrentLanguage().toString().equalsIgnoreCase("en"))
        {
            englishcheckbox.setChecked(true);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(false);

        }
        else if (getCurrentLanguage().toString().equalsIgnoreCase("de"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(true);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(false);
        }
        else if (getCurrentLanguage().toString().equalsIgnoreCase("it"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(true);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(false);
        }

        else if (getCurrentLanguage().toString().equalsIgnoreCase("pt"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(true);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(false);
        }
        else if (getCurrentLanguage().toString().equalsIgnoreCase("es"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(true);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(false);
        }
        else if (getCurrentLanguage().toString().equalsIgnoreCase("in"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(true);
        }
        else if (getCurrentLanguage().toString().equalsIgnoreCase("ru"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(true);
            malaycheckbox.setChecked(false);
            indonesiancheckbox.setChecked(false);
        }
        else if (getCurrentLanguage().toString().equalsIgnoreCase("ms"))
        {
            englishcheckbox.setChecked(false);
            germancheckbox.setChecked(false);
            italiancheckbox.setChecked(false);
            portuguesecheckbox.setChecked(false);
            spanishcheckbox.setChecked(false);
            russiancheckbox.setChecked(false);
            malaycheckbox.setChecked(true);
            indonesiancheckbox.setChecked(false);
        }
    }

    /**
     * Runs when a row's ripple completes, not on the raw touch. The switch maps the row id to a
     * language code, passes it to setLanguage, ticks only the matching checkbox and logs an
     * analytics event. An id not listed matches no case and does nothing. Example: tapping the
     * German row calls setLanguage("de"), leaves germancheckbox as the only ticked box and logs
     * the event "German".
     */
    @Override
    public void onComplete(RippleView rippleView)
    {
        switch (rippleView.getId())
        {
            // setLanguage is called first. The ticks are then set directly for the chosen code
            // instead of repeating the getCurrentLanguage matching from onCreate.
            case R.id.englishlanguage:
                setLanguage("en");
                englishcheckbox.setChecked(true);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(false);
                logLanguageSelection("English");
                break;
            case R.id.germanlanguage:
                setLanguage("de");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(true);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(false);
                logLanguageSelection("German");
                break;
            case R.id.italianlanguage:
                setLanguage("it");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(true);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(false);
                logLanguageSelection("Italian");
                break;
            case R.id.portugueselanguage:
                setLanguage("pt");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(true);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(false);
                // The strings passed to logLanguageSelection become event names exactly as
                // written, including the lowercase "portuguese" and the forms "Indonesia",
                // "Russia" and "Malaysiya". Editing any of them changes the event name recorded
                // from then on.
                logLanguageSelection("portuguese");
                break;
            case R.id.spanishlanguage:
                setLanguage("es");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(true);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(false);
                logLanguageSelection("Spanish");
                break;
            case R.id.indonesialanguage:
                setLanguage("in");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(true);
                logLanguageSelection("Indonesia");
                break;
            case R.id.russianlanguage:
                setLanguage("ru");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(true);
                malaycheckbox.setChecked(false);
                indonesiancheckbox.setChecked(false);
                logLanguageSelection("Russia");
                break;
            case R.id.malaylanguage:
                setLanguage("ms");
                englishcheckbox.setChecked(false);
                germancheckbox.setChecked(false);
                italiancheckbox.setChecked(false);
                portuguesecheckbox.setChecked(false);
                spanishcheckbox.setChecked(false);
                russiancheckbox.setChecked(false);
                malaycheckbox.setChecked(true);
                indonesiancheckbox.setChecked(false);
                logLanguageSelection("Malaysiya");
                break;

        }
    }

    /**
     * ButterKnife attaches this to backbtn through a debounced click listener, so rapid repeated
     * taps are dropped before they reach onBackPressed.
     */
    @OnClick(R.id.backbtn)
    public void onViewClicked() {

        onBackPressed();
    }

    /**
     * Logs a Firebase Analytics event named by the language string, with category, action and
     * label parameters all set to that same string. For the Spanish row this logs the event
     * "Spanish" with category, action and label "Spanish". The method does not check the string.
     */
    private void logLanguageSelection(String language) {
        Bundle bundle = new Bundle();
        bundle.putString("category", language);
        bundle.putString("action", language);
        bundle.putString("label", language);
        analytics.logEvent(language, bundle);
    }
}
