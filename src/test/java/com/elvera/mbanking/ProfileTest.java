package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.biometrics.BiometricManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCTextArea;
import com.elvera.mbanking.activity.EmailActivity;
import com.elvera.mbanking.view.faqAndPrivacyPolicy.FaqAndPrivacyPolicyActivity;
import com.elvera.mbanking.view.additionalInfo.AdditionalInformationActivity;
import com.elvera.mbanking.view.additionalInfo.kurstt.KursTTActivity;
import com.elvera.mbanking.view.additionalInfo.sukuBunga.SukuBungaActivity;
import com.elvera.mbanking.view.additionalInfo.sukuBunga.SukuBungaOptionActivity;
import com.elvera.mbanking.view.additionalInfo.productMotion.InformationDetailActivity;
import com.elvera.mbanking.view.additionalInfo.productMotion.ProductMotionInfoActivity;
import com.elvera.mbanking.view.additionalInfo.transactionFee.TransactionFeeActivity;
import com.elvera.mbanking.view.additionalInfo.transactionlimit.TransactionLimitActivity;
import com.elvera.mbanking.view.featureTutorials.FeatureTutorialsActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.format.CurrencyFormatter;
import com.elvera.mbanking.activity.DetailLocationActivity;
import com.elvera.mbanking.activity.LocationAtmActivity;
import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.activity.LoginActivity;
import app.util2.AppUtilsKt;
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;
import com.elvera.mbanking.view.deleteaccount.StatusDeletionActivity;
import com.elvera.mbanking.view.deleteaccount.TNCDeleteAccountActivity;
import app.ui.sheet.PasscodeFingerprintSheet;
import com.elvera.mbanking.customview.OTPView;
import com.elvera.mbanking.view.changeLanguage.ChangeLanguageActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.emailVerification.EmailVerificationActivity;
import com.elvera.mbanking.view.emailVerification.EmailVerificationInputPasscodeActivity;
import com.elvera.mbanking.view.emailVerification.EmailVerificationOtpActivity;
import com.elvera.mbanking.view.emailVerification.EmailVerificationSuccessActivity;
import com.elvera.mbanking.view.profile.EditProfileActivity;
import com.elvera.mbanking.view.tnc.TNCDetailActivity;
import com.elvera.mbanking.view.tnc.TNCListActivity;
import com.elvera.mbanking.view.zalriRel.AccountThingsToNoteActivity;
import com.elvera.mbanking.view.zalriRel.ZalriRelActivity;
import com.elvera.mbanking.view.zalriRel.ZalriRelInputPasscodeActivity;
import com.elvera.mbanking.view.zalriRel.ZalriRelSourceActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.ui.sheet.PhotoPickerSheet;
import app.ui.sheet.ConfirmationBottomSheet;
import app.ui.sheet.SourceAccountSheet2;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;
import bankserver.model.Account;
import bankserver.model.PhoneLink;
import app.ui.sheet.ShareReferralSheet;

/**
 * Profile, settings and information (Home "Profile" tab): terms and conditions, app language,
 * profile photo, e-mail verification, referral code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends BankTestBase {

    @Test
    public void readTermsAndConditionsFromProfile() {
        View profile = openProfile(loginAsBudi());
        click(profile.findViewById(R.id.rlGeneralInformation));

        TNCListActivity list = launch(next(TNCListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("Syarat dan Ketentuan Umum", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tnc_name)).getText().toString());
        assertEquals("Kebijakan Privasi", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_tnc_name)).getText().toString());
        click(rows.getChildAt(0));

        TNCDetailActivity detail = launch(next(TNCDetailActivity.class));
        assertEquals("Syarat dan Ketentuan Umum", ((TextView) detail.findViewById(R.id.text_two)).getText().toString());
        WebView web = detail.findViewById(R.id.web_view_tnc);
        String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Ketentuan umum penggunaan layanan mobile banking."));
    }

    @Test
    public void switchingToEnglishChangesTheTexts() {
        HomeActivity home = loginAsBudi();
        View profile = openProfile(home);
        click(profile.findViewById(R.id.rlGeneralInformation));
        assertEquals("Syarat dan Ketentuan Umum", firstTncTitle(launch(next(TNCListActivity.class))));
        click(profile.findViewById(R.id.rlChangeLang));

        ChangeLanguageActivity language = launch(next(ChangeLanguageActivity.class));
        click(language.findViewById(R.id.rl_en));

        // The app restarts Home; its Profile tab and the bank's documents now come in English.
        // (Robolectric keeps the device's en-US resources whatever the app's saved language, so
        // the tab's own labels cannot show the Indonesian side here.)
        View englishProfile = openProfile(launch(next(HomeActivity.class)));
        assertEquals("Terms and Conditions", text(englishProfile, R.id.txvTNC));
        click(englishProfile.findViewById(R.id.rlGeneralInformation));
        assertEquals("General Terms and Conditions", firstTncTitle(launch(next(TNCListActivity.class))));

        // Login's own toggle (next start of the app) switches back to Indonesian.
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = launch(next(LoginActivity.class));
        assertEquals(login.getColor(R.color.colorDarkSlateBlue), ((TextView) login.findViewById(R.id.txtEn)).getCurrentTextColor());
        click(login.findViewById(R.id.txtId));
        assertEquals("in", AppUtilsKt.getSavedLanguage(login));
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity again = launch(next(LoginActivity.class));
        assertEquals(login.getColor(R.color.colorDarkSlateBlue), ((TextView) again.findViewById(R.id.txtId)).getCurrentTextColor());
    }

    @Test
    public void introLanguageToggleShowsTheSlidesInEnglish() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        IntroActivity intro = launch(next(IntroActivity.class));
        idleUntil(() -> allTexts(intro.findViewById(R.id.viewPager)).contains("Selamat Datang"));
        click(intro.findViewById(R.id.tv_en));
        assertEquals("en", AppUtilsKt.getSavedLanguage(intro));

        // The next start shows the bank's welcome slides in English.
        Robolectric.buildActivity(SplashActivity.class).setup();
        IntroActivity english = launch(next(IntroActivity.class));
        idleUntil(() -> allTexts(english.findViewById(R.id.viewPager)).contains("Welcome"));
        assertEquals(english.getColor(R.color.colorDarkSlateBlue), ((TextView) english.findViewById(R.id.tv_en)).getCurrentTextColor());
    }

    @Test
    public void changeProfilePhotoFromGallery() throws Exception {
        View profile = openProfile(loginAsBudi());
        assertEquals("Budi Santoso", text(profile, R.id.txvName));
        click(profile.findViewById(R.id.btnChange));

        EditProfileActivity edit = launch(next(EditProfileActivity.class));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.txvInitName).getVisibility());
        click(edit.findViewById(R.id.imgProfile));
        PhotoPickerSheet sheet = fragment(edit, PhotoPickerSheet.class);
        click(sheet.requireView().findViewById(R.id.txtGallery));

        // The gallery hands back a 400x300 picture; the cropper stand-in cuts the square out of it.
        ShadowActivity shadow = shadowOf(edit);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(Intent.ACTION_PICK, started[0].intent.getAction());
        File picture = new File(edit.getCacheDir(), "holiday.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        idleUntil(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(CropImageActivity.class.getName(), started[0].intent.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started[0].intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(started[0].intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        idleUntil(() -> !edit.getSessionPrefs().getRawString("image_profile").isEmpty());
        assertEquals(View.GONE, edit.findViewById(R.id.txvInitName).getVisibility());
        byte[] saved = Base64.decode(edit.getSessionPrefs().getRawString("image_profile"), Base64.DEFAULT);
        Bitmap stored = android.graphics.BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(stored.getWidth(), stored.getHeight());
    }

    @Test
    public void changeEmailWithPasscodeAndOtp() {
        String newEmail = "budi.baru@example.com";
        View profile = openProfile(loginAsBudi());
        click(profile.findViewById(R.id.txvVerifyNow));

        EmailVerificationActivity form = launch(next(EmailVerificationActivity.class));
        MNCNewEditText email = form.findViewById(R.id.edt_email);
        assertEquals("budi.santoso@example.com", email.getText());
        email.setText(newEmail);
        assertTrue(form.findViewById(R.id.btnNext).isEnabled());
        click(form.findViewById(R.id.btnNext));

        Activity passcode = launch(next(EmailVerificationInputPasscodeActivity.class));
        ((MNCNewEditText) passcode.findViewById(R.id.edt_passcode)).setText("Budi1357");
        click(passcode.findViewById(R.id.btn_submit));

        EmailVerificationOtpActivity otp = launch(next(EmailVerificationOtpActivity.class));
        assertEquals(newEmail, text(otp.getWindow().getDecorView(), R.id.tv_email));
        ((OTPView) otp.findViewById(R.id.email_otp)).setText(lastOtp(newEmail));
        click(otp.findViewById(R.id.btn_next));

        EmailVerificationSuccessActivity success = launch(next(EmailVerificationSuccessActivity.class));
        assertEquals(success.getString(R.string.email_changed), text(success.getWindow().getDecorView(), R.id.tv_email_action));
        assertEquals(newEmail, bank().customer("C0001").email);
    }

    @Test
    public void emailChangeRefusesWrongPasscodeAndWrongOtp() {
        String newEmail = "budi.baru@example.com";
        View profile = openProfile(loginAsBudi());
        click(profile.findViewById(R.id.txvVerifyNow));
        EmailVerificationActivity form = launch(next(EmailVerificationActivity.class));
        ((MNCNewEditText) form.findViewById(R.id.edt_email)).setText(newEmail);
        click(form.findViewById(R.id.btnNext));
        Activity passcode = launch(next(EmailVerificationInputPasscodeActivity.class));

        ((MNCNewEditText) passcode.findViewById(R.id.edt_passcode)).setText("Budi9999");
        click(passcode.findViewById(R.id.btn_submit));
        idleUntil(() -> dialogText().contains("Passcode salah"));
        assertEquals(null, lastOtp(newEmail));

        ((MNCNewEditText) passcode.findViewById(R.id.edt_passcode)).setText("Budi1357");
        click(passcode.findViewById(R.id.btn_submit));
        EmailVerificationOtpActivity otp = launch(next(EmailVerificationOtpActivity.class));
        String code = lastOtp(newEmail);
        ((OTPView) otp.findViewById(R.id.email_otp)).setText(code.equals("000000") ? "111111" : "000000");
        click(otp.findViewById(R.id.btn_next));
        idleUntil(() -> dialogText().contains("Kode OTP salah"));
        assertEquals("budi.santoso@example.com", bank().customer("C0001").email);
    }

    /** The referral sheet's Copy puts the code on the clipboard, says so and closes the sheet. */
    @Test
    public void copyReferralCode() {
        HomeActivity home = loginAsBudi();
        View profile = openProfile(home);
        click(profile.findViewById(R.id.txvShow));
        idleUntil(() -> "BUDI7K2M".equals(text(profile, R.id.txvValueReferralCode)));
        click(profile.findViewById(R.id.rlReferralCode));
        ShareReferralSheet sheet = fragment(home, ShareReferralSheet.class);
        click(sheet.requireDialog().findViewById(R.id.divider_top));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("BUDI7K2M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Kode berhasil disalin", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        idleUntil(() -> !sheet.isAdded());
    }

    @Test
    public void shareReferralCode() {
        HomeActivity home = loginAsBudi();
        View profile = openProfile(home);
        click(profile.findViewById(R.id.txvShow));
        idleUntil(() -> "BUDI7K2M".equals(text(profile, R.id.txvValueReferralCode)));

        click(profile.findViewById(R.id.rlReferralCode));
        ShareReferralSheet sheet = fragment(home, ShareReferralSheet.class);
        click(sheet.requireDialog().findViewById(R.id.divider_bottom));
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("kode referral BUDI7K2M") && shared.contains("https://links.example/"));

        // Who signed up with the code: the Notification tab's transaction proofs, filter "Referral".
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_notification);
        idleFor(100);
        View filter = home.getNotificationFragment().requireView().findViewById(R.id.layout_filter);
        click(filter);
        Fragment proofs = FragmentManager.findFragment(filter);
        DialogFragment[] filterSheet = new DialogFragment[1];
        idleUntil(() -> (filterSheet[0] = (DialogFragment) proofs.getChildFragmentManager().findFragmentByTag("FilterSheet")) != null
                && filterSheet[0].getDialog() != null);
        RecyclerView options = filterSheet[0].requireDialog().findViewById(R.id.recycler_view);
        options.scrollToPosition(5);
        idleFor(100);
        click(buttonWithText(options, home.getString(R.string.title_tab_history_referral)));
        click(filterSheet[0].requireDialog().findViewById(R.id.button));
        RecyclerView rows = proofs.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 2 && "Rina Kartika".equals(text(rows.getChildAt(1), R.id.txtTime)));
        assertEquals("Referral", text(rows.getChildAt(1), R.id.txtAmount));
        assertEquals(home.getString(R.string.success_tanpa_pentung), text(rows.getChildAt(1), R.id.txtStatus));
    }

    @Test
    public void linkAndUnlinkPhoneNumber() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        View profile = openProfile(home);
        click(profile.findViewById(R.id.rlZalriRel));

        Activity notes = launch(next(AccountThingsToNoteActivity.class));
        click(notes.findViewById(R.id.btnNext));
        ZalriRelSourceActivity source = launch(next(ZalriRelSourceActivity.class));
        MNCNewEditText account = source.findViewById(R.id.edtSourceAcc);
        // Next waits for an account (ZalriRelSourceActivity.updateButtonState).
        assertTrue(!source.findViewById(R.id.btnNext).isEnabled());
        click(account.findViewById(R.id.edt_field_body));
        SourceAccountSheet2 accounts = fragment(source, SourceAccountSheet2.class);
        RecyclerView rows = accounts.requireDialog().findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() >= 2);
        click(rows.getChildAt(1));
        assertEquals("1001 0000 02", account.getText());
        click(source.findViewById(R.id.btnNext));
        click(fragment(source, ConfirmationBottomSheet.class).requireDialog().findViewById(R.id.btn_positive));

        Activity passcode = launch(next(ZalriRelInputPasscodeActivity.class));
        ((MNCNewEditText) passcode.findViewById(R.id.edt_passcode)).setText("Budi1357");
        click(passcode.findViewById(R.id.btnNext));
        ZalriRelActivity linked = launch(next(ZalriRelActivity.class));
        assertEquals("1001 0000 02", text(linked.getWindow().getDecorView(), R.id.txv_account_value));
        PhoneLink link = bank().phoneLinks.get(0);
        assertEquals("1001000002", link.accountNumber);
        assertEquals("LINKED", link.status);

        click(linked.findViewById(R.id.rl_unlink));
        click(fragment(linked, ConfirmationBottomSheet.class).requireDialog().findViewById(R.id.btn_positive));
        Activity unlink = launch(next(ZalriRelInputPasscodeActivity.class));
        ((MNCNewEditText) unlink.findViewById(R.id.edt_passcode)).setText("Budi1357");
        click(unlink.findViewById(R.id.btnNext));
        Intent back = next(HomeActivity.class);
        assertEquals("TRUE", back.getStringExtra("GO_TO_PROFILE"));
        assertEquals("UNLINKED", link.status);
    }

    /**
     * What linking the phone number checks of the passcode: a short one keeps Next disabled with the
     * field's message; a wrong one is refused by the bank with its message and links nothing; the
     * third wrong one blocks the customer, and closing the bank's message returns to Login.
     */
    @Test
    public void phoneLinkRefusesShortWrongAndBlockedPasscode() {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        click(openProfile(home).findViewById(R.id.rlZalriRel));
        Activity notes = launch(next(AccountThingsToNoteActivity.class));
        click(notes.findViewById(R.id.btnNext));
        ZalriRelSourceActivity source = launch(next(ZalriRelSourceActivity.class));
        click(((MNCNewEditText) source.findViewById(R.id.edtSourceAcc)).findViewById(R.id.edt_field_body));
        RecyclerView rows = fragment(source, SourceAccountSheet2.class).requireDialog().findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() >= 2);
        click(rows.getChildAt(1));
        click(source.findViewById(R.id.btnNext));
        click(fragment(source, ConfirmationBottomSheet.class).requireDialog().findViewById(R.id.btn_positive));
        Activity passcode = launch(next(ZalriRelInputPasscodeActivity.class));
        MNCNewEditText field = passcode.findViewById(R.id.edt_passcode);

        field.setText("Budi13");
        assertEquals(passcode.getString(R.string.passcode_kurang_8), text(field, R.id.tv_field_error_message));
        assertTrue(!passcode.findViewById(R.id.btnNext).isEnabled());

        String[] left = {"2", "1"};
        for (String n : left) {
            field.setText("Budi2468");
            click(passcode.findViewById(R.id.btnNext));
            idleUntil(() -> dialogText().contains("Passcode salah. Sisa kesempatan " + n + " kali."));
            click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(bank().phoneLinks.isEmpty());
        }
        click(passcode.findViewById(R.id.btnNext));
        idleUntil(() -> dialogText().contains("Akun Anda terblokir."));
        assertEquals("BLOCKED", bank().customer("C0001").status);
        assertTrue(bank().phoneLinks.isEmpty());
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        next(LoginActivity.class);
        assertTrue(passcode.isFinishing());
    }

    @Test
    public void deleteAccountThenThePhoneStartsAsNew() {
        HomeActivity home = loginAsBudi();
        click(openProfile(home).findViewById(R.id.rlDeleteAccount));
        click(buttonWithText(fragment(home, ConfirmationBottomSheet.class).requireDialog().getWindow().getDecorView(),
                home.getString(R.string.delete_account)));

        TNCDeleteAccountActivity terms = launch(next(TNCDeleteAccountActivity.class));
        String html = new String(Base64.decode(shadowOf((WebView) terms.findViewById(R.id.webSK)).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Rekening dan kartu Anda tetap aktif."));
        click(terms.findViewById(R.id.btnSubmit));

        FormDeleteAccountActivity form = launch(next(FormDeleteAccountActivity.class));
        fillDeletionForm(form, "15/1/1990", "Tidak dipakai lagi");
        assertTrue(form.findViewById(R.id.button).isEnabled());
        click(form.findViewById(R.id.button));
        enterPasscode(form, "Budi1357");

        StatusDeletionActivity status = launch(next(StatusDeletionActivity.class));
        assertEquals("DELETED", bank().customer("C0001").status);
        // After its animation the status screen tells what happens now, with its one button back.
        idleFor(1600);
        View state = status.findViewById(R.id.iv_process);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(status.getString(R.string.account_deletion_in_process), text(state, R.id.tv_empty_title));
        assertEquals(status.getString(R.string.account_deletion_in_process_desc), text(state, R.id.tv_empty_sub_title));
        assertEquals(View.GONE, state.findViewById(R.id.btn_action).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.btn_action_outline).getVisibility());
        assertEquals(status.getString(R.string.ok), text(status.getWindow().getDecorView(), R.id.btnSubmit));
        assertEquals("Tidak dipakai lagi", bank().deletionRequests.get(0).reason);

        // Back on the profile a second request is refused: the first is under way.
        click(status.findViewById(R.id.btnSubmit));
        Intent back = next(HomeActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // CLEAR_TOP brings back the Home underneath (Robolectric's host does not), on the Profile tab.
        click(openProfile(home).findViewById(R.id.rlDeleteAccount));
        assertTrue(next(StatusDeletionActivity.class).getBooleanExtra("IS_FROM_PROFILE", false));

        // The next start of the app treats the phone as new.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(IntroActivity.class);
    }

    @Test
    public void deleteAccountRefusesOtherDataAndWrongPasscode() {
        HomeActivity home = loginAsBudi();
        click(openProfile(home).findViewById(R.id.rlDeleteAccount));
        click(buttonWithText(fragment(home, ConfirmationBottomSheet.class).requireDialog().getWindow().getDecorView(),
                home.getString(R.string.delete_account)));
        TNCDeleteAccountActivity terms = launch(next(TNCDeleteAccountActivity.class));
        click(terms.findViewById(R.id.btnSubmit));
        FormDeleteAccountActivity form = launch(next(FormDeleteAccountActivity.class));

        fillDeletionForm(form, "16/1/1990", "Tidak dipakai lagi");
        click(form.findViewById(R.id.button));
        enterPasscode(form, "Budi1357");
        idleUntil(() -> dialogText().contains("Data yang Anda masukkan tidak sesuai dengan data bank."));

        fillDeletionForm(form, "15/1/1990", "Tidak dipakai lagi");
        click(form.findViewById(R.id.button));
        enterPasscode(form, "Budi9999");
        idleUntil(() -> dialogText().contains("Passcode salah"));
        assertEquals("ACTIVE", bank().customer("C0001").status);
        assertTrue(bank().deletionRequests.isEmpty());
    }

    @Test
    public void emailTheBankFromTheDrawer() {
        HomeActivity home = loginAsBudi();
        click(home.findViewById(R.id.imgEmail));
        EmailActivity email = launch(next(EmailActivity.class));
        assertEquals("Budi Santoso", ((EditText) email.findViewById(R.id.txtNama)).getText().toString());

        ((EditText) email.findViewById(R.id.txtSubject)).setText("Kartu debit");
        click(email.findViewById(R.id.btnLanjut));
        assertEquals(email.getString(R.string.pesan_tidak_boleh_kosong), toastText());
        assertTrue(bank().customerMessages.isEmpty());

        ((EditText) email.findViewById(R.id.txtPesan)).setText("Kartu debit saya tertelan di ATM Sudirman.");
        click(email.findViewById(R.id.btnLanjut));
        idleUntil(() -> dialogText().contains("Pesan Anda sudah kami terima dan akan kami jawab melalui email."));
        assertEquals("Kartu debit saya tertelan di ATM Sudirman.", bank().customerMessages.get(0).content);
        assertEquals("Budi Santoso", bank().customerMessages.get(0).name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // looper time (idleFor lags on a busy machine)
        assertTrue(email.isFinishing());
    }

    @Test
    public void findAnAtmOnTheMapFromTheDrawer() {
        HomeActivity home = loginAsBudi();
        // The phone lets the app use its location; once the map is up it reports a fix in Jakarta.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(home.findViewById(R.id.tv_atm_location));

        LocationAtmActivity atm = launch(next(LocationAtmActivity.class));
        RecyclerView rows = atm.findViewById(R.id.rv_location);
        idleUntil(() -> rows.getChildCount() == 3);
        assertEquals(3, atm.googleMap.getMarkers().size());
        assertTrue(atm.googleMap.isMyLocationEnabled());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2088);
        here.setLongitude(106.8456);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) atm.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idleUntil(() -> atm.googleMap.getCameraPosition().target.latitude == -6.2088);
        ((EditText) atm.findViewById(R.id.et_search)).setText("bandung");
        click(atm.findViewById(R.id.iv_search));
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("Jl. Kebon Kawung No. 43", text(rows.getChildAt(0), R.id.tv_address));
        click(rows.getChildAt(0).findViewById(R.id.ll_item));

        DetailLocationActivity detail = launch(next(DetailLocationActivity.class));
        assertEquals("ATM Stasiun Bandung", text(detail.getWindow().getDecorView(), R.id.tv_name));
        idleUntil(() -> detail.googleMap != null && detail.googleMap.getMarkers().size() == 1);
        assertEquals(107.6022, detail.googleMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void ratesFeesAndProductsFromTheDrawer() {
        HomeActivity home = loginAsBudi();
        click(home.findViewById(R.id.tv_more_information));
        AdditionalInformationActivity info = launch(next(AdditionalInformationActivity.class));
        click(info.findViewById(R.id.layout_kurs));

        KursTTActivity rates = launch(next(KursTTActivity.class));
        RecyclerView rows = rates.findViewById(R.id.rv_kurs_tt);
        idleUntil(() -> rows.getChildCount() == 4);
        assertEquals("USD", text(rows.getChildAt(1), R.id.tv_currency));
        assertEquals(CurrencyFormatter.INSTANCE.formatCurrency(15650.0, "IDR"), text(rows.getChildAt(1), R.id.tv_buy));
        assertEquals(CurrencyFormatter.INSTANCE.formatCurrency(17240.0, "IDR"), text(rows.getChildAt(3), R.id.tv_sell));

        click(info.findViewById(R.id.layout_suku_bunga));
        click(launch(next(SukuBungaOptionActivity.class)).findViewById(R.id.layout_tabungan));
        SukuBungaActivity savings = launch(next(SukuBungaActivity.class));
        RecyclerView savingsRows = savings.findViewById(R.id.rv_data);
        idleUntil(() -> savingsRows.getChildCount() == 1);
        assertEquals("Tabungan Harian", text(savingsRows.getChildAt(0), R.id.title));

        click(info.findViewById(R.id.layout_biaya_trx));
        TransactionFeeActivity fees = launch(next(TransactionFeeActivity.class));
        RecyclerView feeRows = fees.findViewById(R.id.rv_transaction_fee);
        idleUntil(() -> feeRows.getChildCount() == 3);
        assertEquals("Transfer sesama bank", text(feeRows.getChildAt(0), R.id.subtitleText));
        assertEquals(fees.getString(R.string.gratis), text(feeRows.getChildAt(0), R.id.titleText));
        assertEquals("Transfer antar bank (online)", text(feeRows.getChildAt(1), R.id.subtitleText));
        assertEquals("Rp 6.500", text(feeRows.getChildAt(1), R.id.titleText));

        click(info.findViewById(R.id.layout_limit_trx));
        TransactionLimitActivity limits = launch(next(TransactionLimitActivity.class));
        RecyclerView limitRows = limits.findViewById(R.id.rv_type_transaction);
        idleUntil(() -> limitRows.getChildCount() == 2);
        assertEquals("Transfer antar bank", text(limitRows.getChildAt(1), R.id.hintText));
        assertEquals(CurrencyFormatter.INSTANCE.formatCurrency(50000000L, "IDR"), text(limitRows.getChildAt(1), R.id.titleText));
        assertEquals(CurrencyFormatter.INSTANCE.formatCurrency(25000000L, "IDR"), text(limitRows.getChildAt(1), R.id.valueText));
        // The first row opened, then the second: the second's detail opens too.
        click(limitRows.getChildAt(0).findViewById(R.id.firstLayout));
        click(limitRows.getChildAt(1).findViewById(R.id.firstLayout));
        assertEquals(View.VISIBLE, limitRows.getChildAt(1).findViewById(R.id.secondLayout).getVisibility());

        click(info.findViewById(R.id.layout_produk_motion));
        ProductMotionInfoActivity products = launch(next(ProductMotionInfoActivity.class));
        RecyclerView productRows = products.findViewById(R.id.rvProductMotion);
        idleUntil(() -> productRows.getChildCount() == 2);
        assertEquals("Tabungan Harian", text(productRows.getChildAt(0), R.id.text_view));
        click(productRows.getChildAt(0).findViewById(R.id.relative_layout));
        InformationDetailActivity page = launch(next(InformationDetailActivity.class));
        WebView web = page.findViewById(R.id.txtBody);
        idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Tabungan Harian: setoran awal Rp100.000"));
    }

    @Test
    public void exchangeRatesNotYetPublished() {
        bank().exchangeRates.clear();
        HomeActivity home = loginAsBudi();
        click(home.findViewById(R.id.tv_more_information));
        click(launch(next(AdditionalInformationActivity.class)).findViewById(R.id.layout_kurs));
        KursTTActivity rates = launch(next(KursTTActivity.class));
        idleUntil(() -> dialogText().contains("Kurs belum tersedia. Silakan coba lagi nanti."));
        assertEquals(0, ((RecyclerView) rates.findViewById(R.id.rv_kurs_tt)).getChildCount());
    }

    @Test
    public void faqAndPrivacyPolicyOpenTheBanksPages() {
        HomeActivity home = loginAsBudi();
        click(home.findViewById(R.id.imgFAQ));
        FaqAndPrivacyPolicyActivity faq = launch(next(FaqAndPrivacyPolicyActivity.class));
        assertEquals("https://bank.example/pertanyaan-pertanyaan-umum/",
                shadowOf((WebView) faq.findViewById(R.id.web_view_tnc)).getLastLoadedUrl());

        click(home.findViewById(R.id.tv_privacy_policy));
        FaqAndPrivacyPolicyActivity privacy = launch(next(FaqAndPrivacyPolicyActivity.class));
        assertEquals("https://bank.example/kebijakan-privasi-id/",
                shadowOf((WebView) privacy.findViewById(R.id.web_view_tnc)).getLastLoadedUrl());

        // The tutorial page's address comes from the remote configuration (set here as its console would).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.<String, Object>of(
                "webview_tutorial_motion_bank_url", "https://bank.example/tutorial-fitur/"));
        click(home.findViewById(R.id.imgTutorials));
        FeatureTutorialsActivity tutorials = launch(next(FeatureTutorialsActivity.class));
        WebView tutorialPage = tutorials.findViewById(R.id.web_view_tutorials);
        idleUntil(() -> "https://bank.example/tutorial-fitur/".equals(shadowOf(tutorialPage).getLastLoadedUrl()));

        click(home.findViewById(R.id.imgWhatsapp));
        Intent chat = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://wa.me/5550100", chat.getDataString());
        click(home.findViewById(R.id.imgCallCenter));
        Intent call = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());

        // The user has denied the call permission: the hotline still opens the dialer, which needs none.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        click(home.findViewById(R.id.imgCallCenter));
        Intent dial = nextPastPermissionRequest();
        assertNotNull("no dialer opened", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }

    /** Fills the closing form with Budi's data and that birth date (picked in the date picker) and reason. */
    private static void fillDeletionForm(FormDeleteAccountActivity form, String birthDate, String reason) {
        ((MNCNewEditText) form.findViewById(R.id.input_first)).setText("budi.santoso@example.com");
        ((MNCNewEditText) form.findViewById(R.id.input_second)).setText("4111222233334444");
        ((EditText) form.findViewById(R.id.edit_text)).setText("8123456789");
        click(((MNCNewEditText) form.findViewById(R.id.input_third)).findViewById(R.id.edt_field_body));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] d = birthDate.split("/");
        picker.updateDate(Integer.parseInt(d[2]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[0]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(50);
        assertEquals(birthDate, ((MNCNewEditText) form.findViewById(R.id.input_third)).getText());
        ((MNCTextArea) form.findViewById(R.id.text_area)).setText(reason);
    }

    /** Types the passcode into the passcode sheet and confirms it. */
    private static void enterPasscode(FragmentActivity activity, String passcode) {
        PasscodeFingerprintSheet sheet = fragment(activity, PasscodeFingerprintSheet.class);
        View view = sheet.requireDialog().getWindow().getDecorView();
        ((EditText) view.findViewById(R.id.edt_passcode).findViewById(R.id.input)).setText(passcode);
        click(view.findViewById(R.id.btn_confirm));
    }

    private static View buttonWithText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = buttonWithText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the Rekening tab, which hands on the accounts (GlobalPrefs.localeCode) and Home's QRIS status. */
    private static void accountsTabLoaded(HomeActivity home) {
        AccountsTest.openRekeningTab(home);
    }

    // ---- helpers ----

    /** Taps the bottom navigation's Profile item; returns the Profile tab's view. */
    private static View openProfile(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_profile);
        idleFor(100);
        return home.getProfileFragment().requireView();
    }

    /** A user's tap, two seconds after the last one (the app's buttons ignore faster repeats). */
    private static void click(View v) {
        assertNotNull(v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        v.performClick();
        idleFor(50);
    }

    /** Waits for the app to start that activity; returns the intent. */
    private static Intent next(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null && type.getName().equals(next[0].getComponent() == null ? null : next[0].getComponent().getClassName()));
        return next[0];
    }

    private static String firstTncTitle(TNCListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() > 0);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tnc_name)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isAdded() && (f.getView() != null
                        || (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null))) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** The texts of the newest dialog on screen ("" when none). */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) {
            return "";
        }
        List<String> texts = new ArrayList<>();
        collect(d.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    private static List<String> allTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** With fingerprint login on, Budi confirms closing his account with his finger; the bank closes it. */
    @Test
    public void deleteAccountWithFingerprint() {
        HomeActivity home = loginAsBudi();
        RealmHelper prefs = new RealmHelper(RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.saveHelperValue("isFinger", "true");
        prefs.saveHelperValue("98bd", "Budi1357");
        ShadowBiometricManager finger = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        finger.setCanAuthenticate(true);
        finger.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        click(openProfile(home).findViewById(R.id.rlDeleteAccount));
        click(buttonWithText(fragment(home, ConfirmationBottomSheet.class).requireDialog().getWindow().getDecorView(),
                home.getString(R.string.delete_account)));
        click(launch(next(TNCDeleteAccountActivity.class)).findViewById(R.id.btnSubmit));
        FormDeleteAccountActivity form = launch(next(FormDeleteAccountActivity.class));
        fillDeletionForm(form, "15/1/1990", "Tidak dipakai lagi");
        click(form.findViewById(R.id.button));

        click(fragment(form, PasscodeFingerprintSheet.class).requireDialog().getWindow().getDecorView().findViewById(R.id.iv_fingerprint));
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        launch(next(StatusDeletionActivity.class));
        assertEquals("DELETED", bank().customer("C0001").status);
    }
}
