package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.DashboardFragment;
import app.dashboard.RekeningFragment;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamConfirmationActivity;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamReceiptActivity;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidConfirmationActivity;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidPaymentStatusActivity;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidReceiptActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.pln.PLNPrepaidActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * The Top-up & Pay menu (ZendeVoActivity): opened from the Rekening tab's Top-up & Pay icon (ZendeVoListener),
 * it shows the customer's biller favourites and the bank's menu (badge on the rows the bank flags
 * new); a menu row opens its form.
 */
public class PayMenuTest extends BankTestBase {

    /** Home -> Rekening -> Top-up & Pay: favourites and badges from the bank; PLN prepaid opens its form. */
    @Test
    public void openMenuAndPickPlnPrepaid() throws Exception {
        budiSavedPlnMeter();
        ZendeVoActivity menu = openMenu();
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        // Budi's saved biller (type BILLER) is the list's row.
        assertEquals(1, favorites.getAdapter().getItemCount());
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        View row = favorites.getChildAt(0);
        assertEquals("Listrik Rumah", ((TextView) row.findViewById(R.id.tv_favorite_alias)).getText().toString());
        assertEquals("12345678901", ((TextView) row.findViewById(R.id.tv_favorite_number)).getText().toString());
        // The bank flags OVO new (seed billMenus): only its icon shows the badge.
        assertEquals(View.VISIBLE, badge(menu, R.id.tv_ovo).getVisibility());
        assertTrue(badge(menu, R.id.tv_pln_prepaid).getVisibility() != View.VISIBLE);

        click(((MNCIconText) menu.findViewById(R.id.tv_pln_prepaid)).getIconRoot());
        Intent next = nextStartedActivity();
        assertNotNull(next);
        assertEquals(PLNPrepaidActivity.class.getName(), next.getComponent().getClassName());
        PLNPrepaidActivity pln = launch(next);
        assertEquals(View.VISIBLE, pln.findViewById(R.id.et_no_pelanggan).getVisibility());
    }

    /** Picking the saved biller opens the menu row of its biller (PLN prepaid) with its number filled in. */
    @Test
    public void pickSavedBillerOpensItsForm() throws Exception {
        budiSavedPlnMeter();
        ZendeVoActivity menu = openMenu();
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        click(favorites.getChildAt(0));
        Intent next = nextStartedActivity();
        assertNotNull(next);
        assertEquals(PLNPrepaidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345678901", next.getStringExtra("extra_favorite_number"));
        PLNPrepaidActivity pln = launch(next);
        // The form shows the number grouped by four ("1234 5678 901").
        idleUntil(() -> "12345678901".equals(((TextView) pln.findViewById(R.id.et_no_pelanggan)).getText().toString().replace(" ", "")));
    }

    /**
     * The saved biller's favourite button asks to delete it (FavoriteItemActionListener.onFavoriteToggle); the
     * confirmation's Delete removes it at the bank (FAVORITE_DELETE) and the menu says it is gone.
     */
    @Test
    public void deleteSavedBillerFromTheMenu() throws Exception {
        budiSavedPlnMeter();
        ZendeVoActivity menu = openMenu();
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        click(favorites.getChildAt(0).findViewById(R.id.btn_favorite));
        assertEquals(null, nextStartedActivity());
        View confirm = sheet(menu, "ConfirmationBottomSheet");
        assertEquals(menu.getString(R.string.hapus_favorit), text(confirm.findViewById(R.id.tv_title)));
        click(confirm.findViewById(R.id.btn_positive));
        String shown = dialogMessage(menu.getString(R.string.berhasil_dihapus));
        assertTrue(shown, shown.contains(menu.getString(R.string.transaksi_favorit_ini_telah_anda_hapus)));
        assertTrue(bank().favorites.stream().noneMatch(f -> "BILLER".equals(f.favoriteType) && "12345678901".equals(f.benefNo)));
    }

    /** A customer without biller favourites: the menu shows the empty state with its add button instead of a list. */
    @Test
    public void noBillerFavoritesShowsEmptyState() throws Exception {
        ZendeVoActivity menu = openMenu();
        View empty = menu.findViewById(R.id.view_favorite_state);
        idleUntil(() -> menu.getString(R.string.belum_ada_favorit).equals(
                ((TextView) empty.findViewById(R.id.tv_empty_title)).getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rv_biller_favorite).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.btn_action).getVisibility());
    }

    /**
     * Top-up & Pay -> Gojek: the driver's GoPay number, Budi's account and the 50.000 product; the bank
     * names the wallet's owner, the PIN pays it: the account pays price + fee, the wallet gets the price,
     * the status screen and the receipt show the bank's transaction.
     */
    @Test
    public void topUpGojekDriverWallet() throws Exception {
        bankserver.model.EWallet wallet = driverWallet();
        bankserver.model.Account from = bank().accountsOf("C0001").get(0);
        java.math.BigDecimal before = from.balance;
        PrepaidFormActivity form = openGojekForm();
        fillForm(form, "081298765432", "GoPay Driver 50.000");

        PrepaidConfirmationActivity confirm = launch(expect(PrepaidConfirmationActivity.class));
        assertEquals("Agus Pratama", text(confirm, R.id.tv_name_information));
        assertEquals("0812 9876 5432", text(confirm, R.id.tv_number_information));
        typePin(confirm, PIN);

        PrepaidPaymentStatusActivity status = launch(expect(PrepaidPaymentStatusActivity.class));
        bankserver.model.BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals(status.getString(R.string.top_up_success), text(status, R.id.tv_status_title));
        assertEquals(paid.transactionId, text(status, R.id.tv_transaction_id));
        assertEquals(0, before.subtract(new java.math.BigDecimal("51500")).compareTo(from.balance));
        assertEquals(0, new java.math.BigDecimal("125000").compareTo(wallet.balance));

        click(status.findViewById(R.id.btn_view_receipt));
        PrepaidReceiptActivity receipt = launch(expect(PrepaidReceiptActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_transaction_id));
        assertEquals(receipt.getString(R.string.receipt_message_success), text(receipt, R.id.tv_transaction_status));
    }

    /**
     * A driver top-up's proof in History (typed PAYMENT-EWALLET with its driver product by the bank)
     * opens the prepaid receipt through the list's callback (CallbackBridge) and the fragment's launcher.
     */
    @Test
    public void gojekDriverProofOpensThePrepaidReceipt() throws Exception {
        driverWallet();
        PrepaidFormActivity form = openGojekForm();
        fillForm(form, "081298765432", "GoPay Driver 50.000");
        typePin(launch(expect(PrepaidConfirmationActivity.class)), PIN);
        PrepaidPaymentStatusActivity status = launch(expect(PrepaidPaymentStatusActivity.class));
        bankserver.model.BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        click(status.findViewById(R.id.btn_view_receipt));
        // The fresh receipt's OK goes back to Home.
        click(launch(expect(PrepaidReceiptActivity.class)).findViewById(R.id.btn_ok));
        HomeActivity home = launch(expect(HomeActivity.class));

        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav))
                .setSelectedItemId(R.id.nav_notification);
        idleUntil(() -> home.getNotificationFragment().getView() != null);
        RecyclerView proofs = home.getNotificationFragment().requireView().findViewById(R.id.recyclerView);
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < proofs.getChildCount(); i++) {
                if (allText(proofs.getChildAt(i)).contains("081298765432")) {
                    row[0] = proofs.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        assertTrue(allText(row[0]), allText(row[0]).contains(home.getString(R.string.gopay_driver).replace("\n", " ")));
        click(row[0].findViewById(R.id.linearHistory));

        PrepaidReceiptActivity receipt = launch(expect(PrepaidReceiptActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_transaction_id));
        assertEquals(receipt.getString(R.string.receipt_message_success), text(receipt, R.id.tv_transaction_status));
        assertEquals(home.getString(R.string.gopay_driver).replace("\n", " "), text(receipt, R.id.tv_product_name));
        assertTrue(text(receipt, R.id.tv_top_up_amount), text(receipt, R.id.tv_top_up_amount).contains("50.000"));
        assertTrue(text(receipt, R.id.tv_transaction_time), text(receipt, R.id.tv_transaction_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.imgBack).getVisibility());
    }

    /**
     * Top-up & Pay -> PDAM: Budi's account, the area Kab. Bandung, its PDAM Tirta Raharja and customer
     * number 0123456789; the bank finds the November bill (Rp 87.500 + Rp 2.500 fee), the confirmation
     * shows it, the PIN pays it: the account pays 90.000, the bill is paid, the status screen shows the
     * bank's transaction and saves the number as a favourite at the bank, the receipt shows the
     * transaction.
     */
    @Test
    public void payPdamWaterBill() throws Exception {
        bankserver.model.Account from = bank().accountsOf("C0001").get(0);
        java.math.BigDecimal before = from.balance;
        PdamFormActivity form = openPdamForm();
        fillPdamForm(form, "Kab. Bandung", "PDAM Tirta Raharja", "0123456789");
        click(form.findViewById(R.id.btn_next));

        PdamConfirmationActivity confirm = launch(expect(PdamConfirmationActivity.class));
        assertEquals("0123456789", text(confirm, R.id.tv_bene_line1));
        assertEquals("BUDI SANTOSO", text(confirm, R.id.tv_bene_line2));
        assertEquals("PDAM Tirta Raharja Kab. Bandung", text(confirm, R.id.tv_bene_line3));
        assertEquals(from.number, text(confirm, R.id.tv_source_line2).replace(" ", ""));
        typePin(confirm, PIN);

        PdamPaymentStatusActivity status = launch(expect(PdamPaymentStatusActivity.class));
        bankserver.model.BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals("0123456789", paid.customerId);
        assertEquals(0, before.subtract(new java.math.BigDecimal("90000")).compareTo(from.balance));
        assertEquals(status.getString(R.string.success_mnc_cc_title), text(status, R.id.tv_status_title));
        assertEquals(paid.transactionId, text(status.findViewById(R.id.sub_layout_detail_drop_down), R.id.tv_transaction_id));
        assertEquals("Kab. Bandung", text(status.findViewById(R.id.ll_information_detail), R.id.tv_pdam_area));

        // The customer number saved as a favourite from the status screen.
        click(status.findViewById(R.id.btn_favorite));
        View add = sheet(status, "AddFavoriteSheet2");
        ((TextView) add.findViewById(R.id.count_edit_text).findViewById(R.id.edit_text)).setText("Air Rumah");
        idleFor(100);
        click(add.findViewById(R.id.submitButton));
        bankserver.model.Favorite[] saved = new bankserver.model.Favorite[1];
        idleUntil(() -> {
            for (bankserver.model.Favorite f : bank().favorites) {
                if ("0123456789".equals(f.benefNo)) {
                    saved[0] = f;
                }
            }
            return saved[0] != null;
        });
        assertEquals("Air Rumah", saved[0].name);
        assertEquals("BILLER", saved[0].favoriteType);

        click(status.findViewById(R.id.btn_view_receipt));
        PdamReceiptActivity receipt = launch(expect(PdamReceiptActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_transaction_id));
        assertEquals(receipt.getString(R.string.receipt_message_success), text(receipt, R.id.tv_transaction_status));
        assertEquals("PDAM Tirta Raharja Kab. Bandung", text(receipt, R.id.tv_pdam_pam_name));
    }

    /** A customer number the chosen PDAM does not know: the bank's message is shown, no confirmation opens. */
    @Test
    public void unknownPdamCustomerIsRefused() throws Exception {
        PdamFormActivity form = openPdamForm();
        // 0123456789 is a customer of Tirta Raharja (Kab. Bandung), not of Tirta Pakuan (Kota Bogor).
        fillPdamForm(form, "Kota Bogor", "PDAM Tirta Pakuan", "0123456789");
        click(form.findViewById(R.id.btn_next));
        String msg = dialogMessage("tidak terdaftar");
        assertTrue(msg, msg.contains("tidak terdaftar di PDAM Tirta Pakuan Kota Bogor"));
        assertTrue(nextStartedActivity() == null);
    }

    /** A number the provider does not know: the bank's message is shown, no confirmation opens. */
    @Test
    public void unknownDriverNumberIsRefused() throws Exception {
        driverWallet();
        PrepaidFormActivity form = openGojekForm();
        fillForm(form, "081200000000", "GoPay Driver 50.000");
        String msg = dialogMessage("tidak terdaftar");
        assertTrue(msg, msg.contains("Nomor GoPay Driver tidak terdaftar"));
        assertTrue(nextStartedActivity() == null);
    }

    /** A wrong PIN on the confirmation: the bank refuses it, the app shows why, nothing is debited or credited. */
    @Test
    public void driverTopUpWithWrongPinIsRefused() throws Exception {
        bankserver.model.EWallet wallet = driverWallet();
        bankserver.model.Account from = bank().accountsOf("C0001").get(0);
        java.math.BigDecimal before = from.balance;
        PrepaidFormActivity form = openGojekForm();
        fillForm(form, "081298765432", "GoPay Driver 50.000");
        PrepaidConfirmationActivity confirm = launch(expect(PrepaidConfirmationActivity.class));
        typePin(confirm, "135790");
        String msg = dialogMessage("salah");
        assertTrue(msg, msg.contains("PIN yang Anda masukkan salah"));
        assertEquals(0, before.compareTo(from.balance));
        assertEquals(0, new java.math.BigDecimal("75000").compareTo(wallet.balance));
    }

    /**
     * The saved biller's logo opens its detail (BillFavoriteDetailActivity) with the number and name; an empty
     * name keeps Save off; a new name is saved at the bank (FAVORITE_UPDATE) and the detail closes.
     */
    @Test
    public void renameSavedBillerFromItsDetail() throws Exception {
        budiSavedPlnMeter();
        ZendeVoActivity menu = openMenu();
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        click(favorites.getChildAt(0).findViewById(R.id.img_favorite_logo));
        com.elvera.mbanking.view.zendevo.BillFavoriteDetailActivity detail =
                launch(expect(com.elvera.mbanking.view.zendevo.BillFavoriteDetailActivity.class));
        android.widget.EditText name = detail.findViewById(R.id.edt_favorite_name).findViewById(R.id.edit_text);
        assertEquals("Listrik Rumah", name.getText().toString());
        assertTrue(allText(detail.findViewById(R.id.edt_customer_number)), allText(detail.findViewById(R.id.edt_customer_number)).contains("12345678901"));
        name.setText(" ");
        idleFor(100);
        assertTrue(!detail.findViewById(R.id.btn_save_favorite).isEnabled());
        name.setText("Listrik Kantor");
        idleFor(100);
        click(detail.findViewById(R.id.btn_save_favorite));
        idleUntil(detail::isFinishing);
        bankserver.model.Favorite saved = null;
        for (bankserver.model.Favorite f : bank().favorites) {
            if ("BILLER".equals(f.favoriteType) && "12345678901".equals(f.benefNo)) {
                saved = f;
            }
        }
        assertEquals("Listrik Kantor", saved.name);
    }

    /**
     * The empty menu's add button opens AddFavoriteBillerSheet: the customer number tapped before a product type
     * says to pick one first; product type PLN Prabayar from the list, number 32109876543, name "Listrik Ibu";
     * FavoriteBillerConfirmSheet shows the three, Save stores the favourite at the bank (FAVORITE_ADD) and the
     * menu lists it.
     */
    @Test
    public void addSavedBillerFromTheMenu() throws Exception {
        ZendeVoActivity menu = openMenu();
        View empty = menu.findViewById(R.id.view_favorite_state);
        idleUntil(() -> menu.getString(R.string.belum_ada_favorit).equals(
                ((TextView) empty.findViewById(R.id.tv_empty_title)).getText().toString()));
        click(empty.findViewById(R.id.btn_action));
        View add = sheet(menu, "AddFavoriteBillerSheet");
        TextView number = add.findViewById(R.id.name_input).findViewById(R.id.edt_field_body);
        click(number);
        assertEquals(menu.getString(R.string.select_product_type_first),
                text(add.findViewById(R.id.edt_product_type).findViewById(R.id.tv_field_error_message)));

        click(add.findViewById(R.id.edt_product_type).findViewById(R.id.edt_field_body));
        View options = sheet(menu, "OptionListBottomSheet");
        View pln = null;
        for (View row : rows(options)) {
            if (text(row).equals("PLN Prabayar") || text(row).equals("PLN Prepaid")) {
                pln = row;
            }
        }
        assertNotNull(allText(options), pln);
        click(pln);
        number.setText("32109876543");
        ((TextView) add.findViewById(R.id.count_input).findViewById(R.id.edit_text)).setText("Listrik Ibu");
        idleFor(100);
        click(add.findViewById(R.id.btn_add_favorite));

        View confirm = sheet(menu, "FavoriteBillerConfirmSheet");
        assertEquals("32109876543", text(confirm.findViewById(R.id.tv_customer_number)));
        assertEquals("Listrik Ibu", text(confirm.findViewById(R.id.tv_favorite_name)));
        assertTrue(text(confirm.findViewById(R.id.tv_product_type)).startsWith("PLN Pr"));
        click(confirm.findViewById(R.id.btn_save_favorite));

        bankserver.model.Favorite[] saved = new bankserver.model.Favorite[1];
        idleUntil(() -> {
            for (bankserver.model.Favorite f : bank().favorites) {
                if ("BILLER".equals(f.favoriteType) && "32109876543".equals(f.benefNo)) {
                    saved[0] = f;
                }
            }
            return saved[0] != null;
        });
        assertEquals("C0001", saved[0].cif);
        assertEquals("Listrik Ibu", saved[0].name);
        assertEquals("pln-prepaid", saved[0].categoryType);
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 1);
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        assertEquals("Listrik Ibu", text(favorites.getChildAt(0).findViewById(R.id.tv_favorite_alias)));
        assertEquals("32109876543", text(favorites.getChildAt(0).findViewById(R.id.tv_favorite_number)));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The option rows (tv_option_title) under that view. */
    private static java.util.List<View> rows(View v) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (v.getId() == R.id.tv_option_title) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    // ---- the user's steps ----

    private static final String PIN = "246810";

    /** A driver's GoPay wallet the bank can top up (GoPay Driver products, seed billerProducts 6101/6102). */
    private static bankserver.model.EWallet driverWallet() {
        bankserver.model.EWallet w = new bankserver.model.EWallet();
        w.provider = "GoPay Driver";
        w.number = "081298765432";
        w.ownerName = "AGUS PRATAMA";
        w.balance = new java.math.BigDecimal("75000");
        bank().ewallets.add(w);
        return w;
    }

    /** The menu's Gojek icon (GojekClickCallback) opens the driver top-up form. */
    private static PrepaidFormActivity openGojekForm() {
        ZendeVoActivity menu = openMenu();
        click(((MNCIconText) menu.findViewById(R.id.tv_gojek)).getIconRoot());
        return launch(expect(PrepaidFormActivity.class));
    }

    private static PdamFormActivity openPdamForm() {
        ZendeVoActivity menu = openMenu();
        click(((MNCIconText) menu.findViewById(R.id.tv_pdam)).getIconRoot());
        return launch(expect(PdamFormActivity.class));
    }

    /** Source account Tabungan Reguler, the area and the PDAM from their search sheets, then the customer number. */
    private static void fillPdamForm(PdamFormActivity form, String area, String pdam, String customerNumber) {
        idleUntil(() -> form.sourceDialog != null);
        assertTrue(!form.findViewById(R.id.btn_next).isEnabled());
        click(form.findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        View sheet = sheet(form, "SourceAccountSheet2");
        RecyclerView accounts = sheet.findViewById(R.id.recyclerView);
        idleUntil(() -> accounts.getChildCount() > 0);
        View reguler = null;
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (allText(accounts.getChildAt(i)).contains("Tabungan Reguler")) {
                reguler = accounts.getChildAt(i);
            }
        }
        assertNotNull(allText(accounts), reguler);
        reguler.performClick();
        idleFor(100);
        pickInSearchSheet(form, R.id.et_area, area);
        assertTrue(allText(form.findViewById(R.id.et_area)), allText(form.findViewById(R.id.et_area)).contains(area));
        pickInSearchSheet(form, R.id.et_pdam_pam, pdam);
        ((TextView) form.findViewById(R.id.et_customer_id).findViewById(R.id.edt_field_body)).setText(customerNumber);
        idleFor(100);
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
    }

    /** Taps the field, then the row containing that text in the search sheet (BankSearchSheet) it opens. */
    private static void pickInSearchSheet(PdamFormActivity form, int field, String rowText) {
        click(form.findViewById(field).findViewById(R.id.edt_field_body));
        View sheet = sheet(form, "BankSearchSheet");
        RecyclerView list = sheet.findViewById(R.id.rv_list_bank);
        View[] row = new View[1];
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (allText(list.getChildAt(i)).contains(rowText)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        idleFor(100);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Source account Tabungan Reguler, the number, then the product row (which sends the inquiry). */
    private static void fillForm(PrepaidFormActivity form, String number, String product) {
        RecyclerView products = form.findViewById(R.id.rv_new_biller_product);
        idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        form.findViewById(R.id.edt_source_acc).findViewById(R.id.edt_field_body).performClick();
        View sheet = sheet(form, "SourceAccountSheet2");
        RecyclerView accounts = sheet.findViewById(R.id.recyclerView);
        idleUntil(() -> accounts.getChildCount() > 0);
        View reguler = null;
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (allText(accounts.getChildAt(i)).contains("Tabungan Reguler")) {
                reguler = accounts.getChildAt(i);
            }
        }
        assertNotNull(allText(accounts), reguler);
        reguler.performClick();
        idleFor(100);
        ((TextView) form.findViewById(R.id.edt_number_phone).findViewById(R.id.edt_field_body)).setText(number);
        idleFor(100);
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        products.layout(0, 0, 1080, products.getMeasuredHeight());
        View row = null;
        for (int i = 0; i < products.getChildCount(); i++) {
            if (allText(products.getChildAt(i)).contains(product)) {
                row = products.getChildAt(i);
            }
        }
        assertNotNull(allText(products), row);
        click(row);
    }

    /** The PIN typed on the PIN sheet's keypad after the pay button. */
    private static void typePin(FragmentActivity a, String pin) {
        click(a.findViewById(R.id.btn_pay));
        idleUntil(() -> findInDialogs(a, R.id.btn0) != null);
        for (char d : pin.toCharArray()) {
            int id = a.getResources().getIdentifier("btn" + d, "id", a.getPackageName());
            findInDialogs(a, id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findInDialogs(FragmentActivity a, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The open sheet (dialog fragment) of that class, as its view. */
    private static View sheet(FragmentActivity activity, String simpleName) {
        View[] found = new View[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals(simpleName) && f instanceof DialogFragment) {
                    Dialog d = ((DialogFragment) f).getDialog();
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

    /** Waits for the app's message dialog with that text (the bank's answer) and returns its texts. */
    private static String dialogMessage(String part) {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing() || d.getWindow() == null) {
                return false;
            }
            text[0] = allText(d.getWindow().getDecorView());
            return text[0].contains(part);
        });
        return text[0];
    }

    private static Intent expect(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All (visible) texts under that view, joined. */
    private static String allText(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + " " : "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(allText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Login, Rekening tab loaded, the Top-up & Pay icon's listener (ZendeVoListener) starts the menu. */
    private static ZendeVoActivity openMenu() {
        HomeActivity home = loginAsBudi();
        DashboardFragment dash = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                dash = (DashboardFragment) f;
            }
        }
        DashboardFragment d = dash;
        ((TabLayout) d.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        RekeningFragment[] rekening = new RekeningFragment[1];
        idleUntil(() -> {
            for (Fragment f : d.getChildFragmentManager().getFragments()) {
                if (f instanceof RekeningFragment && f.getView() != null) {
                    rekening[0] = (RekeningFragment) f;
                    return ((RecyclerView) f.getView().findViewById(R.id.rv_account)).getChildCount() > 0;
                }
            }
            return false;
        });
        ViewGroup icon = rekening[0].getView().findViewById(R.id.pay_icon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(icon.getChildAt(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        assertEquals(ZendeVoActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Budi saved his PLN prepaid meter as a biller favourite earlier (as the menu's add sheet saves it). */
    private static void budiSavedPlnMeter() {
        bankserver.model.Favorite f = new bankserver.model.Favorite();
        f.cif = "C0001";
        f.favoriteType = "BILLER";
        f.categoryType = "pln-prepaid";
        f.benefNo = "12345678901";
        f.name = "Listrik Rumah";
        f.createdDate = "2026-11-02";
        bank().favorites.add(f);
    }

    private static View badge(ZendeVoActivity menu, int icon) {
        return menu.findViewById(icon).findViewById(R.id.tv_badge);
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
