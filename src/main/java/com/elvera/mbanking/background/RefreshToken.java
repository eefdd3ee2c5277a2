/*
 * Background service that repeatedly sends a refresh request to the refreshToken endpoint.
 * onStartCommand builds a Timer whose task posts to a Handler, which calls requestRefresh one
 * minute after start and then at the session's refresh interval, or every three minutes when that
 * interval is 0. A tick skips the request while refreshing is true, and RefreshTokenCallback
 * receives the service along with the response. cancelTimers and onDestroy stop the schedule.
 */
package com.elvera.mbanking.background;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.auth.token.RefreshTokenCallback;
import io.realm.Realm;
import app.transfer.TransferOption;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;

import com.elvera.mbanking.restfulapi.URL;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import org.json.JSONException;
import org.json.JSONObject;

// Ini tempat refresh token
public class RefreshToken extends Service {

    /**
     * requestRefresh sets this to true, and nothing in this class sets it back to false, so later
     * ticks send nothing until code that holds the service clears it.
     */
    public boolean refreshing = false;

    public Realm storage;
    public RealmHelper crypto;
    public TransferOption apiHelper;
    public AppHelper utils;
    public GlobalPrefs session;

    public Timer timer;
    public TimerTask timerTask;
    public Handler handler;

    /**
     * Sends the decrypted "6d24" preference in an encrypted body with a Bearer header built from
     * "363a". A JSONException is only printed and the request is still sent.
     */
    public static void requestRefresh(final RefreshToken rt){
        rt.refreshing = true;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("6d24", rt.crypto.getDecryptedPref("6d24"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Inisiasi URL - End Point, Header
        URL url = URL.INSTANCE;
        ANRequest.PostRequestBuilder httpConn = AppUtils.createPair(URL.refreshToken, "Host", "MBANKING");
        StringBuilder finalToken = new StringBuilder();
        finalToken.append("Bearer ");
        AppUtils.appendEncodedAndSend(rt.crypto, "363a", finalToken, httpConn, "Authorization");
        httpConn.addJSONObjectBody(AppHelper.encryptJson(jsonObject));
        httpConn.setPriority(Priority.HIGH);

        httpConn.setOkHttpClient(AppHelper.createDefaultHttpClient());
        httpConn.build().getAsJSONObject(new RefreshTokenCallback(rt));
    }

    public static void cancelTimers(final RefreshToken recursiveRefresh) {
        // Throws NullPointerException before cancelling anything when session is null; otherwise
        // it sets isLoading and then cancels the timer and the task.
        Objects.requireNonNull(recursiveRefresh.session);
        recursiveRefresh.session.isLoading = true;
        if (recursiveRefresh.timer != null) {
            recursiveRefresh.timer.cancel();
        }
        if (recursiveRefresh.timerTask != null) {
            recursiveRefresh.timerTask.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // DB Helper
        storage = RealmHelper.openRealm(this);
        crypto = new RealmHelper(storage);
        utils = new AppHelper();
        session = GlobalPrefs.getInstance();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        String test = String.valueOf(session.getRefreshTime(this));
        // The Handler binds to the thread that calls onStartCommand, which is the main thread for
        // a service, so request building runs there instead of on the Timer thread.
        handler = new Handler();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!refreshing) {
                                requestRefresh(RefreshToken.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        if (session.getRefreshTime(this) == 0) {
            // 30000 * 6 = 180000 ms, i.e. a refresh every three minutes after a first delay of
            // 60000 ms.
            timer.schedule(timerTask, 60000, 30000 * 6);
        } else {
            timer.schedule(timerTask, 60000, session.getRefreshTime(this));
        }
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling both keeps the Timer from posting any more ticks after the service is
        // destroyed.
        if (timer != null){
            timer.cancel();
        }
        if (timerTask != null){
            timerTask.cancel();
        }
        super.onDestroy();
    }
}
