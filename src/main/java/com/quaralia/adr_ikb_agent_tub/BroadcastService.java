/*
 * Broadcasts a 59-second countdown while the service exists. onCreate starts a CountDownTimer.
 * Each tick puts millisUntilFinished into the "countdown" extra of one reused Intent and sends it
 * with action COUNTDOWN_BR. onDestroy cancels the timer. onBind returns null, so the service is
 * only started, never bound.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class BroadcastService extends Service {
    private final static String TAG = "BroadcastService";

    public static final String COUNTDOWN_BR = "com.quaralia.adr_abs_customer_tub.countdown_br";
    Intent bi = new Intent(COUNTDOWN_BR);

    CountDownTimer cdt = null;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Starting timer...");

        // Ticks every 1000 ms from 59000 ms, so receivers see values falling by about 1000 per
        // broadcast. onFinish only logs and sends nothing.
        cdt = new CountDownTimer(59000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                bi.putExtra("countdown", millisUntilFinished);
                sendBroadcast(bi);
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
            }
        };

        cdt.start();
    }

    @Override
    public void onDestroy() {
        cdt.cancel();
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
