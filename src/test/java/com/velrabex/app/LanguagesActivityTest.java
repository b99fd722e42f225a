/*
 * Checks the language screen under Robolectric. Choosing the Indonesian row through onComplete
 * must make it the current locale. A second, freshly built screen must then start in that locale
 * with exactly the matching box ticked, which proves the choice outlives the first instance.
 */
package com.velrabex.app;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {

    /**
     * Gathers all eight language checkboxes so the test can count how many are ticked; a box left
     * out of this list would escape the exactly-one-checked rule.
     */
    private static List<CheckBox> boxes(LanguagesActivity a) {
        return Arrays.asList(a.englishcheckbox, a.germancheckbox, a.italiancheckbox, a.portuguesecheckbox,
                a.spanishcheckbox, a.indonesiancheckbox, a.russiancheckbox, a.malaycheckbox);
    }

    @Test
    public void choosingARowSetsAndAppliesThatLanguageWithOneBoxChecked() {
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        // Android keeps Indonesian's old code "in", which the screen stores and compares.
        activity.onComplete(activity.indonesialanguage);
        assertEquals(new Locale("in"), activity.getCurrentLanguage());

        LanguagesActivity reopened = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        assertEquals("in", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(reopened.indonesiancheckbox.isChecked());
        assertEquals(1, boxes(reopened).stream().filter(CheckBox::isChecked).count());
    }
}
