package com.elvera.mbanking.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elvera.mbanking.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import l.u.e0;
import l.u.t_2;

import app.callback.Marker;
import app.state.AppState;
import app.ui.callbacks.LifecycleCallbacks;
import app.ui.callbacks.SessionTimeoutTask;
import app.ui.callbacks.TimeoutActivity;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.KoinInitializer;
import app.util3.RealmHelper;

import app.realm.schema.a;
import app.realm.schema.q_2;
import app.realm.schema.u_2;

public class BaseLangguage extends Application implements t_2 {

    public static Context appContext;

    // Session Management Class
    public GlobalPrefs sessionManager;

    public Timer sessionTimer;

    public Marker topActivity;

    public int timeoutMillis;

    public AppState appState;
    public q_2 database;
    public RealmHelper repository;

    public void redirectToLogin(Activity activity) {
        // Login opens only when both flags are set; finishAffinity then closes this activity and
        // those below it in the task.
        if (sessionManager.loading && sessionManager.first) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            activity.finishAffinity();
        }
    }

    public void resetSessionTimer() {
        if (sessionManager.getLogoutTime(this) == 0) {
            // A stored logout time of 0 means none is set, so 180000 ms (three minutes) is used.
            timeoutMillis = 180000;
        } else {
            timeoutMillis = sessionManager.getLogoutTime(this);
        }
        sessionManager.getLogoutTime(this);
        // Any earlier timer is cancelled first, so only one timeout is pending at a time.
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer.purge();
            sessionTimer = null;
        }

        sessionTimer = new Timer();

        sessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so UI work is posted with runOnUiThread;
                // topActivity must be a TimeoutActivity when it fires, or the cast fails.
                TimeoutActivity timeoutActivity = (TimeoutActivity) topActivity;
                timeoutActivity.sessionManager.loading = true;
                timeoutActivity.runOnUiThread(new SessionTimeoutTask(timeoutActivity));
            }
        }, timeoutMillis);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        e0.v.s.a(this);

        synchronized (q_2.class) {
            q_2.M(this, "");
        }
        u_2.a builder = new u_2.a(a.u);
        builder.b = "favorite.db";
        builder.b(0L);
        q_2.N(builder.a());

        sessionManager = GlobalPrefs.getInstance();

        q_2 db = RealmHelper.openRealm(getApplicationContext());
        database = db;
        repository = new RealmHelper(db);

        // A failure here is recorded, not rethrown, so startup continues.
        try {
            l.b.c.p_2.B(1);
        } catch(Exception ex) {
            AppHelper.recordException(new RuntimeException("FAILED TURN OFF DARK MODE"));
        }

        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));

        // Start Koin
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        KoinInitializer appDeclaration = new KoinInitializer(applicationContext);
        v.a.c.e.a koinContext = v.a.c.e.a.b;
        Intrinsics.checkNotNullParameter(koinContext, "koinContext");
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        Intrinsics.checkNotNullParameter(koinContext, "koinContext");
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // Creation, registration and declaration of the application all happen under one lock on
        // the context object.
        synchronized(koinContext) {
            v.a.c.b koinApplication = v.a.c.b.b();
            koinContext.a(koinApplication);
            appDeclaration.h(koinApplication);
            koinApplication.a();
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(m.g.a.c.b.b.j1(base));
    }

}
