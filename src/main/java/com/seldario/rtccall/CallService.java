/*
 * Started service that shows an ongoing notification naming the signed-in call account while it
 * runs, and removes it when destroyed. start and stop are its entry points. Each start posts the
 * notification again under the same id, replacing the earlier one.
 */
package com.seldario.rtccall;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.liteav.login.model.ProfileManager;

/**
 * 通话服务：登录后常驻，提示当前可接听通话的账号
 */
public class CallService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    public static void start(Context context) {
        context.startService(new Intent(context, CallService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel with an id that already exists does nothing new, so repeating this on
        // every start changes nothing.
        manager.createNotificationChannel(new NotificationChannel("call", "通话", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "call")
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle("通话服务已开启")
                .setContentText("账号：" + ProfileManager.getInstance().getUserId())
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a null intent on restart does not matter.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
