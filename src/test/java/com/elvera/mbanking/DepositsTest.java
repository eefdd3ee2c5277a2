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
import com.elvera.mbanking.view.deposito.ChooseDepositoInterestAndPeriod;
import com.elvera.mbanking.view.deposito.DepositoActivity;
import com.elvera.mbanking.view.deposito.DepositoConfirmationActivity;
import com.elvera.mbanking.view.deposito.DepositoFormInputActivity;
import com.elvera.mbanking.view.deposito.DepositoTermsAndConditionActivity;
import com.elvera.mbanking.view.deposito.SuccessDepositActivity;
import com.elvera.mbanking.view.deposito.detail.SuccessChangeDepositoActivity;
import com.elvera.mbanking.view.deposito.detail.TimeDepositDetailActivity;
import com.elvera.mbanking.view.deposito.mytimedeposit.MyTimeDepositActivity;
import com.elvera.mbanking.view.kpr.KPRActivity;
import com.elvera.mbanking.view.kta.KTAActivity;
import com.elvera.mbanking.view.productMotion.ProductMotionActivity;

/**
 * Time deposits, simulations, loans and products, driven from the app's
 * start against the bank stand-in.
 */
public class DepositsTest extends BankTestBase {

    // ---- jobs ----

    /**
     * Home drawer "KTA simulation": a loan of 12,000,000 at 10.00% a year over 3 years costs
     * (12,000,000 + 1,200,000 x 3) / 36 = 433,333 a month (flat, as the screen computes it); a deposit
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
        pickOption(sim, kta.requireView(), R.id.edt_tenor, sim.getString(R.string.three_years));
        kta.requireView().findViewById(R.id.btn_simulate).performClick();
        idleFor(300);
        View result = sheetView(kta.getChildFragmentManager());
        assertEquals(sim.getString(R.string.kta_simulation_result), text(result, R.id.tv_title_kta_deposit_simulate));
        assertEquals(sim.getString(R.string.monthly_installment), text(result, R.id.tv_title_estimated_yield));
        assertTrue(text(result, R.id.tv_result_estimated_yield), text(result, R.id.tv_result_estimated_yield).contains("433.333"));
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

    /**
     * Open a time deposit: Rekening tab deposit icon -> deposit menu -> terms -> the 3-month product (3.50%) -> 5,000,000 from Tabungan Reguler
     * (a zero typed before it is dropped, the amount kept), roll over principal and interest ->
     * confirmation -> PIN 246810 -> success screen with the bank's deposit number; the bank debited
     * 1001000001 and holds the deposit.
     */
    @Test
    public void openTimeDepositFromSavings() {
        DepositoFormInputActivity form = openDepositForm();
        fillDepositForm(form, "5000000");
        EditText nominal = form.findViewById(R.id.et_nominal).findViewById(R.id.edt_field_body);
        nominal.getText().insert("Rp ".length(), "0");
        idleFor(100);
        assertEquals("Rp 5.000.000", nominal.getText().toString());
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
        tap(form.findViewById(R.id.btnSubmit));
        DepositoConfirmationActivity confirm = launch(startedActivity(DepositoConfirmationActivity.class));
        assertEquals("1001000001", text(confirm.getWindow().getDecorView(), R.id.tv_account_no));
        assertEquals("Rp 5.000.000", text(confirm.getWindow().getDecorView(), R.id.tv_nominal_preview));
        enterPin(confirm, "246810");

        SuccessDepositActivity success = launch(startedActivity(SuccessDepositActivity.class));
        idleFor(1700);
        assertEquals(1, bank().timeDeposits.size());
        bankserver.model.TimeDeposit d = bank().timeDeposits.get(0);
        assertEquals("TD03", d.productUuid);
        assertEquals("M1", d.maturityUuid);
        assertEquals(0, d.amount.compareTo(new java.math.BigDecimal("5000000")));
        assertEquals(0, balance("1001000001").compareTo(new java.math.BigDecimal("10000000")));
        View screen = success.getWindow().getDecorView();
        assertEquals(d.number, text(screen, R.id.tv_nomor_deposito));
        assertTrue(text(screen, R.id.tv_nominal), text(screen, R.id.tv_nominal).contains("5.000.000"));
        assertEquals("3.50%", text(screen, R.id.tv_bunga));

        // "View receipt": the receipt with the deposit and the bank's reference number.
        tap(success.findViewById(R.id.btn_view_receipt));
        com.elvera.mbanking.view.deposito.DepositoReceiptActivity receipt =
                launch(startedActivity(com.elvera.mbanking.view.deposito.DepositoReceiptActivity.class));
        View paper = receipt.getWindow().getDecorView();
        assertEquals(receipt.getString(R.string.receipt_berhasil), text(paper, R.id.tv_status));
        assertEquals(d.number, text(paper, R.id.tv_nomor_deposito));
        assertEquals(d.rrn, text(paper, R.id.tv_rrn));
        assertEquals("1001000001", text(paper, R.id.tv_account_no));
    }

    /**
     * Browse products: Rekening tab -> products (the tab's products icon, ProductMotionListener) ->
     * "KTA": the personal loans the bank holds for Budi, one card each with the amount still owed
     * (the closed one is not listed).
     */
    @Test
    public void personalLoanAccountsFromProducts() {
        ProductMotionActivity products = openProducts(loginAsBudi());
        tap(products.findViewById(R.id.cv_kta));
        KTAActivity kta = launch(startedActivity(KTAActivity.class));
        androidx.recyclerview.widget.RecyclerView cards = kta.findViewById(R.id.recyclerView);
        idleUntil(() -> cards.getVisibility() == View.VISIBLE && cards.getChildCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());
        View card = cards.getChildAt(0);
        assertEquals("KTA Karyawan", text(card, R.id.txtType));
        assertEquals("7004000101", text(card, R.id.txtNoDeposito));
        assertEquals(bank().customer("C0001").name, text(card, R.id.txtnasabah));
        assertEquals("IDR 32.500.000,00", text(card, R.id.txtNominal));
        assertEquals(View.GONE, kta.findViewById(R.id.shimmerCard).getVisibility());
    }

    /** Browse products -> "KPR": Budi's mortgage with the amount still owed. */
    @Test
    public void mortgageAccountsFromProducts() {
        ProductMotionActivity products = openProducts(loginAsBudi());
        tap(products.findViewById(R.id.cv_kpr));
        KPRActivity kpr = launch(startedActivity(KPRActivity.class));
        androidx.recyclerview.widget.RecyclerView cards = kpr.findViewById(R.id.recyclerView);
        idleUntil(() -> cards.getVisibility() == View.VISIBLE && cards.getChildCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());
        View card = cards.getChildAt(0);
        assertEquals("KPR Rumah Tapak", text(card, R.id.txtType));
        assertEquals("7004000102", text(card, R.id.txtNoDeposito));
        assertTrue(text(card, R.id.txtNominal), text(card, R.id.txtNominal).contains("612.350.000"));
    }

    /** Browse products: the deposit card opens the deposit menu, the extra-account card the account opening. */
    @Test
    public void productsOpenTheDepositMenu() {
        ProductMotionActivity products = openProducts(loginAsBudi());
        tap(products.findViewById(R.id.cv_deposit));
        DepositoActivity menu = launch(startedActivity(DepositoActivity.class));
        assertNotNull(menu.findViewById(R.id.cv_my_time_deposit));

        // The "extra account" card opens the account opening's things to note.
        tap(products.findViewById(R.id.cv_etb));
        FragmentActivity note = launch(startedActivity(com.elvera.mbanking.view.etb.ETBThingsToNoteActivity.class));
        assertNotNull(note.findViewById(R.id.btnApply));
    }

    /**
     * My deposits: a 12-month Diamond deposit of 25,000,000 the bank holds for Budi is listed under
     * "Deposito Saya" with its balance; tapping it opens its detail with the number, amount, rate and tenor.
     */
    @Test
    public void myTimeDepositsListAndDetail() {
        seedDiamondDeposit();
        HomeActivity home = loginAsBudi();
        DepositoActivity menu = openDepositMenu(home);
        tap(menu.findViewById(R.id.cv_my_time_deposit));
        MyTimeDepositActivity mine = launch(startedActivity(MyTimeDepositActivity.class));
        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.rv_deposito);
        idleUntil(() -> list.getChildCount() == 1);
        String row = allText(list.getChildAt(0));
        assertTrue(row, row.contains("2001000777") && row.contains("Deposito Diamond"));
        // The balance as the bank formats it for display (acc_bal_idr), after the currency.
        assertEquals("Rp25.000.000,00", text(list.getChildAt(0), R.id.text_one));

        tap(list.getChildAt(0));
        TimeDepositDetailActivity detail = launch(startedActivity(TimeDepositDetailActivity.class));
        idleUntil(() -> detail.findViewById(R.id.f).getVisibility() == View.VISIBLE);
        View screen = detail.getWindow().getDecorView();
        assertEquals("2001000777", text(screen, R.id.l));
        assertTrue(text(screen, R.id.k), text(screen, R.id.k).contains("25.000.000"));
        assertEquals("5.00%", text(screen, R.id.i));
        assertEquals("12 " + detail.getString(R.string.bulan), text(screen, R.id.m));
    }

    /**
     * Break a deposit before its due date: from its detail, "Pencairan Deposito Berjangka" shows the
     * bank's figures (opened today: no interest yet, 0.5% penalty, so 25,000,000 - 125,000 =
     * 24,875,000 back), "take" and the PIN close it; the source account gets the 24,875,000.
     */
    @Test
    public void breakTimeDepositCreditsSourceAccount() {
        bankserver.model.TimeDeposit d = seedDiamondDeposit();
        HomeActivity home = loginAsBudi();
        DepositoActivity menu = openDepositMenu(home);
        tap(menu.findViewById(R.id.cv_my_time_deposit));
        MyTimeDepositActivity mine = launch(startedActivity(MyTimeDepositActivity.class));
        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.rv_deposito);
        idleUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        TimeDepositDetailActivity detail = launch(startedActivity(TimeDepositDetailActivity.class));
        idleUntil(() -> detail.findViewById(R.id.g).getVisibility() == View.VISIBLE);

        tap(detail.findViewById(R.id.b));
        idleUntil(() -> sheetOrNull(detail.getSupportFragmentManager()) != null);
        View sheet = sheetView(detail.getSupportFragmentManager());
        assertTrue(text(sheet, R.id.tv_penalty), text(sheet, R.id.tv_penalty).contains("125.000"));
        assertTrue(text(sheet, R.id.tv_nominal_pengembalian), text(sheet, R.id.tv_nominal_pengembalian).contains("24.875.000"));
        tap(sheet.findViewById(R.id.btn_ambil));
        typePin(detail, "246810");

        com.elvera.mbanking.view.deposito.detail.SuccessBreakDepositoActivity success =
                launch(startedActivity(com.elvera.mbanking.view.deposito.detail.SuccessBreakDepositoActivity.class));
        assertTrue(!"ACTIVE".equals(d.status));
        assertEquals(0, balance("1001000001").compareTo(new java.math.BigDecimal("39875000")));

        // Its receipt: the bank's disbursed date (yyyy-MM-dd HH:mm:ss) as today.
        tap(success.findViewById(R.id.btn_ok));
        com.elvera.mbanking.view.deposito.DepositoReceiptActivity receipt =
                launch(startedActivity(com.elvera.mbanking.view.deposito.DepositoReceiptActivity.class));
        assertEquals(new java.text.SimpleDateFormat("dd MMMM yyyy").format(new java.util.Date()), text(receipt.getWindow().getDecorView(), R.id.tvTanggal));
    }

    /**
     * Change a deposit's maturity instruction: from its detail (recreated on the way with a sheet
     * open), "Ubah Instruksi Jatuh Tempo" offers the other instructions; "Tidak Diperpanjang" and the PIN store it at the bank and show the
     * success screen with the deposit.
     */
    @Test
    public void changeMaturityInstructionIsStored() {
        bankserver.model.TimeDeposit d = seedDiamondDeposit();
        HomeActivity home = loginAsBudi();
        DepositoActivity menu = openDepositMenu(home);
        tap(menu.findViewById(R.id.cv_my_time_deposit));
        MyTimeDepositActivity mine = launch(startedActivity(MyTimeDepositActivity.class));
        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.rv_deposito);
        idleUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        TimeDepositDetailActivity first = launch(startedActivity(TimeDepositDetailActivity.class));
        idleUntil(() -> first.findViewById(R.id.g).getVisibility() == View.VISIBLE);
        idleFor(300);

        // Recreated (rotation) with the break sheet open, then with the maturity sheet open: no
        // crash, and no sheet is left empty on the screen.
        tap(first.findViewById(R.id.b));
        idleUntil(() -> sheetOrNull(first.getSupportFragmentManager()) != null);
        TimeDepositDetailActivity second = recreate(first);
        idleUntil(() -> second.findViewById(R.id.g).getVisibility() == View.VISIBLE);
        idleFor(300);
        assertEquals(null, sheetOrNull(second.getSupportFragmentManager()));
        tap(second.findViewById(R.id.c));
        idleUntil(() -> sheetOrNull(second.getSupportFragmentManager()) != null);
        TimeDepositDetailActivity detail = recreate(second);
        idleUntil(() -> detail.findViewById(R.id.g).getVisibility() == View.VISIBLE);
        idleFor(300);
        assertEquals(null, sheetOrNull(detail.getSupportFragmentManager()));

        tap(detail.findViewById(R.id.c));
        idleUntil(() -> sheetOrNull(detail.getSupportFragmentManager()) != null);
        View sheet = sheetView(detail.getSupportFragmentManager());
        assertEquals(null, findText(sheet, "Perpanjang Pokok"));
        View option = findText(sheet, "Tidak Diperpanjang");
        assertNotNull(option);
        tap((View) option.getParent());
        typePin(detail, "246810");

        SuccessChangeDepositoActivity done = launch(startedActivity(SuccessChangeDepositoActivity.class));
        assertEquals("M3", d.maturityUuid);
        assertEquals("2001000777", text(done.getWindow().getDecorView(), R.id.tv_nomor_deposito));
    }

    /**
     * What opening a deposit checks: an amount over the source account's balance shows the app's
     * message and keeps Next disabled; a wrong PIN is refused by the bank with its message, and
     * nothing is debited or opened.
     */
    @Test
    public void depositOverBalanceAndWrongPinAreRefused() {
        DepositoFormInputActivity form = openDepositForm();
        fillDepositForm(form, "20000000");
        assertEquals(form.getString(R.string.saldo_rekening_sumber_anda_tidak_mencukupi),
                fieldMessage(form.getWindow().getDecorView(), R.id.et_nominal));
        assertTrue(!form.findViewById(R.id.btnSubmit).isEnabled());

        typeNominal(form, "2000000");
        assertEquals(null, fieldMessage(form.getWindow().getDecorView(), R.id.et_nominal));
        tap(form.findViewById(R.id.btnSubmit));
        DepositoConfirmationActivity confirm = launch(startedActivity(DepositoConfirmationActivity.class));
        enterPin(confirm, "111111");
        // (the loading dialog comes first; the bank's answer replaces it)
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && allText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .toLowerCase(java.util.Locale.ROOT).contains("pin"));
        assertEquals(0, bank().timeDeposits.size());
        assertEquals(0, balance("1001000001").compareTo(new java.math.BigDecimal("15000000")));
    }

    /**
     * What breaking a deposit and changing its maturity instruction check: a wrong PIN on either is
     * refused by the bank with its message ("PIN salah."), the screen stays on the deposit, and the
     * bank still holds the deposit with its instruction; nothing is credited to the source account.
     */
    @Test
    public void breakAndRolloverRefuseAWrongPin() {
        bankserver.model.TimeDeposit d = seedDiamondDeposit();
        HomeActivity home = loginAsBudi();
        DepositoActivity menu = openDepositMenu(home);
        tap(menu.findViewById(R.id.cv_my_time_deposit));
        MyTimeDepositActivity mine = launch(startedActivity(MyTimeDepositActivity.class));
        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.rv_deposito);
        idleUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        TimeDepositDetailActivity detail = launch(startedActivity(TimeDepositDetailActivity.class));
        idleUntil(() -> detail.findViewById(R.id.g).getVisibility() == View.VISIBLE);
        idleFor(300);

        // Break: the bank's figures, "take", PIN 111111.
        tap(detail.findViewById(R.id.b));
        idleUntil(() -> sheetOrNull(detail.getSupportFragmentManager()) != null);
        tap(sheetView(detail.getSupportFragmentManager()).findViewById(R.id.btn_ambil));
        typePin(detail, "111111");
        Dialog refused = pinRefusal(null);
        tap(((androidx.appcompat.app.AlertDialog) refused).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(!refused.isShowing() && !detail.isFinishing());
        assertEquals(null, nextStartedActivity());
        assertEquals("ACTIVE", d.status);
        assertEquals(0, balance("1001000001").compareTo(new java.math.BigDecimal("15000000")));

        // Rollover: "Tidak Diperpanjang", PIN 111111.
        tap(detail.findViewById(R.id.c));
        idleUntil(() -> sheetOrNull(detail.getSupportFragmentManager()) != null);
        View option = findText(sheetView(detail.getSupportFragmentManager()), "Tidak Diperpanjang");
        assertNotNull(option);
        tap((View) option.getParent());
        typePin(detail, "111111");
        pinRefusal(refused);
        assertEquals(null, nextStartedActivity());
        assertEquals("M2", d.maturityUuid);
        assertEquals("ACTIVE", d.status);
        assertEquals(0, balance("1001000001").compareTo(new java.math.BigDecimal("15000000")));
    }

    /**
     * A customer without loans (the bank closed Budi's personal loans): the KTA screen shows its
     * "no account" message instead of cards.
     */
    @Test
    public void noPersonalLoanShowsTheEmptyMessage() {
        for (bankserver.model.Loan l : bank().loans) {
            if ("KTA".equals(l.kind)) {
                l.status = "CLOSED";
            }
        }
        ProductMotionActivity products = openProducts(loginAsBudi());
        tap(products.findViewById(R.id.cv_kta));
        KTAActivity kta = launch(startedActivity(KTAActivity.class));
        idleUntil(() -> kta.findViewById(R.id.belumPunyaAkun).getVisibility() == View.VISIBLE);
        assertTrue(allText(kta.findViewById(R.id.belumPunyaAkun)).contains(kta.getString(R.string.kta_no_account)));
        assertEquals(View.GONE, kta.findViewById(R.id.linearKTA).getVisibility());
    }

    // ---- helpers ----

    /** Home -> Rekening tab -> its products icon (ProductMotionListener): the products screen. */
    private static ProductMotionActivity openProducts(HomeActivity home) {
        View tab = (View) openRekeningTab(home).getParent();
        tap(((ViewGroup) tab.findViewById(R.id.product_icon)).getChildAt(0));
        return launch(startedActivity(ProductMotionActivity.class));
    }

    /** Login, deposit menu, "open a deposit", terms accepted, the 3-month product: the form. */
    private static DepositoFormInputActivity openDepositForm() {
        HomeActivity home = loginAsBudi();
        DepositoActivity menu = openDepositMenu(home);
        tap(menu.findViewById(R.id.cv_add_deposit));
        DepositoTermsAndConditionActivity terms = launch(startedActivity(DepositoTermsAndConditionActivity.class));
        idleUntil(() -> org.robolectric.Shadows.shadowOf((android.webkit.WebView) terms.findViewById(R.id.webSK)).getLastLoadData() != null);
        // the check box unlocks once the terms are scrolled to their end
        assertTrue(!terms.findViewById(R.id.chSyarat).isClickable());
        android.widget.ScrollView scroll = terms.findViewById(R.id.scrollSK);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        try {
            java.lang.reflect.Method m = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
            m.setAccessible(true);
            m.invoke(scroll.getViewTreeObserver());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(terms.findViewById(R.id.chSyarat).isClickable());
        tap(terms.findViewById(R.id.chSyarat));
        assertTrue(((android.widget.CheckBox) terms.findViewById(R.id.chSyarat)).isChecked());
        tap(terms.findViewById(R.id.btnSubmit));
        ChooseDepositoInterestAndPeriod choose = launch(startedActivity(ChooseDepositoInterestAndPeriod.class));
        androidx.recyclerview.widget.RecyclerView products = choose.findViewById(R.id.rv_deposit);
        idleUntil(() -> products.getAdapter().getItemCount() == 4 && products.getChildCount() >= 2);
        View threeMonths = null;
        for (int i = 0; i < products.getChildCount(); i++) {
            if (allText(products.getChildAt(i)).contains("3 " + choose.getString(R.string.bulan))) {
                threeMonths = products.getChildAt(i);
            }
        }
        assertNotNull(threeMonths);
        tap(threeMonths.findViewById(R.id.cv_holder));
        return launch(startedActivity(DepositoFormInputActivity.class));
    }

    /** Source account 1001000001 from the sheet, the amount, "roll over principal and interest", an NPWP. */
    private static void fillDepositForm(DepositoFormInputActivity form, String amount) {
        idleFor(300);
        tap(form.findViewById(R.id.et_source_account).findViewById(R.id.edt_field_body));
        View[] row = new View[1];
        idleUntil(() -> {
            View sheet = sheetOrNull(form.getSupportFragmentManager());
            androidx.recyclerview.widget.RecyclerView rv = sheet == null ? null : sheet.findViewById(R.id.recyclerView);
            if (rv == null) {
                return false;
            }
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (allText(rv.getChildAt(i)).replace(" ", "").contains("1001000001")) {
                    row[0] = rv.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        tap(row[0]);
        typeNominal(form, amount);
        tap(form.findViewById(R.id.et_expiry_date).findViewById(R.id.edt_field_body));
        View maturities = sheetView(form.getSupportFragmentManager());
        View option = findText(maturities, "Perpanjang Pokok dan Bunga");
        assertNotNull(option);
        tap((View) option.getParent());
        ((EditText) form.findViewById(R.id.et_nomor_npwp).findViewById(R.id.edt_field_body)).setText("123456789012345");
        idleFor(100);
    }

    private static void typeNominal(DepositoFormInputActivity form, String amount) {
        ((EditText) form.findViewById(R.id.et_nominal).findViewById(R.id.edt_field_body)).setText(amount);
        idleFor(100);
    }

    /** A 12-month Diamond deposit of 25,000,000 from 1001000001, opened today, as the bank holds it. */
    private static bankserver.model.TimeDeposit seedDiamondDeposit() {
        bankserver.model.TimeDeposit d = new bankserver.model.TimeDeposit();
        d.number = "2001000777";
        d.cif = "C0001";
        d.sourceAccount = "1001000001";
        d.productUuid = "TD12";
        d.amount = new java.math.BigDecimal("25000000");
        d.rate = new java.math.BigDecimal("5.00");
        d.tenor = 12;
        d.maturityUuid = "M2";
        d.openDate = java.time.LocalDate.now().toString();
        d.dueDate = java.time.LocalDate.now().plusMonths(12).toString();
        d.rrn = "000000000777";
        bank().timeDeposits.add(d);
        return d;
    }

    /** Next on the confirmation screen, then the PIN on the sheet's keys. */
    private static void enterPin(FragmentActivity screen, String pin) {
        tap(screen.findViewById(R.id.btnNext));
        typePin(screen, pin);
    }

    /** The PIN on the keys of the PIN sheet the screen shows. */
    private static void typePin(FragmentActivity screen, String pin) {
        idleUntil(() -> sheetOrNull(screen.getSupportFragmentManager()) != null);
        View sheet = sheetView(screen.getSupportFragmentManager());
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (char c : pin.toCharArray()) {
            sheet.findViewById(keys[c - '0']).performClick();
            idleFor(50);
        }
    }

    /**
     * The app's dialog with the bank's wrong-PIN message, once it replaces the loading dialog (a
     * dialog other than the previous refusal).
     */
    private static Dialog pinRefusal(Dialog previous) {
        idleUntil(() -> {
            Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d != previous && d.isShowing()
                    && allText(d.getWindow().getDecorView()).contains("PIN yang Anda masukkan salah. Silakan coba lagi.");
        });
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(allText(d.getWindow().getDecorView()).contains("PIN salah."));
        return d;
    }

    /** All texts shown under a view, joined with spaces. */
    private static String allText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return sb.toString();
    }

    private static java.math.BigDecimal balance(String number) {
        for (bankserver.model.Account a : bank().accountsOf("C0001")) {
            if (a.number.equals(number)) {
                return a.balance;
            }
        }
        throw new AssertionError("no account " + number);
    }

    /** The activity recreated as on a rotation (its controller, as the host keeps it): the new instance. */
    private static TimeDepositDetailActivity recreate(TimeDepositDetailActivity a) {
        org.robolectric.android.controller.ActivityController<?> c = (org.robolectric.android.controller.ActivityController<?>)
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(a), "controller");
        c.recreate();
        return (TimeDepositDetailActivity) c.get();
    }

    /** A tap as the user makes it: after the 2 s the app's debounced listeners ignore. */
    private static void tap(View v) {
        assertNotNull(v);
        idleFor(50);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        v.performClick();
        idleFor(100);
    }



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

    /** Home -> Rekening tab -> deposit icon -> the deposit menu. */
    private static DepositoActivity openDepositMenu(HomeActivity home) {
        View tab = (View) openRekeningTab(home).getParent();
        tap(((ViewGroup) tab.findViewById(R.id.deposito_icon)).getChildAt(0));
        return launch(startedActivity(DepositoActivity.class));
    }

    /** Home's Dashboard -> the Rekening (debit) tab, once its account list has arrived: that list. */
    private static androidx.recyclerview.widget.RecyclerView openRekeningTab(HomeActivity home) {
        app.dashboard.DashboardFragment[] dash = new app.dashboard.DashboardFragment[1];
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.dashboard.DashboardFragment) {
                dash[0] = (app.dashboard.DashboardFragment) f;
            }
        }
        assertNotNull("no dashboard", dash[0]);
        ((TabLayout) dash[0].getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : dash[0].getChildFragmentManager().getFragments()) {
                if (f instanceof app.dashboard.RekeningFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_account);
                    return list[0].getChildCount() > 0;
                }
            }
            return false;
        });
        return list[0];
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
