package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.view.dashboard.HomeActivity;

import app.credit.CreditFragment;

/** Credit-card services of the Kredit tab: vouchers, merchant promos, card events, self-service. */
public class CreditServicesTest extends BankTestBase {

    /** Each test is a fresh app start: no credit card list kept in memory by an earlier test. */
    @Before
    public void forgetCachedCards() {
        app.util3.GlobalPrefs.getInstance().languageCode = null;
    }

    /**
     * Budi opens the vouchers from the Kredit tab, claims "Diskon 50% Kopi" with his credit card,
     * finds it under his own vouchers and reveals its code; the voucher's detail then shows it as
     * taken (no second download).
     */
    @Test
    public void claimVoucherAndSeeItsCodeUnderMyVouchers() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_voucher).performClick();
        Activity vouchers = launch(CardsTest.nextStarted("VoucherActivity"));
        View row = firstRow(vouchers, R.id.rv_voucher, 2);
        assertEquals("Diskon 50% Kopi", CardsTest.text(row, R.id.txtTitle));
        row.findViewById(R.id.linearPromo).performClick();

        Activity detail = launch(CardsTest.nextStarted("VoucherDetailActivity"));
        idleUntil(() -> "Diskon 50% Kopi".equals(CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_name_voucher)));
        assertEquals("2027-01-31", CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_validuntil));
        View download = detail.findViewById(R.id.btn_download);
        assertTrue(download.isEnabled());
        download.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        View[] ok = new View[1];
        idleUntil(() -> (ok[0] = sheetView("ResultSheet", detail)) != null);
        assertEquals(1, bank().voucherClaims.size());
        assertEquals("5222333344445555", bank().voucherClaims.get(0).memberCardId);
        assertEquals(24, bank().vouchers.get(0).stock);

        // "See voucher": the user's own vouchers, then the claimed one with its code.
        ok[0].performClick();
        Activity mine = launch(CardsTest.nextStarted("VoucherActivity"));
        View own = firstRow(mine, R.id.rv_voucher, 1);
        assertEquals("Diskon 50% Kopi", CardsTest.text(own, R.id.txtTitle));
        own.findViewById(R.id.linearPromo).performClick();
        Activity code = launch(CardsTest.nextStarted("MyVoucherDetailActivity"));
        idleUntil(() -> "2027-01-31".equals(CardsTest.text(code.getWindow().getDecorView(), R.id.tv_validuntil)));
        code.findViewById(R.id.btn_copy).performClick();
        assertEquals(bank().voucherClaims.get(0).serialNumber, CardsTest.text(code.getWindow().getDecorView(), R.id.edittext));

        // Taken: the voucher's detail no longer offers the download.
        Intent again = new Intent(detail, com.elvera.mbanking.activity.VoucherDetailActivity.class).putExtra("voucher_key", "101");
        Activity taken = launch(again);
        idleUntil(() -> !taken.findViewById(R.id.btn_download).isEnabled());
    }

    /** A voucher whose last piece went to someone else meanwhile is refused with the bank's message. */
    @Test
    public void soldOutVoucherIsRefused() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_voucher).performClick();
        Activity vouchers = launch(CardsTest.nextStarted("VoucherActivity"));
        firstRow(vouchers, R.id.rv_voucher, 2);
        RecyclerView list = vouchers.findViewById(R.id.rv_voucher);
        list.getChildAt(1).findViewById(R.id.linearPromo).performClick();
        Activity detail = launch(CardsTest.nextStarted("VoucherDetailActivity"));
        idleUntil(() -> "Tiket Bioskop 1+1".equals(CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_name_voucher)));
        bank().vouchers.get(1).stock = 0; // the last one was taken from another phone meanwhile
        detail.findViewById(R.id.btn_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        idleUntil(() -> sheetView("GlobalErrorSheet", detail) != null);
        assertTrue(bank().voucherClaims.isEmpty());
    }

    /** Budi opens the merchant promos from the Kredit tab and a merchant's terms. */
    @Test
    public void merchantPromosListAndDetail() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_event).performClick();
        Activity merchants = launch(CardsTest.nextStarted("MerchantListActivity"));
        View row = firstRow(merchants, R.id.recyclerNotif, 2);
        assertEquals("HOTEL SAMUDRA BALI", CardsTest.text(row, R.id.txtTitle));
        row.findViewById(R.id.linearPromo).performClick();
        Activity detail = launch(CardsTest.nextStarted("MerchantDetailActivity"));
        idleUntil(() -> "2027-03-31".equals(CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_validuntil)));
        assertEquals("HOTEL SAMUDRA BALI", CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_name_voucher));
        assertEquals("Cicilan 0% 12 bulan", CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_title_desc));
    }

    /** Budi opens the card events from the Kredit tab and an event's detail. */
    @Test
    public void cardEventsListAndDetail() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_cicilan).performClick();
        Activity events = launch(CardsTest.nextStarted("NewEventListActivity"));
        View row = firstRow(events, R.id.rv_voucher, 1);
        assertEquals("JAKARTA FOOD FESTIVAL", CardsTest.text(row, R.id.txtTitle));
        row.findViewById(R.id.linearPromo).performClick();
        Activity detail = launch(CardsTest.nextStarted("EventDetailActivity"));
        idleUntil(() -> "2026-12-22".equals(CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_validuntil)));
        assertEquals("Diskon 20% di semua tenant", CardsTest.text(detail.getWindow().getDecorView(), R.id.tv_title_desc));
    }

    /**
     * Self-service: Budi asks for a permanent 25 % raise of his card's limit (card picked in the
     * sheet, slider, confirmation, terms); the bank records the request.
     */
    @Test
    public void increaseCreditLimitRequestIsRecorded() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_self_service).performClick();
        Activity menu = launch(CardsTest.nextStarted("SelfService2Activity"));
        menu.findViewById(R.id.third_mnt_list_section).performClick();
        com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity limit =
                launch(CardsTest.nextStarted("IncreaseCreditLimitV2Activity"));
        idleUntil(() -> !limit.getCardList().isEmpty());

        limit.findViewById(R.id.number_card_text_view).performClick();
        View[] card = new View[1];
        idleUntil(() -> (card[0] = sheetRow("CardListSheet", limit)) != null);
        card[0].performClick();
        idleFor(100);
        assertTrue(CardsTest.text(limit.getWindow().getDecorView(), R.id.number_card_text_view).trim().endsWith("5555"));
        limit.findViewById(R.id.permanentTypeRadioButton).performClick();
        ((com.google.android.material.slider.Slider) limit.findViewById(R.id.percentage_limit_request_seek_bar_view)).setValue(25f);
        assertTrue(limit.findViewById(R.id.submitButton).isEnabled());
        limit.findViewById(R.id.submitButton).performClick();
        View[] next = new View[1];
        idleUntil(() -> (next[0] = sheetButton("CreditLimitConfirmSheet", limit, R.id.btnNext)) != null);
        next[0].performClick();
        idleFor(100);
        Dialog terms = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(R.id.cb_tnc)).setChecked(true);
        terms.findViewById(R.id.btn_ok).performClick();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        assertEquals(1, bank().limitRequests.size());
        bankserver.model.LimitRequest r = bank().limitRequests.get(0);
        assertEquals("5222333344445555", r.cardNumber);
        assertEquals("1", r.type);
        assertEquals(25, r.percentage);
    }

    // ---- helpers ----

    /** The sheet's content: BaseSheetFragment puts it into its dialog (onCreateDialog), not the fragment's view. */
    static View sheetRoot(Fragment f) {
        if (f.getView() != null) {
            return f.getView();
        }
        Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The first row of the list in the bottom sheet of that class, laid out, or null. */
    static View sheetRow(String simpleName, Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && sheetRoot(f) != null) {
                RecyclerView list = findList(sheetRoot(f));
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    return list.getChildAt(0);
                }
            }
        }
        return null;
    }

    static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static View sheetButton(String simpleName, Activity activity, int id) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && sheetRoot(f) != null) {
                return sheetRoot(f).findViewById(id);
            }
        }
        return null;
    }

    /** The list's first row once it holds that many (laid out at a phone's size). */
    static View firstRow(Activity activity, int listId, int count) {
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> (list[0] = activity.findViewById(listId)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == count);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        assertTrue(list[0].getChildCount() >= count);
        return list[0].getChildAt(0);
    }

    /** The OK button of the bottom sheet of that class shown over the activity, or null. */
    static View sheetView(String simpleName, Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && sheetRoot(f) != null) {
                View b = sheetRoot(f).findViewById(R.id.btn_oke);
                return b != null ? b : sheetRoot(f);
            }
        }
        return null;
    }
}
