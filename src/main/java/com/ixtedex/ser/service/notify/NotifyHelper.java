/*
 * Shows and cancels app notifications through the system NotificationManager. notifySystemMessage
 * builds a back-stacked intent to NotifyListV2Activity and posts a silent notification whose id is
 * taken from the current time. cancelByTag removes the notification whose id is the masked hash of
 * a tag.
 */
package com.ixtedex.ser.service.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.msg.notify.vm.NotifyListV2Activity;

public class NotifyHelper {
    private Context context;
    private NotificationManager manager;

    public NotifyHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Keeps the low 28 bits of the millisecond clock, so the id is non-negative and repeats only
     * after 268435456 ms, about 74.6 hours.
     */
    private int toNotificationId(long time) {
        return (int) (time & 0x0FFFFFFF);
    }

    private void cancelNotification(int id) {
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /**
     * Static and fetches its own NotificationManager, so it needs only the context passed in;
     * sound and vibration are added only when their flags are true.
     */
    private static void showNotification(
            Context context, String title, String text, int iconId, int notificationId, boolean voice, boolean shake, PendingIntent pendingIntent) {
        // add notification.
        Resources resources = context.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setSmallIcon(iconId)
                .setColor(resources.getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(text);
        if (shake) {
            long[] vibrate = new long[]{100L, 500L, 500L, 1000L}; // 振动
            builder.setVibrate(vibrate);
        }
        if (voice) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.m2)); // 声音
        }
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }

    /**
     * Clears the top four bits, as toNotificationId does, so the result is non-negative.
     */
    private int hashId(String str) {
        return str.hashCode() & 0x0FFFFFFF;
    }

    public void cancelByTag(String tag) {
        cancelNotification(hashId(tag));
    }

    public void notifySystemMessage(String tag, String text) {
        Intent intent = new Intent(context, NotifyListV2Activity.class);
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addParentStack(NotifyListV2Activity.class); // 返回时需回到上级列表。
        int notificationId = toNotificationId(System.currentTimeMillis());
        builder.addNextIntent(intent);
        // The notification id doubles as the request code, so each message gets its own
        // PendingIntent.
        PendingIntent pendingIntent = builder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT); //点击通知进入系统消息列表
        showNotification(context, context.getString(R.string.system_msg),
                text, R.drawable.ic_alarm_message, notificationId, false, false, pendingIntent);
    }


}
