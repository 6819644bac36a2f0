/*
 * Handles pushed messages and token refreshes. onMessageReceived logs the message as JSON and
 * passes it to sendNotification. That method requires a novel_msg_id data entry, sends a receipt
 * for it to the backend, records a statistics event, and then posts a notification that opens
 * MainActivity with the message id, type and target as extras. onNewToken forwards a refreshed
 * token to FirebaseManager, which stores it and uploads it when a user id is set.
 */
package com.garvebex.read.book.cafe.novel.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.request.PushMsgFeedbackRequest;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.util.PhotoUtils;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static String TAG = "cafeno.firebase";

    /**
     * Reports the receipt of a pushed message and shows it as a notification.
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    private void sendNotification(RemoteMessage remoteMessage) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // These defaults remain when the data payload is empty: type 0, an empty id and no target.
        // The empty id then makes the method return before anything is sent or shown.
        int msgType = 0;
        String msgId = "";
        String msgTarget = null;
        Map<String,String> data = remoteMessage.getData();
        if (data != null && remoteMessage.getData().size() > 0){
            data = remoteMessage.getData();
            String msgTypeStr = data.get("novel_msg_type");
            msgId = data.get("novel_msg_id");
            // A type that is not all digits, such as "-1" or "2a", leaves msgType at 0.
            if (msgTypeStr != null && TextUtils.isDigitsOnly(msgTypeStr)){
                msgType = Integer.parseInt(msgTypeStr);
            }
            msgTarget = data.get("novel_msg_target");
        }

        // Messages without a novel_msg_id, including those that carry only a notification payload,
        // produce no receipt, no event and no notification.
        if (TextUtils.isEmpty(msgId)){
            return ;
        }

        //上传消息回执
        PushMsgFeedbackRequest req = new PushMsgFeedbackRequest();
        // The receipt carries the message id, type 1 and the locally stored device token, which is
        // "" if no token was ever saved.
        req.msgid2 = msgId;
        req.type = 1;
        req.pushClientId = MMKVUserManager.getInstance().getDeviceToken();
        UserHttpClient.getInstance().usermessage_pushfeedback(req);

        // The statistics event is named "PushMessage" and has a single "op" entry.
        HashMap<String,Object> statisticMap = new HashMap<String,Object>();
        statisticMap.put("op", "收到推送(前台)");
        EventReportManager.getInstance().reportEvent(getApplicationContext(),new EventVo("PushMessage",statisticMap));


        // Title, body and image come only from the notification payload. A data-only message
        // therefore shows the bare app name as title and an empty body.
        String title = null;
        String body = null;
        Uri imageUri = null;
        if (remoteMessage.getNotification() != null){
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            imageUri = remoteMessage.getNotification().getImageUrl();
        }

        // For example, app name "X" and title "New chapter" give "X : New chapter", used as both
        // ticker and content title.
        String appName = getResources().getString(R.string.main_app_name);
        if (!TextUtils.isEmpty(title)){
            appName += " : "+title;
        }
        if (body == null){
            body = "";
        }
        // "cafenovel" is the same id as the channel created below on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),"cafenovel")
                .setTicker(appName)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(appName)
                .setAutoCancel(true)
                .setContentText(body)
                .setWhen(System.currentTimeMillis())
                .setVibrate(new long[]{500,500,500,500,500})
                .setLights(Color.BLUE, 1, 1);
        int androidVersion = Build.VERSION.SDK_INT;

        // The image is loaded by PhotoUtils.getBitMap on the calling thread, and the result is
        // returned before the notification is built. On API 23 and later, a loaded bitmap also
        // replaces the small icon.
        if (imageUri != null){
            Bitmap bitmap = PhotoUtils.getBitMap(imageUri.toString());
            if (bitmap != null && androidVersion >= Build.VERSION_CODES.M){
                builder.setSmallIcon(IconCompat.createWithBitmap(bitmap));
            }
            builder.setLargeIcon(bitmap);
        }

        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);//自行组合

        LogUtils.logi("damiaomiao2");
        // The extras let MainActivity act on the tapped message. FLAG_ACTIVITY_NEW_TASK is needed
        // to start an activity from outside an activity.
        Intent intent = new Intent(ApplicationContext.Companion.context(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("novel_msg_id",msgId);
        intent.putExtra("novel_msg_type",msgType);
        intent.putExtra("novel_msg_target",msgTarget);
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // whose extras are replaced by those of the newest message.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        builder.setFullScreenIntent(pi, true);
        // Channels exist only from Android O. Creating one with an existing id is allowed, so this
        // runs on every message.
        if (androidVersion >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("cafenovel", appName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setCategory(Notification.CATEGORY_EVENT);
        }

        if (notificationManager != null) {
            // The notification id is always 0, so each new message replaces the previous
            // notification rather than adding another.
            notificationManager.notify(0, builder.build());
        }

    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String msg;
        if (remoteMessage == null){
            return ;
        }
        try {
            try {
                // The JSON dump is only for logging. It has its own catch, so a serialization
                // failure cannot stop the notification.
                msg= Utils.GSON.toJson(remoteMessage);
                LogUtils.logi("receive:" + msg);
            }catch (Throwable t){
                t.printStackTrace();
            }
            sendNotification(remoteMessage);
        }catch (Throwable t){
            // Any throwable from building or posting the notification is printed and not rethrown.
            t.printStackTrace();
        }
    }

    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        LogUtils.logi(TAG,"Refreshed token: " + refreshedToken);
        // The application context is passed because the token may be uploaded after this call
        // returns; an empty token is ignored there.
        FirebaseManager.getInstance().sendAndSaveToken(getApplicationContext(),refreshedToken);
    }
}
