package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.activity.TopupFormActivity;
import com.elvera.mbanking.activity.TopupKonfirmasi;
import com.elvera.mbanking.background.RefreshToken;
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;
import com.elvera.mbanking.view.forgot.ForgotPasscodeNewPasscodeActivity;
import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity;
import com.elvera.mbanking.view.forgot.ForgotPinInputOTPActivity;
import com.elvera.mbanking.view.forgot.ForgotPinInputPasscodeActivity;
import com.elvera.mbanking.view.forgot.ForgotPinInputPhoneActivity;
import com.elvera.mbanking.view.forgot.ForgotPinSuccessActivity;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.OTPView;
import com.elvera.mbanking.view.activation.ActivasiActivity;
import com.elvera.mbanking.view.activation.ActivationSuccessActivity;
import com.elvera.mbanking.view.activation.FingerprintActivationActivity;
import com.elvera.mbanking.view.activation.OTPActivity;
import com.elvera.mbanking.view.activation.RegisterActivity;
import com.elvera.mbanking.view.activation.TermsAndConditionActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.changePasscode.ChangePasscodeActivity;
import com.elvera.mbanking.view.changePasscode.ChangePasscodeInputOldActivity;
import com.elvera.mbanking.view.changePasscode.ChangePasscodeSuccessActivity;
import com.elvera.mbanking.view.fingerPrint.FingerPrintInputPasscodeActivity;
import com.elvera.mbanking.view.reset.ResetPinInputNewPinActivity;
import com.elvera.mbanking.view.reset.ResetPinInputOTPActivity;
import com.elvera.mbanking.view.reset.ResetPinInputPasscodeActivity;
import com.elvera.mbanking.view.reset.ResetPinInputPhoneActivity;
import com.elvera.mbanking.view.reset.ResetPinSuccessActivity;

import bankserver.model.Customer;
import bankserver.model.Device;

/** Activation, login and security: activating the app on a fresh phone and the passcode/PIN jobs. */
public class ActivationTest extends BankTestBase {

    /**
     * A fresh phone: Intro -> Register (Budi's card, phone, birth date, e-mail) -> terms -> passcode
     * -> OTP from the bank's SMS -> fingerprint on -> success -> Home; the bank now holds this phone
     * as Budi's device.
     */
    @Test
    public void activateOnFreshPhoneReachesHome() {
        Customer budi = bank().customer("C0001");
        fingerprintEnrolled();
        OTPActivity otp = activateUpToOtp(budi, "4111222233334444", "Budi1357");
        // The code the bank sent to Budi's phone.
        assertEquals(budi.phone.substring(budi.phone.length() - 4), ((TextView) otp.findViewById(R.id.txtTelp)).getText().toString());
        ((OTPView) otp.findViewById(R.id.otp_view_sms)).setText(lastOtp(budi.phone));
        click(otp.findViewById(R.id.btnSubmit));

        FingerprintActivationActivity finger = launch(expect(FingerprintActivationActivity.class));
        click(finger.findViewById(R.id.btnSubmit));
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        ActivationSuccessActivity success = launch(expect(ActivationSuccessActivity.class));
        click(success.findViewById(R.id.action_button));
        HomeActivity home = launch(expect(HomeActivity.class));
        assertNotNull(home);

        Device d = bank().device(deviceIdFor(budi.phone));
        assertEquals(budi.cif, d.cif);
        assertEquals("ACTIVE", d.status);
    }

    /**
     * A customer new to mobile banking (no passcode at the bank yet): the bank's decider answers
     * page R, so Register opens its in-activity fragments: the OTP the bank sent -> passcode (its
     * fingerprint toggle opens FingerprintActivity) -> PIN; the bank stores both, activates the
     * phone and Login says so; the new passcode logs in.
     */
    @Test
    public void newCustomerRegistersThroughOtpPasscodeAndPinFragments() {
        Customer budi = bank().customer("C0001");
        RegisterActivity register = newCustomerAtPasscodeStep(budi);
        View pass = fragmentIn(register, app.api2.PasscodeFragment.class);
        ((EditText) pass.findViewById(R.id.txtPasscode)).setText("Baru2468");
        ((EditText) pass.findViewById(R.id.txtPasscode2)).setText("Baru2468");
        click(pass.findViewById(R.id.imgOnOff));
        expect(com.elvera.mbanking.view.fingerPrint.FingerprintActivity.class);
        click(pass.findViewById(R.id.btnSubmit));

        View pin = fragmentIn(register, app.api2.PinFragment.class);
        ((EditText) pin.findViewById(R.id.txtPin)).setText("135791");
        ((EditText) pin.findViewById(R.id.txtPin2)).setText("135791");
        click(pin.findViewById(R.id.btnSubmit));

        LoginActivity login = launch(expect(LoginActivity.class));
        assertEquals(login.getString(R.string.register_berhasil), dialogMessage());
        assertEquals(server().crypto().credential(budi.phone, "Baru2468"), budi.passcodeHash);
        assertEquals(server().crypto().credential(budi.phone, "135791"), budi.pinHash);
        assertEquals("ACTIVE", bank().device(deviceIdFor(budi.phone)).status);
        ShadowDialog.getLatestDialog().dismiss();
        typePasscode(login, R.id.edtPasscodeLogin, "Baru2468");
        click(login.findViewById(R.id.btnLogin));
        launch(expect(HomeActivity.class));
    }

    /**
     * The fingerprint screen that registration's passcode step opens: a finger that does not match
     * is named so (the failed-match message), and the scan stays open for another try.
     */
    @Test
    public void fingerNotMatchingOnTheFingerprintScreenSaysSo() {
        fingerprintEnrolled();
        // The screen scans through RxFingerprint, on the platform's FingerprintManager.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        View pass = fragmentIn(newCustomerAtPasscodeStep(bank().customer("C0001")), app.api2.PasscodeFragment.class);
        ((EditText) pass.findViewById(R.id.txtPasscode)).setText("Baru2468");
        ((EditText) pass.findViewById(R.id.txtPasscode2)).setText("Baru2468");
        click(pass.findViewById(R.id.imgOnOff));
        com.elvera.mbanking.view.fingerPrint.FingerprintActivity finger = launch(expect(com.elvera.mbanking.view.fingerPrint.FingerprintActivity.class));
        click(finger.findViewById(R.id.btnSubmit));
        assertTrue(finger.dialog.isShowing());
        sensor.authenticationFails();
        assertEquals("Fingerprint not recognised. Please try again.", dialogMessage());
        assertTrue(finger.dialog.isShowing());
    }

    /** The activation passcode screen names its field and offers "Forgot passcode?", which opens the forgot-passcode form. */
    @Test
    public void activationPasscodeScreenOffersForgotPasscode() {
        ActivasiActivity passcode = openPasscodeScreen(bank().customer("C0001"), "4111222233334444");
        assertEquals("Passcode", ((TextView) passcode.findViewById(R.id.input).findViewById(R.id.tv_field_title)).getText().toString());
        TextView forgot = passcode.findViewById(R.id.text_view);
        assertEquals("Forgot passcode?", forgot.getText().toString());
        click(forgot);
        launch(expect(ForgotPasscodeFormActivity.class));
    }

    /** A wrong activation passcode is refused by the bank and its message is shown; no OTP goes out. */
    @Test
    public void wrongPasscodeOrOtpShowsBankError() {
        Customer budi = bank().customer("C0001");
        ActivasiActivity passcode = openPasscodeScreen(budi, "4111222233334444");
        typeIn(passcode, R.id.input, "Wrong1357");
        click(passcode.findViewById(R.id.button));
        assertEquals("Passcode salah. Sisa kesempatan 2 kali.", dialogMessage());
        assertEquals(1, budi.failedTries);
        assertEquals(null, lastOtp(budi.phone));

        // The right passcode; then a wrong code on the OTP screen.
        ShadowDialog.getLatestDialog().dismiss();
        typeIn(passcode, R.id.input, "Budi1357");
        click(passcode.findViewById(R.id.button));
        OTPActivity otp = launch(expect(OTPActivity.class));
        String sent = lastOtp(budi.phone);
        ((OTPView) otp.findViewById(R.id.otp_view_sms)).setText(sent.equals("000000") ? "111111" : "000000");
        click(otp.findViewById(R.id.btnSubmit));
        assertEquals("Kode OTP yang Anda masukkan salah.", dialogMessage());
        assertEquals(null, bank().device(deviceIdFor(budi.phone)));
    }

    /** Card, phone and birth date that do not belong together are refused on the form. */
    @Test
    public void registrationDataNotMatchingBankIsRefused() {
        Customer budi = bank().customer("C0001");
        RegisterActivity register = openRegister();
        fillRegister(register, "4111555566667777", budi); // Siti's card with Budi's data
        click(register.findViewById(R.id.btnSubmit));
        assertEquals("Data yang Anda masukkan tidak sesuai dengan data bank.", dialogMessage());
    }

    /**
     * Forgot passcode on the login screen: card, phone, birth date and e-mail, the OTP the bank sent,
     * a new passcode (fingerprint set-up skipped) and a new PIN; back on Login the bank holds both and
     * the new passcode logs in.
     */
    @Test
    public void forgotPasscodeSetsNewPasscodeAndPin() {
        Customer budi = bank().customer("C0001");
        fingerprintEnrolled();
        LoginActivity login = openLogin(budi);
        click(login.findViewById(R.id.txtForgot));
        ForgotPasscodeFormActivity form = launch(expect(ForgotPasscodeFormActivity.class));
        typeIn(form, R.id.second_field, "4111222233334444");
        ((EditText) form.findViewById(R.id.input_text)).setText("0" + budi.phone.substring(2));
        pickDate(form, R.id.third_field, budi.birthDate);
        typeIn(form, R.id.first_field, budi.email);
        click(form.findViewById(R.id.button));

        ForgotPinInputOTPActivity otp = launch(expect(ForgotPinInputOTPActivity.class));
        ((OTPView) otp.findViewById(R.id.otp_view)).setText(lastOtp(budi.phone));
        click(otp.findViewById(R.id.btnSubmit));
        ForgotPasscodeNewPasscodeActivity newPass = launch(expect(ForgotPasscodeNewPasscodeActivity.class));
        typePasscode(newPass, R.id.first_pass_code_field, "Baru2468");
        typePasscode(newPass, R.id.second_pass_code_field, "Baru2468");
        click(newPass.findViewById(R.id.btnSubmit));
        FingerprintActivationActivity finger = launch(expect(FingerprintActivationActivity.class));
        click(finger.findViewById(R.id.tv_setup_later));
        enterNewPin("135791");

        login = launch(expect(LoginActivity.class));
        assertEquals(server().crypto().credential(budi.phone, "Baru2468"), budi.passcodeHash);
        assertEquals(server().crypto().credential(budi.phone, "135791"), budi.pinHash);
        typePasscode(login, R.id.edtPasscodeLogin, "Baru2468");
        click(login.findViewById(R.id.btnLogin));
        launch(expect(HomeActivity.class));
    }

    /** The forgot-passcode form with the phone typed with its 62 after the +62 prefix: the number is refused, the button stays off. */
    @Test
    public void forgotPasscodeFormRefusesPhoneTypedWithCountryCode() {
        Customer budi = bank().customer("C0001");
        LoginActivity login = openLogin(budi);
        click(login.findViewById(R.id.txtForgot));
        ForgotPasscodeFormActivity form = launch(expect(ForgotPasscodeFormActivity.class));
        typeIn(form, R.id.second_field, "4111222233334444");
        ((EditText) form.findViewById(R.id.input_text)).setText(budi.phone);
        pickDate(form, R.id.third_field, budi.birthDate);
        typeIn(form, R.id.first_field, budi.email);
        assertFalse(form.findViewById(R.id.button).isEnabled());
    }

    /**
     * Forgot transaction PIN from a payment's PIN sheet (a CalroRen top-up): passcode, phone, the OTP,
     * a new PIN; the bank holds it.
     */
    @Test
    public void forgotPinSetsNewPin() {
        Customer budi = bank().customer("C0001");
        HomeActivity home = loginAsBudi();
        // The Rekening tab's CalroRen top-up (OpenTopupClick): number, amount, source account -> confirmation.
        View tab = (View) AccountsTest.openRekeningTab(home).getParent();
        click(tab.findViewById(R.id.topup_icon));
        TopupFormActivity form = launch(expect(TopupFormActivity.class));
        ((EditText) form.findViewById(R.id.etNominalTransfer)).setText("50000");
        click(form.findViewById(R.id.tv_DariRekening));
        androidx.recyclerview.widget.RecyclerView list = sheetList(form);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(form.findViewById(R.id.btn_next));
        TopupKonfirmasi confirm = launch(expect(TopupKonfirmasi.class));
        click(confirm.findViewById(R.id.btnSubmit));
        idleUntil(() -> inDialogs(confirm, R.id.tv_forgot_passcode) != null);
        click(inDialogs(confirm, R.id.tv_forgot_passcode));
        ForgotPinInputPasscodeActivity pass = launch(expect(ForgotPinInputPasscodeActivity.class));
        typePasscode(pass, R.id.pass_code_input, "Budi1357");
        click(pass.findViewById(R.id.button));
        ForgotPinInputPhoneActivity phone = launch(expect(ForgotPinInputPhoneActivity.class));
        typeIn(phone, R.id.input_edit, "0" + budi.phone.substring(2));
        click(phone.findViewById(R.id.submit_button));
        ForgotPinInputOTPActivity otp = launch(expect(ForgotPinInputOTPActivity.class));
        ((OTPView) otp.findViewById(R.id.otp_view)).setText(lastOtp(budi.phone));
        click(otp.findViewById(R.id.btnSubmit));
        enterNewPin("135791");
        launch(expect(ForgotPinSuccessActivity.class));
        assertEquals(server().crypto().credential(budi.phone, "135791"), budi.pinHash);
    }

    /** Fingerprint login: with fingerprint login on (as activation leaves it), the finger opens Home. */
    @Test
    public void fingerprintLoginReachesHome() {
        Customer budi = bank().customer("C0001");
        fingerprintEnrolled();
        app.util3.RealmHelper prefs = new app.util3.RealmHelper(app.util3.RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.saveHelperValue("isFinger", "true");
        prefs.saveHelperValue("98bd", "Budi1357");
        LoginActivity login = openLogin(budi);
        idleFor(500);
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) {
            click(login.findViewById(R.id.linFinger));
        }
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        launch(expect(HomeActivity.class));
    }

    /** Token refresh: the service Home starts trades the login token for a new one; the old one ends. */
    @Test
    public void refreshTokenServiceRenewsLoginToken() {
        loginAsBudi();
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !RefreshToken.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        RefreshToken service = Robolectric.buildService(RefreshToken.class, started).create().startCommand(0, 1).get();
        app.util3.RealmHelper prefs = new app.util3.RealmHelper(app.util3.RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        String before = prefs.getDecryptedPref("363a");
        assertNotNull(bank().session("Bearer " + before));
        service.timerTask.run(); // one tick of its timer
        idleUntil(() -> !before.equals(prefs.getDecryptedPref("363a")));
        assertEquals(null, bank().session("Bearer " + before));
        assertEquals(bankserver.model.Session.Kind.LOGIN, bank().session("Bearer " + prefs.getDecryptedPref("363a")).kind);
        service.onDestroy();
    }

    /**
     * Reset PIN from the Profile tab: passcode, phone, the bank's OTP, a new PIN and its repeat; a
     * repeat that differs shows the screen's error and sends nothing; the bank then holds the new PIN.
     */
    @Test
    public void resetPinFromProfile() {
        Customer budi = bank().customer("C0001");
        HomeActivity home = loginAsBudi();
        click(openProfile(home).findViewById(R.id.rlResetAppPin));
        ResetPinInputPasscodeActivity pass = launch(expect(ResetPinInputPasscodeActivity.class));
        typePasscode(pass, R.id.edt_passcode, "Budi1357");
        click(pass.findViewById(R.id.btnSubmit));
        ResetPinInputPhoneActivity phone = launch(expect(ResetPinInputPhoneActivity.class));
        typeIn(phone, R.id.et_phone, "0" + budi.phone.substring(2));
        click(phone.findViewById(R.id.btnSubmit));
        ResetPinInputOTPActivity otp = launch(expect(ResetPinInputOTPActivity.class));
        ((OTPView) otp.findViewById(R.id.otp_view)).setText(lastOtp(budi.phone));
        click(otp.findViewById(R.id.btnSubmit));
        ResetPinInputNewPinActivity first = launch(expect(ResetPinInputNewPinActivity.class));
        tapPin(first, "135791");
        click(first.findViewById(R.id.btnSubmit));
        ResetPinInputNewPinActivity repeat = launch(expect(ResetPinInputNewPinActivity.class));
        String pinBefore = budi.pinHash;
        tapPin(repeat, "135790");
        click(repeat.findViewById(R.id.btnSubmit));
        assertEquals(View.VISIBLE, repeat.findViewById(R.id.tv_error).getVisibility());
        assertEquals(pinBefore, budi.pinHash);
        click(repeat.findViewById(R.id.back_space)); // the last digit put right
        tapPin(repeat, "1");
        click(repeat.findViewById(R.id.btnSubmit));
        launch(expect(ResetPinSuccessActivity.class));
        assertEquals(server().crypto().credential(budi.phone, "135791"), budi.pinHash);
    }

    /**
     * Change passcode from the Profile tab: a wrong old passcode is refused by the bank (its message
     * shows), the right one leads on; new passcode twice (changed after matching: submit off until
     * confirmed again) -> success; the bank holds the new one.
     */
    @Test
    public void changePasscodeFromProfile() {
        Customer budi = bank().customer("C0001");
        HomeActivity home = loginAsBudi();
        click(openProfile(home).findViewById(R.id.rlChangePasscode));
        ChangePasscodeInputOldActivity old = launch(expect(ChangePasscodeInputOldActivity.class));
        typeIn(old, R.id.edt_old_passcode, "Salah1357");
        click(old.findViewById(R.id.btnNext));
        assertEquals("Passcode salah. Sisa kesempatan 2 kali.", alertMessage());
        ShadowDialog.getLatestDialog().dismiss();
        typeIn(old, R.id.edt_old_passcode, "Budi1357");
        click(old.findViewById(R.id.btnNext));
        ChangePasscodeActivity change = launch(expect(ChangePasscodeActivity.class));
        typeIn(change, R.id.etPasscodeNew, "Baru2468");
        typeIn(change, R.id.etPasscodeConfirm, "Baru2468");
        // The new passcode changed after both matched: submit is off until the confirmation matches it again.
        typeIn(change, R.id.etPasscodeNew, "Lain9753");
        assertFalse(change.findViewById(R.id.btnSubmit).isEnabled());
        typeIn(change, R.id.etPasscodeConfirm, "Lain9753");
        click(change.findViewById(R.id.btnSubmit));
        ChangePasscodeSuccessActivity done = launch(expect(ChangePasscodeSuccessActivity.class));
        assertEquals(server().crypto().credential(budi.phone, "Lain9753"), budi.passcodeHash);
        click(done.findViewById(R.id.btn_ok));
        // CLEAR_TOP + SINGLE_TOP: the Home below gets the intent and shows its Profile tab.
        Intent back = expect(HomeActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        home.onNewIntent(back);
        idleFor(100);
        assertTrue(home.getProfileFragment().isVisible());
    }

    /** The Profile tab's fingerprint switch: on (passcode, then the finger) and off again (passcode). */
    @Test
    public void fingerprintLoginSwitchedOnAndOffFromProfile() {
        fingerprintEnrolled();
        HomeActivity home = loginAsBudi();
        app.util3.RealmHelper prefs = new app.util3.RealmHelper(app.util3.RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        androidx.appcompat.widget.SwitchCompat sw = openProfile(home).findViewById(R.id.btnSwitch);
        assertEquals(false, sw.isChecked());
        switchFingerprint(home, sw, true);
        assertEquals("true", prefs.getPref("isFinger"));
        assertTrue(sw.isChecked());
        switchFingerprint(home, sw, false);
        assertEquals("false", prefs.getPref("isFinger"));
        assertEquals(false, sw.isChecked());
    }

    /** Log out from Home's menu (confirmed) back to Login; an idle session times out to Login too. */
    @Test
    public void logoutAndSessionTimeoutReturnToLogin() {
        HomeActivity home = loginAsBudi();
        click(home.findViewById(R.id.imgLogout));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
        Robolectric.buildActivity(SplashActivity.class, expect(SplashActivity.class)).setup();
        launch(expect(LoginActivity.class));

        bank().config.logoutTimeMs = 3000;
        HomeActivity again = loginAsBudi();
        idleFor(3500);
        launch(expect(LoginActivity.class));
        assertTrue(again.isFinishing());
    }

    // ---- steps of the activation path ----

    private RegisterActivity openRegister() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        IntroActivity intro = launch(expect(IntroActivity.class));
        click(intro.findViewById(R.id.btn_activate_account));
        return launch(expect(RegisterActivity.class));
    }

    /** Types the form as a user: card number, phone after +62 (leading 0), birth date from the picker, e-mail. */
    private void fillRegister(RegisterActivity register, String card, Customer c) {
        typeIn(register, R.id.edtKartu, card);
        ((EditText) register.findViewById(R.id.txtTelp)).setText("0" + c.phone.substring(2));
        click(((MNCNewEditText) register.findViewById(R.id.edtTglLahir)).findViewById(R.id.edt_field_body));
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(Integer.parseInt(c.birthDate.substring(0, 4)), Integer.parseInt(c.birthDate.substring(4, 6)) - 1,
                Integer.parseInt(c.birthDate.substring(6)));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        typeIn(register, R.id.edtEmail, c.email);
        assertTrue("form: " + textOf(register, R.id.edtKartu) + " / " + textOf(register, R.id.edtTglLahir) + " / "
                + ((TextView) register.findViewById(R.id.isd)).getText() + ((EditText) register.findViewById(R.id.txtTelp)).getText()
                + " / " + textOf(register, R.id.edtEmail), register.findViewById(R.id.btnSubmit).isEnabled());
    }

    /** A customer with no passcode at the bank yet registers: Register's form, then the OTP the bank sent, up to the passcode step. */
    private RegisterActivity newCustomerAtPasscodeStep(Customer c) {
        c.passcodeHash = null;
        RegisterActivity register = openRegister();
        fillRegister(register, "4111222233334444", c);
        click(register.findViewById(R.id.btnSubmit));
        View otp = fragmentIn(register, app.api2.OtpFragment.class);
        String code = lastOtp(c.phone);
        int[] boxes = {R.id.txtOTP01, R.id.txtOTP02, R.id.txtOTP03, R.id.txtOTP04, R.id.txtOTP05, R.id.txtOTP06};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        click(otp.findViewById(R.id.btnSubmit));
        return register;
    }

    private ActivasiActivity openPasscodeScreen(Customer c, String card) {
        RegisterActivity register = openRegister();
        fillRegister(register, card, c);
        click(register.findViewById(R.id.btnSubmit));
        TermsAndConditionActivity terms = launch(expect(TermsAndConditionActivity.class));
        View agree = terms.findViewById(R.id.chSyarat);
        click(agree);
        assertTrue(((android.widget.CheckBox) agree).isChecked());
        click(terms.findViewById(R.id.btnSubmit));
        return launch(expect(ActivasiActivity.class));
    }

    private OTPActivity activateUpToOtp(Customer c, String card, String passcode) {
        ActivasiActivity screen = openPasscodeScreen(c, card);
        typeIn(screen, R.id.input, passcode);
        click(screen.findViewById(R.id.button));
        return launch(expect(OTPActivity.class));
    }

    // ---- helpers ----

    /** An activated phone (Budi's) from the start: Splash -> Login. */
    private LoginActivity openLogin(Customer c) {
        String deviceId = deviceIdFor(c.phone);
        bank().activateDevice(deviceId, c.cif);
        app.util3.RealmHelper prefs = new app.util3.RealmHelper(app.util3.RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.savePref(new app.transfer.TransferOption("nomorhp", c.phone));
        prefs.savePref(new app.transfer.TransferOption("6d24", deviceId));
        Robolectric.buildActivity(SplashActivity.class).setup();
        return launch(expect(LoginActivity.class));
    }

    /** Taps the bottom navigation's Profile item; returns the Profile tab's view. */
    private static View openProfile(HomeActivity home) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_profile);
        idleFor(100);
        return home.getProfileFragment().requireView();
    }

    /** Waits for a fragment of that type in Register's frame_container; returns its view. */
    private static View fragmentIn(RegisterActivity a, Class<?> type) {
        idleUntil(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container).requireView();
    }

    /** The view with that id in the activity's open sheets, or null. */
    private static View inDialogs(androidx.fragment.app.FragmentActivity a, int id) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                View v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list in the activity's open sheet (the account picker). */
    private static androidx.recyclerview.widget.RecyclerView sheetList(androidx.fragment.app.FragmentActivity a) {
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
                if (d != null && d.getWindow() != null && (found[0] = listIn(d.getWindow().getDecorView())) != null) {
                    return true;
                }
            }
            return false;
        });
        return (androidx.recyclerview.widget.RecyclerView) found[0];
    }

    private static View listIn(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = listIn(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the digits on ResetPinInputNewPinActivity's pad. */
    private static void tapPin(Activity pad, String digits) {
        for (char d : digits.toCharArray()) {
            click(pad.findViewById(pad.getResources().getIdentifier("btn" + d, "id", pad.getPackageName())));
        }
    }

    /** Taps the switch, confirms with Budi's passcode (and the finger when turning on); Profile gets the result. */
    private static void switchFingerprint(HomeActivity home, View sw, boolean on) {
        click(sw);
        Intent request = expect(FingerPrintInputPasscodeActivity.class);
        assertEquals(on, request.getBooleanExtra("FP_switch_status", !on));
        FingerPrintInputPasscodeActivity pass = launch(request);
        typeIn(pass, R.id.edtPasscode, "Budi1357");
        click(pass.findViewById(R.id.btnSubmit));
        if (on) {
            idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        }
        idleUntil(pass::isFinishing);
        shadowOf(home).receiveResult(request, shadowOf(pass).getResultCode(), shadowOf(pass).getResultIntent());
        idleFor(100);
    }

    /** The new PIN twice on the PIN pad (second screen confirms). */
    private void enterNewPin(String pin) {
        for (int round = 0; round < 2; round++) {
            ForgotPinInputNewPinActivity pad = launch(expect(ForgotPinInputNewPinActivity.class));
            for (char d : pin.toCharArray()) {
                click(pad.findViewById(pad.getResources().getIdentifier("btn" + d, "id", pad.getPackageName())));
            }
            click(pad.findViewById(R.id.btnSubmit));
        }
    }

    private static void pickDate(Activity a, int fieldId, String yyyyMMdd) {
        click(a.findViewById(fieldId).findViewById(R.id.edt_field_body));
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(Integer.parseInt(yyyyMMdd.substring(0, 4)), Integer.parseInt(yyyyMMdd.substring(4, 6)) - 1,
                Integer.parseInt(yyyyMMdd.substring(6)));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Types into a passcode field (MNCBankPassCodeEditText). */
    private static void typePasscode(Activity a, int fieldId, String text) {
        ((EditText) a.findViewById(fieldId).findViewById(R.id.input)).setText(text);
    }

    /** The device has a fingerprint sensor with a finger enrolled. */
    private static void fingerprintEnrolled() {
        BiometricManager bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(bm);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** Types into an MNCNewEditText field (its inner text box). */
    private static void typeIn(Activity a, int fieldId, String text) {
        ((EditText) a.findViewById(fieldId).findViewById(R.id.edt_field_body)).setText(text);
    }

    private static String textOf(Activity a, int fieldId) {
        return ((EditText) a.findViewById(fieldId).findViewById(R.id.edt_field_body)).getText().toString();
    }

    /** A tap, at least 2 s after the previous one (the app's buttons ignore quicker repeats). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not enabled: " + v, v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start that activity (others it starts on the way are passed by). */
    private static Intent expect(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Waits for the app's error alert (app.util2 showMessageDialog) and returns its text. */
    private static String alertMessage() {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView msg = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            text[0] = msg == null ? null : msg.getText().toString();
            return text[0] != null && !text[0].isEmpty();
        });
        return text[0];
    }

    /** Waits for the app's failure dialog and returns its message. */
    private static String dialogMessage() {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            TextView msg = d.findViewById(R.id.txt_message);
            text[0] = msg == null ? null : msg.getText().toString();
            return text[0] != null && !text[0].isEmpty();
        });
        return text[0];
    }
}
