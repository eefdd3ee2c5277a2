package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.view.onboarding.ChooseOnboardingProductActivity;
import com.elvera.mbanking.view.onboarding.OTPVKYCActivity;
import com.elvera.mbanking.view.onboarding.PreVKYCActivity;
import com.elvera.mbanking.view.onboarding.ThankYouActivity;
import com.elvera.mbanking.view.onboarding.ThankYouNewActivity;
import com.elvera.mbanking.view.onboarding.kreditpintar.KPThankYouActivity;

import app.transfer.TransferOption;
import app.util3.RealmHelper;
import app.util3.SecurePrefs;
import bankserver.model.Application;

/** Opening an account with eKYC: what an applicant's phone shows from the app's start. */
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
}
