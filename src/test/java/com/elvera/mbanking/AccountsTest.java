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

    // ---- helpers ----

    /**
     * A user's tap: the app's DebouncedClickListener ignores taps within 2 s of the last one (and of
     * the clock's start), so the clock moves on 3 s first.
     */
    static void tap(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        v.performClick();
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
