package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.recentValraNex.RecentValraNexActivity;
import com.elvera.mbanking.view.transaksiTerakhir.TransaksiTerakhirActivity;
import com.elvera.mbanking.view.valraNex.ValraNexActivity;

import app.ui.sheet.SourceAccountSheet2;

import java.math.BigDecimal;

import bankserver.handlers.AccountHandlers;
import bankserver.model.Account;

import app.dashboard.DashboardFragment;
import app.dashboard.RekeningFragment;

/** Home, accounts and inbox: the Rekening tab's accounts, one account's detail and history. */
public class AccountsTest extends BankTestBase {

    @Test
    public void rekeningTabShowsAccountsAndBalanceOnEyeTap() {
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("1001000001", text(first, R.id.text_b));
        assertEquals("1001000002", text(list.getChildAt(1), R.id.text_b));
        assertEquals("Rp ", text(first, R.id.text_a));
        // Hidden until the eye is tapped; the tap shows the bank's balance, a second one hides it.
        assertEquals(home.getString(R.string.bullet_bullet), text(first, R.id.text_c));
        tap(first.findViewById(R.id.image_b));
        idleFor(100);
        assertEquals("15.000.000,00", text(list.getChildAt(0), R.id.text_c));
        assertEquals("2.500.000,00", text(list.getChildAt(1), R.id.text_c));
        tap(list.getChildAt(0).findViewById(R.id.image_b));
        idleFor(100);
        assertEquals(home.getString(R.string.bullet_bullet), text(list.getChildAt(0), R.id.text_c));
    }

    @Test
    public void accountDetailOpensRecentMutationsFromTheBank() {
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);
        tap(list.getChildAt(0).findViewById(R.id.layout_left));
        MyCardActivity card = launch(nextStarted(MyCardActivity.class));
        assertEquals("1001000001", text(card.getWindow().getDecorView(), R.id.tv_account_number));

        // Money arrives today (as a transfer books it); the last seven days then show it.
        Account acc = account("1001000001");
        AccountHandlers.book(bank(), acc, new BigDecimal("250000"), "C", "5|Transfer Masuk|Incoming Transfer",
                "6203|Transfer dari Siti|Transfer from Siti", "1001000003", "Siti Rahmawati", "Arisan");
        tap(card.findViewById(R.id.tv_recent_mutation));
        RecentValraNexActivity recent = launch(nextStarted(RecentValraNexActivity.class));
        RecyclerView rows = recent.findViewById(R.id.rv_mutation);
        idleUntil(() -> rows.getChildCount() > 1);
        String shown = allText(rows);
        assertTrue(shown, shown.contains("Siti Rahmawati"));
        assertTrue(shown, shown.contains("Transfer dari Siti"));
        assertEquals(new BigDecimal("15250000"), acc.balance.stripTrailingZeros().setScale(0));
    }

    @Test
    public void drawerLastTransactionsShowsMiniStatementOfPickedAccount() {
        HomeActivity home = loginAsBudi();
        tap(home.findViewById(R.id.tv_last_transaction));
        TransaksiTerakhirActivity last = launch(nextStarted(TransaksiTerakhirActivity.class));

        // Two accounts: the field asks the bank for them and offers them in a sheet.
        tap(last.findViewById(R.id.tv_dari_rekening));
        SourceAccountSheet2[] sheet = new SourceAccountSheet2[1];
        idleUntil(() -> {
            for (Fragment f : last.getSupportFragmentManager().getFragments()) {
                if (f instanceof SourceAccountSheet2 && ((SourceAccountSheet2) f).getDialog() != null) {
                    sheet[0] = (SourceAccountSheet2) f;
                    RecyclerView rv = sheet[0].getDialog().findViewById(R.id.recyclerView);
                    return rv != null && rv.getChildCount() == 2;
                }
            }
            return false;
        });
        RecyclerView accounts = sheet[0].getDialog().findViewById(R.id.recyclerView);
        View rencana = accounts.getChildAt(0);
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (allText(accounts.getChildAt(i)).contains("Tabungan Rencana")) {
                rencana = accounts.getChildAt(i);
            }
        }
        tap(rencana);
        RecyclerView history = last.findViewById(R.id.recyclerHistory);
        idleUntil(() -> history.getAdapter() != null && history.getChildCount() > 0);
        assertEquals("1001000002", text(last.getWindow().getDecorView(), R.id.tv_dari_rekening));
        String shown = allText(history);
        assertTrue(shown, shown.contains("Transfer dari Tabungan Reguler"));
        assertTrue(shown, shown.contains("1.000.000"));
    }

    /** The app sent to the background while the accounts are asked for: back in front, the sheet offers them. */
    @Test
    public void drawerLastTransactionsOffersTheAccountsAfterTheAppWasInTheBackground() {
        HomeActivity home = loginAsBudi();
        tap(home.findViewById(R.id.tv_last_transaction));
        org.robolectric.android.controller.ActivityController<TransaksiTerakhirActivity> last =
                org.robolectric.Robolectric.buildActivity(TransaksiTerakhirActivity.class, nextStarted(TransaksiTerakhirActivity.class)).setup();
        tap(last.get().findViewById(R.id.tv_dari_rekening));
        last.pause().stop().restart().resume();
        idleUntil(() -> inDialogs(last.get(), R.id.recyclerView) != null);
    }

    @Test
    public void eStatementOfAMonthIsBuiltByTheBankAndDownloaded() throws Exception {
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);
        tap(list.getChildAt(0).findViewById(R.id.layout_left));
        MyCardActivity card = launch(nextStarted(MyCardActivity.class));
        tap(card.findViewById(R.id.tv_e_statement));
        ValraNexActivity statements = launch(nextStarted(ValraNexActivity.class));

        // The bank offers the closed months, newest first: the first row is last month.
        RecyclerView months = statements.findViewById(R.id.rvEStatement);
        idleUntil(() -> months.getChildCount() > 1);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.add(java.util.Calendar.MONTH, -1);
        String period = new java.text.SimpleDateFormat("yyyyMM").format(cal.getTime());
        assertEquals(new java.text.SimpleDateFormat("MMMM yyyy", new java.util.Locale("in", "ID")).format(cal.getTime()),
                text(months.getChildAt(0), R.id.tv_period));
        tap(months.getChildAt(0));

        android.app.DownloadManager dm = (android.app.DownloadManager) statements.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        org.robolectric.shadows.ShadowDownloadManager shadowDm = shadowOf(dm);
        idleUntil(() -> shadowDm.getRequestCount() > 0);
        android.net.Uri uri = shadowOf(shadowDm.getRequest(statements.getDownloadReceiver().downloadId)).getUri();
        assertEquals(server().baseUrl() + "ESTATEMENT/1001000001-" + period + ".pdf", uri.toString());
        // The file the bank built lists that month's mutations and the balance.
        String pdf = new String(new java.net.URL(uri.toString()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf, pdf.contains("1001000001") && pdf.contains("15.000.000,00"));
    }

    @Test
    public void recentMutationsWithNoneInTheLastSevenDaysShowsTheBanksMessage() {
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);
        // Tabungan Rencana's last mutation is weeks old (seed): the bank answers M81.
        tap(list.getChildAt(1).findViewById(R.id.layout_left));
        MyCardActivity card = launch(nextStarted(MyCardActivity.class));
        tap(card.findViewById(R.id.tv_recent_mutation));
        app.ui.sheet.GlobalErrorSheet[] sheet = new app.ui.sheet.GlobalErrorSheet[1];
        idleUntil(() -> {
            for (Fragment f : card.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.ui.sheet.GlobalErrorSheet && ((app.ui.sheet.GlobalErrorSheet) f).getDialog() != null) {
                    sheet[0] = (app.ui.sheet.GlobalErrorSheet) f;
                    return true;
                }
            }
            return false;
        });
        String shown = allText(sheet[0].getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Tidak ada transaksi pada periode ini."));
        assertEquals(null, nextStartedActivity());
        assertTrue(server().calls().stream().anyMatch(r -> r.route.equals("V1") && r.reply.contains("M81")));
    }

    @Test
    public void historyTabShowsTheBanksMutationsOfAPickedPeriod() {
        HomeActivity home = loginAsBudi();
        openRekeningTab(home);
        // Money went out three days ago and came in today; the seeded November rows lie outside the period.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_MONTH, -3);
        bankserver.model.Mutation out = AccountHandlers.book(bank(), account("1001000001"), new BigDecimal("75000"), "D",
                "4|Transfer Keluar|Outgoing Transfer", "5005|Transfer ke Andi|Transfer to Andi", "1001000003", "Andi Wijaya", "");
        out.date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        AccountHandlers.book(bank(), account("1001000001"), new BigDecimal("250000"), "C", "5|Transfer Masuk|Incoming Transfer",
                "6203|Transfer dari Siti|Transfer from Siti", "1001000003", "Siti Rahmawati", "Arisan");

        tap(home.findViewById(R.id.nav_history));
        app.mutation.history.MutationHistoryFragment[] hist = new app.mutation.history.MutationHistoryFragment[1];
        idleUntil(() -> (hist[0] = (app.mutation.history.MutationHistoryFragment) home.getSupportFragmentManager()
                .findFragmentByTag("History")) != null && hist[0].accountSheet != null);
        View form = hist[0].getView();
        // From: three days ago, picked in the date dialog; to: today (the default).
        tap(form.findViewById(R.id.first_input).findViewById(R.id.edt_field_body));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH), cal.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // The account: picked from the sheet of Budi's accounts; picking it searches.
        tap(form.findViewById(R.id.second_input).findViewById(R.id.edt_field_body));
        idleUntil(() -> hist[0].accountSheet.getDialog() != null
                && ((RecyclerView) hist[0].accountSheet.getDialog().findViewById(R.id.recyclerView)).getChildCount() == 2);
        RecyclerView accounts = hist[0].accountSheet.getDialog().findViewById(R.id.recyclerView);
        tap(allText(accounts.getChildAt(0)).contains("Rencana") ? accounts.getChildAt(1) : accounts.getChildAt(0));

        RecyclerView rows = form.findViewById(R.id.recycler_view);
        // Two days, each under its date header: today's credit first, then the debit of three days ago.
        idleUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("Siti Rahmawati"));
        rows.scrollToPosition(3);
        idleFor(100);
        shown = rowsText(rows);
        assertTrue(shown, shown.contains("Andi Wijaya") && !shown.contains("Gaji November"));
        assertTrue(server().calls().stream().anyMatch(r -> r.route.equals("V1")
                && r.request.contains(out.date) && r.request.contains("1001000001")));
    }

    @Test
    public void historyTabRefusesAPeriodOfMoreThanSevenDays() {
        HomeActivity home = loginAsBudi();
        openRekeningTab(home);
        tap(home.findViewById(R.id.nav_history));
        app.mutation.history.MutationHistoryFragment[] hist = new app.mutation.history.MutationHistoryFragment[1];
        idleUntil(() -> (hist[0] = (app.mutation.history.MutationHistoryFragment) home.getSupportFragmentManager()
                .findFragmentByTag("History")) != null && hist[0].accountSheet != null);
        View form = hist[0].getView();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_MONTH, -10);
        tap(form.findViewById(R.id.first_input).findViewById(R.id.edt_field_body));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH), cal.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        tap(form.findViewById(R.id.second_input).findViewById(R.id.edt_field_body));
        idleUntil(() -> hist[0].accountSheet.getDialog() != null
                && ((RecyclerView) hist[0].accountSheet.getDialog().findViewById(R.id.recyclerView)).getChildCount() == 2);
        tap(((RecyclerView) hist[0].accountSheet.getDialog().findViewById(R.id.recyclerView)).getChildAt(0));

        app.ui.sheet.ErrorSheet[] sheet = new app.ui.sheet.ErrorSheet[1];
        idleUntil(() -> {
            for (Fragment f : hist[0].getChildFragmentManager().getFragments()) {
                if (f instanceof app.ui.sheet.ErrorSheet && ((app.ui.sheet.ErrorSheet) f).getDialog() != null) {
                    sheet[0] = (app.ui.sheet.ErrorSheet) f;
                    return true;
                }
            }
            return false;
        });
        String shown = allText(sheet[0].getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(home.getString(R.string.exceeded_period))
                && shown.contains(home.getString(R.string.msg_bs_exceeded_period)));
        assertTrue(server().calls().stream().noneMatch(r -> r.route.equals("V1")));
    }

    @Test
    public void rekeningRefreshShowsTheBalanceTheBankNowHolds() {
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);
        tap(list.getChildAt(0).findViewById(R.id.image_b));
        idleFor(100);
        assertEquals("15.000.000,00", text(list.getChildAt(0), R.id.text_c));
        // Money leaves the account elsewhere (as a transfer books it); the refresh asks the bank again.
        AccountHandlers.book(bank(), account("1001000001"), new BigDecimal("1500000"), "D", "4|Transfer Keluar|Outgoing Transfer",
                "5005|Transfer ke Andi|Transfer to Andi", "1001000003", "Andi Wijaya", "");
        long asked = server().calls().stream().filter(r -> r.route.startsWith("VOUCHER_")).count();
        tap(dashboard(home).getAdapterDataSource().getView().findViewById(R.id.refresh_icon));
        idleUntil(() -> server().calls().stream().filter(r -> r.route.startsWith("VOUCHER_")).count() > asked
                && list.getChildCount() == 2);
        if (text(list.getChildAt(0), R.id.text_c).equals(home.getString(R.string.bullet_bullet))) {
            tap(list.getChildAt(0).findViewById(R.id.image_b));
            idleFor(100);
        }
        assertEquals("13.500.000,00", text(list.getChildAt(0), R.id.text_c));
    }

    @Test
    public void rekeningCoachMarkShowsOnceOverTheFirstAccount() {
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("globalsSharePref", 0);
        prefs.edit().remove("KEY_COACHMARKID_DEBET").commit();
        HomeActivity home = loginAsBudi();
        openRekeningTab(home);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals("com.elvera.mbanking.view.coachmark.rekening.CoachMarkRekeningActivity", next[0].getComponent().getClassName());
        Activity coach = launch(next[0]);
        View root = coach.getWindow().getDecorView();
        assertEquals("1001000001", text(root, R.id.tv_no_rek));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_coachmark1).getVisibility());
        int[] steps = {R.id.btn_kanan1, R.id.btn_kanan2, R.id.btn_kanan3, R.id.btn_kanan4, R.id.btn_kanan5, R.id.btn_kanan6, R.id.btn_kanan7};
        for (int step : steps) {
            tap(root.findViewById(step));
        }
        assertTrue(coach.isFinishing());
        // Seen: the next accounts page does not start it again.
        assertEquals("1", app.util3.GlobalPrefs.getInstance().getCoachmarkIdDebit(coach));
        dashboard(home).getAdapterDataSource().loadAccountData();
        idleFor(2000);
        assertEquals(null, nextStartedActivity());
    }

    @Test
    public void rekeningCardsPageSidewaysAndTheNextPageComesFromTheBank() {
        // Budi holds twelve savings accounts; the bank sends ten a page.
        for (int i = 10; i < 20; i++) {
            Account a = new Account();
            a.number = "10010001" + i;
            a.cif = "C0001";
            a.productName = "Tabungan Reguler";
            a.balance = new BigDecimal(i * 100000);
            bank().accounts.add(a);
        }
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);
        RekeningFragment rek = dashboard(home).getAdapterDataSource();
        assertEquals(10, rek.getAccountList().size());
        // Swiping to the page's last card asks the bank for the next page, whose cards follow.
        swipeUntilFirstWholeCard(list, 9);
        idleUntil(() -> rek.getAccountList().size() == 12);
        assertTrue(server().calls().stream().anyMatch(r -> r.route.equals("VOUCHER_LIST") && r.request.contains("\"page\":\"2\"")));
        swipeUntilFirstWholeCard(list, 11);
        View last = list.getLayoutManager().findViewByPosition(11);
        assertEquals("1001000119", text(last, R.id.text_b));
        tap(last.findViewById(R.id.image_b));
        idleFor(100);
        assertEquals("1.900.000,00", text(list.getLayoutManager().findViewByPosition(11), R.id.text_c));
    }

    @Test
    public void rekeningTabOfACustomerWhoseAccountsAreAllClosedShowsTheBanksMessage() {
        for (Account a : bank().accountsOf("C0001")) {
            a.status = "CLOSED";
        }
        HomeActivity home = loginAsBudi();
        DashboardFragment dash = dashboard(home);
        ((TabLayout) dash.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgLoading) == null);
        String shown = allText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Rekening Ditutup") && shown.contains("Seluruh rekening Anda sudah ditutup."));
        assertEquals(0, dash.getAdapterDataSource().getAccountList().size());
        assertEquals(app.feature.listener.RequestStatus.ACCOUNT_CLOSED_FLAG, dash.getAdapterDataSource().getRequestType());
    }

    /**
     * All of Budi's accounts closed: after the bank's message the Rekening tab offers a new account;
     * its terms are asked for as "AccClosed", the form asks only the purpose, and the passcode opens
     * the account at the bank, also when the confirmation screen was paused and resumed before it.
     */
    @Test
    public void customerWhoseAccountsAreAllClosedOpensANewAccountFromTheRekeningTab() {
        for (Account a : bank().accountsOf("C0001")) {
            a.status = "CLOSED";
        }
        HomeActivity home = loginAsBudi();
        DashboardFragment dash = dashboard(home);
        ((TabLayout) dash.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TextView offer = dash.getAdapterDataSource().getView().findViewById(R.id.btn_account_status);
        assertTrue(offer.isShown());
        assertEquals(home.getString(R.string.open_account_short), offer.getText().toString());
        // (The Kredit page's coach mark, started once Budi's cards come, is waited for and left aside.)
        Intent[] coach = new Intent[1];
        idleUntil(() -> (coach[0] = nextStartedActivity()) != null
                && coach[0].getComponent().getClassName().endsWith(".CoachMarkCreditActiveActivity"));
        while (nextStartedActivity() != null) {
        }
        tap(offer);

        Intent termsIntent = nextStartedNamed("ETBTermsAndConditionsActivity");
        assertNotNull(termsIntent.getStringExtra("extra_account_error_code_dashboard"));
        assertTrue(server().calls().stream().anyMatch(r -> r.route.equals("ETB_TNC") && r.request.contains("AccClosed")));
        FragmentActivity terms = launch(termsIntent);
        ((android.widget.CheckBox) terms.findViewById(R.id.agree_check_box)).setChecked(true);
        tap(terms.findViewById(R.id.submitButton));
        FragmentActivity form = launch(nextStartedNamed("ETBFormActivity"));
        // The closed-account form: no source account or deposit, only the purpose.
        assertTrue(!form.findViewById(R.id.edtSourceAcc).isShown() && !form.findViewById(R.id.edt_initial_nominal).isShown());
        tap(form.findViewById(R.id.edt_purpose_acc).findViewById(R.id.edt_field_body));
        idleUntil(() -> inDialogs(form, R.id.tv_value) != null);
        tap(clickable(inDialogs(form, R.id.tv_value)));
        idleFor(500);
        tap(form.findViewById(R.id.btnNext));

        FragmentActivity confirm = launch(nextStartedNamed("ETBClosedAccountConfirmationActivity"));
        // Another app comes in front a moment and goes again: the screen pauses and resumes.
        pauseAndResume(confirm);
        tap(confirm.findViewById(R.id.btn_confirm));
        idleUntil(() -> inDialogs(confirm, R.id.edt_passcode) != null);
        android.widget.EditText passcode = inDialogs(confirm, R.id.edt_passcode).findViewById(R.id.input);
        passcode.setText("Budi1357");
        inDialogs(confirm, R.id.btn_confirm).performClick();
        launch(nextStartedNamed("ETBClosedAccountSuccessActivity"));
        assertEquals(1, bank().accountsOf("C0001").stream().filter(a -> "ACTIVE".equals(a.status)).count());
    }

    @Test
    public void etbOpensASavingsAccountFundedFromTheSourceAccount() {
        HomeActivity home = loginAsBudi();
        RecyclerView list = openRekeningTab(home);
        View tab = dashboard(home).getAdapterDataSource().getView();
        String[] purpose = new String[1];
        FragmentActivity confirm = etbToConfirmation(home, purpose);
        assertEquals("1001 0000 01", text(confirm.getWindow().getDecorView(), R.id.tv_nasabah_account));
        etbPin(confirm, "246810");
        Activity process = launch(nextStartedNamed("ETBProcessActivity"));

        // The bank opened the account with the deposit, which left the source account.
        Account opened = null;
        for (Account a : bank().accountsOf("C0001")) {
            if (a.productName.equals(AccountHandlers.ETB_PRODUCT)) {
                opened = a;
            }
        }
        assertNotNull(opened);
        assertEquals(new BigDecimal("500000"), opened.balance.stripTrailingZeros().setScale(0));
        assertEquals(new BigDecimal("14500000"), account("1001000001").balance.stripTrailingZeros().setScale(0));
        String shownNumber = opened.number.replaceAll("(.{4})(?!$)", "$1 ");
        assertEquals(shownNumber, text(process.getWindow().getDecorView(), R.id.tv_acc_rek_new));
        assertEquals(purpose[0], text(process.getWindow().getDecorView(), R.id.tv_purpose));
        tap(process.findViewById(R.id.btn_see_receipt));
        Activity receipt = launch(nextStartedNamed("ETBReceiptActivity"));
        assertEquals(shownNumber, text(receipt.getWindow().getDecorView(), R.id.tv_acc_rek_new));

        // The next account list shows it.
        tap(tab.findViewById(R.id.refresh_icon));
        RekeningFragment rek = dashboard(home).getAdapterDataSource();
        String number = opened.number;
        idleUntil(() -> rek.getAccountList().stream().anyMatch(a -> number.equals(a.getAccNo())));
    }

    /**
     * A wrong PIN on the confirmation is refused and the user stays on it; the right PIN then opens the
     * account: the bank's refusal, like its other replies, carries the session key ("363a") the app keeps.
     */
    @Test
    public void etbRightPinAfterAWrongOneOpensTheAccount() {
        HomeActivity home = loginAsBudi();
        openRekeningTab(home);
        FragmentActivity confirm = etbToConfirmation(home, new String[1]);
        etbPin(confirm, "135790");
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && allText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("PIN"));
        android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(firstButton(refused.getWindow().getDecorView()));
        idleFor(300);
        assertEquals(null, nextStartedActivity());
        assertTrue(bank().accountsOf("C0001").stream().noneMatch(a -> a.productName.equals(AccountHandlers.ETB_PRODUCT)));

        etbPin(confirm, "246810");
        launch(nextStartedNamed("ETBProcessActivity"));
        assertTrue(bank().accountsOf("C0001").stream().anyMatch(a -> a.productName.equals(AccountHandlers.ETB_PRODUCT)));
    }

    @Test
    public void etbRefusesACustomerAtTheMostSavingsAccounts() {
        // Budi already holds five savings accounts: the bank refuses a sixth before the terms.
        for (int i = 0; i < 3; i++) {
            Account a = new Account();
            a.number = "100100009" + i;
            a.cif = "C0001";
            a.productName = "Tabungan Reguler";
            bank().accounts.add(a);
        }
        HomeActivity home = loginAsBudi();
        openRekeningTab(home);
        View tab = dashboard(home).getAdapterDataSource().getView();
        tap(((android.view.ViewGroup) tab.findViewById(R.id.etb_icon)).getChildAt(0));
        FragmentActivity note = launch(nextStartedNamed("ETBThingsToNoteActivity"));
        tap(note.findViewById(R.id.btnApply));
        // The loading dialog shows first; the bank's answer comes in the alert after it.
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgLoading) == null);
        String shown = allText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("5 rekening tabungan"));
        assertEquals(null, nextStartedActivity());
        assertEquals(5, bank().accountsOf("C0001").stream().filter(a -> "SAVINGS".equals(a.type)).count());
    }

    // ---- helpers ----

    /**
     * Rekening tab's open-account icon -> things to note -> terms -> the form (Budi's savings account as source,
     * 500.000 initial deposit, the bank's first purpose, kept in purpose[0]) -> the confirmation.
     */
    static FragmentActivity etbToConfirmation(HomeActivity home, String[] purpose) {
        View tab = dashboard(home).getAdapterDataSource().getView();
        tap(((android.view.ViewGroup) tab.findViewById(R.id.etb_icon)).getChildAt(0));
        FragmentActivity note = launch(nextStartedNamed("ETBThingsToNoteActivity"));
        tap(note.findViewById(R.id.btnApply));
        FragmentActivity terms = launch(nextStartedNamed("ETBTermsAndConditionsActivity"));
        ((android.widget.CheckBox) terms.findViewById(R.id.agree_check_box)).setChecked(true);
        tap(terms.findViewById(R.id.submitButton));
        FragmentActivity form = launch(nextStartedNamed("ETBFormActivity"));

        // Source account from the sheet of Budi's accounts, 500.000 initial deposit, a purpose from the bank's list.
        tap(form.findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        idleUntil(() -> inDialogs(form, R.id.recyclerView) != null && ((RecyclerView) inDialogs(form, R.id.recyclerView)).getChildCount() == 2);
        RecyclerView accounts = (RecyclerView) inDialogs(form, R.id.recyclerView);
        tap(allText(accounts.getChildAt(0)).contains("Rencana") ? accounts.getChildAt(1) : accounts.getChildAt(0));
        idleFor(500);
        tap(form.findViewById(R.id.edt_initial_nominal).findViewById(R.id.edt_field_body));
        idleUntil(() -> inDialogs(form, R.id.edt_input) != null);
        ((TextView) inDialogs(form, R.id.edt_input)).setText("500000");
        idleFor(100);
        tap(inDialogs(form, R.id.btn_ok));
        idleFor(500);
        tap(form.findViewById(R.id.edt_purpose_acc).findViewById(R.id.edt_field_body));
        idleUntil(() -> inDialogs(form, R.id.tv_value) != null);
        purpose[0] = ((TextView) inDialogs(form, R.id.tv_value)).getText().toString();
        tap(clickable(inDialogs(form, R.id.tv_value)));
        idleFor(500);
        tap(form.findViewById(R.id.btnNext));

        return launch(nextStartedNamed("ETBConfirmationActivity"));
    }

    /** The confirmation's button and the PIN typed on its sheet. */
    static void etbPin(FragmentActivity confirm, String pin) {
        tap(confirm.findViewById(R.id.btn_confirm));
        idleUntil(() -> inDialogs(confirm, R.id.btn0) != null);
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (char d : pin.toCharArray()) {
            inDialogs(confirm, keys[d - '0']).performClick();
            idleFor(50);
        }
    }

    /** The first visible button under a view, or null. */
    static View firstButton(View v) {
        if (v instanceof android.widget.Button && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View b = firstButton(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The next started activity, which must be of the named class (by simple name: not every build has it). */
    static Intent nextStartedNamed(String simpleName) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertTrue(next[0].getComponent().getClassName(), next[0].getComponent().getClassName().endsWith("." + simpleName));
        return next[0];
    }

    /** A view of that id in an open dialog (sheet) of the screen's fragments, or null. */
    static View inDialogs(FragmentActivity a, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                android.app.Dialog d = ((androidx.fragment.app.DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) {
                    return d.getWindow().getDecorView().findViewById(id);
                }
            }
        }
        return null;
    }

    /** The view or the nearest parent that handles clicks. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * A user's tap: the app's DebouncedClickListener ignores taps within 2 s of the last one (and of
     * the clock's start), so the clock moves on 3 s first.
     */
    static void tap(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        v.performClick();
    }

    /** The text of every row of the list as its adapter binds it (the screen may leave the list no height). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String rowsText(RecyclerView rv) {
        RecyclerView.Adapter ad = rv.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(vh, i);
            sb.append(allText(vh.itemView));
        }
        return sb.toString();
    }

    static Account account(String number) {
        for (Account a : bank().accounts) {
            if (a.number.equals(number)) {
                return a;
            }
        }
        throw new AssertionError("no account " + number);
    }

    /** Every text shown under a view, one per line. */
    static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(allText(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Selects the debit ("Rekening") tab of the dashboard and waits for Budi's account cards. */
    static RecyclerView openRekeningTab(HomeActivity home) {
        DashboardFragment dash = dashboard(home);
        TabLayout tabs = dash.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        RekeningFragment[] rek = new RekeningFragment[1];
        idleUntil(() -> {
            for (Fragment f : dash.getChildFragmentManager().getFragments()) {
                if (f instanceof RekeningFragment && f.getView() != null) {
                    rek[0] = (RekeningFragment) f;
                    RecyclerView rv = f.getView().findViewById(R.id.rv_account);
                    return rv.getChildCount() > 0;
                }
            }
            return false;
        });
        return rek[0].getView().findViewById(R.id.rv_account);
    }

    /** Swipes the account cards leftwards, half a screen at a time, until that card is the first whole one. */
    static void swipeUntilFirstWholeCard(RecyclerView list, int position) {
        androidx.recyclerview.widget.LinearLayoutManager lm = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
        for (int i = 0; i < 40 && lm.findFirstCompletelyVisibleItemPosition() != position; i++) {
            list.scrollBy(list.getWidth() / 2, 0);
            idleFor(100);
        }
        assertEquals(position, lm.findFirstCompletelyVisibleItemPosition());
    }

    static DashboardFragment dashboard(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                return (DashboardFragment) f;
            }
        }
        throw new AssertionError("no dashboard");
    }

    /** The next started activity, which must be of that type. */
    static Intent nextStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static String text(View root, int id) {
        TextView v = root.findViewById(id);
        assertNotNull(v);
        return v.getText().toString();
    }
}
