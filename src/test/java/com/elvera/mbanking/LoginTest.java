package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import app.transfer.TransferOption;
import app.util3.RealmHelper;
import bankserver.model.Customer;

/** Log in with passcode: an activated phone goes Splash -> Login, the passcode opens Home. */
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

        EditText input = login.findViewById(R.id.edtPasscodeLogin).findViewById(R.id.input);
        input.setText(passcode);
        Button button = login.findViewById(R.id.btnLogin);
        assertTrue(button.isEnabled());
        button.performClick();
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && HomeActivity.class.getName().equals(next[0].getComponent().getClassName()));
        launch(next[0]);
    }
}
