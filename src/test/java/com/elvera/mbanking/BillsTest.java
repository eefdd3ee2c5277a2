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
        // Top-up & Pay -> Pulsa (ZendeVoActivity's TopupTelcoClickListener starts it so).
        TelcoActivity telco = launch(new Intent(home, TelcoActivity.class).putExtra("extra_data_from_favorite", ""));
        idleUntil(() -> lastReply("BILLER_PROVIDERS").contains("telkomsel"));
        pickAccount(telco, telco.findViewById(R.id.hint_text));
        typeDigits(telco.findViewById(R.id.input_text), "081234567890");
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
        // Top-up & Pay -> Paket data (ZendeVoActivity's DataPackagesClickCallback starts it so).
        DataPackageActivity data = launch(new Intent(home, DataPackageActivity.class));
        idleUntil(() -> lastReply("PACKAGE_DATA_PROVIDERS").contains("Internet"));
        pickAccount(data, data.findViewById(R.id.source_rek_text_view));
        typeDigits(data.findViewById(R.id.et_nohp), "081234567890");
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
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        // Top-up & Pay -> OVO (ZendeVoActivity's TopupOvoClickListener starts it so).
        GeneralEWalletTopUpActivity topup = launch(new Intent(home, GeneralEWalletTopUpActivity.class)
                .putExtra("ewalletType", "ovo").putExtra("extra_data_from_favorite", ""));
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
        HomeActivity home = loginAsBudi();
        accountsTabLoaded(home);
        GeneralEWalletTopUpActivity topup = launch(new Intent(home, GeneralEWalletTopUpActivity.class)
                .putExtra("ewalletType", "ovo").putExtra("extra_data_from_favorite", ""));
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
        // Top-up & Pay -> Mobile postpaid (ZendeVoActivity's TopupPostpaidClickListener starts it so).
        CyviZoProductsActivity products = launch(new Intent(home, CyviZoProductsActivity.class));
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
    }

    // ---- the user's steps ----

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
        // Top-up & Pay -> PLN prepaid (ZendeVoActivity's TopupPlnClickListener starts it so).
        return launch(new Intent(home, PLNPrepaidActivity.class).putExtra("extra_favorite_number", ""));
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
