// Small working replacement for the localization library's LocalizationActivity (no version is
// served): it keeps the chosen language and applies it to every activity built on it.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {
    private static final String PREFERENCES = "localization";
    private static final String KEY_LANGUAGE = "language";

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(storedLanguage(base));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    public Locale getCurrentLanguage() {
        return storedLanguage(this);
    }

    /** Keeps the language and, when it changes, rebuilds the screen in it. */
    public void setLanguage(String language) {
        if (new Locale(language).equals(getCurrentLanguage())) {
            return;
        }
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
        recreate();
    }

    private static Locale storedLanguage(Context context) {
        String language = context.getSharedPreferences(PREFERENCES, MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
        return new Locale(language);
    }
}
