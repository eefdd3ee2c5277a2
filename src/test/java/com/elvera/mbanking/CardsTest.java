package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.MyCreditCardActivity;
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity;
import com.elvera.mbanking.view.coachmark.kredit.CoachMarkCreditActiveActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import app.credit.CreditFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.RekeningFragment;

/** Cards: the Kredit tab's credit cards, their detail, billing and history; debit card settings. */
public class CardsTest extends BankTestBase {

    /** Budi's one credit card (seed.json). */
    static final String CC = "5222333344445555";

    /** Each test is a fresh app start: no credit card list kept in memory by an earlier test (GlobalPrefs). */
    @Before
    public void forgetCachedCards() {
        app.util3.GlobalPrefs.getInstance().languageCode = null;
    }

    @Test
    public void kreditTabListsCreditCardAndDetailShowsAvailableLimit() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);

        RecyclerView list = credit.getView().findViewById(R.id.rv_credit_list);
        View row = list.getChildAt(0);
        assertEquals("**** **** **** 5555", text(row, R.id.textAmount).trim());
        assertEquals("BUDI SANTOSO", text(row, R.id.textSubtitle));
        row.findViewById(R.id.imageIcon).performClick(); // the eye shows the limit
        idleFor(100);
        assertEquals("17.500.000,00", text(list.getChildAt(0), R.id.textDate));

        credit.getView().findViewById(R.id.iv_detail_kartu).performClick();
        Intent detail = nextStarted(MyCreditCardActivity.class);
        MyCreditCardActivity card = launch(detail);
        assertEquals("Rp17.500.000,00", text(card.getWindow().getDecorView(), R.id.nominal_text));
        assertTrue(text(card.getWindow().getDecorView(), R.id.tv_cc_number).contains("5555"));
    }

    /**
     * From the credit card's detail Budi opens the billing summary (the bank's statements: the
     * newest month first, with limit, bill and due date) and the transaction history (the posted
     * transactions, newest first).
     */
    @Test
    public void creditCardBillingSummaryAndTransactionHistory() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        credit.getView().findViewById(R.id.iv_detail_kartu).performClick();
        MyCreditCardActivity card = launch(nextStarted(MyCreditCardActivity.class));

        card.findViewById(R.id.first_layout).performClick();
        Activity billing = launch(nextStarted("BillingSummaryActivity"));
        Fragment[] page = new Fragment[1];
        idleUntil(() -> (page[0] = firstFragment(billing, "BillingSummaryFragment")) != null && page[0].getView() != null);
        View summary = page[0].getView();
        assertEquals("Rp20.000.000,00", text(summary, R.id.card_limit_text_view));
        assertEquals("Rp2.500.000,00", text(summary, R.id.billing_amount_text_view));
        assertEquals("Rp250.000,00", text(summary, R.id.minimum_pay_text_view));
        assertTrue(text(summary, R.id.due_date_text_view).startsWith("05 "));

        card.findViewById(R.id.second_layout).performClick();
        Activity history = launch(nextStarted("TransactionHistoryActivity"));
        idleUntil(() -> (page[0] = firstFragment(history, "RecentCCHistoryFragment")) != null && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.transactionHistoryCCRecyclerView)).getAdapter() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.transactionHistoryCCRecyclerView)).getAdapter().getItemCount() == 3);
        RecyclerView rows = page[0].getView().findViewById(R.id.transactionHistoryCCRecyclerView);
        // The list's own layout pass at a phone's size (the pager of the placeholder layout has none).
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("MASKAPAI NUSANTARA TIKET", text(rows.getChildAt(0), R.id.name_c_c_transaction_history_text_view));
        assertTrue(text(rows.getChildAt(0), R.id.price_c_c_transaction_history_text_view).endsWith(" 650000.00"));
        assertEquals("TOKO ELEKTRONIK JAYA JAKARTA", text(rows.getChildAt(2), R.id.name_c_c_transaction_history_text_view));

        // The e-statement page: a statement downloading goes on while another app comes in front a moment.
        ((androidx.viewpager2.widget.ViewPager2) history.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idleUntil(() -> (page[0] = firstFragment(history, "EStatementFragment")) != null && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.e_statement_recycler_view)).getAdapter().getItemCount() > 0);
        RecyclerView statements = page[0].getView().findViewById(R.id.e_statement_recycler_view);
        statements.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        statements.layout(0, 0, 1080, 1920);
        statements.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowDownloadManager shadowDm =
                shadowOf((android.app.DownloadManager) history.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        idleUntil(() -> shadowDm.getRequestCount() > 0);
        app.estatement.PdfDownloader downloader = org.robolectric.util.ReflectionHelpers.getField(page[0], "downloadReceiver");
        long id = downloader.downloadId;
        pauseAndResume(history);
        assertNotNull(shadowDm.getRequest(id));
        assertEquals(id, downloader.downloadId);
    }

    /**
     * Budi turns a posted purchase into 6 monthly instalments: he picks his card and the
     * purchase, the bank offers the tenures, and once confirmed the purchase is an instalment
     * plan at the bank and no longer offered.
     */
    @Test
    public void convertCreditCardPurchaseIntoInstalments() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        credit.getView().findViewById(R.id.iv_atur_pin).performClick();
        Activity posted = launch(nextStarted("InstallmentPostedTransactionActivity"));
        pickInstalmentCard(posted); // the card picker: Budi's one card
        RecyclerView purchases = posted.findViewById(R.id.transaction_list);
        idleUntil(() -> purchases.getChildCount() == 2); // the two purchases of Rp500.000 and more
        purchases.getChildAt(0).performClick(); // the newest: MASKAPAI NUSANTARA TIKET, 650000

        Activity detail = launch(nextStarted("PostedTransactionDetailActivity"));
        detail.findViewById(R.id.btn_installment).performClick();
        Activity tenure = launch(nextStarted("InstallmentTenureActivity"));
        android.view.ViewGroup plans = tenure.findViewById(R.id.content);
        assertEquals(3, plans.getChildCount());
        assertEquals("IDR 113.208", text(plans.getChildAt(1), R.id.amountView)); // 6 months, 0.75 %
        plans.getChildAt(0).performClick(); // Budi first taps another plan and cancels it
        idleFor(100);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnBatal).performClick();
        plans.getChildAt(1).performClick();
        idleFor(100);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        nextStarted("SuccessNonPaymentActivity");

        bankserver.model.Card card = bank().card(CC);
        assertEquals(1, card.installments.size());
        assertEquals(6, card.installments.get(0).months);
        assertEquals("A10023", card.installments.get(0).authorizationNumber);
        assertTrue(card.transactions.get(2).converted);
    }

    /**
     * The instalment screen's card picker on a second visit: the first visit lists Budi's card from the bank
     * and keeps the list (GlobalPrefs); the second builds the picker from that copy, which still tells that the
     * card is active, so the card is offered again and its purchases come.
     */
    @Test
    public void instalmentCardPickerOfferTheCardAgainOnASecondVisit() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        for (int visit = 0; visit < 2; visit++) {
            idleFor(2100);
            credit.getView().findViewById(R.id.iv_atur_pin).performClick();
            Activity posted = launch(nextStarted("InstallmentPostedTransactionActivity"));
            pickInstalmentCard(posted);
            RecyclerView purchases = posted.findViewById(R.id.transaction_list);
            idleUntil(() -> purchases.getChildCount() == 2);
            posted.finish();
            idleFor(100);
        }
    }

    /**
     * Instalment history (the instalment screen's history icon): Budi's 6-month plan of the airline ticket is
     * listed with its amount, status and tenure, and its "see detail" opens the plan's detail.
     */
    @Test
    public void instalmentHistoryListsThePlanAndOpensItsDetail() {
        bankserver.model.Card card = bank().card(CC);
        bankserver.model.CardTransaction t = card.transactions.get(2); // MASKAPAI NUSANTARA TIKET, 650000, A10023
        bankserver.model.CardInstallment plan = new bankserver.model.CardInstallment();
        plan.requestDate = "2026-11-20";
        plan.transactionDate = t.date;
        plan.description = t.description;
        plan.mcc = t.mcc;
        plan.authorizationNumber = t.authorizationNumber;
        plan.referenceNumber = t.referenceNumber;
        plan.amount = t.amount;
        plan.months = 6;
        plan.rate = new java.math.BigDecimal("0.75");
        plan.monthly = new java.math.BigDecimal("113208");
        card.installments.add(plan);
        t.converted = true;

        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        credit.getView().findViewById(R.id.iv_atur_pin).performClick();
        Activity posted = launch(nextStarted("InstallmentPostedTransactionActivity"));
        posted.findViewById(R.id.search_icon).performClick();
        Activity history = launch(nextStarted("InstallmentHistoryActivity"));
        RecyclerView rows = history.findViewById(R.id.historyRecyclerView);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("MASKAPAI NUSANTARA TIKET", text(row, R.id.installmentMerchantName));
        assertTrue(text(row, R.id.purchaseAmount), text(row, R.id.purchaseAmount).startsWith("IDR 650"));
        assertTrue(text(row, R.id.installmentTenure), text(row, R.id.installmentTenure).startsWith("6 ") && text(row, R.id.installmentTenure).endsWith("(0.75%)"));
        row.findViewById(R.id.seeDetailButton).performClick();

        Activity detail = launch(nextStarted("InstallmentDetailActivity"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("A10023", text(screen, R.id.transaction_id_text_view));
        assertEquals("MASKAPAI NUSANTARA TIKET", text(screen, R.id.merchant_name_text_view));
        assertEquals("5555", text(screen, R.id.ending_number_text_view));
    }

    /** An instalment history the bank fails to send closes the loading dialog and leaves the empty state. */
    @Test
    public void instalmentHistoryThatFailsToLoadClosesTheLoadingDialog() {
        CreditFragment credit = openKreditTab(loginAsBudi());
        credit.getView().findViewById(R.id.iv_atur_pin).performClick();
        Activity posted = launch(nextStarted("InstallmentPostedTransactionActivity"));
        // The bank errs on that request (a 500); the handler is made where the stand-in's classes live.
        server().route("installmentHistory", (bankserver.Handler) java.lang.reflect.Proxy.newProxyInstance(
                bankserver.Handler.class.getClassLoader(), new Class<?>[] {bankserver.Handler.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("bank down");
                }), bankserver.model.Session.Kind.LOGIN).plainReply();
        try {
            posted.findViewById(R.id.search_icon).performClick();
            Activity history = launch(nextStarted("InstallmentHistoryActivity"));
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            assertNotNull(loading.findViewById(R.id.imgLoading));
            idleUntil(() -> server().calls().stream().anyMatch(r -> "installmentHistory".equals(r.route) && r.status == 500));
            idleUntil(() -> !loading.isShowing());
            assertEquals(View.VISIBLE, history.findViewById(R.id.historyInstallmentEmptyLayout).getVisibility());
        } finally {
            new bankserver.handlers.CardHandlers().register(server());
        }
    }

    /**
     * Kredit tab -> e-statement: the bank lists the card's monthly statements, newest first; a month's row
     * downloads that statement's PDF (the bank builds it with the bill of that month).
     */
    @Test
    public void creditCardEStatementListsTheBanksStatementsAndDownloadsOne() throws Exception {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        idleFor(2100);
        credit.getView().findViewById(R.id.iv_e_statement).performClick();
        Activity screen = launch(nextStarted("EStatementCCActivity"));
        RecyclerView rows = screen.findViewById(R.id.rv);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        String november = new java.text.DateFormatSymbols().getMonths()[10] + " 2026";
        assertEquals(november, text(rows.getChildAt(0), R.id.tv_period));
        idleFor(2100);
        rows.getChildAt(0).performClick();

        android.app.DownloadManager dm = (android.app.DownloadManager) screen.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        org.robolectric.shadows.ShadowDownloadManager shadowDm = shadowOf(dm);
        idleUntil(() -> shadowDm.getRequestCount() > 0);
        android.net.Uri uri = shadowOf(shadowDm.getRequest(((com.elvera.mbanking.view.eStatementCC.EStatementCCActivity) screen).downloadHelper.downloadId)).getUri();
        assertEquals(server().baseUrl() + "CARD_ESTATEMENT/" + CC + "-202611.pdf", uri.toString());
        String pdf = new String(new java.net.URL(uri.toString()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf, pdf.contains("5555") && pdf.contains("2.500.000,00") && pdf.contains("250.000,00"));

        // Another app comes in front a moment while the statement downloads: the download goes on.
        app.estatement.PdfDownloader downloader = ((com.elvera.mbanking.view.eStatementCC.EStatementCCActivity) screen).downloadHelper;
        long id = downloader.downloadId;
        pauseAndResume(screen);
        assertNotNull(shadowDm.getRequest(id));
        assertEquals(id, downloader.downloadId);
        // Once the screen is closed its downloader no longer hears the download manager's broadcasts.
        android.content.Intent done = new android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getReceiversForIntent(done).contains(downloader));
        ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers
                .getField(shadowOf(screen), "controller")).pause().stop().destroy();
        org.junit.Assert.assertFalse(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getReceiversForIntent(done).contains(downloader));
    }

    /**
     * Budi has a second credit card: in the e-statement screen he picks the first card, then the
     * second; the list then holds only the second card's statement.
     */
    @Test
    public void creditCardEStatementListsOnlyTheChosenCardsStatements() {
        bankserver.model.Card second = new bankserver.model.Card();
        second.number = "5222333366667777";
        second.cif = "C0001";
        second.type = "CREDIT";
        second.productName = "Kartu Kredit Gold";
        second.limit = new java.math.BigDecimal(10000000);
        second.available = new java.math.BigDecimal(9000000);
        second.cashLimit = new java.math.BigDecimal(4000000);
        second.holderName = "BUDI SANTOSO";
        second.expiry = "10/29";
        bankserver.model.CardStatement statement = new bankserver.model.CardStatement();
        statement.month = 11;
        statement.statementDate = "2026-11-22";
        statement.dueDate = "2026-12-07";
        statement.creditLimit = second.limit;
        statement.currentDue = new java.math.BigDecimal(1000000);
        statement.minimumDue = new java.math.BigDecimal(100000);
        statement.lastPaymentDate = "2026-11-06";
        statement.lastPaymentAmount = new java.math.BigDecimal(500000);
        second.statements.add(statement);
        bank().cards.add(second);

        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        idleFor(2100);
        credit.getView().findViewById(R.id.iv_e_statement).performClick();
        Activity screen = launch(nextStarted("EStatementCCActivity"));
        RecyclerView rows = screen.findViewById(R.id.rv);
        pickEStatementCard(screen, CC);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2); // the first card's two statements
        idleFor(2100);
        pickEStatementCard(screen, second.number);
        idleUntil(() -> rows.getAdapter().getItemCount() != 2);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The e-statement screen's card field and that card in its picker (a dialog shown after the tap). */
    static void pickEStatementCard(Activity screen, String number) {
        screen.findViewById(R.id.choose_account).performClick();
        RecyclerView[] cards = new RecyclerView[1];
        idleUntil(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (cards[0] = d.findViewById(R.id.recycRekening)) != null
                    && cards[0].getAdapter() != null && cards[0].getAdapter().getItemCount() == 2;
        });
        cards[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards[0].layout(0, 0, 1080, 1920);
        String masked = number.substring(number.length() - 4);
        for (int i = 0; i < cards[0].getChildCount(); i++) {
            if (text(cards[0].getChildAt(i), R.id.title_text).trim().endsWith(masked)) {
                cards[0].getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no card " + masked + " in the picker");
    }

    /**
     * Budi's new credit card is not active yet: the Kredit tab offers the activation; a wrong birth
     * date is refused with the bank's message, the right one and his passcode activate the card,
     * and the tab, reloaded, shows the active card's menu.
     */
    @Test
    public void activateCreditCardWithBirthDateAndPasscode() {
        bank().card(CC).status = "INACTIVE";
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        View tab = credit.getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_activasi).getVisibility());
        tab.findViewById(R.id.btn_aktivasi_cc).performClick();
        confirmSheet(home);
        Intent opened = nextStarted("CreditCardActivationActivity");
        Activity activation = launch(opened);

        pickBirthDate(activation, 1991, 0, 15);
        idleFor(2100);
        activation.findViewById(R.id.btnSubmit).performClick();
        String refused = alertMessage();
        assertTrue(refused, refused.contains("Tanggal lahir yang Anda masukkan tidak sesuai."));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("INACTIVE", bank().card(CC).status);

        idleFor(2100); // each tap waits 2 s after the one before
        pickBirthDate(activation, 1990, 0, 15); // seed: 19900115
        idleFor(2100);
        activation.findViewById(R.id.btnSubmit).performClick();
        enterPasscode(activation, "Budi1357");
        String done = alertMessage();
        assertTrue(done, done.contains(activation.getString(R.string.cc_card_activated)));
        assertEquals("ACTIVE", bank().card(CC).status);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(activation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());

        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, new Intent());
        idleUntil(() -> tab.findViewById(R.id.layout_menu_sudah_aktif).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.layout_activasi).getVisibility());
    }

    /**
     * From the Kredit tab Budi sets his credit card's PIN: the card (his only one is filled in), its
     * expiry and his birth date, his passcode, then the new PIN twice; the bank keeps the PIN and the
     * app shows the success screen.
     */
    @Test
    public void createCreditCardPinFromKreditTab() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = openKreditTab(home);
        credit.getView().findViewById(R.id.btn_buka_akun).performClick();
        Activity validasi = launch(nextStarted("CreatePinValidasiActivity"));
        idleUntil(() -> text(validasi.findViewById(R.id.edt_cc_number), R.id.edt_field_body).contains("5555"));
        ((TextView) validasi.findViewById(R.id.edt_exp_date).findViewById(R.id.edt_field_body)).setText("11/28");
        pickBirthDate(validasi, 1990, 0, 15);
        assertTrue(validasi.findViewById(R.id.btnSubmit).isEnabled());
        validasi.findViewById(R.id.btnSubmit).performClick();
        enterPasscode(validasi, "Budi1357");

        Activity first = launch(nextStarted("ResetPinInputNewPinActivity"));
        typeKeypad(first, "864213");
        first.findViewById(R.id.btnSubmit).performClick();
        Activity again = launch(nextStarted("ResetPinInputNewPinActivity"));
        typeKeypad(again, "864213");
        again.findViewById(R.id.btnSubmit).performClick();
        Intent success = nextStarted("SuccessNonPaymentActivity");
        assertNotNull(success);
        assertEquals(server().crypto().hashToHex(CC + "864213"), bank().card(CC).pinHash);
    }

    /**
     * Budi blocks his debit card from its settings with his passcode; the bank keeps the status,
     * the card's next detail shows it, and unblocking brings it back.
     */
    @Test
    public void debitCardSettingsBlockAndUnblock() {
        HomeActivity home = loginAsBudi();
        MyCardActivity card = openDebitAccount(home, "ACTIVE");
        Intent opened = openCardSetting(card);
        Activity setting = launch(opened);
        setting.findViewById(R.id.rl_block_unblock_card).performClick();
        confirmSheet(setting);
        enterPasscode(setting, "Budi1357");
        idleUntil(setting::isFinishing);
        assertEquals(1001, shadowOf(setting).getResultCode());
        assertEquals("BLOCKED", bank().card(DEBIT).status);
        // The card screen shows the bank's result text it gets back.
        Intent result = shadowOf(setting).getResultIntent();
        shadowOf(card).receiveResult(opened, 1001, result);
        View shown = sheet(card, "GlobalErrorSheet");
        assertEquals(result.getStringExtra("extra_block_unblock_title"), text(shown, R.id.tv_title_error));

        card.finish();
        card = openDebitAccount(home, "BLOCKED"); // the card's next detail (c3) says BLOCKED
        setting = launch(openCardSetting(card));
        assertEquals(setting.getString(R.string.unblock_card), text(setting.getWindow().getDecorView(), R.id.tv_title_block_unblock_card));
        setting.findViewById(R.id.rl_block_unblock_card).performClick();
        confirmSheet(setting);
        enterPasscode(setting, "Budi1357");
        idleUntil(setting::isFinishing);
        assertEquals(1002, shadowOf(setting).getResultCode());
        assertEquals("ACTIVE", bank().card(DEBIT).status);
    }

    /**
     * From the card settings Budi changes his debit card PIN: a wrong current PIN is refused and
     * the PIN stays; the right one sets the new PIN, and the card screen shows the result.
     */
    @Test
    public void changeDebitPinRefusesWrongCurrentPin() {
        HomeActivity home = loginAsBudi();
        Activity setting = launch(openCardSetting(openDebitAccount(home, "ACTIVE")));
        setting.findViewById(R.id.rl_change_card_pin).performClick();
        Activity change = launch(nextStarted("ChangeDebitPinActivity"));

        typePins(change, "999999", "112233");
        assertTrue(change.findViewById(R.id.btn_continue).isEnabled());
        change.findViewById(R.id.btn_continue).performClick();
        enterPasscode(change, "Budi1357");
        idleUntil(() -> lastReplyOrEmpty("l3").contains("M10"));
        String before = bank().card(DEBIT).pinHash;

        idleFor(2000); // the button takes one tap per 2 s
        typePins(change, "135246", "112233"); // seed PIN
        change.findViewById(R.id.btn_continue).performClick();
        enterPasscode(change, "Budi1357");
        Intent back = nextStarted("MyCardActivity");
        assertEquals(2002, back.getIntExtra("extra_after_dcm_feature", 0));
        assertEquals("PIN Berhasil Diubah", back.getStringExtra("extra_change_pin_title"));
        assertTrue(!bank().card(DEBIT).pinHash.equals(before));
        assertEquals(bank().card(DEBIT).pinHash, server().crypto().hashToHex(DEBIT + "112233"));
    }

    /**
     * Budi's new debit card has come (the bank holds it inactive): the card settings offer its
     * activation; with the card's CVV and expiry, a new PIN and his passcode the bank activates it
     * with that PIN, and the card screen gets the bank's text.
     */
    @Test
    public void activateNewDebitCardFromCardSettings() {
        bank().card(DEBIT).status = "INACTIVE";
        Activity activation = openActivation(loginAsBudi());
        typeCardData(activation, "731", "112233");
        assertTrue(activation.findViewById(R.id.btn_activate_card).isEnabled());
        activation.findViewById(R.id.btn_activate_card).performClick();
        enterPasscode(activation, "Budi1357");
        Intent back = nextStarted("MyCardActivity");
        assertEquals(3000, back.getIntExtra("extra_after_dcm_feature", 0));
        assertEquals("Kartu Berhasil Diaktifkan", back.getStringExtra("extra_create_pin_title"));
        assertEquals("ACTIVE", bank().card(DEBIT).status);
        assertEquals(server().crypto().hashToHex(DEBIT + "112233"), bank().card(DEBIT).pinHash);
    }

    /** A CVV that is not the card's: the bank refuses the activation, the app says so and goes Home; the card stays inactive. */
    @Test
    public void debitCardActivationWithWrongCvvIsRefused() {
        bank().card(DEBIT).status = "INACTIVE";
        Activity activation = openActivation(loginAsBudi());
        typeCardData(activation, "999", "112233");
        activation.findViewById(R.id.btn_activate_card).performClick();
        enterPasscode(activation, "Budi1357");
        assertTrue(alertMessage().startsWith("Aktivasi kartu gagal"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextStarted(HomeActivity.class);
        assertEquals("INACTIVE", bank().card(DEBIT).status);
    }

    /**
     * Budi forgot his debit card PIN: from the card settings he gives the card's number, expiry and
     * CVV, then a new PIN and his passcode; the bank keeps the new PIN.
     */
    @Test
    public void resetDebitPinFromCardSettings() {
        resetPin(loginAsBudi(), "731", "445566");
        Intent back = nextStarted("MyCardActivity");
        assertEquals(2001, back.getIntExtra("extra_after_dcm_feature", 0));
        assertEquals("PIN Berhasil Diatur Ulang", back.getStringExtra("extra_reset_pin_title"));
        assertEquals(server().crypto().hashToHex(DEBIT + "445566"), bank().card(DEBIT).pinHash);
    }

    /** A CVV that is not the card's: the bank refuses the new PIN, the app shows its message, the PIN stays. */
    @Test
    public void debitPinResetWithWrongCvvIsRefused() {
        resetPin(loginAsBudi(), "999", "445566");
        assertTrue(alertMessage().contains("Data kartu yang Anda masukkan tidak sesuai"));
        assertEquals("135246", bank().card(DEBIT).pin); // the seed PIN, not replaced
    }

    /** On the card screen Budi's passcode shows the card's CVV and expiry, as the bank holds them. */
    @Test
    public void debitCardCvvShownAfterPasscode() {
        MyCardActivity card = openDebitAccount(loginAsBudi(), "ACTIVE");
        card.findViewById(R.id.tv_cvv).performClick();
        enterPasscode(card, "Budi1357");
        idleUntil(() -> "731".equals(text(card.getWindow().getDecorView(), R.id.tv_cvv)));
        assertEquals("08/29", text(card.getWindow().getDecorView(), R.id.tv_expired_date));
    }

    /**
     * A wrong passcode for the CVV: the bank refuses it, the app says so and asks again; the right
     * one then shows the CVV.
     */
    @Test
    public void debitCardCvvWrongPasscodeIsRefusedAndAskedAgain() {
        MyCardActivity card = openDebitAccount(loginAsBudi(), "ACTIVE");
        card.findViewById(R.id.tv_cvv).performClick();
        enterPasscode(card, "Budi0000");
        assertTrue(alertMessage().contains("Passcode salah"));
        assertTrue(!"731".equals(text(card.getWindow().getDecorView(), R.id.tv_cvv)));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enterPasscode(card, "Budi1357");
        idleUntil(() -> "731".equals(text(card.getWindow().getDecorView(), R.id.tv_cvv)));
    }

    /**
     * The bank holds back Rp250.000 of Budi's account (blocked funds): the card screen's balance
     * detail shows the total, the held part and what is left to spend.
     */
    @Test
    public void debitAccountDetailShowsHeldBalance() {
        bank().accounts.stream().filter(a -> DEBIT_ACCOUNT.equals(a.number)).findFirst().get().hold = new java.math.BigDecimal("250000");
        MyCardActivity card = openDebitAccount(loginAsBudi(), "ACTIVE");
        View screen = card.getWindow().getDecorView();
        idleUntil(() -> "Rp250.000".equals(text(screen, R.id.tv_hold_balance)));
        card.findViewById(R.id.balance_detail_toggle).performClick();
        idleFor(500);
        assertEquals(View.VISIBLE, card.findViewById(R.id.balance_detail_layout).getVisibility());
        assertEquals("Rp15.000.000", text(screen, R.id.tv_total_balance));
        assertEquals("Rp14.750.000", text(screen, R.id.tv_available_balance));
        assertTrue(lastReply("o3").contains("\"total_hold_balance\":\"250000\""));
    }

    /**
     * Budi's second account has no debit card: from its card settings he requests one, picks the
     * digital card, confirms with his PIN; the bank charges the fee to the account, issues the card
     * (active at once) and keeps the request, the success screen shows it and the account's card
     * detail now has it.
     */
    @Test
    public void requestDigitalDebitCardForAccountWithoutCard() {
        HomeActivity home = loginAsBudi();
        Activity confirm = chooseDigitalCard(home);
        assertEquals("1001 0000 02", text(confirm.getWindow().getDecorView(), R.id.tv_account_number).trim());
        confirm.findViewById(R.id.btn_continue).performClick();
        typeSheetPin(confirm, "246810");
        Activity success = launch(nextStarted("DebitRequestSuccessActivity"));
        assertEquals(success.getString(R.string.digital_mastercard_card), text(success.getWindow().getDecorView(), R.id.tv_card_type));

        bankserver.model.CardRequest request = bank().cardRequests.get(0);
        assertEquals("52", request.productCode);
        success.findViewById(R.id.btn_view_receipt).performClick(); // the receipt of the request
        View receipt = launch(nextStarted("DebitRequestReceiptActivity")).getWindow().getDecorView();
        assertEquals(request.transactionId, text(receipt, R.id.tv_trx_id));
        assertEquals(success.getString(R.string.receipt_berhasil), text(receipt, R.id.tv_status));
        assertEquals(new java.math.BigDecimal("2495000"), account("1001000002").balance); // 2.500.000 - the Rp5.000 fee
        bankserver.model.Card card = bank().card(request.cardNumber);
        assertEquals("1001000002", card.accountNumber);
        assertEquals("ACTIVE", card.status);
        MyCardActivity detail = openAccount(home, 1, "1001000002", "ACTIVE");
        assertEquals(card.number, detail.getCardNumber());
    }

    /**
     * Budi's debit card has expired: the card settings offer a new one; he picks the digital card
     * and confirms with his PIN; the bank replaces the card (reason: expired) and charges the fee.
     */
    @Test
    public void replaceExpiredDebitCard() {
        bank().card(DEBIT).status = "EXPIRED";
        HomeActivity home = loginAsBudi();
        Activity setting = launch(openCardSetting(openDebitAccount(home, "EXPIRED")));
        View empty = setting.findViewById(R.id.empty_state);
        assertEquals(setting.getString(R.string.debit_card_expired), text(empty, R.id.tv_empty_title));
        empty.findViewById(R.id.btn_action).performClick();
        Activity confirm = pickDigitalCard(launch(nextStarted("DebitCardChangeTypeActivity")));
        confirm.findViewById(R.id.btn_continue).performClick();
        typeSheetPin(confirm, "246810");
        nextStarted("DebitRequestSuccessActivity");

        bankserver.model.CardRequest request = bank().cardRequests.get(0);
        assertEquals("Reason_4", request.reason);
        assertEquals(DEBIT, request.replacedCard);
        assertEquals("CLOSED", bank().card(DEBIT).status);
        assertEquals(DEBIT_ACCOUNT, bank().card(request.cardNumber).accountNumber);
        assertEquals(new java.math.BigDecimal("14995000"), account(DEBIT_ACCOUNT).balance);
    }

    /**
     * Budi has lost his active debit card: the card screen's "replace card" asks for confirmation,
     * then shows the bank's reasons; he picks "lost", the digital card and confirms with his PIN;
     * the bank closes the old card, issues the new one to the account (reason: lost) and charges
     * the fee.
     */
    @Test
    public void replaceLostDebitCardWithReason() {
        MyCardActivity card = openDebitAccount(loginAsBudi(), "ACTIVE");
        View change = card.findViewById(R.id.tv_change_card);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        confirmSheet(card);
        Activity reasons = launch(nextStarted("DebitCardChangeReasonActivity"));
        RecyclerView list = reasons.findViewById(R.id.rv_reason);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        TextView lost = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reason);
        assertEquals("Kartu hilang", lost.getText().toString());
        lost.performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Intent types = nextStarted("DebitCardChangeTypeActivity");
        assertEquals("Reason_1", types.getStringExtra("extra_card_change_reason"));
        list.getAdapter().notifyDataSetChanged(); // the picked row drawn anew (a scroll, a list update) opens nothing more
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(null, nextStartedActivity());
        Activity confirm = pickDigitalCard(launch(types));
        confirm.findViewById(R.id.btn_continue).performClick();
        typeSheetPin(confirm, "246810");
        nextStarted("DebitRequestSuccessActivity");

        bankserver.model.CardRequest request = bank().cardRequests.get(0);
        assertEquals("Reason_1", request.reason);
        assertEquals(DEBIT, request.replacedCard);
        assertEquals("CLOSED", bank().card(DEBIT).status);
        assertEquals(DEBIT_ACCOUNT, bank().card(request.cardNumber).accountNumber);
        assertEquals("ACTIVE", bank().card(request.cardNumber).status);
        assertEquals(new java.math.BigDecimal("14995000"), account(DEBIT_ACCOUNT).balance);
    }

    /** A wrong PIN: the bank refuses the request with its message; no card, no fee. */
    @Test
    public void debitCardRequestWithWrongPinIsRefused() {
        Activity confirm = chooseDigitalCard(loginAsBudi());
        confirm.findViewById(R.id.btn_continue).performClick();
        typeSheetPin(confirm, "111111");
        String refused = alertMessage();
        assertTrue(refused, refused.contains("PIN yang Anda masukkan salah"));
        assertTrue(lastReply("h3").contains("\"messagecode\":\"M10\""));
        assertTrue(bank().cardRequests.isEmpty());
        assertEquals(new java.math.BigDecimal("2500000"), account("1001000002").balance);
    }

    /**
     * Budi's second account has no debit card: he requests the physical GPN card, pays its fee from
     * his first account and has it sent to his saved address "Rumah"; the bank books the fee, issues
     * the card (inactive until he activates it) and keeps the request with that delivery address.
     */
    @Test
    public void requestPhysicalDebitCardWithDeliveryAddress() {
        Activity form = choosePhysicalCard(loginAsBudi());
        assertEquals("Rp15.000", fieldText(form, R.id.edt_card_request_fee).replace(",00", "").replace(" ", ""));
        pickSourceAccount(form, "Tabungan Reguler");
        assertEquals("1001000001", fieldText(form, R.id.edt_source_acc).replace(" ", ""));
        View sheet = openAddressSheet(form);
        assertEquals("Rumah", text(sheet.findViewById(R.id.include_address_top), R.id.tv_address_title));
        assertTrue(text(sheet.findViewById(R.id.include_address_top), R.id.tv_address).startsWith("Jl. Senayan No. 12"));
        sheet.findViewById(R.id.include_address_top).performClick();
        sheet.findViewById(R.id.btn_choose).performClick();
        idleFor(100);
        assertEquals("Rumah", fieldText(form, R.id.edt_card_delivery_address));
        assertTrue(form.findViewById(R.id.btn_continue).isEnabled());
        form.findViewById(R.id.btn_continue).performClick();

        Activity confirm = launch(nextStarted("DebitRequestConfirmationActivity"));
        View shown = confirm.getWindow().getDecorView();
        assertEquals("Jl. Senayan No. 12", text(shown, R.id.tv_request_card_address));
        assertEquals("SENAYAN", text(shown, R.id.tv_sub_district));
        assertEquals("1001 0000 01", text(shown, R.id.tv_account_number).trim());
        confirm.findViewById(R.id.btn_continue).performClick();
        typeSheetPin(confirm, "246810");
        launch(nextStarted("DebitRequestSuccessActivity"));

        bankserver.model.CardRequest request = bank().cardRequests.get(0);
        assertEquals("06", request.productCode);
        assertEquals(Integer.valueOf(1), request.addressRowId);
        assertTrue(request.deliveryAddress, request.deliveryAddress.startsWith("Jl. Senayan No. 12, RT 003/RW 005, SENAYAN"));
        assertEquals("1001000001", request.paymentAccount);
        assertEquals(new java.math.BigDecimal("14985000"), account("1001000001").balance); // the Rp15.000 fee
        bankserver.model.Card card = bank().card(request.cardNumber);
        assertEquals("1001000002", card.accountNumber);
        assertEquals("INACTIVE", card.status); // a physical card waits for its activation
    }

    /**
     * Budi has no delivery address yet: from the card request's address sheet he adds one (label,
     * street, the bank's regions province -> city -> district -> sub-district, whose postal code
     * comes with it, RT/RW); the bank keeps it and the sheet offers it at once.
     */
    @Test
    public void addDeliveryAddressFromCardRequest() {
        bank().deliveryAddresses.clear();
        Activity form = choosePhysicalCard(loginAsBudi());
        View sheet = openAddressSheet(form);
        assertEquals(View.GONE, sheet.findViewById(R.id.include_address_top).getVisibility());
        sheet.findViewById(R.id.include_address_add).performClick();
        Intent opened = nextStarted("DebitDeliveryAddressFormActivity");
        Activity address = launch(opened);
        fillNewAddress(address, "Kantor");
        assertEquals("40161", fieldText(address, R.id.fourth_edit_text));
        address.findViewById(R.id.button).performClick();
        idleUntil(address::isFinishing);

        bankserver.model.DeliveryAddress saved = bank().deliveryAddresses.get(0);
        assertEquals("Kantor", saved.label);
        assertEquals("3273011001", saved.subDistrictId);
        assertEquals("KOTA BANDUNG", saved.cityTitle);
        assertEquals("1001000002", saved.accountNumber);
        // The form's result: the change form reloads the addresses and opens the sheet with the new one.
        shadowOf(form).receiveResult(opened, shadowOf(address).getResultCode(), null);
        idleFor(200);
        View again = sheet(form, "AddressSheet");
        idleUntil(() -> again.findViewById(R.id.include_address_top).getVisibility() == View.VISIBLE);
        assertEquals("Kantor", text(again.findViewById(R.id.include_address_top), R.id.tv_address_title));
    }

    /** A postal code of four digits: the bank refuses the address with its message; nothing is kept. */
    @Test
    public void deliveryAddressWithShortPostalCodeIsRefused() {
        bank().deliveryAddresses.clear();
        Activity form = choosePhysicalCard(loginAsBudi());
        openAddressSheet(form).findViewById(R.id.include_address_add).performClick();
        Activity address = launch(nextStarted("DebitDeliveryAddressFormActivity"));
        fillNewAddress(address, "Kantor");
        typeField(address, R.id.fourth_edit_text, "4016");
        address.findViewById(R.id.button).performClick();
        String refused = alertMessage();
        assertTrue(refused, refused.contains("Kode pos harus 5 angka"));
        assertTrue(lastReply("f3").contains("\"messagecode\":\"A03\""));
        assertTrue(bank().deliveryAddresses.isEmpty());
        assertTrue(!address.isFinishing());
    }

    /**
     * "See detail" on his saved address shows it read-only with a delete button; deleting it: the
     * bank drops the address and the change form's sheet offers only a new one.
     */
    @Test
    public void seeAndDeleteDeliveryAddress() {
        Activity form = choosePhysicalCard(loginAsBudi());
        openAddressSheet(form).findViewById(R.id.include_address_top).findViewById(R.id.tv_see_detail).performClick();
        Intent opened = nextStarted("DebitDeliveryAddressFormActivity");
        Activity address = launch(opened);
        assertEquals("Rumah", fieldText(address, R.id.edit_text));
        assertEquals("KEBAYORAN BARU", fieldText(address, R.id.third_edit_text));
        android.widget.Button delete = address.findViewById(R.id.button);
        assertEquals(address.getString(R.string.delete_address), delete.getText().toString());
        delete.performClick();
        idleUntil(address::isFinishing);
        assertTrue(bank().deliveryAddresses.isEmpty());
        shadowOf(form).receiveResult(opened, shadowOf(address).getResultCode(), null);
        View again = sheet(form, "AddressSheet");
        assertEquals(View.GONE, again.findViewById(R.id.include_address_top).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.include_address_add).getVisibility());
    }

    // ---- helpers ----

    /** The new address form: label, street, the regions of Bandung's Pasteur (postal code 40161 comes with it), RT/RW. */
    static void fillNewAddress(Activity address, String label) {
        typeField(address, R.id.edit_text, label);
        typeField(address, R.id.text_area, "Jl. Pasteur No. 8");
        pickRegion(address, R.id.fifth_edit_text, "JAWA BARAT");
        pickRegion(address, R.id.second_edit_text, "KOTA BANDUNG");
        pickRegion(address, R.id.third_edit_text, "SUKAJADI");
        pickRegion(address, R.id.eighth_edit_text, "PASTEUR");
        typeField(address, R.id.sixth_edit_text, "001");
        typeField(address, R.id.seventh_edit_text, "002");
        assertTrue(address.findViewById(R.id.button).isEnabled());
    }

    /** Taps the region field and picks that option in the option sheet of the bank's regions. */
    static void pickRegion(Activity activity, int field, String title) {
        activity.findViewById(field).findViewById(R.id.edt_field_body).performClick();
        View[] option = new View[1];
        idleUntil(() -> {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                android.app.Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
                if (f.getClass().getSimpleName().equals("OptionListBottomSheet") && d != null && d.isShowing()) {
                    android.view.ViewGroup list = d.findViewById(R.id.ll_container_list);
                    for (int i = 0; list != null && i < list.getChildCount(); i++) {
                        if (allText(list.getChildAt(i)).trim().equals(title)) {
                            option[0] = list.getChildAt(i).findViewById(R.id.tv_option_title);
                        }
                    }
                }
            }
            return option[0] != null;
        });
        option[0].performClick();
        idleFor(200);
        assertEquals(title, fieldText(activity, field));
    }

    /**
     * Second account (no card) -> card settings -> "request a card" -> the physical GPN card ->
     * "apply" in the fee's confirmation sheet -> the change form (source account, delivery address),
     * once it has the bank's delivery addresses (e3).
     */
    static Activity choosePhysicalCard(HomeActivity home) {
        Activity setting = launch(openCardSetting(openAccount(home, 1, "1001000002", "NO_CARD")));
        setting.findViewById(R.id.empty_state).findViewById(R.id.btn_action).performClick();
        Activity types = launch(nextStarted("DebitCardChangeTypeActivity"));
        RecyclerView products = types.findViewById(R.id.rv_card_product);
        idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        products.layout(0, 0, 1080, products.getMeasuredHeight());
        View gpn = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.debit_card_type);
        assertEquals("Kartu Debit GPN", text(gpn, R.id.tv_title_card_type));
        ((android.view.ViewGroup) gpn).getChildAt(0).performClick();
        confirmSheet(types);
        int before = server().calls().size();
        Activity form = launch(nextStarted("DebitCardChangeFormActivity"));
        idleUntil(() -> server().calls().stream().skip(before).anyMatch(r -> "e3".equals(r.route)));
        idleFor(200);
        return form;
    }

    /** The source account field -> the sheet of Budi's accounts -> the row with that product name. */
    static void pickSourceAccount(Activity form, String productName) {
        form.findViewById(R.id.edt_source_acc).findViewById(R.id.edt_field_body).performClick();
        View sheet = sheet(form, "SourceAccountSheet2");
        RecyclerView accounts = sheet.findViewById(R.id.recyclerView);
        idleUntil(() -> accounts.getChildCount() > 0);
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (allText(accounts.getChildAt(i)).contains(productName)) {
                accounts.getChildAt(i).performClick();
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no account " + productName + " in " + allText(accounts));
    }

    /** Taps the delivery address field: the address sheet with the bank's addresses. */
    static View openAddressSheet(Activity form) {
        form.findViewById(R.id.edt_card_delivery_address).findViewById(R.id.edt_field_body).performClick();
        return sheet(form, "AddressSheet");
    }

    static String fieldText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.edt_field_body)).getText().toString();
    }

    /** All texts under that view, joined. */
    static String allText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                b.append(allText(g.getChildAt(i)));
            }
        }
        return b.toString();
    }

    static bankserver.model.Account account(String number) {
        return bank().accounts.stream().filter(a -> number.equals(a.number)).findFirst().get();
    }

    /**
     * Second account (no card) -> card settings -> "request a card" -> the bank's products -> the
     * digital card -> the request's confirmation screen.
     */
    static Activity chooseDigitalCard(HomeActivity home) {
        Activity setting = launch(openCardSetting(openAccount(home, 1, "1001000002", "NO_CARD")));
        View empty = setting.findViewById(R.id.empty_state);
        assertEquals(setting.getString(R.string.you_dont_have_card), text(empty, R.id.tv_empty_title));
        empty.findViewById(R.id.btn_action).performClick();
        return pickDigitalCard(launch(nextStarted("DebitCardChangeTypeActivity")));
    }

    /** The bank's products on the card type screen -> the digital card -> the confirmation screen. */
    static Activity pickDigitalCard(Activity types) {
        RecyclerView products = types.findViewById(R.id.rv_card_product);
        idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        // The list's own layout pass at a tall size (the tiles' card pictures fill a phone's screen).
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        products.layout(0, 0, 1080, products.getMeasuredHeight());
        View digital = products.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.debit_card_type);
        assertEquals("Kartu Debit Digital", text(digital, R.id.tv_title_card_type));
        ((android.view.ViewGroup) digital).getChildAt(0).performClick();
        return launch(nextStarted("DebitRequestConfirmationActivity"));
    }

    /** The PIN on the keys of the PIN sheet the screen shows. */
    static void typeSheetPin(Activity screen, String pin) {
        View[] keys = new View[1];
        idleUntil(() -> {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                android.app.Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
                if (f.getClass().getSimpleName().equals("PinInputSheet") && d != null && d.findViewById(R.id.btn0) != null) {
                    keys[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        typeKeypadIn(keys[0], pin);
    }

    static void typeKeypadIn(View keys, String digits) {
        for (char d : digits.toCharArray()) {
            keys.findViewById(keys.getResources().getIdentifier("btn" + d, "id", keys.getContext().getPackageName())).performClick();
            idleFor(50);
        }
    }

    /** Taps the PIN keypad's digits. */
    static void typeKeypad(Activity activity, String digits) {
        for (char d : digits.toCharArray()) {
            activity.findViewById(activity.getResources().getIdentifier("btn" + d, "id", activity.getPackageName())).performClick();
        }
        idleFor(50);
    }

    /** Taps the birth date field and picks that date in the date picker. */
    static void pickBirthDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.edt_tgl_lahir).findViewById(R.id.edt_field_body).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(50);
    }

    /** The text of the app's message dialog (title and body), once one is showing. */
    static String alertMessage() {
        String[] text = new String[1];
        idleUntil(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof androidx.appcompat.app.AlertDialog) || !d.isShowing()) {
                return false;
            }
            TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView msg = d.findViewById(android.R.id.message);
            text[0] = (title == null ? "" : title.getText().toString()) + (msg == null ? "" : msg.getText().toString());
            return !text[0].isEmpty();
        });
        return text[0];
    }

    /** The first fragment of that class name in the activity or its fragments' children. */
    static Fragment firstFragment(Activity activity, String simpleName) {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (f.getClass().getSimpleName().equals(simpleName)) {
                return f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    static void typePins(Activity change, String current, String fresh) {
        ((TextView) change.findViewById(R.id.edt_current_pin).findViewById(R.id.edt_field_body)).setText(current);
        ((TextView) change.findViewById(R.id.edt_new_pin).findViewById(R.id.edt_field_body)).setText(fresh);
        ((TextView) change.findViewById(R.id.edt_new_confirm_pin).findViewById(R.id.edt_field_body)).setText(fresh);
        idleFor(50);
    }

    static String lastReplyOrEmpty(String route) {
        for (bankserver.BankServer.Record r : server().calls()) {
            if (route.equals(r.route)) {
                return lastReply(route);
            }
        }
        return "";
    }

    /** The next started activity whose class has that simple name. */
    static Intent nextStarted(String simpleName) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && next[0].getComponent().getClassName().endsWith("." + simpleName));
        return next[0];
    }

    /** Budi's debit card and its account (seed.json). */
    static final String DEBIT = "4111222233334444";
    static final String DEBIT_ACCOUNT = "1001000001";

    /**
     * Home's Rekening tab -> the debit account's row -> its detail (MyCardActivity), once the bank's
     * card detail (c3) for it has come, with that status.
     */
    static MyCardActivity openDebitAccount(HomeActivity home, String status) {
        return openAccount(home, 0, DEBIT_ACCOUNT, status);
    }

    /** The same for the account in that row of the Rekening tab. */
    static MyCardActivity openAccount(HomeActivity home, int index, String account, String status) {
        DashboardFragment dash = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                dash = (DashboardFragment) f;
            }
        }
        assertNotNull("no dashboard", dash);
        DashboardFragment dashboard = dash;
        ((com.google.android.material.tabs.TabLayout) dashboard.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : dashboard.getChildFragmentManager().getFragments()) {
                if (f instanceof RekeningFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_account);
                    return list[0].getChildCount() > 0;
                }
            }
            return false;
        });
        View row = list[0].getChildAt(index);
        assertEquals(account, text(row, R.id.text_b));
        idleFor(3000); // a row takes one tap per few seconds
        int before = server().calls().size();
        row.findViewById(R.id.layout_left).performClick();
        MyCardActivity card = launch(nextStarted(MyCardActivity.class));
        idleUntil(() -> server().calls().stream().skip(before).anyMatch(r -> "c3".equals(r.route)));
        assertTrue(lastReply("c3").contains("\"card_status\":\"" + status + "\""));
        if (!"NO_CARD".equals(status)) {
            idleUntil(() -> !card.getCardNumber().isEmpty());
        }
        return card;
    }

    /** Account -> card settings of the inactive card -> its "activate now" button -> the activation screen. */
    static Activity openActivation(HomeActivity home) {
        Activity setting = launch(openCardSetting(openDebitAccount(home, "INACTIVE")));
        View empty = setting.findViewById(R.id.empty_state);
        assertEquals(setting.getString(R.string.activate_your_card), text(empty, R.id.tv_empty_title));
        empty.findViewById(R.id.btn_action).performClick();
        return launch(nextStarted("DebitCardActivationActivity"));
    }

    /**
     * Account -> card settings -> reset PIN: the card's number and expiry with that CVV, then the new
     * PIN twice and the passcode.
     */
    static void resetPin(HomeActivity home, String cvv, String pin) {
        Activity setting = launch(openCardSetting(openDebitAccount(home, "ACTIVE")));
        setting.findViewById(R.id.rl_reset_card_pin).performClick();
        Activity reset = launch(nextStarted("ResetDebitPinActivity"));
        typeField(reset, R.id.edt_debit_card_number, DEBIT);
        typeField(reset, R.id.edt_debit_card_expired, "08/29");
        typeField(reset, R.id.edt_debit_card_cvv, cvv);
        reset.findViewById(R.id.btn_continue).performClick();
        Activity create = launch(nextStarted("CreateNewDebitPinActivity"));
        ((TextView) create.findViewById(R.id.edt_new_pin).findViewById(R.id.edit_text)).setText(pin);
        typeField(create, R.id.edt_confirm_new_pin, pin);
        create.findViewById(R.id.btn_continue).performClick();
        enterPasscode(create, "Budi1357");
    }

    /** The activation form: CVV, the card's expiry and the new PIN twice. */
    static void typeCardData(Activity activation, String cvv, String pin) {
        typeField(activation, R.id.edt_cvv, cvv);
        typeField(activation, R.id.edt_debit_card_expired, "08/29");
        typeField(activation, R.id.edt_create_pin, pin);
        typeField(activation, R.id.edt_confirm_pin, pin);
    }

    /** Types into the input of that form field (MNCNewEditText). */
    static void typeField(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id).findViewById(R.id.edt_field_body)).setText(value);
        idleFor(50);
    }

    /** Taps the card screen's settings row; the intent it starts (the card settings). */
    static Intent openCardSetting(MyCardActivity card) {
        card.findViewById(R.id.tv_card_setting).performClick();
        return nextStarted("DebitCardSettingActivity");
    }

    /** The bank's last reply on that route. */
    static String lastReply(String route) {
        java.util.List<bankserver.BankServer.Record> calls = server().calls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (route.equals(calls.get(i).route)) {
                return calls.get(i).reply;
            }
        }
        throw new AssertionError("no call to " + route);
    }

    /** The content of the open bottom sheet of that class (simple name), once it is shown. */
    static View sheet(Activity activity, String simpleName) {
        View[] found = new View[1];
        idleUntil(() -> {
            java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(
                    ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
            while (!todo.isEmpty()) {
                Fragment f = todo.poll();
                if (f.isAdded()) {
                    todo.addAll(f.getChildFragmentManager().getFragments());
                }
                if (f.getClass().getSimpleName().equals(simpleName) && f instanceof androidx.fragment.app.DialogFragment) {
                    android.app.Dialog d = ((androidx.fragment.app.DialogFragment) f).getDialog();
                    if (d != null && d.isShowing()) {
                        found[0] = f.getView() != null ? f.getView() : d.getWindow().getDecorView();
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the confirming (filled) button of the confirmation sheet. */
    static void confirmSheet(Activity activity) {
        sheet(activity, "ConfirmationBottomSheet").findViewById(R.id.btn_positive).performClick();
        idleFor(100);
    }

    /** Types the passcode into the passcode sheet and confirms it. */
    static void enterPasscode(Activity activity, String passcode) {
        View view = sheet(activity, "PasscodeFingerprintSheet");
        android.widget.EditText input = view.findViewById(R.id.edt_passcode).findViewById(R.id.input);
        input.requestFocus();
        input.setText(passcode);
        view.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * The Kredit tab of Home's dashboard; the first list goes through the credit coach mark, whose
     * last step returns to the tab, which then shows the cards.
     */
    static CreditFragment openKreditTab(HomeActivity home) {
        com.google.android.material.tabs.TabLayout[] tabs = new com.google.android.material.tabs.TabLayout[1];
        idleUntil(() -> (tabs[0] = home.findViewById(R.id.tab_layout)) != null && tabs[0].getTabCount() == 2);
        tabs[0].getTabAt(1).view.performClick(); // "Kredit"
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(CoachMarkCreditActiveActivity.class.getName()));
        CoachMarkCreditActiveActivity coach = launch(next[0]);
        coach.findViewById(R.id.btn_kanan1).performClick();
        coach.findViewById(R.id.btn_kanan2).performClick();
        coach.findViewById(R.id.btn_kanan3).performClick();
        assertTrue(coach.isFinishing());
        shadowOf(home).receiveResult(next[0], Activity.RESULT_OK, new Intent());
        CreditFragment credit = creditFragment(home);
        idleUntil(() -> {
            RecyclerView rv = credit.getView().findViewById(R.id.rv_credit_list);
            return rv.getChildCount() > 0;
        });
        return credit;
    }

    /** The instalment screen's card field and the first card of its picker (a dialog shown after the tap). */
    static void pickInstalmentCard(Activity posted) {
        java.util.List<android.app.Dialog> before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        posted.findViewById(R.id.title_text).performClick();
        RecyclerView[] cards = new RecyclerView[1];
        idleUntil(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !before.contains(d)
                        && (cards[0] = d.findViewById(R.id.recycRekening)) != null && cards[0].getChildCount() > 0) {
                    return true;
                }
            }
            return false;
        });
        cards[0].getChildAt(0).performClick();
    }

    static CreditFragment creditFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof CreditFragment) {
                    return (CreditFragment) child;
                }
            }
        }
        throw new AssertionError("no CreditFragment on Home");
    }

    /** The next started activity of that class (others started meanwhile are skipped). */
    static Intent nextStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    static String text(View root, int id) {
        TextView v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        return v.getText().toString();
    }
}
