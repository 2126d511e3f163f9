/*
 * Keeps one Timer for the life of the service: the first start command schedules a daily task,
 * first run a day later, that increments day and calls checkReminders. checkReminders notifies for
 * each goal with money left whose interval divides the day count. day is an instance field, so a
 * recreated service counts from zero again.
 */
package com.zentetec.saving.manager.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.modelclass.GoallListModel;
import com.zentetec.saving.manager.sqlite.DataBaseClass;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Saving reminders. Once a day it posts a notification for each unfinished goal whose reminder
 * falls due: Daily every day, Weekly every 7th day and Monthly every 30th day since the service
 * started.
 */
public class TimerService extends Service {

    static final long DAY = 24 * 60 * 60 * 1000L;
    static final String CHANNEL_ID = "reminders";

    private Timer timer;
    private int day;
    private DataBaseClass db;
    private NotificationManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        db = new DataBaseClass(this);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands reuse this timer, so repeated starts don't schedule duplicate
        // reminders.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    checkReminders(++day);
                }
            }, DAY, DAY);
        }
        return START_STICKY;
    }

    /**
     * Posts the reminders due on the given day, counted from the service's start.
     */
    public void checkReminders(int day) {
        for (GoallListModel goal : db.getAllData()) {
            // Example: a goal of 500 with 100 saved leaves 400; a goal at or past its target gives
            // zero or less and is skipped. A non-numeric stored amount makes parseLong throw.
            long left = Long.parseLong(goal.getGoalMoney()) - Long.parseLong(goal.getSavedMoney());
            // Any reminder other than Monthly or Weekly, null included, fires daily. On day 30,
            // Monthly (30 % 30 = 0) and daily goals fire while Weekly (30 % 7 = 2) does not.
            int every = "Monthly".equals(goal.getReminder()) ? 30 : "Weekly".equals(goal.getReminder()) ? 7 : 1;
            if (left > 0 && day % every == 0) {
                // The goal id is the notification id, so a goal's new reminder replaces its
                // earlier one.
                manager.notify(goal.getId(), new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.reminder_text, goal.getGoalName(), left, goal.getCurrencyType()))
                        .build());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
