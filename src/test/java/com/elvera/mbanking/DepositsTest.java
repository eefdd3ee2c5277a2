package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import com.elvera.mbanking.activity.SimulasiActivity;
import com.elvera.mbanking.mvvm.presentation.ktadepositsimulation.view.KTADepositSimulationActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

/**
 * Time deposits, simulations, loans and products (shared/JOBS.md §J and §K), driven from the app's
 * start against the bank stand-in.
 */
public class DepositsTest extends BankTestBase {

    // ---- jobs ----

    /**
     * Home drawer "KTA simulation": a loan of 12,000,000 at 10.00% over 1 year costs
     * (12,000,000 + 1,200,000) / 12 = 1,100,000 a month (flat, as the screen computes it); a deposit
     * of 10,000,000 at 5.00% for 3 months yields 10,000,000 x 0.05 x 30 x 3 / 365 = 123,287.67,
     * less 20% tax = 98,630, so 10,098,630 at maturity.
     */
    @Test
    public void simulateLoanInstalmentAndDepositReturn() {
        HomeActivity home = loginAsBudi();
        idleFor(2100); // the menu ignores taps in its first 2 s (DebouncedClickListener)
        home.findViewById(R.id.tv_kta_simulation).performClick();
        KTADepositSimulationActivity sim = launch(startedActivity(KTADepositSimulationActivity.class));
        idleFor(300);

        Fragment kta = pagerFragment(sim, 0);
        pickAmount(sim, kta.requireView(), R.id.edt_loan_amount, "12000000");
        typeInterest(kta.requireView(), "1000");
        pickOption(sim, kta.requireView(), R.id.edt_tenor, sim.getString(R.string.one_year));
        kta.requireView().findViewById(R.id.btn_simulate).performClick();
        idleFor(300);
        View result = sheetView(kta.getChildFragmentManager());
        assertEquals(sim.getString(R.string.kta_simulation_result), text(result, R.id.tv_title_kta_deposit_simulate));
        assertEquals(sim.getString(R.string.monthly_installment), text(result, R.id.tv_title_estimated_yield));
        assertTrue(text(result, R.id.tv_result_estimated_yield), text(result, R.id.tv_result_estimated_yield).contains("1.100.000"));
        assertEquals("10.00%", text(result, R.id.tv_result_interest));

        ((TabLayout) sim.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleFor(300);
        Fragment deposit = pagerFragment(sim, 1);
        pickAmount(sim, deposit.requireView(), R.id.edt_deposit_amount, "10000000");
        typeInterest(deposit.requireView(), "500");
        pickOption(sim, deposit.requireView(), R.id.edt_tenor, sim.getString(R.string.three_months));
        deposit.requireView().findViewById(R.id.btn_simulate).performClick();
        idleFor(300);
        result = sheetView(deposit.getChildFragmentManager());
        assertEquals(sim.getString(R.string.deposit_simulation_result), text(result, R.id.tv_title_kta_deposit_simulate));
        assertTrue(text(result, R.id.tv_result_nominal_simulation), text(result, R.id.tv_result_nominal_simulation).contains("10.000.000"));
        assertTrue(text(result, R.id.tv_result_estimated_yield), text(result, R.id.tv_result_estimated_yield).contains("10.098.630"));
    }


    /**
     * The older simulation screen (SimulasiActivity; the app has no starter for it, so it is opened
     * directly): a 12,000,000 loan at 10.00% over 2 years is (1,200,000 x 2 + 12,000,000) / 24 =
     * 600,000 a month; a 10,000,000 deposit at 5.00% for 3 months earns 500,000 x days / 365, the
     * days counted on the calendar from today.
     */
    @Test
    public void legacySimulationScreen() {
        SimulasiActivity sim = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SimulasiActivity.class));
        idleFor(200);
        ((EditText) sim.findViewById(R.id.txtPokokPinjaman)).setText("12000000");
        ((EditText) sim.findViewById(R.id.txtBunga)).setText("1000");
        sim.findViewById(R.id.txtJangkaWaktu).performClick();
        tapRow(1);
        sim.findViewById(R.id.btnSubmit).performClick();
        idleFor(200);
        Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("IDR 600.000", text(result.getWindow().getDecorView(), R.id.txtHasil));

        sim.findViewById(R.id.txtDeposito).performClick();
        idleFor(200);
        ((EditText) sim.findViewById(R.id.txtPokokPinjaman)).setText("10000000");
        ((EditText) sim.findViewById(R.id.txtBunga)).setText("500");
        sim.findViewById(R.id.txtJangkaWaktu).performClick();
        tapRow(1);
        sim.findViewById(R.id.btnSubmit).performClick();
        idleFor(200);
        java.time.LocalDate today = java.time.LocalDate.now();
        long days = java.time.temporal.ChronoUnit.DAYS.between(today, today.plusMonths(3));
        long expected = (long) (days * 500_000d / 365 + 10_000_000d);
        result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String shown = text(result.getWindow().getDecorView(), R.id.txtHasil);
        assertTrue(shown + " for " + days + " days", shown.replaceAll("[^0-9]", "").equals(String.valueOf(expected)));
    }

    // ---- rules ----

    /**
     * Before login (a fresh install: Splash -> Intro, drawer "simulation"): simulating with nothing
     * filled in shows both field messages and no result.
     */
    @Test
    public void simulationNeedsAmountAndTenor() {
        org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
        com.elvera.mbanking.activity.IntroActivity intro = launch(startedActivity(com.elvera.mbanking.activity.IntroActivity.class));
        idleFor(2100); // the menu ignores taps in its first 2 s (DebouncedClickListener)
        intro.findViewById(R.id.imgSimulasi).performClick();
        KTADepositSimulationActivity sim = launch(startedActivity(KTADepositSimulationActivity.class));
        idleFor(300);
        Fragment kta = pagerFragment(sim, 0);
        kta.requireView().findViewById(R.id.btn_simulate).performClick();
        idleFor(200);
        assertEquals(sim.getString(R.string.input_loan_amount_first), fieldMessage(kta.requireView(), R.id.edt_loan_amount));
        assertEquals(sim.getString(R.string.select_tenor_first), fieldMessage(kta.requireView(), R.id.edt_tenor));
        assertEquals(null, sheetOrNull(kta.getChildFragmentManager()));
    }

    // ---- helpers ----


    /** Taps a row of the month/year list in the newest dialog (a touch down and up on it). */
    private static void tapRow(int row) {
        idleFor(200);
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView rv = d.findViewById(R.id.recycBulan);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View child = rv.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idleFor(200);
    }

    /** The next started activity, which must be of that class. */
    private static Intent startedActivity(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The page fragment at a pager position (FragmentStateAdapter tags them "f" + position). */
    private static Fragment pagerFragment(FragmentActivity a, int position) {
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && a.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return a.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Taps a drop-down amount field, types the amount in the sheet it opens and presses OK. */
    private static void pickAmount(FragmentActivity a, View page, int fieldId, String amount) {
        page.findViewById(fieldId).findViewById(R.id.edt_field_body).performClick();
        idleFor(200);
        View sheet = sheetView(a.getSupportFragmentManager());
        ((EditText) sheet.findViewById(R.id.edt_input)).setText(amount);
        sheet.findViewById(R.id.btn_ok).performClick();
        idleFor(200);
    }

    /** Taps a drop-down field and picks the option with that title. */
    private static void pickOption(FragmentActivity a, View page, int fieldId, String title) {
        page.findViewById(fieldId).findViewById(R.id.edt_field_body).performClick();
        idleFor(200);
        View sheet = sheetView(a.getSupportFragmentManager());
        View option = findText(sheet, title);
        assertNotNull("option " + title, option);
        option.performClick();
        idleFor(200);
    }

    /** Types digits into the interest field, as a keyboard would (the field reads hundredths). */
    private static void typeInterest(View page, String digits) {
        ((EditText) page.findViewById(R.id.edt_interest).findViewById(R.id.edt_field_body)).setText(digits);
    }

    private static String fieldMessage(View page, int fieldId) {
        TextView message = page.findViewById(fieldId).findViewById(R.id.tv_field_error_message);
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    /** The content of the newest shown dialog fragment of a fragment manager. */
    private static View sheetView(FragmentManager fm) {
        View v = sheetOrNull(fm);
        assertNotNull("no sheet shown", v);
        return v;
    }

    private static View sheetOrNull(FragmentManager fm) {
        for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
            Fragment f = fm.getFragments().get(i);
            if (f instanceof androidx.fragment.app.DialogFragment) {
                Dialog d = ((androidx.fragment.app.DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) {
                    return d.getWindow().getDecorView();
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
