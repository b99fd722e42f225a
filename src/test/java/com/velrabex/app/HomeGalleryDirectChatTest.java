/*
 * Covers the home screen's ripple buttons, the gallery's image and video tabs and the direct-chat
 * form, all through fields the activities expose. Files are seeded into emulated storage before a
 * screen starts. TestFiles.settle runs after scans and deletes so that counts are read afterwards.
 * tap and confirm come from ImageCleanerActivityTest.
 */
package com.velrabex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static com.velrabex.app.ImageCleanerActivityTest.confirm;
import static com.velrabex.app.ImageCleanerActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeGalleryDirectChatTest {

    @Test
    public void homeRowsOpenTheirScreensAndTheUnfilledSlotsStayHidden() throws Exception {
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Each row pairs a button's RippleView with the activity class its completed ripple must
        // start.
        Object[][] rows = {
                {home.whatswebbtnrippleview, AgreementActivity.class},
                {home.statussaverbtnrippleview, StatusSaverActivity.class},
                {home.whatscleanerbtnrippleview, WhatsCleanerActivity.class},
                {home.gallerybtnrippleview, GalleryActivity.class},
                {home.directchatbtnrippleview, DirectChatActivity.class},
        };
        for (Object[] row : rows) {
            TestFiles.rippleComplete((RippleView) row[0]);
            // getNextStartedActivity takes the intent off the queue, so each round sees only its
            // own button's intent.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        TestFiles.rippleComplete(home.sharebtnrippleview);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser, so the share intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_text_with_link), share.getStringExtra(Intent.EXTRA_TEXT));
        // The remove-ads row and the native ad card stay hidden when no ad fills them.
        assertEquals(View.GONE, home.removeadslayout.getVisibility());
        assertEquals(View.GONE, home.nativeadscardview.getVisibility());
    }

    @Test
    public void rateUsOpensTheStorePageOrItsWebPageWithoutAStoreApp() throws Exception {
        StartUpActivity withStore = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        TestFiles.rippleComplete(withStore.rateusbtnrippleview);
        // With nothing else registered, rate-us starts the store app's URI for the app's own
        // package.
        assertEquals(Uri.parse("market://details?id=com.velrabex.app"), shadowOf(withStore).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velrabex.app"));
        // Once a browser handles the web page of the same listing, a newly started home screen
        // opens that page instead.
        TestFiles.addBrowserFor(web);
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        TestFiles.rippleComplete(home.rateusbtnrippleview);
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void galleryTabsSelectShareAndDeleteTheCurrentTabsFiles() throws Exception {
        File image = TestFiles.seed("WhatsApp/Media/WhatsApp Images/a.jpg", 10);
        TestFiles.seed("WhatsApp/Media/WhatsApp Images/b.jpg", 10);
        // Two images and one video give the counts of 2 and 1 asserted below.
        TestFiles.seed("WhatsApp/Media/WhatsApp Video/v.mp4", 10);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestFiles.settle();
        RecyclerView images = gallery.imageFragment.getView().findViewById(R.id.rv_imagecleaner);
        RecyclerView videos = gallery.videoFragment.getView().findViewById(R.id.rv_imagecleaner);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        // A long press on the first image enters selection mode, selecting that image and opening
        // the floating menu.
        tap(images, 0, true);
        assertTrue(gallery.floatingMenu.isOpened());
        TestFiles.click(gallery.findViewById(R.id.fab_share));
        Intent share = shadowOf(gallery).getNextStartedActivity();
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // The path of the first listed file, the one selected, is kept so its removal from disk
        // can be checked after the delete.
        String selected = gallery.imageFragment.getStories().get(0).getFilePath();
        TestFiles.click(gallery.findViewById(R.id.fab_delete));
        // Confirming the delete dialog removes the file, drops the image count to 1 and closes the
        // menu.
        confirm();
        assertFalse(new File(selected).exists());
        assertEquals(1, images.getAdapter().getItemCount());
        assertFalse(gallery.floatingMenu.isOpened());

        tap(images, 0, true);
        // The first back press only leaves selection mode; the second finishes the gallery.
        gallery.onBackPressed();
        TestFiles.settle();
        assertFalse(gallery.isFinishing());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void directChatSendsTheFullNumberAndMessageToTheChosenApp() {
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
        TestFiles.click(chat.sendbtn);
        // Send with an empty number starts nothing and shows the enter-phone-number toast.
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals(chat.getString(R.string.enter_phone_number), ShadowToast.getTextOfLatestToast());

        chat.ccp.setCountryForPhoneCode(44);
        chat.phonenumberedttxt.setText("7911 123456");
        chat.whatsappmsg.setText("Hi there");
        chat.radio_whatsappbusiness.setChecked(true);
        TestFiles.click(chat.sendbtn);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        // Checking the business radio button sends the intent to the business app's package.
        assertEquals("com.whatsapp.w4b", intent.getPackage());
        // The number joins the country code with the digits stripped of spaces: 44 and "7911
        // 123456" give 447911123456.
        assertEquals("447911123456", intent.getData().getQueryParameter("phone"));
        assertEquals("Hi there", intent.getData().getQueryParameter("text"));

        TestFiles.click(chat.backbtn);
        assertTrue(chat.isFinishing());
    }
}
