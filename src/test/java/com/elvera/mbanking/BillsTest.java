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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.PendingPaymentActivity;
import com.elvera.mbanking.view.alnonor.AlnoNorActivity;
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.pln.PLNPrepaidActivity;
import com.elvera.mbanking.view.telco.TelcoActivity;
import com.elvera.mbanking.view.datapackage.DataPackageActivity;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;
import com.elvera.mbanking.view.cyviZo.CyviZoConfirmationActivity;
import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;
import com.elvera.mbanking.view.cyviZo.CyviZoProcessActivity;
import com.elvera.mbanking.view.cyviZo.CyviZoProductsActivity;
import com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity;
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;
import com.elvera.mbanking.activity.DetailPaymentActivity;
import com.elvera.mbanking.activity.PaymentConfirmationActivity;
import com.elvera.mbanking.activity.SuccessPaymentActivity;
import com.elvera.mbanking.activity.TopupDetailActivity;
import com.elvera.mbanking.activity.TopupKonfirmasi;
import com.elvera.mbanking.activity.ReceiptPaymentCCActivity;
import com.elvera.mbanking.view.cyviZo.CyviZoReceiptActivity;
import com.elvera.mbanking.view.kvision.ReceiptKVisionActivity;
import com.elvera.mbanking.view.zendevo.ReceiptPlayVisionActivity;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.PaymentReceiptActivity;
import com.elvera.mbanking.view.coachmark.kredit.CoachMarkCreditActiveActivity;
import app.credit.CreditFragment;
import bankserver.model.Card;
import com.elvera.mbanking.activity.VAFormNewActivity;
import com.elvera.mbanking.view.zendevo.MNCPlayVisionKonfirmasiActivity;
import com.elvera.mbanking.view.zendevo.SuccessPlayVisionActivity;
import org.robolectric.shadows.ShadowToast;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillActivity;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillsPaymentProcessActivity;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.ConfirmationBillsToPayActivity;
import com.elvera.mbanking.view.kvision.KVisionActivity;
import com.elvera.mbanking.view.kvision.PaymentKVisionProcessActivity;
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity;
import com.elvera.mbanking.view.ralnefen.view.RALNEFENReceiptActivity;
import com.elvera.mbanking.view.ralnefen.view.RALNEFENSuccessScreenActivity;
import com.elvera.mbanking.view.ralnefen.view.RALNEFENTransferConfirmationActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;
import com.elvera.mbanking.customview.MNCIconText;
import bankserver.model.BillerCustomer;

import app.util3.GlobalPrefs;
import app.dashboard.DashboardFragment;
import app.dashboard.RekeningFragment;
import bankserver.BankServer;
import bankserver.model.Account;
import bankserver.model.BillPayment;
import bankserver.model.EWallet;

/**
 * Bill payments and prepaid purchases from the Top-up & Pay menu: PLN prepaid token (form ->
 * confirmation with PIN -> pending/success screen -> receipt), against the bank's biller catalogue
 * (seed.json "billerProducts"/"billerCustomers").
 */
public class BillsTest extends BankTestBase {

    private static final String PIN = "246810"; // seed.json, Budi
    private static final String METER = "12345678901"; // seed billerCustomers, pln-prepaid
    private static final String BPJS_PARTICIPANT = "3174011501900002"; // seed billerCustomers, bpjs-tk
    private static final String VA_BILL = "8808123456789012"; // seed vaBills, PT Toko Daring, fixed 250.000 + 1.000
    private static final String UNIVERSITY_VA = "8808999900001111"; // seed vaBills, Universitas Nusantara, open amount + 2.500
    private static final String SKY_CUSTOMER = "8301234567"; // seed billerCustomers, other-10007, 259.000 + 2.500

    /** Buy a Rp 50.000 PLN token for a meter: the bank debits price + fee and issues the token. */
    @Test
    public void buyPlnPrepaidToken() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;

        BillPaymentConfirmationActivity confirm = plnToConfirmation(METER, "Token PLN 50.000");
        assertEquals("1234 5678 901", text(confirm, R.id.txt_type_payment));
        typePin(confirm, PIN);

        PendingPaymentActivity done = launch(expect(PendingPaymentActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals(20, paid.token.length());
        assertEquals(paid.transactionId, text(done, R.id.tv_trx_id));
        assertEquals(METER, text(done, R.id.tv_acc_number));
        assertTrue(text(done, R.id.tv_nominal), text(done, R.id.tv_nominal).contains("52.500"));
        assertEquals(0, before.subtract(new BigDecimal("52500")).compareTo(from.balance));

        click(done.findViewById(R.id.btn_view_receipt));
        AlnoNorActivity receipt = launch(expect(AlnoNorActivity.class));
        assertEquals(paid.kwh, text(receipt, R.id.tv_kwh));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_ref_no));
    }

    /**
     * A bought token's proof in History (Home's Notification tab, typed PURCHASE-PLN_PREPAID by the
     * bank) opens the PLN receipt with the token, the meter and the amount paid.
     */
    @Test
    public void plnTokenProofOpensThePlnReceipt() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        PLNPrepaidActivity pln = fromMenu(home, R.id.tv_pln_prepaid, PLNPrepaidActivity.class);
        pickAccount(pln, pln.findViewById(R.id.source_rek_text_view));
        typeMeterAndPick(pln, METER, "Token PLN 50.000");
        typePin(launch(expect(BillPaymentConfirmationActivity.class)), PIN);
        launch(expect(PendingPaymentActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);

        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav))
                .setSelectedItemId(R.id.nav_notification);
        idleUntil(() -> home.getNotificationFragment().getView() != null);
        RecyclerView proofs = home.getNotificationFragment().requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> proofs.getAdapter() != null && itemWithText(proofs, METER) != null);
        click(itemWithText(proofs, METER).findViewById(R.id.linearHistory));

        com.elvera.mbanking.view.pln.PLNReceiptActivity receipt =
                launch(expect(com.elvera.mbanking.view.pln.PLNReceiptActivity.class));
        assertEquals(paid.token, text(receipt, R.id.tv_token));
        assertEquals("1234 5678 901", text(receipt, R.id.tv_meter_number));
        assertEquals(paid.kwh, text(receipt, R.id.tv_kwh));
        assertTrue(text(receipt, R.id.tv_total_payment), text(receipt, R.id.tv_total_payment).contains("52.500"));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_ref_no));
        assertEquals(receipt.getString(R.string.receipt_message_success), text(receipt, R.id.txtStatus));
    }

    /** A wrong PIN is refused by the bank and shown by the app; nothing is debited. */
    @Test
    public void plnTokenWithWrongPinIsRefused() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        BillPaymentConfirmationActivity confirm = plnToConfirmation(METER, "Token PLN 20.000");
        typePin(confirm, "111111");
        idleUntil(() -> lastReply("ACCOUNT_SUMMARY").contains("M10"));
        String shown = sheetText(confirm);
        assertTrue(shown, shown.contains("PIN"));
        assertEquals(0, before.compareTo(from.balance));
    }

    /** A token dearer than the balance: the bank refuses it, the app shows why, nothing is booked. */
    @Test
    public void plnTokenOverBalanceIsRefused() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        from.balance = new BigDecimal("30000");
        BillPaymentConfirmationActivity confirm = plnToConfirmation(METER, "Token PLN 50.000");
        typePin(confirm, PIN);
        idleUntil(() -> lastReply("ACCOUNT_SUMMARY").contains("tidak mencukupi"));
        String shown = sheetText(confirm);
        assertTrue(shown, shown.contains("tidak mencukupi"));
        assertEquals(0, new BigDecimal("30000").compareTo(from.balance));
    }

    /** A meter number PLN does not know gets the bank's message, and no confirmation opens. */
    @Test
    public void unknownMeterNumberIsRefused() throws Exception {
        PLNPrepaidActivity pln = openPln();
        pickAccount(pln, pln.findViewById(R.id.source_rek_text_view));
        typeMeterAndPick(pln, "99999999999", "Token PLN 20.000");
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak terdaftar") || msg.contains("not"));
    }

    /** Phone credit for a Telkomsel number: the operator is found from the prefix typed. */
    @Test
    public void buyPhoneCredit() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> Pulsa (ZendeVoActivity's TopupTelcoClickListener).
        TelcoActivity telco = fromMenu(home, R.id.tv_pulsa, TelcoActivity.class);
        idleUntil(() -> lastReply("BILLER_PROVIDERS").contains("telkomsel"));
        pickAccount(telco, telco.findViewById(R.id.hint_text));
        // The number from the address book: the contact button (PickContactClickListener) -> a picked contact.
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        click(telco.findViewById(R.id.first_image));
        Intent pick = nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(telco).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/contacts/7")));
        idleUntil(() -> "081234567890".equals(((EditText) telco.findViewById(R.id.input_text)).getText().toString()));
        RecyclerView products = telco.findViewById(R.id.recycler_view);
        idleUntil(() -> itemWithText(products, "Pulsa 50.000") != null);
        click(itemWithText(products, "Pulsa 50.000").findViewById(R.id.layout_telco_product));

        BillPaymentConfirmationActivity confirm = launch(expect(BillPaymentConfirmationActivity.class));
        assertEquals("081234567890", text(confirm, R.id.phoneNumberTextView));
        typePin(confirm, PIN);
        PendingPaymentActivity done = launch(expect(PendingPaymentActivity.class));
        assertEquals("081234567890", text(done, R.id.tv_acc_number));
        assertEquals(0, before.subtract(new BigDecimal("50500")).compareTo(from.balance));
        assertEquals("PAID", bank().billPayments.get(bank().billPayments.size() - 1).status);
    }

    /** A data package from the operator's package list, paid with the PIN. */
    @Test
    public void buyDataPackage() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> Paket data (ZendeVoActivity's DataPackagesClickCallback).
        DataPackageActivity data = fromMenu(home, R.id.tv_data_packages, DataPackageActivity.class);
        idleUntil(() -> lastReply("PACKAGE_DATA_PROVIDERS").contains("Internet"));
        pickAccount(data, data.findViewById(R.id.source_rek_text_view));
        // The number from the address book: the contact button (ContactPickerClickListener) -> a picked contact.
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        click(data.findViewById(R.id.ivContact));
        Intent pick = nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/contacts/7")));
        idleUntil(() -> "081234567890".equals(((EditText) data.findViewById(R.id.et_nohp)).getText().toString()));
        RecyclerView products = data.findViewById(R.id.rv_product);
        idleUntil(() -> itemWithText(products, "Data 10 GB") != null);
        click(itemWithText(products, "Data 10 GB").findViewById(R.id.layout_telco_product));

        BillPaymentConfirmationActivity confirm = launch(expect(BillPaymentConfirmationActivity.class));
        typePin(confirm, PIN);
        PendingPaymentActivity done = launch(expect(PendingPaymentActivity.class));
        assertTrue(text(done, R.id.tv_nominal), text(done, R.id.tv_nominal).contains("75.000"));
        assertEquals(0, before.subtract(new BigDecimal("75000")).compareTo(from.balance));
    }

    /** Top up an OVO wallet with a fixed denomination: the account pays price + fee, the wallet gets the price. */
    @Test
    public void topUpOvoWallet() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        EWallet ovo = null;
        for (EWallet w : bank().ewallets) {
            if ("OVO".equals(w.provider)) {
                ovo = w;
            }
        }
        GeneralEWalletTopUpActivity topup = openOvoTopUp();
        idleUntil(() -> lastReply("BILLER_CATEGORY").contains("OVO 50.000"));
        pickAccount(topup, topup.findViewById(R.id.text_one));
        typeDigits(topup.findViewById(R.id.search_edit), "08123456789");
        RecyclerView products = topup.findViewById(R.id.recyclerView);
        idleUntil(() -> itemWithText(products, "OVO 50.000") != null);
        click(itemWithText(products, "OVO 50.000").findViewById(R.id.layout_telco_product));

        OtherEWalletTopUpConfirmationActivity confirm = launch(expect(OtherEWalletTopUpConfirmationActivity.class));
        assertTrue(text(confirm, R.id.phoneNumberTextView), text(confirm, R.id.phoneNumberTextView).contains("8123456789"));
        typePin(confirm, PIN);
        PendingPaymentActivity done = launch(expect(PendingPaymentActivity.class));
        assertTrue(text(done, R.id.tv_acc_number), text(done, R.id.tv_acc_number).contains("8123456789"));
        assertEquals(0, before.subtract(new BigDecimal("51000")).compareTo(from.balance));
        assertEquals(0, new BigDecimal("70000").compareTo(ovo.balance));
        assertEquals("PAID", bank().billPayments.get(bank().billPayments.size() - 1).status);
    }

    /** A wallet number OVO does not know: the bank refuses the top-up after the PIN, nothing is debited. */
    @Test
    public void ovoTopUpToUnknownNumberIsRefused() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        GeneralEWalletTopUpActivity topup = openOvoTopUp();
        idleUntil(() -> lastReply("BILLER_CATEGORY").contains("OVO 20.000"));
        pickAccount(topup, topup.findViewById(R.id.text_one));
        typeDigits(topup.findViewById(R.id.search_edit), "08199999999");
        RecyclerView products = topup.findViewById(R.id.recyclerView);
        idleUntil(() -> itemWithText(products, "OVO 20.000") != null);
        click(itemWithText(products, "OVO 20.000").findViewById(R.id.layout_telco_product));
        OtherEWalletTopUpConfirmationActivity confirm = launch(expect(OtherEWalletTopUpConfirmationActivity.class));
        typePin(confirm, PIN);
        idleUntil(() -> lastReply("ACCOUNT_STATEMENT").contains("M14"));
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak terdaftar"));
        assertEquals(0, before.compareTo(from.balance));
    }

    /** A Telkomsel Halo bill: the operator's bill of the period is paid with the PIN and marked paid. */
    @Test
    public void payMobilePostpaidBill() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> Mobile postpaid (ZendeVoActivity's TopupPostpaidClickListener).
        CyviZoProductsActivity products = fromMenu(home, R.id.tv_cyvi_zo, CyviZoProductsActivity.class);
        RecyclerView list = products.findViewById(R.id.rv_postpaid);
        idleUntil(() -> itemWithText(list, "Telkomsel Halo") != null);
        click(itemWithText(list, "Telkomsel Halo"));

        CyviZoFormActivity form = launch(expect(CyviZoFormActivity.class));
        ((EditText) form.findViewById(R.id.edt_number_phone).findViewById(R.id.edt_field_body)).setText("081198765432");
        pickAccount(form, form.findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        click(form.findViewById(R.id.btnNext));

        CyviZoConfirmationActivity confirm = launch(expect(CyviZoConfirmationActivity.class));
        assertEquals("BUDI SANTOSO", text(confirm, R.id.tv_customer_name));
        typePin(confirm, R.id.btn_pay, PIN);
        CyviZoProcessActivity done = launch(expect(CyviZoProcessActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals(paid.transactionId, text(done, R.id.tv_transaction_id));
        assertEquals(0, before.subtract(new BigDecimal("190000")).compareTo(from.balance));
        // The bank's paid date (yyMMdd) as today.
        assertEquals(today("d MMMM yy"), text(done, R.id.tv_date));
        // The number saved as a favourite with the name typed in the sheet; the screen says so once
        // the confirmation is closed.
        saveAsFavorite(done, "Halo Budi");
        assertSavedFavorite(done, "081198765432", "Halo Budi", "mobile-postpaid");

        click(done.findViewById(R.id.btn_see_receipt));
        CyviZoReceiptActivity receipt = launch(expect(CyviZoReceiptActivity.class));
        assertEquals("081198765432", text(receipt, R.id.tv_customer_number));
        assertEquals("BUDI SANTOSO", text(receipt, R.id.tv_customer_name));
        assertEquals(today("d MMMM yyyy"), text(receipt, R.id.tvTanggal));
    }

    /** Budi pays Rp 500.000 of his credit-card bill from the Kredit tab: the account pays, the card's limit frees. */
    @Test
    public void payCreditCardBill() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        Card card = bank().cardsOf("C0001", "CREDIT").get(0);
        BigDecimal before = from.balance;
        BigDecimal available = card.available;
        CCPaymentFormActivity form = openCcPayment();
        click(form.findViewById(R.id.subtitle_text));
        click(findInDialogs(form, R.id.tvListCC));
        pickInAlert(R.id.recycRekening);
        click(findInDialogs(form, R.id.btnSubmit));
        click(form.findViewById(R.id.action_button));

        DetailPaymentActivity detail = launch(expect(DetailPaymentActivity.class));
        assertNotNull("total due shown", find(detail.getWindow().getDecorView(), "2.500.000"));
        assertEquals("05/12/2026", text(detail, R.id.tvDueDate));
        ((EditText) detail.findViewById(R.id.etPaymentAmount)).setText("500000");
        click(detail.findViewById(R.id.btnSubmit));
        PaymentConfirmationActivity confirm = launch(expect(PaymentConfirmationActivity.class));
        typePin(confirm, R.id.btnSubmit, PIN);
        SuccessPaymentActivity done = launch(expect(SuccessPaymentActivity.class));
        assertEquals(card.number, text(done, R.id.tv_acc_number));
        assertTrue(text(done, R.id.tv_nominal), text(done, R.id.tv_nominal).contains("500.000"));
        assertEquals(0, before.subtract(new BigDecimal("500000")).compareTo(from.balance));
        assertEquals(0, available.add(new BigDecimal("500000")).compareTo(card.available));

        click(done.findViewById(R.id.btn_view_receipt));
        ReceiptPaymentCCActivity receipt = launch(expect(ReceiptPaymentCCActivity.class));
        assertTrue(text(receipt, R.id.txtNominal), text(receipt, R.id.txtNominal).contains("500.000"));
    }

    /** A card number the bank does not know gets its message before any amount is asked. */
    @Test
    public void unknownCreditCardNumberIsRefused() throws Exception {
        CCPaymentFormActivity form = openCcPayment();
        click(form.findViewById(R.id.subtitle_text));
        click(findInDialogs(form, R.id.tvTabInput));
        ((EditText) findInDialogs(form, R.id.etInputCC)).setText("5222 3333 9999 0000");
        click(findInDialogs(form, R.id.btnSubmit));
        click(form.findViewById(R.id.action_button));
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak terdaftar"));
    }

    /** An Acme Stream subscription bill by its customer number: the bill of the month is paid with the PIN. */
    @Test
    public void payStreamBill() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        VAFormNewActivity form = openStreamForm("8201234567");
        MNCPlayVisionKonfirmasiActivity confirm = launch(expect(MNCPlayVisionKonfirmasiActivity.class));
        assertEquals("BUDI SANTOSO", text(confirm, R.id.tv_customer_name));
        assertEquals("8201234567", text(confirm, R.id.tv_customer_number));
        typePin(confirm, R.id.btnSubmit, PIN);

        SuccessPlayVisionActivity done = launch(expect(SuccessPlayVisionActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals(paid.transactionId, text(done, R.id.tv_trx_id));
        assertEquals("8201234567", text(done, R.id.tv_acc_number));
        assertEquals(0, before.subtract(new BigDecimal("351500")).compareTo(from.balance));

        click(done.findViewById(R.id.btn_view_receipt));
        ReceiptPlayVisionActivity receipt = launch(expect(ReceiptPlayVisionActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_transaction_id));
    }

    /**
     * Top-up & Pay -> Acme Sky (VisionClickCallback, flag_mnc mnc_vision): the inquiry names Sky's product
     * (other-10007), so a Stream subscriber's number is refused; a Sky subscriber's bill is confirmed and paid.
     */
    @Test
    public void paySkyBill() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        VAFormNewActivity form = openVaForm(R.id.tv_mnc_vision, "8201234567");
        idleUntil(() -> lastReply("ACCOUNT_DETAIL").contains("M21") && ShadowToast.getLatestToast() != null);
        String shown = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown, shown.contains("tidak terdaftar"));

        ((EditText) form.findViewById(R.id.et_number_va)).setText(SKY_CUSTOMER);
        click(form.findViewById(R.id.btn_next));
        MNCPlayVisionKonfirmasiActivity confirm = launch(expect(MNCPlayVisionKonfirmasiActivity.class));
        assertEquals("BUDI SANTOSO", text(confirm, R.id.tv_customer_name));
        assertEquals(SKY_CUSTOMER, text(confirm, R.id.tv_customer_number));
        typePin(confirm, R.id.btnSubmit, PIN);

        launch(expect(SuccessPlayVisionActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals("other-10007", paid.productId);
        assertEquals(0, before.subtract(new BigDecimal("261500")).compareTo(from.balance));
    }

    /**
     * Top-up & Pay -> University (UniversityClickCallback): the university's VA bill has no amount, so the
     * amount sheet asks for one; 150.000 typed there reaches the confirmation and is paid with the PIN.
     */
    @Test
    public void payUniversityVaBillOfATypedAmount() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        VAFormNewActivity form = fromMenu(home, R.id.tv_mnc_university, VAFormNewActivity.class);
        pickAccount(form, form.findViewById(R.id.tv_DariRekening));
        ((EditText) form.findViewById(R.id.et_number_va)).setText(UNIVERSITY_VA);
        click(form.findViewById(R.id.btn_next));
        idleUntil(() -> findInDialogs(form, R.id.edt_bill_nominal) != null);
        ((EditText) findInDialogs(form, R.id.edt_bill_nominal)).setText("150000");
        shadowOf(Looper.getMainLooper()).idle();
        click(findInDialogs(form, R.id.btnNext));

        TopupKonfirmasi confirm = launch(expect(TopupKonfirmasi.class));
        assertEquals("Universitas Nusantara", text(confirm, R.id.tv_name_tran));
        assertTrue(text(confirm, R.id.etNominalTransfer), text(confirm, R.id.etNominalTransfer).replace(".", "").contains("150000"));
        typePin(confirm, R.id.btnSubmit, PIN);
        SuccessPaymentActivity done = launch(expect(SuccessPaymentActivity.class));
        assertTrue(text(done, R.id.tv_nominal), text(done, R.id.tv_nominal).contains("150.000"));
        assertEquals(0, before.subtract(new BigDecimal("152500")).compareTo(from.balance));
    }

    /** A customer number Acme Stream does not know: the bank's message is shown and no confirmation opens. */
    @Test
    public void unknownStreamCustomerIsRefused() throws Exception {
        openStreamForm("8209999999");
        idleUntil(() -> lastReply("ACCOUNT_DETAIL").contains("M21") && ShadowToast.getLatestToast() != null);
        String shown = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown, shown.contains("tidak terdaftar"));
    }

    /** Budi's November PLN electricity bill: found by his customer number, paid with the PIN, marked paid. */
    @Test
    public void payPlnPostpaidBill() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        BillActivity form = openPlnBill("531234567890");
        ConfirmationBillsToPayActivity confirm = launch(expect(ConfirmationBillsToPayActivity.class));
        assertEquals("531234567890", text(confirm, R.id.tv_customer_account));
        assertEquals("202611", text(confirm, R.id.tv_bill_period));
        click(confirm.findViewById(R.id.btn_detail_payment));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_detail_payment).getVisibility());
        typePin(confirm, R.id.btn_pay, PIN);

        BillsPaymentProcessActivity done = launch(expect(BillsPaymentProcessActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals(paid.transactionId, text(done, R.id.tv_transaction_id));
        assertEquals(0, before.subtract(new BigDecimal("388750")).compareTo(from.balance));
        // The bank's paid date (yyMMdd) as today.
        assertEquals(today("dd MMMM yyyy"), text(done, R.id.tv_date));
        // The bill saved as a favourite under its customer number.
        saveAsFavorite(done, "Listrik Rumah");
        assertSavedFavorite(done, "531234567890", "Listrik Rumah", "pln-postpaid");

        click(done.findViewById(R.id.btn_see_receipt));
        PaymentReceiptActivity receipt = launch(expect(PaymentReceiptActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_transaction_id));
        assertEquals(today("dd MMMM yyyy"), text(receipt, R.id.tv_date));
    }

    /** A PLN bill that is already paid: the bank says so and no confirmation opens. */
    @Test
    public void paidPlnBillIsRefused() throws Exception {
        openPlnBill("539876543210");
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("sudah dibayar"));
    }

    /** Budi's K-Vision subscription topped up by Rp 100.000: the bank debits amount + fee and records the payment. */
    @Test
    public void topUpKVision() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        openKVision("7001234567", "100000");
        com.elvera.mbanking.view.kvision.PaymentConfirmationActivity confirm =
                launch(expect(com.elvera.mbanking.view.kvision.PaymentConfirmationActivity.class));
        assertEquals("BUDI SANTOSO", text(confirm, R.id.tv_customer_name));
        assertEquals("7001234567", text(confirm, R.id.tv_customer_id));
        typePin(confirm, R.id.btn_pay, PIN);

        PaymentKVisionProcessActivity done = launch(expect(PaymentKVisionProcessActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals("7001234567", paid.customerId);
        assertEquals(paid.transactionId, text(done, R.id.tv_transaction_id));
        assertEquals("7001234567", text(done, R.id.tv_customer_account));
        assertEquals(0, before.subtract(new BigDecimal("102500")).compareTo(from.balance));
        // The bank's paid date (yyMMdd) as today.
        assertEquals(today("d MMM yy"), text(done, R.id.tv_date));
        // The subscription saved as a favourite under its customer number.
        saveAsFavorite(done, "TV Rumah");
        assertSavedFavorite(done, "7001234567", "TV Rumah", "other-226");

        click(done.findViewById(R.id.btn_see_receipt));
        ReceiptKVisionActivity receipt = launch(expect(ReceiptKVisionActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.tv_transaction_id));
        assertEquals(today("d MMMM yyyy"), text(receipt, R.id.tv_date));
    }

    /** A wrong PIN on the K-Vision confirmation: the bank refuses it, the app shows why, nothing is debited. */
    @Test
    public void kVisionWithWrongPinIsRefused() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        openKVision("7001234567", "100000");
        com.elvera.mbanking.view.kvision.PaymentConfirmationActivity confirm =
                launch(expect(com.elvera.mbanking.view.kvision.PaymentConfirmationActivity.class));
        typePin(confirm, R.id.btn_pay, "135790");
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("PIN"));
        assertEquals(0, before.compareTo(from.balance));
    }

    /** A number K-Vision does not know: the bank's message is shown and no confirmation opens. */
    @Test
    public void unknownKVisionNumberIsRefused() throws Exception {
        openKVision("7009999999", "100000");
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak terdaftar"));
    }

    /**
     * Top-up & Pay -> BPJS TK: Budi pays three months of his BPJS Ketenagakerjaan contribution (3 x Rp 36.800
     * + Rp 2.500 fee): confirmation with the participant's name and programmes, PIN, success screen, receipt;
     * the bank debits the account, marks the contribution paid and moves the paid-until month on.
     */
    @Test
    public void payBpjsTkContribution() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        RALNEFENActivity form = openBpjsTk();
        fillBpjsTk(form, BPJS_PARTICIPANT);
        click(form.findViewById(R.id.btn_next));

        RALNEFENTransferConfirmationActivity confirm = launch(expect(RALNEFENTransferConfirmationActivity.class));
        assertEquals("BUDI SANTOSO", text(confirm, R.id.tv_bpjs_name));
        assertEquals(BPJS_PARTICIPANT, text(confirm, R.id.tv_national_id));
        assertEquals(3, ((RecyclerView) confirm.findViewById(R.id.rv_program)).getAdapter().getItemCount());
        typePin(confirm, R.id.btn_confirmation, PIN);

        RALNEFENSuccessScreenActivity done = launch(expect(RALNEFENSuccessScreenActivity.class));
        BillPayment paid = bank().billPayments.get(bank().billPayments.size() - 1);
        assertEquals("PAID", paid.status);
        assertEquals(BPJS_PARTICIPANT, paid.customerId);
        assertEquals(paid.transactionId, text(done, R.id.tv_transaction_id));
        assertEquals("BUDI SANTOSO", text(done, R.id.tv_name));
        assertEquals(0, before.subtract(new BigDecimal("112900")).compareTo(from.balance));
        BillerCustomer participant = bpjsParticipant();
        assertTrue(participant.paid);
        assertEquals("202703", participant.period);

        click(done.findViewById(R.id.btn_view_receipt));
        RALNEFENReceiptActivity receipt = launch(expect(RALNEFENReceiptActivity.class));
        assertEquals(paid.transactionId, text(receipt, R.id.txt_value_transaction_id));
        assertEquals(BPJS_PARTICIPANT, text(receipt, R.id.tv_information_national_id));
        assertEquals("01 Mar 2027", text(receipt, R.id.txt_expired_date));
    }

    /**
     * BPJS TK rules: a participant number the bank does not know is refused with its message (no
     * confirmation); a wrong PIN on the confirmation is refused and nothing is debited.
     */
    @Test
    public void bpjsTkUnknownParticipantAndWrongPinAreRefused() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        RALNEFENActivity form = openBpjsTk();
        fillBpjsTk(form, "3174019999999999");
        click(form.findViewById(R.id.btn_next));
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak terdaftar"));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.edtNationalNumber).findViewById(R.id.edt_field_body)).setText(BPJS_PARTICIPANT);
        click(form.findViewById(R.id.btn_next));
        RALNEFENTransferConfirmationActivity confirm = launch(expect(RALNEFENTransferConfirmationActivity.class));
        typePin(confirm, R.id.btn_confirmation, "135790");
        idleUntil(() -> lastReply("ACCOUNT_SUMMARY").contains("M10"));
        msg = dialogMessage();
        assertTrue(msg, msg.contains("PIN yang Anda masukkan salah"));
        assertEquals(0, before.compareTo(from.balance));
        assertTrue(!bpjsParticipant().paid);
    }

    /**
     * Top-up & Pay -> Acme Credit (TopupVaFormClickListener, flag_mnc mnc_fin): the bank's VA bill for the number
     * (PT Toko Daring, Rp 250.000 + Rp 1.000 fee) on TopupKonfirmasi, PIN -> SuccessPaymentActivity -> its receipt
     * (TopupDetailActivity); the account pays bill + fee and the bill is paid.
     */
    @Test
    public void payVaBillThroughTopupKonfirmasi() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        TopupKonfirmasi confirm = vaBillToConfirmation(VA_BILL);
        assertEquals("PT Toko Daring", text(confirm, R.id.tv_name_tran));
        assertEquals(VA_BILL, text(confirm, R.id.tv_nomorva_tran));
        assertEquals(from.number, text(confirm, R.id.txtRekeningDari));
        typePin(confirm, R.id.btnSubmit, PIN);

        SuccessPaymentActivity done = launch(expect(SuccessPaymentActivity.class));
        assertTrue(text(done, R.id.tv_nominal), text(done, R.id.tv_nominal).contains("250.000"));
        assertEquals(0, before.subtract(new BigDecimal("251000")).compareTo(from.balance));
        assertTrue(vaBill(VA_BILL).paid);

        click(done.findViewById(R.id.btn_view_receipt));
        TopupDetailActivity receipt = launch(expect(TopupDetailActivity.class));
        assertEquals("Pesanan INV-2611 - " + VA_BILL, text(receipt, R.id.tv_title_trx));
        assertTrue(text(receipt, R.id.txtNominal), text(receipt, R.id.txtNominal).contains("250.000"));
        assertTrue(text(receipt, R.id.txtWaktu), text(receipt, R.id.txtWaktu).matches("\\d\\d:\\d\\d:\\d\\d"));
        // The bank's trxdate (yyyy-MM-dd, as the success screen reads it) as today.
        assertEquals(today("dd MMMM yyyy"), text(receipt, R.id.txtTanggal));
    }

    /**
     * VA bill rules: a VA number the bank does not know is refused with its message (no confirmation); a wrong
     * PIN on TopupKonfirmasi is refused, nothing is debited and the bill stays open.
     */
    @Test
    public void vaBillUnknownNumberAndWrongPinAreRefused() throws Exception {
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        VAFormNewActivity form = fromMenu(home, R.id.tv_mnc_finance, VAFormNewActivity.class);
        pickAccount(form, form.findViewById(R.id.tv_DariRekening));
        ((EditText) form.findViewById(R.id.et_number_va)).setText("8808000000000000");
        click(form.findViewById(R.id.btn_next));
        idleUntil(() -> lastReply("VA_INQUIRY").contains("M46"));
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak ditemukan"));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.et_number_va)).setText(VA_BILL);
        click(form.findViewById(R.id.btn_next));
        TopupKonfirmasi confirm = launch(expect(TopupKonfirmasi.class));
        typePin(confirm, R.id.btnSubmit, "135790");
        idleUntil(() -> lastReply("BASE_PATH").contains("M10"));
        String shown = sheetText(confirm);
        assertTrue(shown, shown.contains("PIN"));
        assertEquals(0, before.compareTo(from.balance));
        assertTrue(!vaBill(VA_BILL).paid);
    }

    /**
     * Top-up & Pay -> Acme Credit with a CalroRen virtual account number (700000...): the VA form asks the bank
     * nothing and shows its validation dialog; OK (CalroRenClickListener2) closes it, opens the CalroRen top-up
     * form and closes the VA form.
     */
    @Test
    public void calroRenVaNumberOpensTheCalroRenTopUp() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        VAFormNewActivity form = fromMenu(home, R.id.tv_mnc_finance, VAFormNewActivity.class);
        pickAccount(form, form.findViewById(R.id.tv_DariRekening));
        int calls = server().calls().size();
        ((EditText) form.findViewById(R.id.et_number_va)).setText("7000001234567890");
        click(form.findViewById(R.id.btn_next));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.okButton));
        Intent next = expect(com.elvera.mbanking.activity.TopupFormActivity.class);
        assertEquals("CalroRen", next.getStringExtra("virtual_account_type"));
        assertEquals("CalroRen", next.getStringExtra("MOTION PAY TYPE"));
        assertTrue(!dialog.isShowing());
        assertTrue(form.isFinishing());
        assertEquals(calls, server().calls().size());
        launch(next);
    }

    /** Top-up & Pay -> Mobile postpaid: a number the operator does not know gets the bank's message, no confirmation opens. */
    @Test
    public void mobilePostpaidUnknownNumberIsRefused() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        CyviZoProductsActivity products = fromMenu(home, R.id.tv_cyvi_zo, CyviZoProductsActivity.class);
        RecyclerView list = products.findViewById(R.id.rv_postpaid);
        idleUntil(() -> itemWithText(list, "Telkomsel Halo") != null);
        click(itemWithText(list, "Telkomsel Halo"));
        CyviZoFormActivity form = launch(expect(CyviZoFormActivity.class));
        ((EditText) form.findViewById(R.id.edt_number_phone).findViewById(R.id.edt_field_body)).setText("081100000000");
        pickAccount(form, form.findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        click(form.findViewById(R.id.btnNext));
        idleUntil(() -> lastReply("MOBILE_POSTPAID_INQUIRY").contains("M21"));
        String msg = dialogMessage();
        assertTrue(msg, msg.contains("tidak terdaftar"));
        assertTrue(nextStartedActivity() == null);
    }

    /** Home -> Top-up & Pay -> Acme Credit: source account, VA number, Next -> the VA bill's confirmation. */
    private TopupKonfirmasi vaBillToConfirmation(String number) throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        VAFormNewActivity form = fromMenu(home, R.id.tv_mnc_finance, VAFormNewActivity.class);
        pickAccount(form, form.findViewById(R.id.tv_DariRekening));
        ((EditText) form.findViewById(R.id.et_number_va)).setText(number);
        click(form.findViewById(R.id.btn_next));
        return launch(expect(TopupKonfirmasi.class));
    }

    private static bankserver.model.VaBill vaBill(String number) {
        for (bankserver.model.VaBill b : bank().vaBills) {
            if (number.equals(b.vaNumber)) {
                return b;
            }
        }
        return null;
    }

    /** The phone's address book (ContactsContract): contact 7 with the number +62 812-3456-7890. */
    public static class AddressBook extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor c;
            if (uri.getPath().startsWith("/data/phones")) {
                c = new android.database.MatrixCursor(new String[] {android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[] {"+62 812-3456-7890"});
            } else {
                c = new android.database.MatrixCursor(new String[] {android.provider.ContactsContract.Contacts._ID,
                        android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER, android.provider.ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[] {"7", "1", "Andi"});
            }
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the user's steps ----

    /** Home -> Rekening -> Top-up & Pay -> the BPJS TK icon (BpjsTkClickCallback). */
    private RALNEFENActivity openBpjsTk() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        DashboardFragment dash = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                dash = (DashboardFragment) f;
            }
        }
        RekeningFragment rekening = null;
        for (Fragment f : dash.getChildFragmentManager().getFragments()) {
            if (f instanceof RekeningFragment) {
                rekening = (RekeningFragment) f;
            }
        }
        click(((ViewGroup) rekening.getView().findViewById(R.id.pay_icon)).getChildAt(0));
        ZendeVoActivity menu = launch(expect(ZendeVoActivity.class));
        click(((MNCIconText) menu.findViewById(R.id.tv_ralne_fen)).getIconRoot());
        return launch(expect(RALNEFENActivity.class));
    }

    /** Source account (first), period "3 bulan" from the period sheet, participant number. */
    private static void fillBpjsTk(RALNEFENActivity form, String participant) {
        idleUntil(() -> form.sourceAccountSheet != null); // the accounts the Rekening tab handed on
        pickAccount(form, form.findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        click(form.findViewById(R.id.edtPeriod).findViewById(R.id.edt_field_body));
        RecyclerView[] periods = new RecyclerView[1];
        idleUntil(() -> form.ralnefenDialog != null && form.ralnefenDialog.getDialog() != null
                && (periods[0] = form.ralnefenDialog.getDialog().findViewById(R.id.rv_period)) != null
                && periods[0].findViewHolderForAdapterPosition(2) != null);
        click(periods[0].findViewHolderForAdapterPosition(2).itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((EditText) form.findViewById(R.id.edtNationalNumber).findViewById(R.id.edt_field_body)).setText(participant);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
    }

    private static BillerCustomer bpjsParticipant() {
        for (BillerCustomer b : bank().billerCustomers) {
            if (BPJS_PARTICIPANT.equals(b.customerId)) {
                return b;
            }
        }
        return null;
    }

    /** Home -> Top-up & Pay -> K-Vision: source account, customer number, amount, Next. */
    private KVisionActivity openKVision(String number, String amount) throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> K-Vision (ZendeVoActivity's TopupKVisionClickListener).
        KVisionActivity form = fromMenu(home, R.id.tv_k_vision, KVisionActivity.class);
        pickAccount(form, form.findViewById(R.id.tv_dari_rekening));
        ((EditText) form.findViewById(R.id.et_number_va)).setText(number);
        ((EditText) form.findViewById(R.id.et_top_up_amount)).setText(amount);
        click(form.findViewById(R.id.btnNext));
        return form;
    }

    /** Home -> Top-up & Pay -> PLN bill: source account, customer number, Next. */
    private BillActivity openPlnBill(String number) throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> PLN bill (ZendeVoActivity's PlnBillClickCallback).
        BillActivity form = fromMenu(home, R.id.tv_pln_bill, BillActivity.class);
        pickAccount(form, form.findViewById(R.id.title_text));
        ((EditText) form.findViewById(R.id.edit_text)).setText(number);
        click(form.findViewById(R.id.action_button));
        return form;
    }

    /** Home -> Top-up & Pay -> Acme Stream: source account, customer number, Next. */
    private VAFormNewActivity openStreamForm(String number) throws Exception {
        // Top-up & Pay -> Acme Stream (ZendeVoActivity's PlayClickCallback, flag_mnc mnc_play).
        return openVaForm(R.id.tv_mnc_play, number);
    }

    /** Home -> Top-up & Pay -> that group-company icon: source account, customer number, Next. */
    private VAFormNewActivity openVaForm(int icon, String number) throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        VAFormNewActivity form = fromMenu(home, icon, VAFormNewActivity.class);
        pickAccount(form, form.findViewById(R.id.tv_DariRekening));
        ((EditText) form.findViewById(R.id.et_number_va)).setText(number);
        click(form.findViewById(R.id.btn_next));
        return form;
    }

    /** Home -> Kredit tab (through its coach mark) -> "Bayar kartu", with the first account as source. */
    private CCPaymentFormActivity openCcPayment() throws Exception {
        HomeActivity home = loginAsBudi();
        com.google.android.material.tabs.TabLayout[] tabs = new com.google.android.material.tabs.TabLayout[1];
        idleUntil(() -> (tabs[0] = home.findViewById(R.id.tab_layout)) != null && tabs[0].getTabCount() == 2);
        tabs[0].getTabAt(1).view.performClick(); // "Kredit"
        Intent coachIntent = expect(CoachMarkCreditActiveActivity.class);
        CoachMarkCreditActiveActivity coach = launch(coachIntent);
        coach.findViewById(R.id.btn_kanan1).performClick();
        coach.findViewById(R.id.btn_kanan2).performClick();
        coach.findViewById(R.id.btn_kanan3).performClick();
        shadowOf(home).receiveResult(coachIntent, Activity.RESULT_OK, new Intent());
        CreditFragment[] credit = new CreditFragment[1];
        idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof CreditFragment && child.getView() != null) {
                        credit[0] = (CreditFragment) child;
                    }
                }
            }
            return credit[0] != null && ((RecyclerView) credit[0].getView().findViewById(R.id.rv_credit_list)).getChildCount() > 0;
        });
        click(credit[0].getView().findViewById(R.id.iv_bayar_kartu_cc));
        CCPaymentFormActivity form = launch(expect(CCPaymentFormActivity.class));
        idleUntil(() -> lastReply("accountInquiry").contains("5222333344445555"));
        click(form.findViewById(R.id.title_text));
        pickInAlert(R.id.list);
        return form;
    }

    /** The first row of the list in the open (plain) dialog. */
    private static void pickInAlert(int listId) {
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            list[0] = d != null && d.isShowing() ? d.findViewById(listId) : null;
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        View row = list[0].findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.linearRekening) != null ? row.findViewById(R.id.linearRekening) : row);
    }

    /** The source-account field, and the first account in the picker sheet. */
    private static void pickAccount(FragmentActivity a, View field) {
        click(field);
        RecyclerView accounts = findInDialogs(a, RecyclerView.class);
        idleUntil(() -> accounts.findViewHolderForAdapterPosition(0) != null);
        click(accounts.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Typed one digit at a time, as the keyboard does (the forms look the operator up at 4). */
    private static void typeDigits(EditText field, String digits) {
        for (int i = 1; i <= digits.length(); i++) {
            field.setText(digits.substring(0, i));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }


    private PLNPrepaidActivity openPln() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> PLN prepaid (ZendeVoActivity's TopupPlnClickListener).
        return fromMenu(home, R.id.tv_pln_prepaid, PLNPrepaidActivity.class);
    }

    private BillPaymentConfirmationActivity plnToConfirmation(String meter, String product) throws Exception {
        PLNPrepaidActivity pln = openPln();
        pickAccount(pln, pln.findViewById(R.id.source_rek_text_view));
        typeMeterAndPick(pln, meter, product);
        return launch(expect(BillPaymentConfirmationActivity.class));
    }

    private static void typeMeterAndPick(PLNPrepaidActivity pln, String meter, String product) {
        RecyclerView products = pln.findViewById(R.id.rv_product);
        idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        ((EditText) pln.findViewById(R.id.et_no_pelanggan)).setText(meter);
        idleUntil(() -> itemWithText(products, product) != null);
        click(itemWithText(products, product).findViewById(R.id.layout_telco_product));
    }

    /** The PIN typed on the PIN sheet's keypad after the pay button. */
    private static void typePin(FragmentActivity a, String pin) {
        typePin(a, R.id.btnSubmit, pin);
    }

    /** The PIN typed on the PIN sheet's keypad after that pay button. */
    private static void typePin(FragmentActivity a, int payButton, String pin) {
        click(a.findViewById(payButton));
        idleUntil(() -> findInDialogs(a, R.id.btn0) != null);
        for (char d : pin.toCharArray()) {
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier("btn" + d, "id", RuntimeEnvironment.getApplication().getPackageName());
            findInDialogs(a, id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the Rekening tab, which hands on the accounts (GlobalPrefs.localeCode) and Home's QRIS status. */
    private static void accountsTabLoaded(HomeActivity home) {
        DashboardFragment dash = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                dash = (DashboardFragment) f;
            }
        }
        DashboardFragment d = dash;
        ((TabLayout) d.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        idleUntil(() -> {
            for (Fragment f : d.getChildFragmentManager().getFragments()) {
                if (f instanceof RekeningFragment && f.getView() != null) {
                    return ((RecyclerView) f.getView().findViewById(R.id.rv_account)).getChildCount() > 0;
                }
            }
            return false;
        });
    }

    /** Home's Rekening tab -> Top-up & Pay (ZendeVoListener) -> that icon of the menu: the screen it opens. */
    private static <T extends Activity> T fromMenu(HomeActivity home, int icon, Class<T> screen) {
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof RekeningFragment && c.getView() != null) {
                        tab = c.getView();
                    }
                }
            }
        }
        click(((ViewGroup) tab.findViewById(R.id.pay_icon)).getChildAt(0));
        ZendeVoActivity menu = launch(expect(ZendeVoActivity.class));
        click(((MNCIconText) menu.findViewById(icon)).getIconRoot());
        return launch(expect(screen));
    }

    /**
     * Login, the Rekening tab's Top-up & Pay icon (ZendeVoListener) opens the menu (ZendeVoActivity),
     * whose OVO row (TopupOvoClickListener) opens the e-wallet top-up for OVO.
     */
    private static GeneralEWalletTopUpActivity openOvoTopUp() {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof RekeningFragment && c.getView() != null) {
                        tab = c.getView();
                    }
                }
            }
        }
        click(((ViewGroup) tab.findViewById(R.id.pay_icon)).getChildAt(0));
        ZendeVoActivity menu = launch(expect(ZendeVoActivity.class));
        click(((MNCIconText) menu.findViewById(R.id.tv_ovo)).getIconRoot());
        Intent next = expect(GeneralEWalletTopUpActivity.class);
        assertEquals("ovo", next.getStringExtra("ewalletType"));
        return launch(next);
    }

    // ---- helpers ----

    /** The favourite box on a payment's result screen, a name typed in the sheet that opens, its submit. */
    private static void saveAsFavorite(FragmentActivity done, String name) {
        click(done.findViewById(R.id.btn_favorite));
        idleUntil(() -> findInDialogs(done, R.id.count_edit_text) != null);
        ((EditText) findInDialogs(done, R.id.count_edit_text).findViewById(R.id.edit_text)).setText(name);
        click(findInDialogs(done, R.id.submitButton));
    }

    /** The bank keeps that biller favourite; the "saved" sheet's OK marks the screen's favourite box. */
    private static void assertSavedFavorite(FragmentActivity done, String number, String name, String category) {
        idleUntil(() -> findInDialogs(done, R.id.btn_oke) != null);
        bankserver.model.Favorite saved = bank().favorites.get(bank().favorites.size() - 1);
        assertEquals("BILLER", saved.favoriteType);
        assertEquals(number, saved.benefNo);
        assertEquals(name, saved.name);
        assertEquals(category, saved.categoryType);
        click(findInDialogs(done, R.id.btn_oke));
        assertEquals(done.getString(R.string.saved_as_favorite), text(done, R.id.tv_favorite));
        assertTrue(((android.widget.CheckBox) done.findViewById(R.id.btn_favorite)).isChecked());
    }

    /** Today's date in that pattern (the app's locale). */
    private static String today(String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, at least 2 s after the previous one (the app's buttons ignore quicker repeats). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row showing that text (laid out rows only), or null. */
    private static View itemWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for the app to start that activity (others it starts on the way are passed by). */
    private static Intent expect(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The view with that id in the activity's open dialog fragments (sheets), or null. */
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

    private static <T extends View> T findInDialogs(FragmentActivity a, Class<T> type) {
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.getWindow() != null && (found[0] = findType(d.getWindow().getDecorView(), type)) != null) {
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    private static <T extends View> T findType(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = findType(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The texts of the open sheets (e.g. the app's error sheet), joined. */
    private static String sheetText(FragmentActivity a) {
        StringBuilder sb = new StringBuilder();
        idleUntil(() -> {
            sb.setLength(0);
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.getWindow() != null) {
                    texts(d.getWindow().getDecorView(), sb);
                }
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.getWindow() != null) {
                texts(d.getWindow().getDecorView(), sb);
            }
            return sb.toString().replace("|", "").trim().length() > 0;
        });
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Waits for the app's failure dialog and returns its texts. */
    private static String dialogMessage() {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing() || d.getWindow() == null) {
                return false;
            }
            StringBuilder sb = new StringBuilder();
            texts(d.getWindow().getDecorView(), sb);
            text[0] = sb.toString();
            return !text[0].replace("|", "").trim().isEmpty();
        });
        return text[0];
    }

    /** The newest reply of the bank on that route ("" when none). */
    private static String lastReply(String route) {
        String out = "";
        for (BankServer.Record r : server().calls()) {
            if (route.equals(r.route)) {
                out = r.reply;
            }
        }
        return out;
    }
}
