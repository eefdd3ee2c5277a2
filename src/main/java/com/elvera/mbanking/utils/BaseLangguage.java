/*
 * Application class that sets up process-wide state at startup and runs the inactivity timeout.
 * onCreate configures Realm's default database, opens the repository, forces light mode, installs
 * the activity lifecycle callbacks and starts Koin. resetSessionTimer replaces any pending timer
 * with one that marks the top activity's session as loading and posts a SessionTimeoutTask to its
 * UI thread. redirectToLogin opens login only when both session flags are set.
 */
package com.elvera.mbanking.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elvera.mbanking.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import app.callback.Marker;
import app.state.AppState;
import app.ui.callbacks.LifecycleCallbacks;
import app.ui.callbacks.SessionTimeoutTask;
import app.ui.callbacks.TimeoutActivity;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.KoinInitializer;
import app.util3.RealmHelper;
import app.util2.AppUtilsKt;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class BaseLangguage extends Application implements LifecycleObserver {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static Context appContext;

    // Session Management Class
    public GlobalPrefs sessionManager;

    public Timer sessionTimer;

    /**
     * Must be a non-null TimeoutActivity when the timer fires, or the cast in the timer task
     * fails.
     */
    public Marker topActivity;

    public int timeoutMillis;

    public AppState appState;
    public Realm database;
    public RealmHelper repository;

    public void redirectToLogin(Activity activity) {
        if (sessionManager.loading && sessionManager.first) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK is needed because the Application context starts the activity;
            // finishAffinity then closes this activity and those below it with the same affinity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            activity.finishAffinity();
        }
    }

    public void resetSessionTimer() {
        // A stored logout time of 0 falls back to 180000 ms (three minutes); a stored 60000 gives
        // a one-minute timeout.
        if (sessionManager.getLogoutTime(this) == 0) {
            timeoutMillis = 180000;
        } else {
            timeoutMillis = sessionManager.getLogoutTime(this);
        }
        sessionManager.getLogoutTime(this);
        // Cancelling the old timer leaves only one timeout pending, so each call restarts the
        // countdown.
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer.purge();
            sessionTimer = null;
        }

        sessionTimer = new Timer();

        sessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so the UI work is posted through
                // runOnUiThread.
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

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Realm must be initialized before the default configuration is set and before the helper
        // opens the database.
        synchronized (Realm.class) {
            Realm.init(this);
        }
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("favorite.db");
        builder.schemaVersion(0L);
        Realm.setDefaultConfiguration(builder.build());

        sessionManager = GlobalPrefs.getInstance();

        Realm db = RealmHelper.openRealm(getApplicationContext());
        database = db;
        repository = new RealmHelper(db);
        appState = new AppState();

        try {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } catch(Exception ex) {
            AppHelper.recordException(new RuntimeException("FAILED TURN OFF DARK MODE"));
        }

        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));

        // Start Koin
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        KoinInitializer appDeclaration = new KoinInitializer(applicationContext);
        GlobalContext koinContext = GlobalContext.INSTANCE;
        Intrinsics.checkNotNullParameter(koinContext, "koinContext");
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        Intrinsics.checkNotNullParameter(koinContext, "koinContext");
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // Registers the Koin application globally, applies the module declarations, then creates
        // eager instances, all under a lock on the global context.
        synchronized(koinContext) {
            KoinApplication koinApplication = KoinApplication.init();
            koinContext.register(koinApplication);
            appDeclaration.invoke(koinApplication);
            koinApplication.createEagerInstances();
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with the saved language before the application uses it.
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(base));
    }

}
