/*
 * Turns received Firebase messages into system notifications, taking the title, body, image URL
 * and tap-intent fields from the message's data map. An image, when given, is downloaded
 * synchronously with Glide and replaces the text style with a big-picture style. Each message gets
 * a random ID so it is shown alongside earlier ones, and all share one group whose summary
 * notification always uses ID 0. Failures while building or posting are caught and recorded
 * instead of thrown.
 */
package com.elvera.mbanking.background;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;

import app.util3.AppHelper;
import app.util3.GlobalPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.elvera.mbanking.R;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.RemoteMessage;

public class MNCBankFirebaseMessagingService extends FirebaseMessagingService {

    public MNCBankFirebaseMessagingService(){ GlobalPrefs.getInstance(); }

    @SuppressLint("WrongConstant")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Stays 0 only if the random draw below fails.
        int NOTIFICATION_ID = 0;
        String channelID = getResources().getString(R.string.notification_channel_id);

        try {
            // Gets notification ID using a random number generator
            int randomNumber = 0;
            Random random = new Random();
            // nextInt(8999) gives 0 to 8998, so IDs run from 1000 to 9998 and never clash with the
            // summary's ID 0. Two messages that draw the same ID replace each other.
            randomNumber = random.nextInt(8999) + 1000;
            NOTIFICATION_ID = randomNumber;
        }catch(Exception e){
        }

        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID);
            builder.setContentTitle(remoteMessage.getData().get("title"));
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentText(remoteMessage.getData().get("body"));
            builder.setAutoCancel(true);
            // The big-text style shows the full body when expanded; addImage replaces it when an
            // image loads.
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(remoteMessage.getData().get("body"));
            builder.setStyle(bigStyle);
            // createContentIntent may return null, and the notification then has no tap action.
            builder.setContentIntent(createContentIntent(remoteMessage, NOTIFICATION_ID));
            builder.setGroup("com.elvera.mbanking");
            // addImage blocks until the image load ends, so the notification is posted only after
            // that.
            addImage(remoteMessage, builder);

            int sdkVer = Build.VERSION.SDK_INT;
            builder.setSmallIcon(R.drawable.ic_icon_notif);
            builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // Android O uses Notification Channel
            if(sdkVer >= android.os.Build.VERSION_CODES.O){
                NotificationChannel notificationChannel = new NotificationChannel(channelID, "MNC BANK", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            }
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            // The group summary is posted only above API 22, always under ID 0, so it replaces the
            // previous summary.
            if (sdkVer > Build.VERSION_CODES.LOLLIPOP_MR1) {
                notificationManager.notify(0, buildSummaryNotification("com.elvera.mbanking", channelID, remoteMessage));
            }
        }catch(Exception e){
            AppHelper.recordException(new RuntimeException("Image Notification", e));
        }
    }

    /**
     * Does nothing when the "image" key is missing or empty; otherwise a successful load sets the
     * large icon and a big-picture style captioned with the body.
     */
    public final void addImage(RemoteMessage remoteMessage, NotificationCompat.Builder builder) {
        String imageUrl = remoteMessage.getData().get("image");
        if(imageUrl!=null&&!imageUrl.isEmpty()){
            Bitmap BitMapDefault = null;
            FutureTarget<Bitmap> target = null;
            try {
                RequestBuilder<Bitmap> FutureBitMap = Glide.with(this).asBitmap().load(imageUrl);
                // submit() starts the load and get() below waits for it, which is allowed here
                // because Firebase calls onMessageReceived off the main thread.
                target = FutureBitMap.submit();
            } catch (Exception e) {
                target = null;
            }
            if (target != null) {
                try {
                    BitMapDefault = (Bitmap) target.get();
                    builder.setLargeIcon(BitMapDefault);
                    NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                    bigPicture.bigPicture(BitMapDefault);
                    // For large icon when it's expanded
                    bigPicture.bigLargeIcon((Bitmap) null);
                    bigPicture.setSummaryText(remoteMessage.getData().get("body"));
                    builder.setStyle(bigPicture);
                } catch (ExecutionException e) {
                    AppHelper.recordException(new RuntimeException("Image Notification", e));
                } catch (InterruptedException e) {
                    AppHelper.recordException(new RuntimeException("Image Notification", e));
                } finally {
                    // The target is cleared in finally so the Glide request is released whether or
                    // not the load worked.
                    Glide.with(this).clear(target);
                }
            }
        }
    }

    /**
     * Returns null when channel is "nil" or any step throws; otherwise it passes all the data
     * fields plus the notification ID to the helper.
     */
    public final PendingIntent createContentIntent(RemoteMessage remoteMessage, int NOTIFICATION_ID) {
        try {
            Map<String, String> data = remoteMessage.getData();
            final String channel = data.get("channel");
            final String title = data.get("title");
            final String message = data.get("body");
            final String data_id = data.get("notification_id");
            final String filename = data.get("image");
            final String data_type = data.get("notification_type");
            if (channel != null && channel.equals("nil")) {
                return null;
            }
            return AppHelper.createChatNotificationIntent(this,channel, title, message, data_id, filename, data_type, NOTIFICATION_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the group's summary notification, timestamped with the message's sent time, so
     * grouped notifications collapse under one entry.
     */
    public final Notification buildSummaryNotification(String group, String channelID, RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID);
        builder.setContentTitle("MOTION");
        builder.setContentText(getResources().getString(R.string.you_have_unread_message_label));

        long sentTime = remoteMessage.getSentTime();

        builder.setWhen(sentTime);

        builder.setShowWhen(true);
        builder.setGroup(group);
        builder.setGroupSummary(true);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_icon_notif);
        builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));

        return builder.build();
    }

    @Override
    public void onNewToken(String token)
    {
    }

}
