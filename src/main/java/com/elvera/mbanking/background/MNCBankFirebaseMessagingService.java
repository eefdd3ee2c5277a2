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

import l.k.b.n_2;
import l.k.b.o_2;
import l.k.b.p_2;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import m.d.a.q.e;
import m.g.d.d0.q0;

/**
 * Builds one notification per message from the data keys "title", "body" and "image", plus a group
 * summary.
 */
public class MNCBankFirebaseMessagingService extends FirebaseMessagingService {

    public MNCBankFirebaseMessagingService(){ GlobalPrefs.getInstance(); }

    @SuppressLint("WrongConstant")
    @Override
    public void onMessageReceived(q0 remoteMessage) {

        int NOTIFICATION_ID = 0;
        String channelID = getResources().getString(R.string.notification_channel_id);

        try {
            // Gets notification ID using a random number generator
            int randomNumber = 0;
            Random random = new Random();
            // nextInt(8999) + 1000 gives 1000 to 9998, so a message ID never equals 0, the ID the
            // summary uses.
            randomNumber = random.nextInt(8999) + 1000;
            NOTIFICATION_ID = randomNumber;
        }catch(Exception e){
        }

        try {
            // Any failure while building is recorded wrapped as "Image Notification", and then
            // nothing is shown for the message.
            p_2 builder = new p_2(this, channelID);
            builder.e(remoteMessage.g().get("title"));
            builder.j = 1;
            builder.d(remoteMessage.g().get("body"));
            builder.c(true);
            o_2 bigStyle = new o_2();
            bigStyle.d(remoteMessage.g().get("body"));
            builder.g(bigStyle);
            // May be null when channel is "nil" or when building the intent throws.
            builder.g = createContentIntent(remoteMessage, NOTIFICATION_ID);
            builder.m = "com.elvera.mbanking";
            addImage(remoteMessage, builder);

            int sdkVer = Build.VERSION.SDK_INT;
            builder.v.icon = R.drawable.ic_icon_notif;
            builder.q = ContextCompat.b(this, R.color.colorAccent);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // Android O uses Notification Channel
            if(sdkVer >= android.os.Build.VERSION_CODES.O){
                NotificationChannel notificationChannel = new NotificationChannel(channelID, "MNC BANK", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.t = 1;
            }
            notificationManager.notify(NOTIFICATION_ID, builder.a());
            // The summary always uses ID 0, so each new one replaces the last. Its group string
            // matches the one given to builder.m above.
            if (sdkVer > 22) {
                notificationManager.notify(0, buildSummaryNotification("com.elvera.mbanking", channelID, remoteMessage));
            }
        }catch(Exception e){
            AppHelper.recordException(new RuntimeException("Image Notification", e));
        }
    }

    /**
     * The picture is attempted only when "image" is present and non-empty. If the load cannot
     * start, target stays null and the notification goes out without a picture.
     */
    public final void addImage(q0 remoteMessage, p_2 builder) {
        String imageUrl = remoteMessage.g().get("image");
        if(imageUrl!=null&&!imageUrl.isEmpty()){
            Bitmap BitMapDefault = null;
            e target = null;
            try {
                h<Bitmap> FutureBitMap = Glide.with(this).asBitmap().load(imageUrl);
                target = new e(Integer.MIN_VALUE, Integer.MIN_VALUE);
                FutureBitMap.E(target,target,FutureBitMap, m.d.a.s.e.b);
            } catch (Exception e) {
                target = null;
            }
            if (target != null) {
                try {
                    BitMapDefault = (Bitmap) target.get();
                    builder.f(BitMapDefault);
                    n_2 bigPicture = new n_2();
                    bigPicture.e(BitMapDefault);
                    // For large icon when it's expanded
                    bigPicture.d(null);
                    bigPicture.b = p_2.b(remoteMessage.g().get("body"));
                    bigPicture.c = true;
                    builder.g(bigPicture);
                } catch (ExecutionException e) {
                    AppHelper.recordException(new RuntimeException("Image Notification", e));
                } catch (InterruptedException e) {
                    AppHelper.recordException(new RuntimeException("Image Notification", e));
                } finally {
                    // Runs whether or not the bitmap arrived.
                    Glide.with(this).clear(target);
                }
            }
        }
    }

    /**
     * Returns null for channel "nil" or for any exception, so the notification is still posted.
     */
    public final PendingIntent createContentIntent(q0 remoteMessage, int NOTIFICATION_ID) {
        try {
            Map<String, String> data = remoteMessage.g();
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

    public final Notification buildSummaryNotification(String group, String channelID, q0 remoteMessage) {
        p_2 builder = new p_2(this, channelID);
        builder.e("MOTION");
        builder.d(getResources().getString(R.string.you_have_unread_message_label));

        // Accepts "google.sent_time" as a Long or a numeric String, for example "1500" gives 1500.
        // Anything else, such as "abc" or a missing value, gives 0.
        long sentTime;
        Object sent = remoteMessage.n.get("google.sent_time");
        if (sent instanceof Long) {
            sentTime = (Long) sent;
        } else if (sent instanceof String) {
            try {
                sentTime = Long.parseLong((String) sent);
            } catch (NumberFormatException e) {
                String data = "Invalid sent time: " + sent;
                sentTime = 0;
            }
        } else {
            sentTime = 0;
        }

        builder.v.when = sentTime;

        builder.k = true;
        builder.m = group;
        builder.n = true;
        builder.c(true);
        builder.v.icon = R.drawable.ic_icon_notif;
        builder.q = ContextCompat.b(this, R.color.colorAccent);

        return builder.a();
    }

    @Override
    public void onNewToken(String token)
    {
    }

}
