package com.elvera.mbanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import androidkeystore.AndroidKeyStoreStandIn;
import bankserver.BankServer;
import bankserver.BankState;
import io.realm.Realm;

/**
 * Base of the app's Robolectric tests: one stand-in bank server per JVM (stubs/bankserver), the
 * app's base-URL setting pointed at it before the app starts, fresh bank data for every test, and
 * the app's process-wide state (Koin, the Realm stand-in) cleared after it. Tests extend it and
 * keep its runner (no own @RunWith).
 *
 * <p>Robolectric loads classes once per sandbox; {@link Runner} keeps the package bankserver
 * outside the sandboxes, so every test class, every sandbox and the app talk to the same server and
 * tests can read its state directly ({@link #bank()}).
 */
@RunWith(BankTestBase.Runner.class)
public abstract class BankTestBase {

    /** RobolectricTestRunner that starts the bank first and shares the bankserver classes. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            startBank();
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("bankserver.")
                    .build();
        }
    }

    /**
     * Starts the JVM's bank server (once), sets bank.settings (the key file, when not set) and
     * bank.baseUrl, which the app's URL object reads when it is first loaded, and puts the device's
     * key store stand-in in place.
     */
    public static BankServer startBank() {
        AndroidKeyStoreStandIn.install();
        if (System.getProperty("bank.settings") == null) {
            Path settings = Paths.get("stubs", "bank-settings.properties").toAbsolutePath();
            if (Files.exists(settings)) {
                System.setProperty("bank.settings", settings.toString());
            }
        }
        BankServer server = BankServer.shared();
        System.setProperty("bank.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Fresh bank data, and the app installed on a device with an ANDROID_ID and its permissions granted
     * (as `adb install -g`).
     */
    @Before
    public void resetBank() throws Exception {
        server().reset();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c7d2b9f4e61");
        // The device has already shown the Rekening coach mark (flag "1", Base64), so Home opens on the accounts.
        app.getSharedPreferences("globalsSharePref", 0).edit().putString("KEY_COACHMARKID_DEBET", "MQ==").commit();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    @After
    public void resetApp() {
        GlobalContextExtKt.stopKoin();
        Realm.resetAll();
    }

    protected static BankServer server() {
        return startBank();
    }

    /** The bank's data as it is now (customers, devices, accounts, tokens, OTPs, outbox). */
    protected static BankState bank() {
        return server().state();
    }

    /** The newest OTP the bank sent, to anyone. */
    protected static String lastOtp() {
        return server().lastOtp(null);
    }

    /** The newest OTP the bank sent to that phone number or e-mail address. */
    protected static String lastOtp(String to) {
        return server().lastOtp(to);
    }

    /** The "6d24" device id the app sends for a phone number on this (Robolectric) device. */
    protected static String deviceIdFor(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return server().crypto().hashToHex(phone + androidId);
    }

    /**
     * Runs the main looper until the condition holds, its clock moving with real time so that
     * replies from the bank (other threads) and delayed posts arrive; fails after 10 s.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 10_000);
    }

    protected static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            main.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within " + timeoutMs + " ms");
            }
            pause(main, 20);
        }
    }

    /** Runs the main looper for that much time (real and looper clock). */
    protected static void idleFor(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        do {
            pause(main, 20);
        } while (System.currentTimeMillis() < end);
    }

    private static void pause(ShadowLooper main, long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        main.idleFor(Duration.ofMillis(ms));
    }

    /**
     * An activated phone (Budi's, seed.json) logs in with its passcode from the app's start: Splash
     * -> Login -> Home. Returns the Home activity, resumed.
     */
    protected static com.elvera.mbanking.view.dashboard.HomeActivity loginAsBudi() {
        activateBudisPhone();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        Activity login = launch(next[0]);
        ((android.widget.EditText) login.findViewById(R.id.edtPasscodeLogin).findViewById(R.id.input)).setText("Budi1357");
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && next[0].getComponent().getClassName().endsWith(".HomeActivity"));
        return launch(next[0]);
    }

    /** Budi's phone (seed.json) is activated at the bank and holds his number and device id, as after activation. */
    protected static void activateBudisPhone() {
        bankserver.model.Customer budi = bank().customer("C0001");
        String deviceId = deviceIdFor(budi.phone);
        bank().activateDevice(deviceId, budi.cif);
        app.util3.RealmHelper prefs = new app.util3.RealmHelper(app.util3.RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.savePref(new app.transfer.TransferOption("nomorhp", budi.phone));
        prefs.savePref(new app.transfer.TransferOption("6d24", deviceId));
    }

    /** The next activity the app asked to start (null: none), as the host saw it. */
    protected static Intent nextStartedActivity() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next activity the app asked to start, past the system's permission request (null: none). */
    protected static Intent nextPastPermissionRequest() {
        Intent started = nextStartedActivity();
        while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            started = nextStartedActivity();
        }
        return started;
    }

    /** Creates, starts and resumes the activity an intent names, as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity class for " + intent, e);
        }
    }

    /** Another app comes in front a moment and goes again: the activity pauses and resumes. */
    protected static void pauseAndResume(Activity activity) {
        ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers
                .getField(shadowOf(activity), "controller")).pause().resume();
    }
}
