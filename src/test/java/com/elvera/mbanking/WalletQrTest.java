package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.TopupFormActivity;
import com.elvera.mbanking.activity.TopupKonfirmasi;
import com.elvera.mbanking.view.alnonor.AlnoNorActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.qris.PaymentConfirmationQrisActivity;
import com.elvera.mbanking.view.qris.PaymentDetailQrisActivity;
import com.elvera.mbanking.view.qris.QRScannerActivity;
import com.elvera.mbanking.view.qris.ReceiptQrisActivity;
import com.elvera.mbanking.view.qris.SuccessQrisActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.util3.GlobalPrefs;
import bankserver.model.Account;
import bankserver.model.EWallet;
import bankserver.model.Merchant;

/**
 * E-wallet top-ups and QR payments: pay a QRIS code picked from the gallery (Home's QR item ->
 * scanner -> detail -> confirmation with PIN -> success -> receipt).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletQrTest extends BankTestBase {

    private static final String PIN = "246810"; // seed.json, Budi

    @Test
    public void payByQrisFromGallery() throws Exception {
        Merchant shop = bank().merchants.get(0);
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;

        PaymentConfirmationQrisActivity confirm = toConfirmation(qris(shop, "50000"), 0);
        assertEquals(shop.name, text(confirm, R.id.tv_merchant));
        typePin(confirm, PIN);

        SuccessQrisActivity success = launch(expect(SuccessQrisActivity.class));
        idleFor(2000);
        assertEquals(shop.name, text(success, R.id.tv_merchant_name));
        click(success.findViewById(R.id.btnSubmit));
        ReceiptQrisActivity receipt = launch(expect(ReceiptQrisActivity.class));
        assertEquals(shop.name, text(receipt, R.id.tv_merchant_name));
        assertEquals(from.number, text(receipt, R.id.tv_account_no));
        assertTrue(text(receipt, R.id.tv_nominal), text(receipt, R.id.tv_nominal).contains("50.000"));

        assertEquals(0, before.subtract(new BigDecimal("50000")).compareTo(from.balance));
        assertEquals(0, new BigDecimal("50000").compareTo(shop.received));
        assertEquals(1, bank().qrisPayments.size());
    }

    /**
     * The detail's sheet sets the fund type anew at each pick: Budi's giro (acc_type "D", on the
     * Rekening tab's second page) and then his savings account pays as savings (sourceOfFund "2").
     */
    @Test
    public void qrisPaysWithTheTypeOfTheAccountPickedLast() throws Exception {
        for (int i = 10; i < 20; i++) {
            Account a = new Account();
            a.number = "10010001" + i;
            a.cif = "C0001";
            a.productName = "Tabungan Reguler";
            bank().accounts.add(a);
        }
        Account giro = new Account();
        giro.number = "1001000200";
        giro.cif = "C0001";
        giro.type = "CURRENT";
        giro.productName = "Giro Bisnis";
        bank().accounts.add(giro);
        Merchant shop = bank().merchants.get(0);

        HomeActivity home = loginAsBudi();
        AccountsTest.swipeUntilFirstWholeCard(AccountsTest.openRekeningTab(home), 9);
        idleUntil(() -> GlobalPrefs.getInstance().localeCode.contains(giro.number));
        click(home.findViewById(R.id.btn_qris));
        pickFromGallery(launch(expect(QRScannerActivity.class)), qrImage(qris(shop, "50000")));
        PaymentDetailQrisActivity detail = launch(expect(PaymentDetailQrisActivity.class));
        idleUntil(() -> text(detail, R.id.tv_info_merchant).startsWith(shop.name));
        int giroAt = 0;
        while (!giro.number.equals(detail.getAccountList().get(giroAt).getAccNo())) {
            giroAt++;
        }
        pickAccount(detail, giroAt);
        pickAccount(detail, 0);
        assertEquals("1001000001", text(detail, R.id.tv_no_rek));
        click(detail.findViewById(R.id.btn_next));
        typePin(launch(expect(PaymentConfirmationQrisActivity.class)), PIN);
        launch(expect(SuccessQrisActivity.class));

        String sourceOfFund = null;
        for (bankserver.BankServer.Record r : server().calls()) {
            if (r.route.equals("qrisPaymentList")) {
                sourceOfFund = new JSONObject(r.request).getString("sourceOfFund");
            }
        }
        assertEquals("2", sourceOfFund);
    }

    /**
     * The bank's rules at payment: a wrong PIN is refused (and the PIN sheet comes back), an
     * amount over the chosen account's balance is refused; nothing moves.
     */
    @Test
    public void qrisPaymentRefusesWrongPinAndAmountOverBalance() throws Exception {
        Merchant shop = bank().merchants.get(0);
        Account from = bank().accountsOf("C0001").get(1); // Tabungan Rencana, 2.500.000
        BigDecimal before = from.balance;

        PaymentConfirmationQrisActivity confirm = toConfirmation(qris(shop, "3000000"), 1);
        typePin(confirm, "111111");
        assertEquals("PIN yang Anda masukkan salah.", alertMessage());
        clickAlertOk();
        idleUntil(() -> findInDialogs(confirm, R.id.btn0) != null);
        for (char d : PIN.toCharArray()) {
            findInDialogs(confirm, digit(d)).performClick();
        }
        assertEquals("Saldo Anda tidak mencukupi.", alertMessage());

        assertEquals(0, before.compareTo(from.balance));
        assertEquals(0, BigDecimal.ZERO.compareTo(shop.received));
        assertTrue(bank().qrisPayments.isEmpty());
    }

    /**
     * QRIS while no savings account has been listed (Budi's accounts are current accounts, which the
     * Rekening page does not list), asked from the dashboard's Kredit page: the sheet says QRIS is
     * not ready yet, and "Kembali ke Rekening" (DrawerCloseHandler) turns the dashboard back to the
     * accounts page.
     */
    @Test
    public void qrisNotReadySendsTheCustomerBackToTheAccountsPage() {
        for (bankserver.model.Account a : bank().accountsOf("C0001")) {
            a.type = "CURRENT";
        }
        HomeActivity home = loginAsBudi();
        app.dashboard.DashboardFragment dash = AccountsTest.dashboard(home);
        androidx.viewpager2.widget.ViewPager2 pager = dash.getView().findViewById(R.id.viewpager);
        ((com.google.android.material.tabs.TabLayout) dash.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(() -> pager.getCurrentItem() == 1 && !app.util3.GlobalPrefs.getInstance().isFromRek(home));
        click(home.findViewById(R.id.btn_qris));
        idleUntil(() -> findInDialogs(home, R.id.btn_oke) != null);
        assertTrue(findText(home, home.getString(R.string.qris_belum_tersedia)));
        Button back = (Button) findInDialogs(home, R.id.btn_oke);
        assertEquals(home.getString(R.string.kembali_ke_rekening), back.getText().toString());
        click(back);
        assertEquals("Dashboard", home.getCurrentTab());
        assertEquals(0, pager.getCurrentItem());
    }

    /** A picked QR code that is not a QRIS payload: the scanner says so and opens nothing. */
    @Test
    public void scannerRefusesCodeThatIsNotQris() throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        click(home.findViewById(R.id.btn_qris));
        QRScannerActivity scanner = launch(expect(QRScannerActivity.class));
        pickFromGallery(scanner, qrImage("https://example.com/not-a-payment"));
        String expected = scanner.getString(R.string.pastikan_qr_sesuai);
        idleUntil(() -> findText(scanner, expected));
        assertTrue(bank().qrisPayments.isEmpty());
        // A code shorter than the QRIS header gets the same answer, not a crash.
        scanner.finish();
        click(home.findViewById(R.id.btn_qris));
        QRScannerActivity again = launch(expect(QRScannerActivity.class));
        pickFromGallery(again, qrImage("0002"));
        idleUntil(() -> findText(again, expected));
    }

    /**
     * Top up the customer's CalroRen wallet from Home (the Rekening tab's CalroRen top-up,
     * OpenTopupClick): number, amount and source account on TopupFormActivity, the bank names the
     * wallet owner on TopupKonfirmasi, the PIN pays; the success view's receipt (AlnoNorActivity)
     * shows the bank's transaction; the account is debited and the wallet credited.
     */
    @Test
    public void topUpCalroRen() throws Exception {
        EWallet wallet = bank().ewallets.get(0); // Budi's CalroRen
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        BigDecimal walletBefore = wallet.balance;

        HomeActivity home = loginAsBudi();
        View tab = (View) AccountsTest.openRekeningTab(home).getParent();
        idleFor(2100); // the tab's taps are debounced
        tab.findViewById(R.id.topup_icon).performClick();
        TopupFormActivity form = launch(expect(TopupFormActivity.class));
        // The button fills in the phone number the app stored at activation (62...), the wallet's.
        assertEquals(wallet.number.substring(1), text(form, R.id.et_number_phone).substring(2));
        // The contact button (ContactPermissionClickListener) takes the number from a picked contact instead.
        org.robolectric.Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        click(form.findViewById(R.id.ivContact));
        Intent pick = nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        idleUntil(() -> wallet.number.equals(text(form, R.id.et_number_phone)));
        // Under Rp 10.000 the form says so and keeps Next disabled.
        ((EditText) form.findViewById(R.id.etNominalTransfer)).setText("5000");
        assertEquals(form.getString(R.string.nominal_kurang_dari_10k), text(form, R.id.tv_nominal_error));
        assertTrue(!form.findViewById(R.id.btn_next).isEnabled());
        ((EditText) form.findViewById(R.id.etNominalTransfer)).setText("50000");
        click(form.findViewById(R.id.tv_DariRekening));
        RecyclerView list = findInDialogs(form, RecyclerView.class);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(from.number, text(form, R.id.tv_DariRekening));
        click(form.findViewById(R.id.btn_next));

        TopupKonfirmasi confirm = launch(expect(TopupKonfirmasi.class));
        assertEquals(wallet.ownerName, text(confirm, R.id.tv_name_tran));
        assertEquals(from.number, text(confirm, R.id.txtRekeningDari));
        click(confirm.findViewById(R.id.btnSubmit));
        idleUntil(() -> findInDialogs(confirm, R.id.btn0) != null);
        for (char d : PIN.toCharArray()) {
            findInDialogs(confirm, digit(d)).performClick();
        }
        idleUntil(() -> confirm.findViewById(R.id.viewSuccess).getVisibility() == View.VISIBLE);
        // The success view's "see receipt" opens the receipt of the bank's reply.
        click(confirm.findViewById(R.id.lin_see_receipt));
        AlnoNorActivity receipt = launch(expect(AlnoNorActivity.class));
        assertEquals(receipt.getString(R.string.receipt_message_success), text(receipt, R.id.tv_status));
        assertEquals(wallet.number, text(receipt, R.id.tv_number_hp));
        assertTrue(text(receipt, R.id.txtNominal), text(receipt, R.id.txtNominal).contains("50.000"));

        assertEquals(0, before.subtract(new BigDecimal("50000")).compareTo(from.balance));
        assertEquals(0, walletBefore.add(new BigDecimal("50000")).compareTo(wallet.balance));
        assertEquals(1, bank().walletTopups.size());
        assertEquals(bank().walletTopups.get(0).transactionId, text(receipt, R.id.tv_trx_i_d));
    }

    /**
     * Top-up & Pay -> CalroRen (the menu's CalroRenClickListener) -> the same top-up form; a wrong PIN on the
     * confirmation is refused by the bank, the app shows its message, and neither account nor wallet moves.
     */
    @Test
    public void calroRenTopUpFromTheMenuWithWrongPinIsRefused() throws Exception {
        EWallet wallet = bank().ewallets.get(0); // Budi's CalroRen
        Account from = bank().accountsOf("C0001").get(0);
        BigDecimal before = from.balance;
        BigDecimal walletBefore = wallet.balance;

        HomeActivity home = loginAsBudi();
        View tab = (View) AccountsTest.openRekeningTab(home).getParent();
        idleFor(2100);
        ((ViewGroup) tab.findViewById(R.id.pay_icon)).getChildAt(0).performClick();
        FragmentActivity menu = launch(expectNamed("com.elvera.mbanking.view.zendevo.ZendeVoActivity"));
        click(((com.elvera.mbanking.customview.MNCIconText) menu.findViewById(R.id.tv_calroren)).getIconRoot());
        TopupFormActivity form = launch(expect(TopupFormActivity.class));
        ((EditText) form.findViewById(R.id.et_number_phone)).setText(wallet.number);
        ((EditText) form.findViewById(R.id.etNominalTransfer)).setText("50000");
        click(form.findViewById(R.id.tv_DariRekening));
        RecyclerView list = findInDialogs(form, RecyclerView.class);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(form.findViewById(R.id.btn_next));

        TopupKonfirmasi confirm = launch(expect(TopupKonfirmasi.class));
        assertEquals(wallet.ownerName, text(confirm, R.id.tv_name_tran));
        click(confirm.findViewById(R.id.btnSubmit));
        idleUntil(() -> findInDialogs(confirm, R.id.btn0) != null);
        for (char d : "135790".toCharArray()) {
            findInDialogs(confirm, digit(d)).performClick();
        }
        idleUntil(() -> findText(confirm, "PIN yang Anda masukkan salah.") || findText(confirm, "PIN salah.")
                || "PIN yang Anda masukkan salah.".equals(latestDialogText()));
        assertEquals(0, before.compareTo(from.balance));
        assertEquals(0, walletBefore.compareTo(wallet.balance));
        assertTrue(bank().walletTopups.isEmpty());
    }

    /** The message of the newest shown plain dialog (android.R.id.message or the app's own), or null. */
    private static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString().contains("PIN yang Anda masukkan salah.") ? "PIN yang Anda masukkan salah." : sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * Budi's CalroRen wallet is not linked: the Rekening tab's "link" -> the link terms -> his data
     * from the bank with gender, occupation and address added -> review -> the bank links the
     * wallet of his phone to him.
     */
    @Test
    public void linkCalroRenWallet() {
        EWallet wallet = bank().ewallets.get(0); // Budi's CalroRen, 08123456789
        wallet.linkedCif = null;
        FragmentActivity review = toLinkReview();
        assertTrue(hasText(review.findViewById(R.id.tv_review_name), "Budi Santoso"));
        assertTrue(hasText(review.findViewById(R.id.tv_review_identity_number), "3174011501900002"));
        assertTrue(hasText(review.findViewById(R.id.tv_review_occupation), "Karyawan Swasta"));
        check(review.findViewById(R.id.cb_review_data));
        click(review.findViewById(R.id.btn_continue));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title) != null);
        assertEquals(review.getString(R.string.mp_msg_success_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals("C0001", wallet.linkedCif);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        expect(HomeActivity.class);
    }

    /** The phone's wallet is another customer's: the bank refuses the link and the app says so. */
    @Test
    public void linkRefusedWhenThePhonesWalletIsAnotherCustomers() {
        EWallet wallet = bank().ewallets.get(0);
        wallet.linkedCif = "C0002";
        FragmentActivity review = toLinkReview();
        check(review.findViewById(R.id.cb_review_data));
        click(review.findViewById(R.id.btn_continue));
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        TextView msg = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Akun AcmeWallet ini sudah terhubung ke nasabah lain.", msg.getText().toString());
        assertEquals("C0002", wallet.linkedCif);
        assertEquals(3, bank().ewallets.size());
    }

    /** The phone's address book (ContactsContract): contact 7, Budi, with his wallet's number as +62 812-3456-789. */
    public static class AddressBook extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor c;
            if (uri.getPath().startsWith("/data/phones")) {
                c = new android.database.MatrixCursor(new String[] {android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[] {"+62 812-3456-789"});
            } else {
                c = new android.database.MatrixCursor(new String[] {android.provider.ContactsContract.Contacts._ID,
                        android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER, android.provider.ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[] {"7", "1", "Budi"});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the user's steps ----

    /**
     * Rekening tab's "link" -> the link terms, agreed -> Budi's data from the bank, with gender,
     * occupation and address added -> the review screen.
     */
    private FragmentActivity toLinkReview() {
        HomeActivity home = loginAsBudi();
        View tab = (View) AccountsTest.openRekeningTab(home).getParent();
        click(tab.findViewById(R.id.calro_ren_link));

        FragmentActivity terms = launch(expectNamed("com.elvera.mbanking.view.calroren.MPLinkTNCActivity"));
        assertTrue(!terms.findViewById(R.id.btn_link).isEnabled());
        check(terms.findViewById(R.id.cb_agree_tnc));
        click(terms.findViewById(R.id.btn_link));

        FragmentActivity info = launch(expectNamed("com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity"));
        click(info.findViewById(R.id.tv_gender));
        pickInSheet(info, info.getString(R.string.male));
        click(info.findViewById(R.id.tv_occupation));
        pickInSheet(info, "Karyawan Swasta");
        ((EditText) info.findViewById(R.id.edt_address).findViewById(R.id.input)).setText("JL. MAWAR NO. 5");
        ((EditText) info.findViewById(R.id.edt_subdistrict).findViewById(R.id.input)).setText("MENTENG");
        assertTrue(info.findViewById(R.id.btnNext).isEnabled());
        click(info.findViewById(R.id.btnNext));

        return launch(expectNamed("com.elvera.mbanking.view.calroren.MPReviewDataActivity"));
    }

    /** Taps the row with that text in the activity's open CalroRen option sheet. */
    private static void pickInSheet(FragmentActivity a, String option) {
        idleUntil(() -> findText(a, option));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing()) {
                ViewGroup rows = d.findViewById(R.id.containerList);
                for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                    if (hasText(rows.getChildAt(i), option)) {
                        click(rows.getChildAt(i));
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Waits for the app to start the activity of that class name. */
    private static Intent expectNamed(String className) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null && next[0].getComponent() != null
                && className.equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /**
     * Home's QR item -> scanner -> the gallery pick of a QR image of the payload -> detail with the
     * merchant the bank named -> the source account at that place in the picker -> confirmation.
     */
    private PaymentConfirmationQrisActivity toConfirmation(String payload, int accountIndex) throws Exception {
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        click(home.findViewById(R.id.btn_qris));
        QRScannerActivity scanner = launch(expect(QRScannerActivity.class));
        pickFromGallery(scanner, qrImage(payload));

        PaymentDetailQrisActivity detail = launch(expect(PaymentDetailQrisActivity.class));
        idleUntil(() -> text(detail, R.id.tv_info_merchant).startsWith(bank().merchants.get(0).name));
        click(detail.findViewById(R.id.iv_drop_down));
        RecyclerView list = findInDialogs(detail, RecyclerView.class);
        idleUntil(() -> list.findViewHolderForAdapterPosition(accountIndex) != null);
        click(list.findViewHolderForAdapterPosition(accountIndex).itemView);
        click(detail.findViewById(R.id.btn_next));
        PaymentConfirmationQrisActivity confirm = launch(expect(PaymentConfirmationQrisActivity.class));
        return confirm;
    }

    /** The detail's source-account sheet, and the account at that place in it. */
    private static void pickAccount(PaymentDetailQrisActivity detail, int position) {
        click(detail.findViewById(R.id.iv_drop_down));
        RecyclerView list = findInDialogs(detail, RecyclerView.class);
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The gallery button, and the picker answering with that image. */
    private static void pickFromGallery(Activity scanner, Uri image) {
        click(scanner.findViewById(R.id.btn_gallery));
        ShadowActivity shadow = shadowOf(scanner);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("no gallery pick started", pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    /** Pay, and the PIN typed on the PIN sheet's keypad. */
    private static void typePin(FragmentActivity a, String pin) {
        click(a.findViewById(R.id.btnNext));
        idleUntil(() -> findInDialogs(a, R.id.btn0) != null);
        for (char d : pin.toCharArray()) {
            findInDialogs(a, digit(d)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int digit(char d) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("btn" + d, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Opens the Rekening tab, which hands on the accounts (GlobalPrefs.localeCode) and Home's QRIS status. */
    private static void accountsTabLoaded(HomeActivity home) {
        AccountsTest.openRekeningTab(home);
    }

    // ---- input made by the test ----

    /** A QRIS payload (EMVCo tag-length-value) for the merchant and amount, with its CRC. */
    static String qris(Merchant m, String amount) {
        String mai = tlv("00", "ID.CO.QRIS.WWW") + tlv("01", m.pan) + tlv("02", m.id) + tlv("03", "UMI");
        String body = tlv("00", "01") + tlv("01", "12") + tlv("26", mai) + tlv("52", "5812") + tlv("53", "360")
                + (amount == null ? "" : tlv("54", amount)) + tlv("58", "ID") + tlv("59", m.name) + tlv("60", m.city)
                + tlv("61", m.postalCode) + "6304";
        return body + String.format("%04X", crc16(body));
    }

    private static String tlv(String tag, String value) {
        return tag + String.format("%02d", value.length()) + value;
    }

    private static int crc16(String s) {
        int crc = 0xFFFF;
        for (byte b : s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            crc ^= (b & 0xff) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xffff : (crc << 1) & 0xffff;
            }
        }
        return crc;
    }

    /** A PNG of the text as a QR code (ZXing), saved where a gallery pick would point. */
    static Uri qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int w = m.getWidth();
        int h = m.getHeight();
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qris-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, at least 2 s after the previous one (the app's buttons ignore quicker repeats). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a check box (it has no click listener of its own, so performClick says false). */
    private static void check(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        v.performClick();
        assertTrue("not checked: " + v, ((android.widget.CompoundButton) v).isChecked());
        shadowOf(Looper.getMainLooper()).idle();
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
                if (d != null && d.getWindow() != null && (found[0] = find(d.getWindow().getDecorView(), type)) != null) {
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for the app's error dialog (an AlertDialog) and returns its text. */
    static String alertMessage() {
        String[] text = new String[1];
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            TextView msg = d.findViewById(android.R.id.message);
            text[0] = msg == null ? null : msg.getText().toString();
            return text[0] != null && !text[0].isEmpty();
        });
        return text[0];
    }

    /** The OK button of the open error dialog. */
    private static void clickAlertOk() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a shown view of the activity or of its open sheets has that text. */
    private static boolean findText(FragmentActivity a, String text) {
        if (hasText(a.getWindow().getDecorView(), text)) {
            return true;
        }
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing() && d.getWindow() != null && hasText(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
