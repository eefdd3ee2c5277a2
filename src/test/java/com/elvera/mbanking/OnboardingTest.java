package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.os.Bundle;
import api.model.KPAddressModel;
import app.address.form.AddressFormFragment;
import app.address.form.MailingAddressFragment;
import com.elvera.mbanking.view.onboarding.kreditpintar.KPCreateAccountActivity;
import com.google.gson.Gson;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.view.onboarding.ChooseOnboardingProductActivity;
import com.elvera.mbanking.view.onboarding.CreateAccountActivity;
import com.elvera.mbanking.view.onboarding.OCRKtpActivity;
import com.elvera.mbanking.view.onboarding.TakeSelfieKTPActivity;
import com.elvera.mbanking.view.onboarding.OTPVKYCActivity;
import com.elvera.mbanking.view.onboarding.PreVKYCActivity;
import com.elvera.mbanking.view.onboarding.ActivationScheduledActivity;
import com.elvera.mbanking.view.onboarding.QueueActivity;
import com.elvera.mbanking.view.onboarding.SetScheduleActivity;
import com.elvera.mbanking.view.onboarding.VKYCActivity;
import com.elvera.mbanking.view.onboarding.ThankYouActivity;
import com.elvera.mbanking.view.onboarding.ThankYouNewActivity;
import com.elvera.mbanking.view.onboarding.kreditpintar.KPThankYouActivity;
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity;
import app.ekyc.taspen.otp.AddTaspenCardFragment;
import app.ekyc.taspen.otp.NumberInputSheet;
import app.ekyc.taspen.otp.TaspenLandingFragment;
import app.ekyc.taspen.otp.ThingsToNoteFragment;
import app.ekyc.taspen.otp.TncTaspenFragment;
import app.util3.GlobalPrefs;
import com.elvera.mbanking.view.onboarding.taspen.TPTNCDetailActivity;
import app.ekyc.taspen.otp.LetsStartFragment;
import app.ekyc.taspen.otp.TaspenOtpFragment;
import app.ekyc.taspen.otp.EkycUploadFragment;
import app.ekyc.taspen.otp.KtpCaptureCallback;
import app.ekyc.taspen.otp.SelfiePhotoCallback;
import app.ekyc.taspen.otp.PersonalDataFragment;
import app.ekyc.taspen.otp.OccupationTaspenFragment;
import app.ekyc.taspen.otp.CreatePasscodeFragment;
import app.ekyc.taspen.otp.CreatePinFragment;
import com.elvera.mbanking.view.onboarding.PreVKYCNewActivity;
import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity;
import com.elvera.mbanking.view.onboarding.QueueNewActivity;
import com.elvera.mbanking.view.onboarding.SetScheduleNewActivity;
import com.elvera.mbanking.view.onboarding.ActivationScheduledNewActivity;
import com.elvera.mbanking.view.onboarding.taspen.TPCaptureKTPActivity;
import com.elvera.mbanking.view.onboarding.taspen.TPCaptureKTPPreviewActivity;
import com.elvera.mbanking.view.onboarding.taspen.TPSelfieWithKTPActivity;
import com.elvera.mbanking.view.onboarding.taspen.TPSelfieWithKTPPreviewActivity;
import androidx.camera.core.ImageCapture;
import android.widget.CheckBox;
import app.ui.sheet.InputWithHeaderSheet;
import android.widget.EditText;
import com.elvera.mbanking.customview.MNCNewEditText;

import ai.advance.liveness.sdk.activity.LivenessActivity;
import app.ekyc.ui.BirthDateFragment;
import app.calroren.additionaldata.AdditionalDataFragment;
import com.elvera.mbanking.customview.MncBankEditText;
import com.elvera.mbanking.view.onboarding.calroren.CalroRenTermsAndConditionsActivity;
import app.ekyc.ui.DataConfirmationFragment;
import app.ekyc.ui.EkycFragment;
import app.ekyc.ui.OccupationFormFragment;
import app.ekyc.ui.PasscodeFragment;
import app.ekyc.ui.PasscodeFragment2;
import app.ekyc.ui.OtpVerificationFragment;
import app.ekyc.ui.ReferralCodeFragment;
import app.ekyc.ui.TermsFragment;
import app.transfer.TransferOption;
import com.elvera.mbanking.customview.OTPView;
import app.util3.RealmHelper;
import app.util3.SecurePrefs;
import bankserver.model.Application;
import bankserver.model.VkycAgent;

/**
 * Opening an account with eKYC: what an applicant's phone shows from the app's start. Real
 * pictures (KTP, selfie) need the native graphics, for the whole class (one sandbox per JVM).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest extends BankTestBase {

    /** What registration left on the applicant's phone and in the bank: number, device id. */
    private static Application applicantOnThisPhone(String id) {
        Application a = null;
        for (Application x : bank().applications) {
            if (x.id.equals(id)) {
                a = x;
            }
        }
        a.deviceId = deviceIdFor(a.phone);
        RealmHelper prefs = new RealmHelper(RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        prefs.savePref(new TransferOption("nomorhp", a.phone));
        prefs.savePref(new TransferOption("6d24", a.deviceId));
        return a;
    }

    /** A tap as a user makes it: after the app's click debounce (2 s) has passed. */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not enabled: " + v, v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity startAppUntil(Class<?> screen) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return launch(next[0]);
    }

    /** Job 5: a pending application (page P) opens the thank-you screen; its variant follows the prefs. */
    @Test
    public void pendingApplicationShowsThankYouScreens() {
        Application sari = applicantOnThisPhone("APP0001");
        assertEquals("APPROVAL", sari.status);
        Activity thanks = startAppUntil(ThankYouActivity.class);
        View ok = thanks.findViewById(R.id.btn_ok);
        assertTrue(ok.isShown());
        assertTrue(thanks.findViewById(R.id.ll_whatsapp).isShown());
        click(ok);
        assertTrue(thanks.isFinishing());

        // A Kredit Pintar applicant (vkyc_kp) sees the KP screen, a Taspen one the new screen.
        SecurePrefs vkyc = new SecurePrefs(RuntimeEnvironment.getApplication(), "vkycSharePref");
        vkyc.putBoolean("vkyc_kp", true);
        Activity kp = startAppUntil(KPThankYouActivity.class);
        assertTrue(kp.findViewById(R.id.iv_download_kp).isShown());
        vkyc.putBoolean("vkyc_kp", false);
        vkyc.putBoolean("vkyc_taspen", true);
        Activity taspen = startAppUntil(ThankYouNewActivity.class);
        assertTrue(taspen.findViewById(R.id.tv_question).isShown());
    }

    /**
     * Job 4: an application waiting for its video call (page K) opens the pre-VKYC screen; "Start
     * Video" sends the applicant's data and the bank first checks the phone by OTP.
     */
    @Test
    public void videoCallStepAsksForOtpFirst() {
        Application agus = applicantOnThisPhone("APP0002");
        // What the eKYC steps left on the phone.
        SecurePrefs vkyc = new SecurePrefs(RuntimeEnvironment.getApplication(), "vkycSharePref");
        vkyc.putString("id", agus.nik);
        vkyc.putString("name", agus.name);
        vkyc.putString("dob", "19920825");
        Activity pre = startAppUntil(PreVKYCActivity.class);
        click(pre.findViewById(R.id.btn_start_video));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(OTPVKYCActivity.class.getName(), next[0].getComponent().getClassName());
        String code = lastOtp(agus.phone);
        assertTrue(code != null && code.length() == 6);
    }

    /** A NIK other than the application's is refused with the bank's message; no OTP goes out. */
    @Test
    public void videoCallWithOtherNikIsRefused() {
        Application agus = applicantOnThisPhone("APP0002");
        SecurePrefs vkyc = new SecurePrefs(RuntimeEnvironment.getApplication(), "vkycSharePref");
        vkyc.putString("id", "3174019999990009");
        Activity pre = startAppUntil(PreVKYCActivity.class);
        click(pre.findViewById(R.id.btn_start_video));
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView msg = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            text[0] = msg == null ? null : msg.getText().toString();
            return text[0] != null && !text[0].isEmpty();
        });
        assertTrue(text[0], text[0].contains("NIK tidak sesuai"));
        assertEquals(null, nextStartedActivity());
        assertEquals(null, lastOtp(agus.phone));
    }

    /**
     * From the pre-VKYC screen to the call room: "Start Video", the OTP the bank sends (first a
     * wrong one, refused with the bank's message), then the VKYC data again; returns the room screen.
     * The screens are the regular ones or the Taspen ("New") ones, as the phone's flag chooses.
     */
    private static Activity openCallRoom(Application a) {
        return openCallRoom(a, PreVKYCActivity.class, OTPVKYCActivity.class);
    }

    private static Activity openCallRoom(Application a, Class<?> preScreen, Class<?> otpClass) {
        SecurePrefs vkyc = new SecurePrefs(RuntimeEnvironment.getApplication(), "vkycSharePref");
        vkyc.putString("id", a.nik);
        vkyc.putString("name", a.name);
        Activity pre = startAppUntil(preScreen);
        click(pre.findViewById(R.id.btn_start_video));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        Intent otpScreen = next[0];
        assertEquals(otpClass.getName(), otpScreen.getComponent().getClassName());
        Activity otp = launch(otpScreen);
        OTPView code = otp.findViewById(R.id.otp_view_sms);
        code.setText("000000".equals(lastOtp(a.phone)) ? "111111" : "000000");
        click(otp.findViewById(R.id.btnSubmit));
        String text = dialogText();
        assertTrue(text, text.contains("Kode OTP yang Anda masukkan salah"));
        ShadowDialog.getLatestDialog().dismiss();
        code.setText(lastOtp(a.phone));
        click(otp.findViewById(R.id.btnSubmit));
        idleUntil(otp::isFinishing);
        shadowOf(pre).receiveResult(otpScreen, Activity.RESULT_OK, new Intent());
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(VKYCActivity.class.getName(), next[0].getComponent().getClassName());
        return launch(next[0]);
    }

    /** The call room's page as the bank serves it, followed as the web view would: the app sees the next address. */
    private static String followRoomPage(Activity call) {
        android.webkit.WebView web = call.findViewById(R.id.vkyc_webview);
        String page;
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("location.href='([^']+)'").matcher(page);
        assertTrue(page, m.find());
        android.net.Uri to = android.net.Uri.parse(m.group(1));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return to; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return to.toString();
    }

    /**
     * Job 4: every agent of the bank is in another call, so the room sends the applicant to the
     * queue screen; they book a slot (today, the first time offered; 1 January next year, a later
     * month with a smaller day, is taken too), the app puts the call in the phone's calendar and
     * shows the slot. The application still waits for its call.
     */
    @Test
    public void busyAgentsLetApplicantBookVideoCallSlot() {
        Application agus = applicantOnThisPhone("APP0002");
        for (VkycAgent g : bank().vkycAgents) {
            g.busyWith = "APP9001";
        }
        Activity call = openCallRoom(agus);
        assertTrue(followRoomPage(call).endsWith("/sorry"));
        assertTrue(call.isFinishing());
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(QueueActivity.class.getName(), next[0].getComponent().getClassName());
        Activity queue = launch(next[0]);
        click(queue.findViewById(R.id.btn_set_schedule));
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(SetScheduleActivity.class.getName(), next[0].getComponent().getClassName());
        FragmentActivity schedule = launch(next[0]);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        int nextYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        click(schedule.findViewById(R.id.tv_date));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(nextYear, java.util.Calendar.JANUARY, 1);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String picked = ((TextView) schedule.findViewById(R.id.tv_date)).getText().toString();
        assertTrue(picked, picked.matches(".*, 01 Januar[iy] " + nextYear));
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        click(schedule.findViewById(R.id.tv_date));
        date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(schedule.findViewById(R.id.tv_time));
        RecyclerView times = dialogWith(R.id.recycler_view).findViewById(R.id.recycler_view);
        idleUntil(() -> {
            times.measure(0, 0);
            times.layout(0, 0, 1080, 2400);
            return times.getChildCount() > 0;
        });
        String slot = ((TextView) times.getChildAt(0).findViewById(R.id.label)).getText().toString();
        click(times.getChildAt(0));
        assertEquals(slot, ((TextView) schedule.findViewById(R.id.tv_time)).getText().toString());
        click(schedule.findViewById(R.id.btn_next));
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(ActivationScheduledActivity.class.getName(), next[0].getComponent().getClassName());
        Activity booked = launch(next[0]);
        String shown = ((TextView) booked.findViewById(R.id.tv_date_time)).getText().toString();
        assertTrue(shown, shown.endsWith(slot + " WIB"));
        boolean inCalendar = false;
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement i
                : shadowOf(schedule.getContentResolver()).getInsertStatements()) {
            inCalendar |= android.provider.CalendarContract.Events.CONTENT_URI.equals(i.getUri())
                    && schedule.getString(R.string.video_call_for_opening_motion_account)
                            .equals(i.getContentValues().getAsString(android.provider.CalendarContract.Events.TITLE));
        }
        assertTrue(inCalendar);
        assertEquals("VKYC", agus.status);
    }

    /** A pensioner's Taspen application waiting for its video call, made on this phone (the Taspen form's flag set). */
    private static Application taspenApplicantOnThisPhone() {
        Application a = new Application();
        a.id = "APP0003";
        a.phone = "6281377754321";
        a.nik = "3174011708540005";
        a.name = "HARTONO";
        a.product = "TASPEN";
        a.notas = "10203040508";
        a.status = "VKYC";
        bank().applications.add(a);
        new SecurePrefs(RuntimeEnvironment.getApplication(), "vkycSharePref").putBoolean("vkyc_taspen", true);
        return applicantOnThisPhone(a.id);
    }

    /**
     * Job 4, the Taspen ("New") screens: page K opens the new pre-VKYC screen, its OTP screen, the
     * call room with every agent busy, the new queue screen; the slot (tomorrow, the first time
     * offered; a time before a date is refused) goes into the phone's calendar and the scheduled
     * screen shows it. The application still waits for its call.
     */
    @Test
    public void taspenApplicantBooksVideoCallSlot() {
        Application hartono = taspenApplicantOnThisPhone();
        for (VkycAgent g : bank().vkycAgents) {
            g.busyWith = "APP9001";
        }
        Activity call = openCallRoom(hartono, PreVKYCNewActivity.class, OTPVKYCNewActivity.class);
        assertTrue(followRoomPage(call).endsWith("/sorry"));
        Activity queue = follow(QueueNewActivity.class);
        click(queue.findViewById(R.id.btn_set_schedule));
        SetScheduleNewActivity schedule = follow(SetScheduleNewActivity.class);
        click(schedule.findViewById(R.id.tv_time).findViewById(R.id.edt_field_body));
        assertEquals(schedule.getString(R.string.msg_choose_date_before_time_schedule_video_call),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(schedule.findViewById(R.id.tv_date).findViewById(R.id.edt_field_body));
        View dates = sheet(schedule, app.ui.sheet.DatePickerSheet.class).getBinding().getRoot();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        ((android.widget.DatePicker) dates.findViewById(R.id.date_picker)).updateDate(
                day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        click(dates.findViewById(R.id.btn_select));
        click(schedule.findViewById(R.id.tv_time).findViewById(R.id.edt_field_body));
        RecyclerView times = sheet(schedule, app.ui.sheet.TimeIntervalSheet.class).getBinding().getRoot().findViewById(R.id.rv_time);
        idleUntil(() -> {
            times.measure(0, 0);
            times.layout(0, 0, 1080, 2400);
            return times.getChildCount() > 0;
        });
        assertEquals("00:00 - 00:30", ((TextView) times.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        click(times.getChildAt(0));
        assertEquals("00:00 - 00:30", ((MNCNewEditText) schedule.findViewById(R.id.tv_time)).getText());
        click(schedule.findViewById(R.id.btnNext));
        Activity booked = follow(ActivationScheduledNewActivity.class);
        String date = ((MNCNewEditText) schedule.findViewById(R.id.tv_date)).getText();
        assertTrue(date, date.startsWith(day.get(java.util.Calendar.DAY_OF_MONTH) + " "));
        assertEquals(date, ((TextView) booked.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("00:00 - 00:30 WIB", ((TextView) booked.findViewById(R.id.tv_time)).getText().toString());
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        boolean inCalendar = false;
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement i
                : shadowOf(schedule.getContentResolver()).getInsertStatements()) {
            Long start = i.getContentValues().getAsLong(android.provider.CalendarContract.Events.DTSTART);
            inCalendar |= android.provider.CalendarContract.Events.CONTENT_URI.equals(i.getUri()) && start != null
                    && Math.abs(start - day.getTimeInMillis()) < 60_000
                    && schedule.getString(R.string.video_call_for_opening_motion_account)
                            .equals(i.getContentValues().getAsString(android.provider.CalendarContract.Events.TITLE));
        }
        assertTrue(inCalendar);
        assertEquals("VKYC", hartono.status);
        // "Call again": the app asks the bank at its start again; still page K, the Taspen screen.
        click(booked.findViewById(R.id.btn_call_again));
        assertTrue(booked.isFinishing());
        follow(SplashActivity.class);
        follow(PreVKYCNewActivity.class);
    }

    /**
     * Job 4 (and 5): a free agent takes the call and passes the application on; the room closes,
     * and the next start of the app shows that the application waits for approval.
     */
    @Test
    public void freeAgentTakesVideoCall() {
        Application agus = applicantOnThisPhone("APP0002");
        Activity call = openCallRoom(agus);
        assertTrue(followRoomPage(call).endsWith("/done"));
        assertTrue(call.isFinishing());
        assertEquals(null, nextStartedActivity());
        assertEquals("APPROVAL", agus.status);
        startAppUntil(ThankYouActivity.class);
    }

    /**
     * Job 1 (first step): a new phone opens "Open account" from the intro and sees the bank's
     * products, the savings account first.
     */
    @Test
    public void newApplicantSeesTheBanksProducts() {
        Activity intro = startAppUntil(IntroActivity.class);
        click(intro.findViewById(R.id.btn_open_account));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && ChooseOnboardingProductActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(ChooseOnboardingProductActivity.class.getName(), next[0].getComponent().getClassName());
        FragmentActivity choose = launch(next[0]);
        RecyclerView list = choose.findViewById(R.id.rv_product);
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2400);
            return list.getChildCount() == bank().onboardingProducts.size();
        });
        View savings = list.getChildAt(0);
        assertEquals(choose.getString(R.string.rekening_tabungan),
                ((TextView) savings.findViewById(R.id.tv_title_product)).getText().toString());
    }

    /**
     * Job 3 as far as the app takes it: the Kredit Pintar product answers with the app's
     * maintenance sheet (ChooseOnboardingProductActivity, product "KP"); nothing starts its form.
     */
    @Test
    public void kreditPintarProductIsUnderMaintenance() {
        Activity intro = startAppUntil(IntroActivity.class);
        click(intro.findViewById(R.id.btn_open_account));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && ChooseOnboardingProductActivity.class.getName().equals(next[0].getComponent().getClassName()));
        FragmentActivity choose = launch(next[0]);
        RecyclerView list = choose.findViewById(R.id.rv_product);
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2400);
            return list.getChildCount() == bank().onboardingProducts.size();
        });
        assertEquals("KP", bank().onboardingProducts.get(2).code);
        click(list.getChildAt(2));
        String text = dialogText();
        assertTrue(text, text.contains(choose.getString(R.string.desc_maintenance_feature)));
        assertEquals(null, nextStartedActivity());
    }

    /** The newest showing dialog that holds a view with that id. */
    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The step CreateAccountActivity shows now, once it is that class and its view is up. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(FragmentActivity a, Class<T> type) {
        Fragment[] f = new Fragment[1];
        idleUntil(() -> {
            f[0] = a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            return type.isInstance(f[0]) && f[0].getView() != null && f[0].isResumed();
        });
        return (T) f[0];
    }

    private static void type(View field, String text) {
        ((TextView) field.findViewById(R.id.input)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the newest showing dialog, once it has one. */
    private static String dialogText() {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            StringBuilder b = new StringBuilder();
            collectText(d.getWindow().getDecorView(), b);
            text[0] = b.toString();
            return text[0].trim().length() > 0;
        });
        return text[0];
    }

    private static void collectText(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown()) {
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectText(g.getChildAt(i), b);
            }
        }
    }

    /** Intro -> "Open account" -> products -> savings -> offer sheet (skipped: plain savings) -> the account form's first step. */
    private static FragmentActivity openSavingsForm() {
        return openSavingsForm(false);
    }

    /**
     * As above; wallet: the offer's primary button (the savings account with the CalroRen wallet),
     * whose terms add the wallet's box, ticked through the wallet's terms screen.
     */
    private static FragmentActivity openSavingsForm(boolean wallet) {
        Activity intro = startAppUntil(IntroActivity.class);
        click(intro.findViewById(R.id.btn_open_account));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && ChooseOnboardingProductActivity.class.getName().equals(next[0].getComponent().getClassName()));
        FragmentActivity choose = launch(next[0]);
        RecyclerView list = choose.findViewById(R.id.rv_product);
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2400);
            return list.getChildCount() == bank().onboardingProducts.size();
        });
        click(list.getChildAt(0));
        Dialog sheet = dialogWith(R.id.btn_filled);
        click(sheet.findViewById(wallet ? R.id.btn_filled : R.id.btn_outline));
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(CreateAccountActivity.class.getName(), next[0].getComponent().getClassName());
        FragmentActivity form = launch(next[0]);
        // Things to note, then the terms: scrolled to their end, agreed.
        click(form.findViewById(R.id.btn_continue));
        TermsFragment terms = step(form, TermsFragment.class);
        android.widget.ScrollView scroll = terms.getView().findViewById(R.id.scrollSK);
        scroll.scrollTo(0, 100000);
        try {
            java.lang.reflect.Method scrolled = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
            scrolled.setAccessible(true);
            scrolled.invoke(scroll.getViewTreeObserver());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e.getCause() == null ? e : e.getCause());
        }
        if (wallet) {
            walletTerms(form, terms.getView());
        } else {
            click(terms.getView().findViewById(R.id.chSyarat));
        }
        click(terms.getView().findViewById(R.id.btn_setuju));
        step(form, ReferralCodeFragment.class);
        return form;
    }

    /** The co-branded terms: bank's box, the wallet's box (opens the wallet's terms; closed, it counts as read), declaration. */
    private static void walletTerms(FragmentActivity form, View terms) {
        assertEquals(View.GONE, terms.findViewById(R.id.chSyarat).getVisibility());
        assertTrue(terms.findViewById(R.id.layout_check_box_motion_pay).isShown());
        CheckBox walletBox = terms.findViewById(R.id.cb_motion_pay_tnc);
        assertTrue(walletBox.getText().toString(), walletBox.getText().toString().contains("AcmeWallet"));
        click(terms.findViewById(R.id.cb_motion_bank_tnc));
        click(walletBox);
        assertTrue(!walletBox.isChecked());
        Intent[] tncIntent = new Intent[1];
        idleUntil(() -> (tncIntent[0] = nextStartedActivity()) != null);
        assertEquals(CalroRenTermsAndConditionsActivity.class.getName(), tncIntent[0].getComponent().getClassName());
        Activity tnc = launch(tncIntent[0]);
        click(tnc.findViewById(R.id.img_toolbar_start));
        assertTrue(tnc.isFinishing());
        assertEquals(110, shadowOf(tnc).getResultCode());
        shadowOf(form).receiveResult(tncIntent[0], shadowOf(tnc).getResultCode(), shadowOf(tnc).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(walletBox.isChecked());
        assertTrue(!terms.findViewById(R.id.btn_setuju).isEnabled());
        click(terms.findViewById(R.id.cb_declare_and_guarantee));
    }

    /**
     * Job 1: a new phone opens a savings account: products, offer, things to note, terms, phone
     * and e-mail (the bank opens the application and sends an OTP), the OTP, the eKYC step (KTP,
     * selfie, liveness: the bank reads the card and checks it against the population register), then
     * the personal data.
     */
    @Test
    public void newApplicantOpensSavingsAccount() {
        FragmentActivity form = openSavingsForm();
        View referral = step(form, ReferralCodeFragment.class).getView();
        type(referral.findViewById(R.id.phoneNumberInputLayout), "081299900077");
        type(referral.findViewById(R.id.emailInputLayout), "rina.k@example.com");
        click(referral.findViewById(R.id.btnSubmit));

        OtpVerificationFragment otp = step(form, OtpVerificationFragment.class);
        Application rina = null;
        for (Application a : bank().applications) {
            if ("6281299900077".equals(a.phone)) {
                rina = a;
            }
        }
        assertEquals("rina.k@example.com", rina.email);
        assertEquals("ONBOARDING", rina.status);
        String code = lastOtp(rina.phone);
        ((OTPView) otp.getView().findViewById(R.id.otp_view)).setText(code);
        click(otp.getView().findViewById(R.id.btnSubmit));

        // eKYC: the KTP photo and the selfie holding it come as files (as the gallery gives them),
        // the liveness check from its stand-in; the bank reads the card and checks the register.
        View ekyc = step(form, EkycFragment.class).getView();
        click(ekyc.findViewById(R.id.cv_identity));
        Intent scan = nextStartedActivity();
        assertEquals(OCRKtpActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("imagePath", cardPicture(RINA_NIK, false)));
        click(ekyc.findViewById(R.id.cv_selfie));
        Intent shot = nextStartedActivity();
        assertEquals(TakeSelfieKTPActivity.class.getName(), shot.getComponent().getClassName());
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("imagePath", cardPicture(RINA_NIK, true)));
        click(ekyc.findViewById(R.id.cv_live_detect));
        Intent[] live = new Intent[1];
        idleUntil(() -> (live[0] = nextStartedActivity()) != null);
        assertEquals(LivenessActivity.class.getName(), live[0].getComponent().getClassName());
        Robolectric.buildActivity(LivenessActivity.class, live[0]).setup();
        shadowOf(form).receiveResult(live[0], Activity.RESULT_OK, null);
        click(ekyc.findViewById(R.id.btnSubmit));

        View personal = step(form, BirthDateFragment.class).getView();
        assertEquals(RINA_NIK, rina.nik);
        assertEquals("RINA KARTIKA", rina.name);
        // Personal data: what the card says is filled in; the applicant adds the mother's name.
        assertEquals(RINA_NIK, ((TextView) personal.findViewById(R.id.et_ktp)).getText().toString());
        type(personal.findViewById(R.id.mother_name_input_layout), "SITI AMINAH");
        click(personal.findViewById(R.id.btn_submit));
        View work = step(form, OccupationFormFragment.class).getView();
        assertEquals("SITI AMINAH", rina.motherName);
        assertEquals("19960817", rina.birthDate);
        // Occupation and finances, each picked from the bank's master data.
        pick(work.findViewById(R.id.tv_occupation), "Pelajar / Mahasiswa");
        pick(work.findViewById(R.id.tv_gross_income), "Sampai Rp 60 juta");
        pick(work.findViewById(R.id.tv_purpose), "Tabungan");
        pick(work.findViewById(R.id.tv_source_of_fund), "Orang Tua");
        click(work.findViewById(R.id.btn_submit));
        View confirm = step(form, DataConfirmationFragment.class).getView();
        assertEquals("MHS", rina.occupation);
        assertEquals("ORTU", rina.cashSource);
        // Confirmation: the application as the bank holds it; confirmed, the card goes to the KTP address.
        assertEquals(RINA_NIK, ((TextView) confirm.findViewById(R.id.tv_ktp)).getText().toString());
        assertEquals("SITI AMINAH", ((TextView) confirm.findViewById(R.id.tv_mother_name)).getText().toString());
        click(confirm.findViewById(R.id.btn_continue));
        View pass = step(form, PasscodeFragment.class).getView();
        assertEquals("JL. MELATI NO. 12", rina.mailingAddress);
        // Passcode, then PIN: the application now waits for its video call.
        ((TextView) pass.findViewById(R.id.et_passcode)).setText("Rina2468");
        ((TextView) pass.findViewById(R.id.et_passcode_confirmation)).setText("Rina2468");
        click(pass.findViewById(R.id.btnSubmit));
        View pin = step(form, PasscodeFragment2.class).getView();
        type(pin.findViewById(R.id.pinInputLayout), "135790");
        type(pin.findViewById(R.id.confirmationPinInputLayout), "135790");
        click(pin.findViewById(R.id.btnSubmit));
        Intent[] pre = new Intent[1];
        idleUntil(() -> (pre[0] = nextStartedActivity()) != null);
        assertEquals(PreVKYCActivity.class.getName(), pre[0].getComponent().getClassName());
        assertEquals("VKYC", rina.status);
    }

    /**
     * Job 1, the offer's primary button: a savings account with the CalroRen wallet. Terms with the
     * wallet's box (its terms screen), the same registration, eKYC, personal data and occupation as
     * the plain account, then the wallet's additional data (occupation from the wallet's list,
     * address area): the bank keeps the wallet's data on the application; confirmation, passcode
     * and PIN end at the video-call step.
     */
    @Test
    public void coBrandedSavingsAccountWithCalroRenWallet() {
        FragmentActivity form = openSavingsForm(true);
        View referral = step(form, ReferralCodeFragment.class).getView();
        type(referral.findViewById(R.id.phoneNumberInputLayout), "081299900077");
        type(referral.findViewById(R.id.emailInputLayout), "rina.k@example.com");
        click(referral.findViewById(R.id.btnSubmit));
        OtpVerificationFragment otp = step(form, OtpVerificationFragment.class);
        Application rina = null;
        for (Application a : bank().applications) {
            if ("6281299900077".equals(a.phone)) {
                rina = a;
            }
        }
        ((OTPView) otp.getView().findViewById(R.id.otp_view)).setText(lastOtp(rina.phone));
        click(otp.getView().findViewById(R.id.btnSubmit));
        View ekyc = step(form, EkycFragment.class).getView();
        click(ekyc.findViewById(R.id.cv_identity));
        Intent scan = nextStartedActivity();
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("imagePath", cardPicture(RINA_NIK, false)));
        click(ekyc.findViewById(R.id.cv_selfie));
        Intent shot = nextStartedActivity();
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("imagePath", cardPicture(RINA_NIK, true)));
        click(ekyc.findViewById(R.id.cv_live_detect));
        Intent[] live = new Intent[1];
        idleUntil(() -> (live[0] = nextStartedActivity()) != null);
        Robolectric.buildActivity(LivenessActivity.class, live[0]).setup();
        shadowOf(form).receiveResult(live[0], Activity.RESULT_OK, null);
        click(ekyc.findViewById(R.id.btnSubmit));
        View personal = step(form, BirthDateFragment.class).getView();
        type(personal.findViewById(R.id.mother_name_input_layout), "SITI AMINAH");
        click(personal.findViewById(R.id.btn_submit));
        View work = step(form, OccupationFormFragment.class).getView();
        pick(work.findViewById(R.id.tv_occupation), "Pelajar / Mahasiswa");
        pick(work.findViewById(R.id.tv_gross_income), "Sampai Rp 60 juta");
        pick(work.findViewById(R.id.tv_purpose), "Tabungan");
        pick(work.findViewById(R.id.tv_source_of_fund), "Orang Tua");
        click(work.findViewById(R.id.btn_submit));

        // The wallet's additional data: prefilled from the application, the wallet's occupation
        // picked from its own list; nothing was sent to the bank for the occupation yet.
        View extra = step(form, AdditionalDataFragment.class).getView();
        assertEquals(null, rina.occupation);
        assertEquals("RINA KARTIKA", ((MncBankEditText) extra.findViewById(R.id.edt_name)).getInputText());
        assertTrue(!extra.findViewById(R.id.btnSubmit).isEnabled());
        pick(extra.findViewById(R.id.edt_occupation), "Pelajar");
        type(extra.findViewById(R.id.edt_subdistrict), "KEBAYORAN BARU");
        // Every field is required: with the phone number cleared, submit is disabled again.
        String phone = ((MncBankEditText) extra.findViewById(R.id.edt_phone_number)).getInputText();
        type(extra.findViewById(R.id.edt_phone_number), "");
        assertTrue(!extra.findViewById(R.id.btnSubmit).isEnabled());
        type(extra.findViewById(R.id.edt_phone_number), phone);
        click(extra.findViewById(R.id.btnSubmit));
        View confirm = step(form, DataConfirmationFragment.class).getView();
        assertEquals(RINA_NIK, ((TextView) confirm.findViewById(R.id.tv_ktp)).getText().toString());
        assertEquals("MHS", rina.occupation);
        assertEquals("ORTU", rina.cashSource);
        assertEquals("02", rina.walletOccupation);
        assertEquals("KEBAYORAN BARU", rina.walletArea);
        assertEquals(rina.address, rina.walletAddress);
        assertTrue(rina.walletPhone, rina.walletPhone.endsWith("81299900077"));
        assertEquals("Y", rina.walletBinding);
        click(confirm.findViewById(R.id.btn_continue));
        View pass = step(form, PasscodeFragment.class).getView();
        ((TextView) pass.findViewById(R.id.et_passcode)).setText("Rina2468");
        ((TextView) pass.findViewById(R.id.et_passcode_confirmation)).setText("Rina2468");
        click(pass.findViewById(R.id.btnSubmit));
        View pin = step(form, PasscodeFragment2.class).getView();
        type(pin.findViewById(R.id.pinInputLayout), "135790");
        type(pin.findViewById(R.id.confirmationPinInputLayout), "135790");
        click(pin.findViewById(R.id.btnSubmit));
        Intent[] pre = new Intent[1];
        idleUntil(() -> (pre[0] = nextStartedActivity()) != null);
        assertEquals(PreVKYCActivity.class.getName(), pre[0].getComponent().getClassName());
        assertEquals("VKYC", rina.status);
        assertEquals("JL. MELATI NO. 12", rina.mailingAddress);
    }

    /** Taps a form field, then the option with that title in the sheet it opens. */
    private static void pick(View field, String title) {
        click(field);
        View[] row = new View[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    row[0] = optionRow(d.getWindow().getDecorView(), title);
                }
            }
            return row[0] != null;
        });
        click(row[0]);
    }

    private static View optionRow(View v, String title) {
        if (v.getId() == R.id.tv_value && title.equals(((TextView) v).getText().toString())) {
            View r = v;
            while (!r.hasOnClickListeners()) {
                r = (View) r.getParent();
            }
            return r;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = optionRow(g.getChildAt(i), title);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static final String RINA_NIK = "3174015708960003";

    /**
     * A KTP picture (the stand-in's card print: the NIK as 16 grey bands) or a selfie holding that
     * card in its lower half; returns the file's path.
     */
    private static String cardPicture(String nik, boolean selfie) {
        Bitmap b = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        Paint p = new Paint();
        drawCard(canvas, nik, 0, selfie ? 200 : 0, 640, 400);
        if (selfie) {
            p.setColor(Color.rgb(224, 172, 105));
            canvas.drawOval(220, 10, 420, 190, p);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), selfie ? "selfie.jpg" : "ktp.jpg");
        writeJpeg(b, f);
        return f.getPath();
    }

    /** The stand-in's card print in that rectangle: the NIK as 16 grey bands. */
    private static void drawCard(Canvas canvas, String nik, int left, int top, int right, int bottom) {
        Paint p = new Paint();
        for (int i = 0; i < 16; i++) {
            int g = 10 + 25 * (nik.charAt(i) - '0');
            p.setColor(Color.rgb(g, g, g));
            canvas.drawRect(left + i * (right - left) / 16f, top, left + (i + 1) * (right - left) / 16f, bottom, p);
        }
    }

    private static void writeJpeg(Bitmap b, File f) {
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The form checks the phone number (too short) and the bank refuses a customer's number. */
    @Test
    public void registrationChecksPhoneNumber() {
        FragmentActivity form = openSavingsForm();
        View referral = step(form, ReferralCodeFragment.class).getView();
        View phone = referral.findViewById(R.id.phoneNumberInputLayout);
        type(referral.findViewById(R.id.emailInputLayout), "budi@example.com");
        type(phone, "0812");
        assertTrue(((TextView) phone.findViewById(R.id.label)).isShown());
        assertTrue(!referral.findViewById(R.id.btnSubmit).isEnabled());

        type(phone, "0" + bank().customer("C0001").phone.substring(2));
        click(referral.findViewById(R.id.btnSubmit));
        String text = dialogText();
        assertTrue(text, text.contains("sudah terdaftar"));
        assertEquals(ReferralCodeFragment.class, step(form, ReferralCodeFragment.class).getClass());
    }

    /** Intro -> "Open account" -> products -> Taspen: the Taspen form (TPCreateAccountActivity). */
    private static FragmentActivity openTaspenForm() {
        Activity intro = startAppUntil(IntroActivity.class);
        click(intro.findViewById(R.id.btn_open_account));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && ChooseOnboardingProductActivity.class.getName().equals(next[0].getComponent().getClassName()));
        FragmentActivity choose = launch(next[0]);
        RecyclerView list = choose.findViewById(R.id.rv_product);
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2400);
            return list.getChildCount() == bank().onboardingProducts.size();
        });
        assertEquals("TASPEN", bank().onboardingProducts.get(1).code);
        click(list.getChildAt(1));
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(TPCreateAccountActivity.class.getName(), next[0].getComponent().getClassName());
        return launch(next[0]);
    }

    /** The sheet (dialog fragment) of that class the screen shows now. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T sheet(FragmentActivity a, Class<T> type) {
        Fragment[] f = new Fragment[1];
        idleUntil(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(x) && x.isResumed()) {
                    f[0] = x;
                }
            }
            return f[0] != null;
        });
        return (T) f[0];
    }

    /** The landing's "apply": the pension card number typed into its sheet and saved. */
    private static View checkPensionCard(FragmentActivity form, String card) {
        TaspenLandingFragment landing = step(form, TaspenLandingFragment.class);
        click(landing.getView().findViewById(R.id.btnApply));
        View sheet = sheet(form, InputWithHeaderSheet.class).getBinding().getRoot();
        ((MNCNewEditText) sheet.findViewById(R.id.et_input_number)).setText(card);
        shadowOf(Looper.getMainLooper()).idle();
        click(sheet.findViewById(R.id.btn_save));
        return sheet;
    }

    /**
     * Ticking the Taspen terms opens them in full (TPTNCDetailActivity, the bank's "OBTASPEN" text); its
     * button is enabled once they are read to the end, and agreeing closes it with the agreement kept.
     */
    private static TPTNCDetailActivity readAndAgreeTaspenTerms(FragmentActivity form) throws Exception {
        View terms = step(form, TncTaspenFragment.class).getView();
        CheckBox taspen = terms.findViewById(R.id.ch_syarat_taspen);
        if (taspen.isChecked()) {
            // Agreed earlier in this session (the form ticks it on resume): untick to read them again.
            click(taspen);
        }
        click(taspen);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(TPTNCDetailActivity.class.getName(), next[0].getComponent().getClassName());
        TPTNCDetailActivity detail = launch(next[0]);
        String page = shadowOf((WebView) detail.findViewById(R.id.webSK)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("dana pensiun dibayarkan ke rekening ini"));
        View agree = detail.findViewById(R.id.btn_next);
        assertTrue(!agree.isEnabled());
        // Read to the end: the terms' scroll view reports its last scroll.
        java.lang.reflect.Method scrolled = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(detail.findViewById(R.id.scrollSK).getViewTreeObserver());
        assertTrue(agree.isEnabled());
        click(agree);
        assertTrue(detail.isFinishing());
        return detail;
    }

    /**
     * A pensioner whose fund allows one pension card (Hartono, maxNotas 1) already has it listed: adding
     * another is refused with the limit message and no card-number sheet opens.
     */
    @Test
    public void taspenCardLimitIsKept() {
        FragmentActivity form = openTaspenForm();
        checkPensionCard(form, "10203040508");
        View digits = sheet(form, NumberInputSheet.class).getView();
        ((EditText) digits.findViewById(R.id.et_digits)).setText("0008");
        click(digits.findViewById(R.id.btn_confirm));
        AddTaspenCardFragment cards = step(form, AddTaspenCardFragment.class);
        assertEquals(1, cards.getMaxNotas());
        click(cards.getView().findViewById(R.id.layout_add_pension));
        String text = dialogText();
        assertTrue(text, text.contains(form.getString(R.string.error_message_notas_max_limit)));
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof InputWithHeaderSheet));
        }
    }

    /** Job 2's card list: the listed card is changed ("save changes"), another is added, and one is deleted. */
    @Test
    public void taspenCardsAreChangedAddedAndDeleted() {
        FragmentActivity form = openTaspenForm();
        checkPensionCard(form, "10203040506");
        View digits = sheet(form, NumberInputSheet.class).getView();
        ((EditText) digits.findViewById(R.id.et_digits)).setText("2345");
        click(digits.findViewById(R.id.btn_confirm));
        AddTaspenCardFragment cards = step(form, AddTaspenCardFragment.class);
        RecyclerView list = cards.getView().findViewById(R.id.rv_card_taspen);
        // Changed: the listed card's sheet, another card Taspen reports, "save changes".
        cardSheetOf(form, list, 0, "10203040508", R.id.btn_change_save);
        idleUntil(() -> cards.getCardNumbers().equals(java.util.Arrays.asList("10203040508")));
        // Added: the first card again, from the "add" row's sheet.
        click(cards.getView().findViewById(R.id.layout_add_pension));
        View add = sheet(form, InputWithHeaderSheet.class).getBinding().getRoot();
        ((MNCNewEditText) add.findViewById(R.id.et_input_number)).setText("10203040506");
        shadowOf(Looper.getMainLooper()).idle();
        click(add.findViewById(R.id.btn_save));
        idleUntil(() -> cards.getCardNumbers().equals(java.util.Arrays.asList("10203040508", "10203040506")));
        // Deleted: the first card's sheet, "delete".
        cardSheetOf(form, list, 0, null, R.id.btn_change_delete);
        idleUntil(() -> cards.getCardNumbers().equals(java.util.Arrays.asList("10203040506")));
    }

    /** Taps that row of the card list; in its sheet, types the number (null: as it is) and taps that button. */
    private static void cardSheetOf(FragmentActivity form, RecyclerView list, int row, String number, int button) {
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2400);
            return list.getChildCount() > row;
        });
        java.util.List<Fragment> before = new java.util.ArrayList<>(form.getSupportFragmentManager().getFragments());
        click(list.getChildAt(row));
        InputWithHeaderSheet[] s = new InputWithHeaderSheet[1];
        idleUntil(() -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof InputWithHeaderSheet && f.isResumed() && !before.contains(f)) {
                    s[0] = (InputWithHeaderSheet) f;
                }
            }
            return s[0] != null;
        });
        View root = s[0].getBinding().getRoot();
        if (number != null) {
            ((MNCNewEditText) root.findViewById(R.id.et_input_number)).setText(number);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(root.findViewById(button));
    }

    /** The Taspen terms are read in full before they can be agreed; agreeing keeps the agreement for the form. */
    @Test
    public void taspenTermsAreReadInFull() throws Exception {
        FragmentActivity form = taspenFormAtTerms();
        readAndAgreeTaspenTerms(form);
        assertTrue(GlobalPrefs.getInstance().isNotificationEnabled);
        assertTrue(((CheckBox) step(form, TncTaspenFragment.class).getView().findViewById(R.id.ch_syarat_taspen)).isChecked());
    }

    /**
     * Job 2 (Taspen pensioner) up to the terms: products -> Taspen -> the pension card number (the bank
     * finds it in the fund's report and shows the phone Taspen holds, masked) -> its last four digits ->
     * the card list with that card -> things to note -> the bank's "OBTASPEN" terms.
     */
    private static FragmentActivity taspenFormAtTerms() {
        FragmentActivity form = openTaspenForm();
        checkPensionCard(form, "10203040506");
        View digits = sheet(form, NumberInputSheet.class).getView();
        assertEquals("Mobile number", ((TextView) digits.findViewById(R.id.tv_phone_label)).getText().toString());
        assertEquals("0813****2345", ((TextView) digits.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) digits.findViewById(R.id.et_digits)).setText("2345");
        click(digits.findViewById(R.id.btn_confirm));
        AddTaspenCardFragment cards = step(form, AddTaspenCardFragment.class);
        assertEquals(3, cards.getMaxNotas());
        assertEquals("10203040506", bank().taspenChecked.notas);
        RecyclerView list = cards.getView().findViewById(R.id.rv_card_taspen);
        idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2400);
            return list.getChildCount() == 1;
        });
        assertEquals("10203040506",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_pension_number)).getText().toString());
        click(cards.getView().findViewById(R.id.btnApply));
        click(step(form, ThingsToNoteFragment.class).getView().findViewById(R.id.btnApply));
        return form;
    }

    /**
     * Job 2 (Taspen pensioner) up to the eKYC step: products -> Taspen -> the pension card number (the
     * bank finds it in the fund's report and shows the phone Taspen holds, masked) -> its last four
     * digits -> the card list with that card -> things to note -> terms -> phone and e-mail -> OTP.
     */
    private static FragmentActivity taspenFormAtUpload() throws Exception {
        FragmentActivity form = taspenFormAtTerms();
        View terms = step(form, TncTaspenFragment.class).getView();
        readAndAgreeTaspenTerms(form);
        for (int box : new int[] {R.id.ch_syarat_motion, R.id.ch_syarat_additional}) {
            if (!((CheckBox) terms.findViewById(box)).isChecked()) {
                click(terms.findViewById(box));
            }
        }
        click(terms.findViewById(R.id.btnNext));
        View contact = step(form, LetsStartFragment.class).getView();
        ((MNCNewEditText) contact.findViewById(R.id.et_number_phone)).setText("081377712345");
        ((MNCNewEditText) contact.findViewById(R.id.et_email)).setText("slamet.r@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        click(contact.findViewById(R.id.btnNext));

        // The bank opens a Taspen application for the checked card and sends the OTP.
        View otp = step(form, TaspenOtpFragment.class).getView();
        Application slamet = null;
        for (Application a : bank().applications) {
            if ("6281377712345".equals(a.phone)) {
                slamet = a;
            }
        }
        assertEquals("TASPEN", slamet.product);
        assertEquals("10203040506", slamet.notas);
        assertEquals("slamet.r@example.com", slamet.email);
        assertEquals("2345", ((TextView) otp.findViewById(R.id.tv_number_phone)).getText().toString());
        ((OTPView) otp.findViewById(R.id.otp_view_sms)).setText(lastOtp(slamet.phone));
        click(otp.findViewById(R.id.btnSubmit));
        // A new applicant (no name on record yet) goes on to the KTP/selfie upload.
        step(form, EkycUploadFragment.class);
        for (bankserver.model.Otp o : bank().otps.values()) {
            if (slamet.phone.equals(o.sentTo)) {
                assertTrue(o.verified);
            }
        }
        assertEquals("ONBOARDING", slamet.status);
        return form;
    }

    private static final String SLAMET_NIK = "3174010505550004";

    /** The applicant's application in the bank, by phone number. */
    private static Application applicationOf(String phone) {
        for (Application a : bank().applications) {
            if (phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    /** The activity the app starts next, once it has asked for it; it must be that screen. */
    private static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return launch(next[0]);
    }

    /**
     * The eKYC step of the Taspen form: the KTP photographed on the camera screen (the card held in
     * its frame), the selfie holding the card, the liveness check; each step comes back to a new
     * form at this step. Returns the form the last one opened.
     */
    private static FragmentActivity taspenEkyc(FragmentActivity form, String ktpNik) {
        click(step(form, EkycUploadFragment.class).getView().findViewById(R.id.cv_upload_id));
        TPCaptureKTPActivity camera = follow(TPCaptureKTPActivity.class);
        // The camera (no device here): the photo it takes shows the card inside the screen's frame.
        View root = camera.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View frame = camera.findViewById(R.id.layout_crop);
        Bitmap photo = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        drawCard(canvas, ktpNik, frame.getLeft(), frame.getTop(), frame.getRight(), frame.getBottom());
        File shot = new File(camera.getOutputDirectory(), "KTP_IMAGE.jpg");
        writeJpeg(photo, shot);
        camera.setPhotoFile(shot);
        new KtpCaptureCallback(camera).onImageSaved(new ImageCapture.OutputFileResults(android.net.Uri.fromFile(shot)));
        click(follow(TPCaptureKTPPreviewActivity.class).findViewById(R.id.btn_next));
        form = follow(TPCreateAccountActivity.class);
        View ekyc = step(form, EkycUploadFragment.class).getView();
        assertTrue(ekyc.findViewById(R.id.iv_id_checklist).getVisibility() == View.VISIBLE);

        click(ekyc.findViewById(R.id.cv_selfie));
        TPSelfieWithKTPActivity selfie = follow(TPSelfieWithKTPActivity.class);
        File face = new File(selfie.getOutputDirectory(), "SELFIE_IMAGE.jpg");
        writeJpeg(android.graphics.BitmapFactory.decodeFile(cardPicture(ktpNik, true)), face);
        selfie.setPhotoFile(face);
        new SelfiePhotoCallback(selfie).onImageSaved(new ImageCapture.OutputFileResults(android.net.Uri.fromFile(face)));
        click(follow(TPSelfieWithKTPPreviewActivity.class).findViewById(R.id.btn_next));
        form = follow(TPCreateAccountActivity.class);
        ekyc = step(form, EkycUploadFragment.class).getView();
        assertTrue(ekyc.findViewById(R.id.iv_selfie_checklist).getVisibility() == View.VISIBLE);

        // Liveness: the bank's licence first, then the SDK's screen (its stand-in).
        click(ekyc.findViewById(R.id.cv_live_detect));
        Intent[] live = new Intent[1];
        idleUntil(() -> (live[0] = nextStartedActivity()) != null);
        assertEquals(LivenessActivity.class.getName(), live[0].getComponent().getClassName());
        Robolectric.buildActivity(LivenessActivity.class, live[0]).setup();
        shadowOf(form).receiveResult(live[0], Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ekyc.findViewById(R.id.iv_live_detect_checklist).getVisibility() == View.VISIBLE);
        click(ekyc.findViewById(R.id.btn_next));
        return form;
    }

    /**
     * Job 2 (Taspen pensioner), the whole account: after the OTP, the KTP photo, the selfie and the
     * liveness check (the bank reads the card, compares the faces, checks the NIK against the
     * register and the pensioner's), personal data (mother's name, gender, marital status picked),
     * occupation (pensioner; income and purpose picked), the confirmation with the pension card,
     * passcode and PIN (the form pauses and resumes before the PIN); the app then shows the Taspen
     * video-call screen and the application waits for its call.
     */
    @Test
    public void pensionerStartsTaspenAccount() throws Exception {
        FragmentActivity form = taspenEkyc(taspenFormAtUpload(), SLAMET_NIK);
        Application slamet = applicationOf("6281377712345");
        View personal = step(form, PersonalDataFragment.class).getView();
        assertEquals(SLAMET_NIK, slamet.nik);
        assertEquals("SLAMET RIYADI", slamet.name);
        assertEquals(SLAMET_NIK, ((MNCNewEditText) personal.findViewById(R.id.input_fourth)).getText());
        assertEquals("05-05-1955", ((MNCNewEditText) personal.findViewById(R.id.input_first)).getText());
        pick(personal.findViewById(R.id.input_third).findViewById(R.id.edt_field_body), form.getString(R.string.male));
        pick(personal.findViewById(R.id.input_fifth).findViewById(R.id.edt_field_body), "KAWIN");
        ((MNCNewEditText) personal.findViewById(R.id.tv_mother_name)).setText("SUMIATI");
        shadowOf(Looper.getMainLooper()).idle();
        click(personal.findViewById(R.id.button));

        View work = step(form, OccupationTaspenFragment.class).getView();
        assertEquals("SUMIATI", slamet.motherName);
        assertEquals("B", slamet.maritalStatus);
        assertEquals("M", slamet.gender);
        assertEquals(form.getString(R.string.retirement_label), ((MNCNewEditText) work.findViewById(R.id.tv_occupation)).getText());
        pick(work.findViewById(R.id.tv_gross_income).findViewById(R.id.edt_field_body), "Rp 60 - 120 juta");
        pick(work.findViewById(R.id.tv_purpose).findViewById(R.id.edt_field_body), "Tabungan");
        click(work.findViewById(R.id.btn_next));

        View confirm = step(form, app.ekyc.taspen.otp.DataConfirmationFragment.class).getView();
        assertEquals("PENS", slamet.occupation);
        assertEquals("J", slamet.cashSource);
        assertEquals("2", slamet.yearlyGrossIncome);
        assertEquals(SLAMET_NIK, ((TextView) confirm.findViewById(R.id.tv_ktp)).getText().toString());
        assertEquals("SUMIATI", ((TextView) confirm.findViewById(R.id.tv_mother_name)).getText().toString());
        RecyclerView cards = confirm.findViewById(R.id.rv_pension_number);
        idleUntil(() -> {
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 2400);
            return cards.getChildCount() == 1;
        });
        assertEquals("10203040506", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_pension_number)).getText().toString());
        click(confirm.findViewById(R.id.btnNext));

        View pass = step(form, CreatePasscodeFragment.class).getView();
        assertEquals("JL. KENANGA NO. 7", slamet.mailingAddress);
        ((MNCNewEditText) pass.findViewById(R.id.etPasscodeNew)).setText("Slamet1955");
        ((MNCNewEditText) pass.findViewById(R.id.etPasscodeConfirm)).setText("Slamet1955");
        click(pass.findViewById(R.id.btn_next));
        View pin = step(form, CreatePinFragment.class).getView();
        // Another app comes in front a moment and goes again: the form and its step pause and resume.
        pauseAndResume(form);
        ((MNCNewEditText) pin.findViewById(R.id.pinInputLayout)).setText("135790");
        ((MNCNewEditText) pin.findViewById(R.id.confirmationPinInputLayout)).setText("135790");
        click(pin.findViewById(R.id.btn_submit));
        follow(PreVKYCNewActivity.class);
        assertEquals("VKYC", slamet.status);
        assertTrue(slamet.passcodeKey != null && slamet.pinKey != null);
        assertTrue(form.isFinishing());
    }

    /** The Taspen form takes only the pensioner's own KTP: another person's is refused by the bank. */
    @Test
    public void taspenRefusesKtpOfAnotherPerson() throws Exception {
        FragmentActivity form = taspenEkyc(taspenFormAtUpload(), RINA_NIK);
        String text = dialogText();
        assertTrue(text, text.contains("tidak sesuai dengan data peserta Taspen"));
        assertEquals(null, applicationOf("6281377712345").nik);
        assertTrue(step(form, EkycUploadFragment.class) != null);
    }

    /** The Taspen selfie camera opened before the camera was allowed: the user allows it and the camera comes up. */
    @Test
    public void taspenSelfieCameraStartsOnceAllowed() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        TPSelfieWithKTPActivity selfie = launch(new Intent(app, TPSelfieWithKTPActivity.class));
        assertEquals(null, selfie.imageCapture);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        selfie.onRequestPermissionsResult(10, new String[] {android.Manifest.permission.CAMERA},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> selfie.imageCapture != null);
    }

    /**
     * The pension card check: a card the fund does not report is refused with the bank's message,
     * a card whose pensioner already applied is named as registered; the sheet stays open.
     */
    @Test
    public void taspenRefusesUnknownOrRegisteredPensionCard() {
        FragmentActivity form = openTaspenForm();
        View sheet = checkPensionCard(form, "99999999999");
        MNCNewEditText field = sheet.findViewById(R.id.et_input_number);
        // The sheet's field shows the message (its filter drops the full stop).
        idleUntil(() -> field.getText().startsWith("Nomor pensiun tidak terdaftar"));
        assertEquals(null, bank().taspenChecked);
        field.setText("10203040507");
        click(sheet.findViewById(R.id.btn_save));
        String registered = form.getString(R.string.error_notas_registered, "10203040507");
        idleUntil(() -> field.getText().equals(registered));
        assertEquals(null, bank().taspenChecked);
    }

    /**
     * Job 1's checks before the personal data: a wrong OTP is refused with the bank's message and
     * the OTP step stays; a selfie holding another person's card does not match the KTP (the app's
     * message after the bank's face compare), the eKYC step stays and the bank keeps no NIK.
     */
    @Test
    public void savingsFormRefusesWrongOtpAndAnotherPersonsSelfie() {
        FragmentActivity form = openSavingsForm();
        View referral = step(form, ReferralCodeFragment.class).getView();
        type(referral.findViewById(R.id.phoneNumberInputLayout), "081299900078");
        type(referral.findViewById(R.id.emailInputLayout), "rina.k@example.com");
        click(referral.findViewById(R.id.btnSubmit));
        OtpVerificationFragment otp = step(form, OtpVerificationFragment.class);
        Application rina = applicationOf("6281299900078");
        String code = lastOtp(rina.phone);
        OTPView field = otp.getView().findViewById(R.id.otp_view);
        field.setText("000000".equals(code) ? "111111" : "000000");
        click(otp.getView().findViewById(R.id.btnSubmit));
        String text = dialogText();
        assertTrue(text, text.contains("Kode OTP yang Anda masukkan salah"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(step(form, OtpVerificationFragment.class) == otp);
        field.setText(code);
        click(otp.getView().findViewById(R.id.btnSubmit));

        View ekyc = step(form, EkycFragment.class).getView();
        click(ekyc.findViewById(R.id.cv_identity));
        Intent scan = nextStartedActivity();
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("imagePath", cardPicture(RINA_NIK, false)));
        click(ekyc.findViewById(R.id.cv_selfie));
        Intent shot = nextStartedActivity();
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("imagePath", cardPicture(SLAMET_NIK, true)));
        click(ekyc.findViewById(R.id.cv_live_detect));
        Intent[] live = new Intent[1];
        idleUntil(() -> (live[0] = nextStartedActivity()) != null);
        Robolectric.buildActivity(LivenessActivity.class, live[0]).setup();
        shadowOf(form).receiveResult(live[0], Activity.RESULT_OK, null);
        click(ekyc.findViewById(R.id.btnSubmit));
        text = dialogText();
        assertTrue(text, text.contains(form.getString(R.string.face_compare_threshold)));
        assertEquals(null, rina.nik);
        assertTrue(step(form, EkycFragment.class).getView() == ekyc);
    }

    /**
     * Job 2's phone check: four digits other than the end of the phone Taspen holds are refused,
     * the digits sheet stays and shows its message, no application is opened; the right digits
     * then open the card list.
     */
    @Test
    public void taspenRefusesWrongPhoneDigits() {
        FragmentActivity form = openTaspenForm();
        checkPensionCard(form, "10203040506");
        NumberInputSheet sheet = sheet(form, NumberInputSheet.class);
        View digits = sheet.getView();
        TextView error = digits.findViewById(R.id.tv_error);
        assertEquals(View.GONE, error.getVisibility());
        int applications = bank().applications.size();
        ((EditText) digits.findViewById(R.id.et_digits)).setText("9999");
        click(digits.findViewById(R.id.btn_confirm));
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(form.getString(R.string.wrong_four_digits), error.getText().toString());
        assertTrue(sheet.isResumed());
        assertTrue(step(form, TaspenLandingFragment.class) != null);
        assertEquals(applications, bank().applications.size());
        ((EditText) digits.findViewById(R.id.et_digits)).setText("2345");
        click(digits.findViewById(R.id.btn_confirm));
        step(form, AddTaspenCardFragment.class);
    }

    /**
     * Job 5's refusal: the bank rejected the application (page X); the app's start clears the
     * phone's pending-application marks and opens the intro for a new application, whose "Open
     * account" lists the products again.
     */
    @Test
    public void rejectedApplicationStartsOnboardingAgain() {
        Application sari = applicantOnThisPhone("APP0001");
        sari.status = "REJECTED";
        SecurePrefs vkyc = new SecurePrefs(RuntimeEnvironment.getApplication(), "vkycSharePref");
        vkyc.putBoolean("vkyc_kp", true);
        vkyc.putBoolean("vkyc_taspen", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("onboarding", false));
        assertTrue(!vkyc.getBoolean2("vkyc_kp") && !vkyc.getBoolean2("vkyc_taspen"));
        RealmHelper prefs = new RealmHelper(RealmHelper.openRealm(RuntimeEnvironment.getApplication()));
        assertEquals("", prefs.getDecryptedPref("nomorhp"));
        Activity intro = launch(next[0]);
        click(intro.findViewById(R.id.btn_open_account));
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && ChooseOnboardingProductActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertTrue(next[0].getBooleanExtra("onboarding", false));
        assertEquals("REJECTED", sari.status);
    }

    /**
     * Kredit Pintar's address step, opened in its activity as the personal-data step opens it (the
     * product itself is under maintenance): the KTP's postal code shows in its field, and "No" (another
     * mailing address) hands the address, RT, RW and postal code of the form to the mailing step.
     */
    @Test
    public void kreditPintarAddressStepKeepsPostalCodeAndAddress() {
        KPCreateAccountActivity form = Robolectric.buildActivity(KPCreateAccountActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("model", "{\"idcard_province\":\"31|DKI Jakarta|DKI Jakarta\",\"idcard_city\":\"3171|Jakarta Pusat|Central Jakarta\","
                + "\"idcard_district\":\"317101|Gambir|Gambir\",\"idcard_subdistrict\":\"3171011001|Gambir|Gambir\",\"idcard_zip_code\":\"10110\","
                + "\"domicile_status\":\"1|Milik sendiri|Own\",\"idcard_addr\":\"Jl Merdeka No 1\",\"idcard_rt\":\"001\",\"idcard_rw\":\"002\","
                + "\"home_phone\":\"0213456789\"}");
        AddressFormFragment address = new AddressFormFragment();
        address.setArguments(args);
        form.pushFragment(address, form.getString(R.string.create_account), 4, true);
        View v = step(form, AddressFormFragment.class).getView();
        assertEquals("10110", ((TextView) v.findViewById(R.id.tv_postal)).getText().toString());
        click(v.findViewById(R.id.btnSubmit));
        click(dialogWith(R.id.btnNo).findViewById(R.id.btnNo));
        KPAddressModel sent = new Gson().fromJson(step(form, MailingAddressFragment.class)
                .requireArguments().getString("model"), KPAddressModel.class);
        assertEquals("10110 Jl Merdeka No 1 001 002", sent.getIdcardZip() + " " + sent.getIdcardAddr() + " " + sent.getIdcardRt() + " " + sent.getIdcardRw());
    }
}
