/*
 * Turns incoming push messages that carry a notification body into a local high-priority
 * notification that opens VelrabexActivity when tapped. onMessageReceived filters each message and
 * passes the body text to showNotification. showNotification builds the notification, registers
 * its channel on Android O and later, and posts it under a fixed id.
 */
package com.velrabex.app.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velrabex.app.R;
import com.velrabex.app.VelrabexActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void showNotification(String messageBody) {
        // Tapping the notification opens VelrabexActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, VelrabexActivity.class), 0);


        Bitmap ic = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setSmallIcon(getNotificationIcon());
        mBuilder.setLargeIcon(ic);
        // Priority and the vibrate and sound defaults set below apply on devices before Android O;
        // from O on, the channel's importance and settings govern instead.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setContentTitle(this.getResources().getString(R.string.app_name));
        mBuilder.setContentText(messageBody);


        // BigTextStyle lets a long body expand in full instead of being cut to a single line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(messageBody);
        mBuilder.setStyle(bigTextStyle);

        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);


        // Creating a channel whose id already exists does not add a second channel, so running
        // this on every message leaves just one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setDescription(channelDescription);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200});
            mChannel.setShowBadge(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }

        }
        Notification mNotification = mBuilder.build();
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
        mNotification.defaults = mNotification.defaults | Notification.DEFAULT_SOUND;
        // With the fixed id 0, a new message replaces the one already shown: two messages in a row
        // leave only the second in the shade.
        mNotificationManager.notify(0, mNotification);
    }

    /**
     * The builder and the channel must share this id; on Android O and later, a notification whose
     * channel was never created is not shown.
     */
    String channelId = "my_channel_02";
    CharSequence channelName = "Background Messages";
    String channelDescription = "Chat message which is comming in background application";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a notification part, or with a null body, are ignored, so data-only
        // payloads post nothing.
        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getBody() != null) {
                String message = remoteMessage.getNotification().getBody();
                showNotification(message);
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_stat_whats_web_app_icon : R.mipmap.ic_launcher;
    }
}
