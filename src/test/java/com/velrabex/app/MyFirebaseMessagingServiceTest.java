/*
 * Feeds hand-built FCM messages into the messaging service under Robolectric and reads back what
 * reached the shadow notification manager. A message with a body must produce exactly one
 * notification, titled with the app name, carrying the body as its text and opening
 * VelrabexActivity. A message without a body must produce none.
 */
package com.velrabex.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.velrabex.app.FCM.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Builds a RemoteMessage straight from a bundle, always with the title "Title". Because of
     * that, the first test also shows that the notification title comes from app_name rather than
     * from the message. A null body leaves the body key out entirely.
     */
    private static RemoteMessage message(String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Title");
        if (body != null) {
            bundle.putString("gcm.n.body", body);
        }
        return new RemoteMessage(bundle);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aMessageWithABodyPostsANotificationThatOpensTheWebScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message("Hello there"));
        assertEquals(1, notifications().getAllNotifications().size());
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals(service.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello there", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent, so its shadow is asked for the saved Intent in
        // order to read which activity it targets.
        assertEquals(VelrabexActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutABodyPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message(null));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }
}
