package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import app.transfer.TransferOption;
import app.util3.RealmHelper;
import bankserver.BankServer;
import bankserver.model.Customer;

/** Log in with passcode: an activated phone goes Splash -> Login, the passcode opens Home (also after Login paused and resumed). */
public class LoginTest extends BankTestBase {

    @Test
    public void passcodeLoginReachesHome() {
        Customer budi = bank().customer("C0001");
        String passcode = "Budi1357"; // seed.json
        String deviceId = deviceIdFor(budi.phone);
        bank().activateDevice(deviceId, budi.cif);
        // What activation left on the phone: its number and device id.
        RealmHelper prefs = new RealmHelper(RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.savePref(new TransferOption("nomorhp", budi.phone));
        prefs.savePref(new TransferOption("6d24", deviceId));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        LoginActivity login = launch(next[0]);
        // The app goes to the background a moment and comes back: Login pauses and resumes.
        pauseAndResume(login);

        EditText input = login.findViewById(R.id.edtPasscodeLogin).findViewById(R.id.input);
        input.setText(passcode);
        Button button = login.findViewById(R.id.btnLogin);
        assertTrue(button.isEnabled());
        button.performClick();
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && HomeActivity.class.getName().equals(next[0].getComponent().getClassName()));
        launch(next[0]);
    }

    /** Home opens on the dashboard alone: the Profile tab, added before it, is hidden. */
    @Test
    public void homeOpensOnTheDashboardAlone() {
        HomeActivity home = loginAsBudi();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("Profile").isHidden());
    }

    /**
     * A wrong passcode: the bank refuses it, Login shows the bank's message and stays; the third
     * wrong one in a row blocks Budi and Login opens anew with the bank's block message.
     */
    @Test
    public void wrongPasscodeShowsBankMessageAndStaysOnLogin() {
        Customer budi = bank().customer("C0001");
        bank().activateDevice(deviceIdFor(budi.phone), budi.cif);
        RealmHelper prefs = new RealmHelper(RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.savePref(new TransferOption("nomorhp", budi.phone));
        prefs.savePref(new TransferOption("6d24", deviceIdFor(budi.phone)));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        LoginActivity login = launch(next[0]);

        typeAndLogin(login, "Salah1357");
        assertEquals("Passcode salah. Sisa kesempatan 2 kali.", failedDialogMessage());
        assertEquals(1, budi.failedTries);
        assertFalse(login.isFinishing());
        assertNull(nextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        typeAndLogin(login, "Salah1357");
        assertEquals("Passcode salah. Sisa kesempatan 1 kali.", failedDialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        typeAndLogin(login, "Salah1357");
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("BLOCKED", budi.status);
        launch(next[0]);
        assertEquals("Akun Anda terblokir. Silakan atur ulang passcode Anda.", failedDialogMessage());
    }

    /**
     * The bank cannot be reached (no connection) when Budi taps Login: the loading dialog closes
     * and Login's failure dialog shows in its place.
     */
    @Test
    public void loginWithoutConnectionShowsTheFailureDialog() {
        activateBudisPhone();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = launch(next(LoginActivity.class));
        BankServer bank = server();
        int port = java.net.URI.create(bank.baseUrl()).getPort();
        bank.stop();
        try {
            typeAndLogin(login, "Budi1357");
            idleUntil(() -> showingDialogWith(R.id.imgClose));
        } finally {
            bank.start(port);
        }
        assertFalse(showingDialogWith(R.id.imgLoading));
        assertFalse(login.isFinishing());
    }

    /**
     * The user has denied the call permission: the hotline in the intro's and in Login's help menu
     * still opens the dialer, which needs no permission.
     */
    @Test
    public void hotlineOpensTheDialerWithoutCallPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        IntroActivity intro = launch(next(IntroActivity.class));
        tap(intro.findViewById(R.id.imgCallCenter));
        assertDialsTheHotline(nextPastPermissionRequest());

        activateBudisPhone();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = launch(next(LoginActivity.class));
        tap(login.findViewById(R.id.imgCallCenter));
        assertDialsTheHotline(nextPastPermissionRequest());
    }

    private static void assertDialsTheHotline(Intent started) {
        assertNotNull("no dialer opened", started);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:5550100", started.getDataString());
    }

    /** A user's tap, two seconds after the last one (the app's buttons ignore faster repeats). */
    private static void tap(View v) {
        assertNotNull(v);
        idleFor(2100);
        v.performClick();
        idleFor(50);
    }

    /** Waits for the app to start that activity (others started before it are passed over); returns the intent. */
    private static Intent next(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Whether a showing dialog holds a view with that id. */
    private static boolean showingDialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    private static void typeAndLogin(LoginActivity login, String passcode) {
        idleFor(2100); // the button ignores quicker repeats
        ((EditText) login.findViewById(R.id.edtPasscodeLogin).findViewById(R.id.input)).setText(passcode);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Waits for the app's failure dialog (alert_global_failed) and returns its message. */
    private static String failedDialogMessage() {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView msg = d == null || !d.isShowing() ? null : d.findViewById(R.id.txt_message);
            text[0] = msg == null ? null : msg.getText().toString();
            return text[0] != null && !text[0].isEmpty();
        });
        return text[0];
    }
}
