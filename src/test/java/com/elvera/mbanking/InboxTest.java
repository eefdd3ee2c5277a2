package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.elvera.mbanking.activity.PostedTransactionDetailActivity;
import com.elvera.mbanking.background.MNCBankFirebaseMessagingService;
import com.elvera.mbanking.view.base.AppRouterActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.lifestyle.LifestyleActivity;
import com.elvera.mbanking.view.lifestyle.LifestyleErrorActivity;
import com.elvera.mbanking.view.lifestyle.LifestyleTNCActivity;
import com.elvera.mbanking.view.lifestyle.LifesytleWebviewActivity;
import com.elvera.mbanking.view.notifInfo.NotificationInfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import app.dashboard.DashboardFragment;
import app.dashboard.LifestyleListener;
import app.dashboard.RekeningFragment;
import bankserver.handlers.AccountHandlers;
import bankserver.handlers.CreditServiceHandlers;
import bankserver.model.CardPromo;
import bankserver.model.Notification;
import java.math.BigDecimal;

/**
 * Inbox (Home's Notification tab), a pushed info message and the lifestyle partner services.
 */
public class InboxTest extends BankTestBase {

    @Test
    public void notificationTabShowsProofsAndOpensACardPurchase() {
        HomeActivity home = loginAsBudi();
        // Money goes out of Budi's account today, as a transfer books it.
        AccountHandlers.book(bank(), bank().accountsOf("C0001").get(0), new BigDecimal("275000"), "D",
                "4|Transfer Keluar|Outgoing Transfer", "5005|Transfer ke Siti|Transfer to Siti", "1001000003", "Siti Rahmawati", "Arisan");
        View tab = openNotificationTab(home);

        // It opens on the transaction proofs: the money Budi's accounts paid out, newest first.
        RecyclerView proofs = tab.findViewById(R.id.recyclerView);
        idleUntil(() -> proofs.getChildCount() > 1);
        String shown = allText(proofs.getChildAt(1));
        assertTrue(shown, shown.contains("Siti Rahmawati"));
        assertTrue(shown, shown.contains("1001000003"));
        assertTrue(shown, shown.contains("-Rp275.000"));

        // The notifications: the unread credit-card purchase opens its transaction, and is read.
        click(tab.findViewById(R.id.txt_notification));
        RecyclerView inbox = tab.findViewById(R.id.recyclerNotif);
        idleUntil(() -> inbox.getAdapter() != null && inbox.getAdapter().getItemCount() > 0 && inbox.getChildCount() > 0);
        assertNotNull(rowWithText(inbox, "Dana masuk Rp12.000.000"));
        assertFalse(notification("N0001").read);
        click(rowWithText(inbox, "TOKO ELEKTRONIK JAYA").findViewById(R.id.linearNotif));

        PostedTransactionDetailActivity detail = launch(next(PostedTransactionDetailActivity.class));
        idleUntil(() -> notification("N0001").read);
        idleUntil(() -> "TOKO ELEKTRONIK JAYA JAKARTA".equals(text(detail.getWindow().getDecorView(), R.id.transaction_description_text)));
        assertEquals("A10021", text(detail.getWindow().getDecorView(), R.id.authorization_text));

        // "Informasi" lists the bank's info messages.
        click(tab.findViewById(R.id.txtInformasi));
        idleUntil(() -> allText(tab.findViewById(R.id.frameNotif)).contains("tidak tersedia 20 Desember"));
    }

    /** Informasi, left for another tab and opened again (its view made anew), lists each message once. */
    @Test
    public void informationTabOpenedAgainListsEachMessageOnce() {
        View tab = openNotificationTab(loginAsBudi());
        View frame = tab.findViewById(R.id.frameNotif);
        click(tab.findViewById(R.id.txtInformasi));
        idleUntil(() -> allText(frame).contains("tidak tersedia 20 Desember"));
        int rows = ((RecyclerView) frame.findViewById(R.id.recyclerNotif)).getAdapter().getItemCount();

        click(tab.findViewById(R.id.txtPromosi));
        click(tab.findViewById(R.id.txtInformasi));
        idleUntil(() -> frame.findViewById(R.id.recyclerNotif).getVisibility() == View.VISIBLE);
        assertEquals(rows, ((RecyclerView) frame.findViewById(R.id.recyclerNotif)).getAdapter().getItemCount());
    }

    /** Home left and resumed while the proofs are still loading: they are asked again and listed. */
    @Test
    public void proofsLoadingWhenHomeIsLeftAreListedOnReturn() {
        HomeActivity home = loginAsBudi();
        View tab;
        // The bank answers nothing (the test holds it) while the user leaves Home and comes back.
        synchronized (server()) {
            tab = openNotificationTab(home);
            assertEquals(View.VISIBLE, tab.findViewById(R.id.shimmer_test).getVisibility());
            // Home is paused and resumed (Home button, back to the app) by the controller that launched it.
            ActivityController<?> host = ReflectionHelpers.getField(shadowOf(home), "controller");
            host.pause().resume();
        }
        RecyclerView proofs = tab.findViewById(R.id.recyclerView);
        idleUntil(() -> proofs.getChildCount() > 1);
        assertEquals(View.GONE, tab.findViewById(R.id.shimmer_test).getVisibility());
    }

    /**
     * A proof of a PDAM payment opens the PDAM receipt (ReceiptOpenAction, by the row's trxtype
     * PAYMENT-PDAM), filled from the bank's history row.
     */
    @Test
    public void pdamProofOpensThePdamReceipt() {
        HomeActivity home = loginAsBudi();
        // Budi's water bill at PDAM Tirta Raharja, paid as BillHandlers.pay records it.
        bankserver.model.Account from = bank().accountsOf("C0001").get(0);
        bankserver.model.BillPayment bill = new bankserver.model.BillPayment();
        bill.transactionId = "880011223344";
        bill.refNo = "770011223344";
        bill.cif = "C0001";
        bill.category = "pdam";
        bill.productId = "8002";
        bill.productTitle = "PDAM Tirta Raharja Kab. Bandung";
        bill.customerId = "0123456789";
        bill.customerName = "BUDI SANTOSO";
        bill.amount = new BigDecimal("87500");
        bill.fee = new BigDecimal("2500");
        bill.status = "PAID";
        bill.account = from.number;
        bank().billPayments.add(bill);
        AccountHandlers.book(bank(), from, new BigDecimal("90000"), "D", "51|Pembayaran|Payment",
                "5012|PDAM Tirta Raharja Kab. Bandung 0123456789|PDAM Tirta Raharja Kab. Bandung 0123456789",
                "0123456789", "BUDI SANTOSO", bill.refNo);
        View tab = openNotificationTab(home);

        RecyclerView proofs = tab.findViewById(R.id.recyclerView);
        idleUntil(() -> proofs.getChildCount() > 1);
        click(rowWithText(proofs, "BUDI SANTOSO").findViewById(R.id.linearHistory));

        com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamReceiptActivity receipt =
                launch(next(com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamReceiptActivity.class));
        View r = receipt.getWindow().getDecorView();
        assertEquals(receipt.getString(R.string.receipt_message_success), text(r, R.id.tv_transaction_status));
        assertEquals("PDAM Tirta Raharja Kab. Bandung", text(r, R.id.tv_pdam_pam_name));
        assertEquals("0123456789", text(r, R.id.tv_customer_id));
        assertTrue(text(r, R.id.tv_bill_amount), text(r, R.id.tv_bill_amount).contains("87.500"));
        assertTrue(text(r, R.id.tv_administration_fee), text(r, R.id.tv_administration_fee).contains("2.500"));
        assertEquals("880011223344", text(r, R.id.tv_transaction_id));
        // Opened from history: the back arrow, no Done button.
        assertEquals(View.VISIBLE, r.findViewById(R.id.imgBack).getVisibility());
    }

    @Test
    public void pushedInfoMessageOpensFromSplashAndWhileTheAppRuns() {
        activateBudisPhone();
        // A tap on the push while the app is closed starts Splash with the message's data keys.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("channel", "INFO")
                .putExtra("title", "Pemeliharaan Sistem")
                .putExtra("body", "Layanan tidak tersedia 20 Desember 01.00-03.00 WIB.")
                .putExtra("image", "")
                .putExtra("notification_type", "INFO")
                .putExtra("notification_id", "77");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        NotificationInfoActivity info = launch(next(NotificationInfoActivity.class));
        assertEquals("Pemeliharaan Sistem", text(info.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Layanan tidak tersedia 20 Desember 01.00-03.00 WIB.", text(info.getWindow().getDecorView(), R.id.tv_desc));
        assertEquals(View.GONE, info.findViewById(R.id.img_container).getVisibility());

        // While the app runs the tap goes through AppRouterActivity, which keeps the message for
        // the inbox and opens it.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), AppRouterActivity.class)
                .putExtra("channel", "INFO").putExtra("title", "Promo Akhir Tahun")
                .putExtra("body", "Cashback 10% untuk transaksi QRIS.").putExtra("image", "")
                .putExtra("notification_id", "78").putExtra("notification_type", "INFO");
        Robolectric.buildActivity(AppRouterActivity.class, tap).setup();
        NotificationInfoActivity second = launch(next(NotificationInfoActivity.class));
        assertEquals("Promo Akhir Tahun", text(second.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Cashback 10% untuk transaksi QRIS.", text(second.getWindow().getDecorView(), R.id.tv_desc));
    }

    /**
     * Promotion pushes tapped while the app is closed: Splash opens the voucher (PROMO/VOUCHER) or
     * the merchant (PROMO/PROMO) before login, and the bank answers them for the device's token.
     */
    @Test
    public void promotionPushesOpenTheirVoucherAndMerchantFromSplash() {
        activateBudisPhone();
        Robolectric.buildActivity(SplashActivity.class, promoPush("VOUCHER", "102", "Tiket Bioskop 1+1")).setup();
        Activity voucher = launch(next(com.elvera.mbanking.activity.VoucherDetailActivity.class));
        idleUntil(() -> "Tiket Bioskop 1+1".equals(text(voucher.getWindow().getDecorView(), R.id.tv_name_voucher)));
        assertEquals("Beli 1 gratis 1 tiket", text(voucher.getWindow().getDecorView(), R.id.tv_title_desc));
        assertEquals("2027-02-28", text(voucher.getWindow().getDecorView(), R.id.tv_validuntil));

        Robolectric.buildActivity(SplashActivity.class, promoPush("PROMO", "1", "HOTEL SAMUDRA BALI")).setup();
        Activity merchant = launch(next(com.elvera.mbanking.activity.MerchantDetailActivity.class));
        idleUntil(() -> "2027-03-31".equals(text(merchant.getWindow().getDecorView(), R.id.tv_validuntil)));
        assertEquals("HOTEL SAMUDRA BALI", text(merchant.getWindow().getDecorView(), R.id.tv_name_voucher));
        assertEquals("Cicilan 0% 12 bulan", text(merchant.getWindow().getDecorView(), R.id.tv_title_desc));
        assertEquals(View.VISIBLE, merchant.findViewById(R.id.ivWeb).getVisibility());
    }

    @Test
    public void aPushDeliveredByFirebaseIsPostedAndItsTapOpensTheMessage() throws Exception {
        loginAsBudi();
        // Firebase hands the app's messaging service the message with its data keys.
        Bundle data = new Bundle();
        data.putString("channel", "INFO");
        data.putString("title", "Pemeliharaan Sistem");
        data.putString("body", "Layanan tidak tersedia 20 Desember 01.00-03.00 WIB.");
        data.putString("notification_type", "INFO");
        data.putString("notification_id", "79");
        data.putLong("google.sent_time", 1765790000000L);
        Robolectric.setupService(MNCBankFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        // The message is posted, with a group summary stamped with the message's sent time.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification posted = null;
        android.app.Notification summary = null;
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            if ((n.flags & android.app.Notification.FLAG_GROUP_SUMMARY) != 0) summary = n; else posted = n;
        }
        assertNotNull(posted);
        assertEquals("Pemeliharaan Sistem", posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals("Layanan tidak tersedia 20 Desember 01.00-03.00 WIB.",
                posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        assertNotNull(summary);
        assertEquals(1765790000000L, summary.when);

        // A tap sends the intent it saved: AppRouterActivity keeps the message and opens it.
        Intent saved = shadowOf(posted.contentIntent).getSavedIntents()[0];
        assertEquals(AppRouterActivity.class.getName(), saved.getComponent().getClassName());
        posted.contentIntent.send();
        launch(next(AppRouterActivity.class));
        assertEquals("79", app.util3.GlobalPrefs.getInstance().extras.get("notification_id"));
        NotificationInfoActivity info = launch(next(NotificationInfoActivity.class));
        assertEquals("Pemeliharaan Sistem", text(info.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Layanan tidak tersedia 20 Desember 01.00-03.00 WIB.", text(info.getWindow().getDecorView(), R.id.tv_desc));
    }

    @Test
    public void lifestylePartnerOpensItsPageAfterItsTerms() throws Exception {
        LifestyleActivity list = openLifestyle(loginAsBudi());
        RecyclerView partners = list.findViewById(R.id.rv_lifestyles);
        idleUntil(() -> partners.getChildCount() == 2);
        assertTrue(allText(partners), allText(partners).contains("Belanja di AladinMall"));
        click(rowWithText(partners, "Belanja di AladinMall"));

        LifestyleTNCActivity terms = launch(next(LifestyleTNCActivity.class));
        WebView termsWeb = terms.findViewById(R.id.webSK);
        idleUntil(() -> shadowOf(termsWeb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(termsWeb).getLastLoadDataWithBaseURL().data.contains("dibagikan kepada AladinMall"));
        click(terms.findViewById(R.id.btnNext));

        LifesytleWebviewActivity web = launch(next(LifesytleWebviewActivity.class));
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "partner/ALADIN", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Selamat berbelanja"));
    }

    @Test
    public void aPartnerPageThatIsGoneShowsTheErrorScreen() throws Exception {
        LifestyleActivity list = openLifestyle(loginAsBudi());
        RecyclerView partners = list.findViewById(R.id.rv_lifestyles);
        idleUntil(() -> partners.getChildCount() == 2);
        click(rowWithText(partners, "Investasi di MotionFunds"));
        LifestyleTNCActivity terms = launch(next(LifestyleTNCActivity.class));
        click(terms.findViewById(R.id.btnNext));
        LifesytleWebviewActivity web = launch(next(LifesytleWebviewActivity.class));
        WebView view = web.findViewById(R.id.web_view);
        String url = view.getUrl();

        // Robolectric's WebView loads nothing: the test fetches the page and reports the answer to
        // the app's WebViewClient as the WebView would.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(404, page.getResponseCode());
        shadowOf(view).getWebViewClient().onReceivedHttpError(view, request(url),
                new WebResourceResponse("text/html", "utf-8", page.getResponseCode(), "Not Found", Map.of(),
                        new ByteArrayInputStream(new byte[0])));
        LifestyleErrorActivity error = launch(next(LifestyleErrorActivity.class));
        click(error.findViewById(R.id.btnBack));
        assertNotNull(next(LifestyleActivity.class));
    }

    @Test
    public void promoAndVoucherTabsListTheBanksOffersAndOpenOne() {
        View tab = openNotificationTab(loginAsBudi());

        // "Promosi": the bank's merchant promos; a tap opens the merchant's page.
        click(tab.findViewById(R.id.txtPromosi));
        idleUntil(() -> allText(tab.findViewById(R.id.frameNotif)).contains("HOTEL SAMUDRA BALI"));
        RecyclerView promos = tab.findViewById(R.id.frameNotif).findViewById(R.id.recyclerNotif);
        assertEquals(bank().cardMerchants.size(), promos.getAdapter().getItemCount());
        click(rowWithText(promos, "HOTEL SAMUDRA BALI").findViewById(R.id.linearPromo));
        Activity merchant = launch(next(com.elvera.mbanking.activity.MerchantDetailActivity.class));
        idleUntil(() -> "2027-03-31".equals(text(merchant.getWindow().getDecorView(), R.id.tv_validuntil)));
        assertEquals("HOTEL SAMUDRA BALI", text(merchant.getWindow().getDecorView(), R.id.tv_name_voucher));

        // "Voucher": the bank's vouchers; a tap opens the voucher, still to be downloaded.
        click(tab.findViewById(R.id.txtVoucher));
        idleUntil(() -> tab.findViewById(R.id.rv_voucher) != null
                && ((RecyclerView) tab.findViewById(R.id.rv_voucher)).getChildCount() > 0);
        RecyclerView vouchers = tab.findViewById(R.id.rv_voucher);
        assertEquals(bank().vouchers.size(), vouchers.getAdapter().getItemCount());
        click(rowWithText(vouchers, "Diskon 50% Kopi").findViewById(R.id.linearPromo));
        Activity voucher = launch(next(com.elvera.mbanking.activity.VoucherDetailActivity.class));
        idleUntil(() -> "Diskon 50% Kopi".equals(text(voucher.getWindow().getDecorView(), R.id.tv_name_voucher)));
        assertTrue(voucher.findViewById(R.id.btn_download).isEnabled());
    }

    /** Scrolled to its bottom, the Promosi list adds the bank's next page under the first. */
    @Test
    public void promoTabAddsTheNextPageAtTheBottom() {
        // More merchant promos than one page of the bank's list (CreditServiceHandlers.PAGE_SIZE).
        for (int i = 1; i <= CreditServiceHandlers.PAGE_SIZE; i++) {
            CardPromo p = new CardPromo();
            p.key = "M" + i;
            p.title = "MERCHANT " + i;
            p.titleDesc = "Diskon " + i + "%";
            p.image = "merchant-hotel.png";
            p.startDate = "2026-11-01";
            p.endDate = "2027-03-31";
            bank().cardMerchants.add(p);
        }
        View tab = openNotificationTab(loginAsBudi());
        click(tab.findViewById(R.id.txtPromosi));
        View frame = tab.findViewById(R.id.frameNotif);
        idleUntil(() -> allText(frame).contains("HOTEL SAMUDRA BALI"));

        // The user scrolls the page to its bottom.
        NestedScrollView scroll = frame.findViewById(R.id.nested_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());

        RecyclerView promos = frame.findViewById(R.id.recyclerNotif);
        idleUntil(() -> promos.getAdapter().getItemCount() == bank().cardMerchants.size());
        assertNotNull(rowWithText(promos, "HOTEL SAMUDRA BALI"));
        assertNotNull(rowWithText(promos, "MERCHANT " + CreditServiceHandlers.PAGE_SIZE));
    }

    @Test
    public void emptyInboxShowsTheEmptyState() {
        bank().notifications.removeIf(n -> "C0001".equals(n.cif));
        View tab = openNotificationTab(loginAsBudi());
        click(tab.findViewById(R.id.txt_notification));
        idleUntil(() -> tab.findViewById(R.id.rv_list_kosong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.recyclerNotif).getVisibility());
    }

    // ---- helpers ----

    /** Taps the bottom navigation's Notification item; returns the tab's view. */
    private static View openNotificationTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_notification);
        idleFor(100);
        return home.getNotificationFragment().requireView();
    }

    /**
     * The Rekening tab's lifestyle handler (LifestyleListener) opens the partner list; the tab has
     * no icon bound to it yet, so the test hands the handler the tap.
     */
    private static LifestyleActivity openLifestyle(HomeActivity home) {
        RekeningFragment[] rek = new RekeningFragment[1];
        idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DashboardFragment) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c instanceof RekeningFragment && c.getView() != null) {
                            rek[0] = (RekeningFragment) c;
                        }
                    }
                }
            }
            return rek[0] != null;
        });
        new LifestyleListener(rek[0]).onIconClicked(rek[0].getView());
        return launch(next(LifestyleActivity.class));
    }

    /** The tap on a promotion push while the app is closed: Splash with the message's data keys. */
    private static Intent promoPush(String type, String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("channel", "PROMO").putExtra("title", title).putExtra("body", "").putExtra("image", "")
                .putExtra("notification_type", type).putExtra("notification_id", id);
    }

    private static Notification notification(String id) {
        for (Notification n : bank().notifications) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw new AssertionError("no notification " + id);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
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
        idleUntil(() -> (next[0] = nextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The list row (direct child) holding that text, scrolling down the list to it. */
    private static View rowWithText(RecyclerView list, String part) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idleFor(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (allText(list.getChildAt(i)).contains(part)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row with " + part + " in " + allText(list));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String allText(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A voucher opened from the Voucher tab and left unused (back): the tab stays on the bank's vouchers. */
    @Test
    public void voucherLeftUnusedKeepsTheVoucherList() {
        HomeActivity home = loginAsBudi();
        View tab = openNotificationTab(home);
        click(tab.findViewById(R.id.txtVoucher));
        idleUntil(() -> tab.findViewById(R.id.rv_voucher) != null
                && ((RecyclerView) tab.findViewById(R.id.rv_voucher)).getChildCount() > 0);
        click(rowWithText(tab.findViewById(R.id.rv_voucher), "Diskon 50% Kopi").findViewById(R.id.linearPromo));
        Intent detail = next(com.elvera.mbanking.activity.VoucherDetailActivity.class);
        shadowOf(home).receiveResult(detail, Activity.RESULT_CANCELED, null);
        idleFor(100);
        assertEquals(0, ((com.google.android.material.tabs.TabLayout) tab.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }
}
