package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import app.dashboard.DashboardFragment;
import app.dashboard.RekeningFragment;
import bankserver.model.Account;

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity;
import com.elvera.mbanking.view.transferNew.view.TransferNewSuccessOtherBankActivity;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;
import com.elvera.mbanking.activity.SuccessPaymentActivity;
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVAConfirmationActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyConfirmationActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferConfirmationActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferDetailRequest;
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVirtualAccountActivity;
import com.elvera.mbanking.view.melmeren.MelmeRenDetailActivity;
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity;
import com.elvera.mbanking.view.transferNew.view.TransferConfirmationActivity;
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity;
import com.elvera.mbanking.view.transferNew.view.TransferNewSuccessActivity;
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity;
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessBillerActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessChooseActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessConfirmationActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessDepositActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessReceiptActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessSuccessTransactionActivity;
import com.elvera.mbanking.view.cardlessbiller.CardLessWithdrawalActivity;
import bankserver.model.CashCode;

/** Transfers: Home's transfer icon -> hub -> forms -> confirmation with the PIN -> success, and the bank's refusals. */
public class TransferTest extends BankTestBase {

    @Test
    public void ownAccountTransferFromHomeMovesMoneyAfterPin() {
        TransferConfirmationActivity confirm = ownAccountToConfirmation("150000");
        typePin(confirm, "246810");
        TransferNewSuccessActivity done = launch(expect(TransferNewSuccessActivity.class));
        String shown = allText(done.getWindow().getDecorView());
        assertTrue(shown, shown.replace(" ", "").contains("1001000002"));
        assertTrue(shown, shown.contains("150.000"));
        assertEquals(0, new BigDecimal("14850000").compareTo(account("1001000001").balance));
        assertEquals(0, new BigDecimal("2650000").compareTo(account("1001000002").balance));
        // Its receipt shows the bank's trxdate (yyyy-MM-dd) as today's date.
        click(done.findViewById(R.id.btn_view_receipt));
        com.elvera.mbanking.activity.ReceiptActivity receipt = launch(expect(com.elvera.mbanking.activity.ReceiptActivity.class));
        assertEquals(today("dd MMMM yyyy"), ((TextView) receipt.findViewById(R.id.txtTanggal)).getText().toString());
    }

    /** Today's date in that pattern (the app's locale). */
    private static String today(String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date());
    }

    @Test
    public void transferToAnotherCustomerAtThisBank() {
        TransferNewActivity hub = openHub();
        chooseType(hub, R.string.transfer_ke_rekening_mnc);
        TransferRekMNCFormActivity form = launch(expect(TransferRekMNCFormActivity.class));
        pickAccount(form, form.findViewById(R.id.edtSourceAcc), "1001000001");
        typeInSheet(form, form.findViewById(R.id.edt_beneficiary_bank_num), "1001000003");
        typeInSheet(form, form.findViewById(R.id.edt_transfer_nominal), "250000");
        click(form.findViewById(R.id.btn_continue_to_confirmation));
        TransferConfirmationActivity confirm = launch(expect(TransferConfirmationActivity.class));
        assertTrue(allText(confirm.getWindow().getDecorView()).contains("Siti Rahmawati"));
        typePin(confirm, "246810");
        launch(expect(TransferNewSuccessActivity.class));
        assertEquals(0, new BigDecimal("14750000").compareTo(account("1001000001").balance));
        assertEquals(0, new BigDecimal("5250000").compareTo(account("1001000003").balance));
    }

    @Test
    public void wrongPinAndAmountOverBalanceAreRefusedAndNothingMoves() {
        TransferRekSendiriFormActivity form = ownAccountForm();
        TransferConfirmationActivity confirm = toConfirmation(form, "150000");
        typePin(confirm, "111111");
        dialogShowing("PIN yang Anda masukkan salah");
        assertEquals(0, new BigDecimal("15000000").compareTo(account("1001000001").balance));

        // Back on the form, more than the source account holds.
        TransferConfirmationActivity tooMuch = toConfirmation(form, "20000000");
        typePin(tooMuch, "246810");
        dialogShowing("Saldo Anda tidak mencukupi");
        assertEquals(0, new BigDecimal("15000000").compareTo(account("1001000001").balance));
        assertEquals(0, new BigDecimal("2500000").compareTo(account("1001000002").balance));
    }

    @Test
    public void scheduledTransfersOfTheChosenAccountAreListed() {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.ivSchedule));
        MelmeRenListActivity list = launch(expect(MelmeRenListActivity.class));
        pickAccount(list, list.findViewById(R.id.input_field), "1001000001");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> itemWithText(rows, "Siti Rahmawati") != null);
        String shown = allText(itemWithText(rows, "Siti Rahmawati"));
        assertTrue(shown, shown.replace(" ", "").contains("1001000003"));
        assertTrue(shown, shown.contains("500.000"));
    }

    @Test
    public void onlineTransferToAnotherBankDebitsAmountAndFee() {
        TransferOtherBankFormActivity form = otherBankForm("8800112233", "100000", R.string.real_time);
        click(form.findViewById(R.id.btn_continue_to_confirmation));
        TransferConfirmationTransferOtherBankActivity confirm = launch(expect(TransferConfirmationTransferOtherBankActivity.class));
        String shown = allText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.toLowerCase().contains("andi") && shown.contains("Bank Central Asia"));
        typePin(confirm, R.id.btn_pay, "246810");
        TransferNewSuccessOtherBankActivity done = launch(expect(TransferNewSuccessOtherBankActivity.class));
        assertNotNull(done);
        // 100.000 and the online fee 6.500 left the account; nothing arrived at this bank.
        assertEquals(0, new BigDecimal("14893500").compareTo(account("1001000001").balance));
        // The success screen shows the bank's reply, and its receipt opens with it.
        assertTrue(((TextView) done.findViewById(R.id.tv_nominal)).getText().toString().contains("100.000"));
        assertEquals(today("dd MMM yyyy"), ((TextView) done.findViewById(R.id.tv_trx_date)).getText().toString());
        click(done.findViewById(R.id.btn_view_receipt));
        com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferNewReceiptActivity receipt =
                launch(expect(com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferNewReceiptActivity.class));
        assertTrue(((TextView) receipt.findViewById(R.id.tv_amount)).getText().toString().contains("100.000"));
    }

    /**
     * An immediate SKN transfer: the bank gets the other bank's code and its BIC, and the holder's citizenship and
     * residency each in its own field; amount and the SKN fee 2.900 leave the account.
     */
    @Test
    public void immediateSknTransferSendsTheBankCodeAndBic() {
        TransferOtherBankFormActivity form = otherBankForm("8800112233", "500000", R.string.skn);
        // The bank's inquiry fills the holder's name, citizenship and residency: "continue" turns on.
        View next = form.findViewById(R.id.btn_continue_to_confirmation);
        idleUntil(next::isEnabled, () -> openSheets(form));
        // The holder is a foreign national living here: WNA on the citizenship sheet, "Penduduk" kept.
        click(form.findViewById(R.id.edt_bene_kewarganegaraan).findViewById(R.id.edt_field_body));
        idleUntil(() -> findInDialogs(form, R.id.tv_wna) != null, () -> openSheets(form));
        click(findInDialogs(form, R.id.tv_wna));
        idleUntil(next::isEnabled, () -> openSheets(form));
        click(next);
        TransferConfirmationTransferOtherBankActivity confirm = launch(expect(TransferConfirmationTransferOtherBankActivity.class));
        typePin(confirm, R.id.btn_pay, "246810");
        launch(expect(TransferNewSuccessOtherBankActivity.class));
        com.google.gson.JsonObject sent = server().calls().stream().filter(r -> r.route.equals("TRANSFER_SKN"))
                .map(r -> com.google.gson.JsonParser.parseString(r.request).getAsJsonObject()).findFirst().get();
        assertEquals("014", sent.get("beneficiarybank").getAsString());
        assertEquals("CENAIDJA", sent.has("beneficiarybic") ? sent.get("beneficiarybic").getAsString() : null);
        // Citizenship (WNA: N) and residency (Penduduk: Y) in their own fields.
        assertEquals("N", sent.get("beneficiarycitizen").getAsString());
        assertEquals("Y", sent.get("beneficiaryresident").getAsString());
        assertEquals(0, new BigDecimal("14497100").compareTo(account("1001000001").balance));
    }

    /** The hub recreated (rotation) with the transfer-type sheet open: no crash; the sheet opens again and leads on. */
    @Test
    public void hubRecreatedWithTheTypeSheetOpenStaysUsable() {
        ActivityController<TransferNewActivity> hub = hubController();
        click(hub.get().findViewById(R.id.iv_transfer_mnc_bank));
        idleUntil(() -> findInDialogs(hub.get(), R.id.containerList) != null, () -> openSheets(hub.get()));
        hub.recreate();
        idleFor(500);
        chooseType(hub.get(), R.string.transfer_ke_rekening_sendiri);
        launch(expect(TransferRekSendiriFormActivity.class));
    }

    /** RTGS below its minimum: the method sheet shows its alert and no method is chosen. */
    @Test
    public void rtgsBelowItsMinimumIsRefusedOnTheMethodSheet() {
        TransferOtherBankFormActivity form = otherBankForm("8800112233", "150000", R.string.rtgs);
        idleUntil(() -> findInDialogs(form, R.id.tv_favorite_name) != null, () -> openSheets(form));
        assertEquals(form.getString(R.string.transfer_di_bawah_minimum), ((TextView) findInDialogs(form, R.id.tv_favorite_name)).getText().toString());
        assertTrue(((TextView) findInDialogs(form, R.id.tv_favorite_sub_name)).getText().toString().contains("100.000.001"));
        assertEquals("", ((TextView) form.findViewById(R.id.edt_transfer_method).findViewById(R.id.edt_field_body)).getText().toString());
    }

    @Test
    public void biFastTransferFromTheOtherBankForm() {
        TransferOtherBankFormActivity form = otherBankForm("8800112233", "200000", R.string.bi_fast);
        click(form.findViewById(R.id.edt_transaction_purpose).findViewById(R.id.edt_field_body));
        // The first tap loads the purposes; the second shows them.
        idleFor(3000);
        if (findInDialogs(form, R.id.recyclerView) == null && openSheets(form).indexOf("Invest") < 0) {
            click(form.findViewById(R.id.edt_transaction_purpose).findViewById(R.id.edt_field_body));
        }
        tapInDialogs(form, "Invest");
        click(form.findViewById(R.id.btn_continue_to_confirmation));
        TransferConfirmationTransferOtherBankActivity confirm = launch(expect(TransferConfirmationTransferOtherBankActivity.class));
        typePin(confirm, R.id.btn_pay, "246810");
        idleUntil(() -> account("1001000001").balance.compareTo(new BigDecimal("14797500")) == 0,
                () -> "balance " + account("1001000001").balance + "; " + openSheets(confirm));
        // The success screen: the purpose picked (the bank's code 03, Investasi), today's date and the time of the bank's reply.
        com.elvera.mbanking.view.transferbifast.PelveLinSuccessActivity done = launch(expect(com.elvera.mbanking.view.transferbifast.PelveLinSuccessActivity.class));
        assertEquals(done.getString(R.string.investment), ((TextView) done.findViewById(R.id.tv_trx_purpose)).getText().toString());
        assertEquals(today("yyyy-MM-dd"), ((TextView) done.findViewById(R.id.tv_trx_date)).getText().toString());
        String time = ((TextView) done.findViewById(R.id.tv_trx_time)).getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d WIB"));
        // The recipient saved as a favourite: the bank keeps the account number and the bank's codes, and the
        // screen says it is saved once the confirmation is closed.
        click(done.findViewById(R.id.btn_favorite));
        idleUntil(() -> findInDialogs(done, R.id.count_edit_text) != null, () -> openSheets(done));
        ((EditText) findInDialogs(done, R.id.count_edit_text).findViewById(R.id.edit_text)).setText("Andi BCA");
        click(findInDialogs(done, R.id.submitButton));
        idleUntil(() -> findInDialogs(done, R.id.btn_oke) != null, () -> openSheets(done));
        bankserver.model.Favorite saved = bank().favorites.get(bank().favorites.size() - 1);
        assertEquals("Andi BCA", saved.name);
        assertEquals("8800112233", saved.benefNo);
        assertEquals("014", saved.bankCode);
        assertEquals("CENAIDJA", saved.bankBic);
        click(findInDialogs(done, R.id.btn_oke));
        assertEquals(done.getString(R.string.saved_as_favorite), ((TextView) done.findViewById(R.id.tv_favorite)).getText().toString());
    }

    @Test
    public void anotherBankRefusesAnUnknownAccount() {
        TransferOtherBankFormActivity form = otherBankForm("8800999999", "100000", R.string.real_time);
        click(form.findViewById(R.id.btn_continue_to_confirmation));
        dialogShowing("Rekening tujuan tidak ditemukan");
        assertEquals(0, new BigDecimal("15000000").compareTo(account("1001000001").balance));
    }

    @Test
    public void virtualAccountBillIsPaidFromTheHub() {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.iv_mnc_va));
        TransferVirtualAccountActivity va = launch(expect(TransferVirtualAccountActivity.class));
        pickAccount(va, va.findViewById(R.id.edtSourceAcc), "1001000001");
        typeInSheet(va, va.findViewById(R.id.edt_virtual_num), "8808123456789012");
        click(va.findViewById(R.id.btnNext));
        TransferVAConfirmationActivity confirm = launch(expect(TransferVAConfirmationActivity.class));
        // The form's loading dialog for the bank's inquiry is closed once the bank answers.
        assertTrue(loadingDialogs(va, false) > 0);
        assertEquals(0, loadingDialogs(va, true));
        String shown = allText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pesanan INV-2611"));
        typePin(confirm, R.id.btn_confirmation, "246810");
        SuccessPaymentActivity done = launch(expect(SuccessPaymentActivity.class));
        // The bank's trxdate (yyyy-MM-dd) and trxtime (HHmmss) shown as "dd MMM yyyy" and "HH:mm:ss WIB".
        String when = ((TextView) done.findViewById(R.id.tv_trx_date)).getText() + " " + ((TextView) done.findViewById(R.id.tv_trx_time)).getText();
        assertTrue(when, when.matches(java.util.regex.Pattern.quote(new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date())) + " \\d\\d:\\d\\d:\\d\\d WIB"));
        // The bill (250.000) and its fee (1.000); the bill is paid now.
        assertEquals(0, new BigDecimal("14749000").compareTo(account("1001000001").balance));
        assertTrue(bank().vaBills.get(0).paid);
    }

    @Test
    public void recurringTransferIsScheduledFromTheConfirmation() {
        TransferConfirmationActivity confirm = ownAccountToConfirmation("100000");
        click(confirm.findViewById(R.id.switch_melme_ren));
        idleUntil(() -> findInDialogs(confirm, R.id.edt_schedule_type) != null, () -> openSheets(confirm));
        click(findInDialogs(confirm, R.id.edt_schedule_type).findViewById(R.id.edt_field_body));
        tapInDialogs(confirm, confirm.getString(R.string.recurring));
        pickInRoller(confirm, R.id.edt_schedule_start_date, R.id.pickerDate, 5);
        pickInRoller(confirm, R.id.edt_schedule_end_date, 0, 0);
        click(findInDialogs(confirm, R.id.btn_arrange_schedule));
        assertTrue(((android.widget.CompoundButton) confirm.findViewById(R.id.switch_melme_ren)).isChecked());
        typePin(confirm, "246810");
        launch(expect(TransferNewSuccessActivity.class));
        // The loading dialog of the schedule request is closed once the bank answers.
        assertTrue(loadingDialogs(confirm, false) > 0);
        assertEquals(0, loadingDialogs(confirm, true));
        // A second schedule (every 5th), and nothing booked now.
        assertEquals(2, bank().scheduledTransfers.size());
        assertEquals("5", bank().scheduledTransfers.get(1).everyDate);
        assertEquals("1001000002", bank().scheduledTransfers.get(1).beneficiaryAccount);
        assertEquals(0, new BigDecimal("15000000").compareTo(account("1001000001").balance));
    }

    /** Taps a date field of the schedule sheet, turns the roller (picker id, 0: as it is) and taps OK. */
    private static void pickInRoller(FragmentActivity a, int field, int picker, int value) {
        click(findInDialogs(a, field).findViewById(R.id.edt_field_body));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), () -> openSheets(a));
        androidx.appcompat.app.AlertDialog roller = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        if (picker != 0) {
            ((android.widget.NumberPicker) roller.findViewById(picker)).setValue(value);
        }
        click(roller.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void scheduledTransferIsChangedAndDeletedFromItsDetail() {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.ivSchedule));
        MelmeRenListActivity list = launch(expect(MelmeRenListActivity.class));
        pickAccount(list, list.findViewById(R.id.input_field), "1001000001");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> itemWithText(rows, "Siti Rahmawati") != null);
        click(itemWithText(rows, "Siti Rahmawati"));
        MelmeRenDetailActivity change = launch(expect(MelmeRenDetailActivity.class));
        String shown = allText(change.getWindow().getDecorView());
        assertTrue(shown, shown.contains("SITI RAHMAWATI") && shown.contains("500.000"));

        // Change: every 10th instead of the 25th (the day roller), then "arrange".
        click(change.findViewById(R.id.btn_change_schedule_type));
        idleUntil(() -> findInDialogs(change, R.id.edt_schedule_start_date) != null, () -> openSheets(change));
        pickInRoller(change, R.id.edt_schedule_start_date, R.id.pickerDate, 10);
        click(findInDialogs(change, R.id.btn_arrange_schedule));
        idleUntil(() -> "10".equals(bank().scheduledTransfers.get(0).everyDate), () -> "everyDate " + bank().scheduledTransfers.get(0).everyDate + "; " + openSheets(change));
        idleUntil(change::isFinishing);

        // Delete: the row again, the bin icon, "Hapus".
        click(itemWithText(rows, "Siti Rahmawati"));
        MelmeRenDetailActivity detail = launch(expect(MelmeRenDetailActivity.class));
        ViewGroup toolbar = detail.findViewById(R.id.toolbar_schedule_trf_detail);
        click(toolbar.findViewById(R.id.img_toolbar_end));
        idleUntil(() -> findInDialogs(detail, R.id.btn_positive) != null, () -> openSheets(detail));
        click(findInDialogs(detail, R.id.btn_positive));
        idleUntil(() -> bank().scheduledTransfers.isEmpty(), () -> openSheets(detail));
        idleUntil(detail::isFinishing);
    }

    /** A schedule the bank no longer holds (M41): the change and the deletion show its refusal; the detail stays open. */
    @Test
    public void refusedChangeAndDeletionOfAScheduleShowTheBanksMessage() {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.ivSchedule));
        MelmeRenListActivity list = launch(expect(MelmeRenListActivity.class));
        pickAccount(list, list.findViewById(R.id.input_field), "1001000001");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> itemWithText(rows, "Siti Rahmawati") != null);
        click(itemWithText(rows, "Siti Rahmawati"));
        MelmeRenDetailActivity detail = launch(expect(MelmeRenDetailActivity.class));
        bank().scheduledTransfers.clear();

        click(detail.findViewById(R.id.btn_change_schedule_type));
        idleUntil(() -> findInDialogs(detail, R.id.edt_schedule_start_date) != null, () -> openSheets(detail));
        pickInRoller(detail, R.id.edt_schedule_start_date, R.id.pickerDate, 10);
        click(findInDialogs(detail, R.id.btn_arrange_schedule));
        dialogShowing("Transfer terjadwal tidak ditemukan");
        assertFalse(detail.isFinishing());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }

        click(((ViewGroup) detail.findViewById(R.id.toolbar_schedule_trf_detail)).findViewById(R.id.img_toolbar_end));
        idleUntil(() -> findInDialogs(detail, R.id.btn_positive) != null, () -> openSheets(detail));
        click(findInDialogs(detail, R.id.btn_positive));
        dialogShowing("Transfer terjadwal tidak ditemukan");
        assertFalse(detail.isFinishing());
    }

    /** The favourite's bin icon asks first; "Hapus" deletes it at the bank and says so. */
    @Test
    public void favouriteIsDeletedFromTheHub() {
        TransferNewActivity hub = openHub();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView favs = hub.findViewById(R.id.rv_fav);
        idleUntil(() -> itemWithText(favs, "Siti Arisan") != null, () -> allText(hub.getWindow().getDecorView()));
        click(itemWithText(favs, "Siti Arisan").findViewById(R.id.btn_favorite));
        idleUntil(() -> findInDialogs(hub, R.id.btn_positive) != null, () -> openSheets(hub));
        assertEquals(hub.getString(R.string.delete), ((TextView) findInDialogs(hub, R.id.btn_positive)).getText().toString());
        click(findInDialogs(hub, R.id.btn_positive));
        idleUntil(() -> bank().favorites.isEmpty(), () -> openSheets(hub));
        dialogShowing(hub.getString(R.string.berhasil_dihapus));
    }

    @Test
    public void favouriteIsAddedFromTheHub() {
        TransferNewActivity hub = openHub();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView favs = hub.findViewById(R.id.rv_fav);
        idleUntil(() -> itemWithText(favs, "Siti Arisan") != null, () -> allText(hub.getWindow().getDecorView()));
        click(hub.findViewById(R.id.layout_add_fav));
        Intent addIntent = expect(AddFavoritActivity.class);
        AddFavoritActivity add = launch(addIntent);
        idleUntil(() -> !add.favoritItems.isEmpty());
        click(add.findViewById(R.id.note_edit_text).findViewById(R.id.edt_field_body));
        tapInDialogs(add, add.getString(R.string.transfer_mnc_bank));
        findType(add.findViewById(R.id.reference_edit_text), EditText.class).setText("1001000002");
        findType(add.findViewById(R.id.count_edit_text), EditText.class).setText("Tabungan Kedua");
        click(add.findViewById(R.id.submitButton));
        idleUntil(() -> findInDialogs(add, R.id.btn_add) != null, () -> openSheets(add));
        click(findInDialogs(add, R.id.btn_add));
        idleUntil(() -> bank().favorites.size() == 2, () -> openSheets(add));
        assertEquals("Tabungan Kedua", bank().favorites.get(1).name);
        assertEquals("1001000002", bank().favorites.get(1).benefNo);
        // The screen closes with its result; the hub lists the new favourite.
        idleUntil(add::isFinishing);
        shadowOf(hub).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idleUntil(() -> itemWithText(favs, "Tabungan Kedua") != null, () -> allText(hub.getWindow().getDecorView()));
    }

    @Test
    public void incomingMoneyRequestIsPaidFromTheHub() {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.menu_request_money));
        RequestMoneyActivity list = launch(expect(RequestMoneyActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_request_money);
        idleUntil(() -> itemWithText(rows, "75.000") != null, () -> allText(list.getWindow().getDecorView()));
        click(itemWithText(rows, "75.000"));
        RequestMoneyDetailRequestInOutActivity detail = launch(expect(RequestMoneyDetailRequestInOutActivity.class));
        click(detail.findViewById(R.id.btn_send_money));
        RequestMoneyTransferDetailRequest check = launch(expect(RequestMoneyTransferDetailRequest.class));
        click(check.findViewById(R.id.submitButton));
        RequestMoneyTransferConfirmationActivity confirm = launch(expect(RequestMoneyTransferConfirmationActivity.class));
        typePin(confirm, R.id.btn_confirmation, "246810");
        RequestMoneySuccessActivity done = launch(expect(RequestMoneySuccessActivity.class));
        // Budi paid Siti's request: 75.000 moved, the request is paid.
        assertEquals(0, new BigDecimal("14925000").compareTo(account("1001000001").balance));
        assertEquals(0, new BigDecimal("5075000").compareTo(account("1001000003").balance));
        assertEquals(1, bank().moneyRequests.get(0).status);
        // Budi has not saved Siti yet. Another app comes in front a moment and goes again; then he saves her.
        bank().favorites.clear();
        pauseAndResume(done);
        click(done.findViewById(R.id.btn_favorite));
        idleUntil(() -> findInDialogs(done, R.id.count_edit_text) != null, () -> openSheets(done));
        ((EditText) findInDialogs(done, R.id.count_edit_text).findViewById(R.id.edit_text)).setText("Siti Kantor");
        click(findInDialogs(done, R.id.submitButton));
        idleUntil(() -> findInDialogs(done, R.id.btn_oke) != null, () -> openSheets(done));
        assertEquals("Siti Kantor", bank().favorites.get(0).name);
        assertEquals("1001000003", bank().favorites.get(0).benefNo);
    }

    @Test
    public void moneyIsRequestedFromAnotherCustomer() {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.menu_request_money));
        RequestMoneyActivity list = launch(expect(RequestMoneyActivity.class));
        click(list.findViewById(R.id.btn_create_request));
        RequestMoneyDetailRequestActivity form = launch(expect(RequestMoneyDetailRequestActivity.class));
        typeInSheet(form, form.findViewById(R.id.edt_beneficiary_account), "1001000003");
        typeInSheet(form, form.findViewById(R.id.edt_request_amount), "50000");
        click(form.findViewById(R.id.btn_continue));
        // The account that receives the money, then "Select".
        tapInDialogs(form, "1001000001");
        click(findInDialogs(form, R.id.btn_select));
        RequestMoneyConfirmationActivity confirm = launch(expect(RequestMoneyConfirmationActivity.class));
        String shown = allText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Siti Rahmawati") && shown.contains("50.000"));
        click(confirm.findViewById(R.id.btn_send_request));
        launch(expect(RequestMoneyActivity.class));
        // Siti is asked for 50.000, to be paid into 1001000001.
        assertEquals(2, bank().moneyRequests.size());
        bankserver.model.MoneyRequest asked = bank().moneyRequests.get(1);
        assertEquals("C0002", asked.toCif);
        assertEquals("1001000001", asked.fromAccount);
        assertEquals(0, new BigDecimal("50000").compareTo(asked.amount));
    }

    // ---- the user's steps ----

    /** Hub -> "Antar Bank": source 1001000001, Bank Central Asia, that account, amount and method picked. */
    private static TransferOtherBankFormActivity otherBankForm(String number, String amount, int method) {
        TransferNewActivity hub = openHub();
        click(hub.findViewById(R.id.iv_trf_antar_bank));
        TransferOtherBankFormActivity form = launch(expect(TransferOtherBankFormActivity.class));
        idleUntil(() -> form.getBankSheet() != null, () -> openSheets(form));
        pickAccount(form, form.findViewById(R.id.edtSourceAcc), "1001000001");
        click(form.findViewById(R.id.edt_beneficiary_bank).findViewById(R.id.edt_field_body));
        tapInDialogs(form, "Bank Central Asia");
        typeInSheet(form, form.findViewById(R.id.edt_beneficiary_bank_num), number);
        typeInSheet(form, form.findViewById(R.id.edt_transfer_nominal), amount);
        click(form.findViewById(R.id.edt_transfer_method).findViewById(R.id.edt_field_body));
        tapInDialogs(form, form.getString(method));
        return form;
    }

    @Test
    public void cardlessWithdrawalIssuesACodeAndHoldsAmountAndFee() {
        CardLessConfirmationActivity confirm = cardlessConfirmation(R.id.rl_cash_withdrawal, "100000");
        String shown = allText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Indomaret") && shown.contains("100.000") && shown.contains("4.500"));
        typePin(confirm, R.id.btn_create_token, "246810");
        CardLessSuccessTransactionActivity done = launch(expect(CardLessSuccessTransactionActivity.class));
        assertEquals(1, bank().cashCodes.size());
        CashCode code = bank().cashCodes.get(0);
        assertEquals("2", code.type);
        assertEquals("1001000001", code.account);
        String success = allText(done.getWindow().getDecorView());
        assertTrue(success, success.replace(" ", "").contains(code.token) && success.contains("100.000"));
        // The amount and the 4.500 fee are held from the account at once.
        assertEquals(0, new BigDecimal("14895500").compareTo(account("1001000001").balance));
        click(done.findViewById(R.id.btn_view_receipt));
        CardLessReceiptActivity receipt = launch(expect(CardLessReceiptActivity.class));
        String slip = allText(receipt.getWindow().getDecorView());
        assertTrue(slip, slip.replace(" ", "").contains(code.token) && slip.contains(code.transactionId));
    }

    @Test
    public void cardlessDepositIssuesACodeAndMovesNothingYet() {
        CardLessConfirmationActivity confirm = cardlessConfirmation(R.id.rl_cash_deposit, "200000");
        typePin(confirm, R.id.btn_create_token, "246810");
        CardLessSuccessTransactionActivity done = launch(expect(CardLessSuccessTransactionActivity.class));
        CashCode code = bank().cashCodes.get(0);
        assertEquals("1", code.type);
        assertTrue(allText(done.getWindow().getDecorView()).replace(" ", "").contains(code.token));
        // The cash is paid at the cashier: the account is unchanged until then.
        assertEquals(0, new BigDecimal("15000000").compareTo(account("1001000001").balance));
    }

    @Test
    public void cardlessWithdrawalAmountRuleWrongPinAndTooLittleBalanceAreRefused() {
        FragmentActivity form = cardlessForm(R.id.rl_cash_withdrawal);
        pickAccount(form, form.findViewById(R.id.edt_source_account), "1001000001");
        // Not a multiple of 50.000: the amount sheet says so and its OK stays off.
        click(form.findViewById(R.id.edit_one).findViewById(R.id.edt_field_body));
        idleUntil(() -> findInDialogs(form, R.id.edt_input) != null, () -> openSheets(form));
        ((EditText) findInDialogs(form, R.id.edt_input)).setText("75000");
        shadowOf(Looper.getMainLooper()).idle();
        dialogShowing(form.getString(R.string.error_multiple_cash_withdrawal, "").trim());
        assertTrue(!findInDialogs(form, R.id.btn_ok).isEnabled());
        ((EditText) findInDialogs(form, R.id.edt_input)).setText("500000");
        shadowOf(Looper.getMainLooper()).idle();
        click(findInDialogs(form, R.id.btn_ok));
        click(form.findViewById(R.id.btn_continue));
        CardLessConfirmationActivity confirm = launch(expect(CardLessConfirmationActivity.class));

        typePin(confirm, R.id.btn_create_token, "111111");
        dialogShowing("PIN yang Anda masukkan salah");
        assertTrue(bank().cashCodes.isEmpty());
        assertEquals(0, new BigDecimal("15000000").compareTo(account("1001000001").balance));

        // The balance drops below amount and fee before the next try.
        account("1001000001").balance = new BigDecimal("502000");
        typePin(confirm, R.id.btn_create_token, "246810");
        dialogShowing("Saldo Anda tidak mencukupi");
        assertTrue(bank().cashCodes.isEmpty());
        assertEquals(0, new BigDecimal("502000").compareTo(account("1001000001").balance));
    }

    /** Home -> Rekening tab -> cardless icon -> deposit or withdrawal -> Indomaret: the form. */
    private static FragmentActivity cardlessForm(int kind) {
        HomeActivity home = loginAsBudi();
        View rekening = rekeningTab(home);
        ViewGroup icon = rekening.findViewById(R.id.cardless_icon);
        click(icon.getChildAt(0));
        CardLessChooseActivity choose = launch(expect(CardLessChooseActivity.class));
        click(choose.findViewById(kind));
        CardLessBillerActivity biller = launch(expect(CardLessBillerActivity.class));
        click(biller.findViewById(R.id.rl_indomaret));
        return launch(expect(kind == R.id.rl_cash_withdrawal ? CardLessWithdrawalActivity.class : CardLessDepositActivity.class));
    }

    /**
     * Home -> Rekening tab -> cardless icon -> deposit or withdrawal -> Indomaret -> the form with
     * account 1001000001 and the amount -> the confirmation.
     */
    private static CardLessConfirmationActivity cardlessConfirmation(int kind, String amount) {
        FragmentActivity form = cardlessForm(kind);
        if (kind == R.id.rl_cash_withdrawal) {
            pickAccount(form, form.findViewById(R.id.edt_source_account), "1001000001");
            typeInSheet(form, form.findViewById(R.id.edit_one), amount);
            click(form.findViewById(R.id.btn_continue));
        } else {
            pickAccount(form, form.findViewById(R.id.tv_source_account), "1001000001");
            typeInSheet(form, form.findViewById(R.id.edt_nominal), amount);
            click(form.findViewById(R.id.btn_confirmation));
        }
        return launch(expect(CardLessConfirmationActivity.class));
    }

    /** Home -> Rekening tab -> transfer icon -> the hub. */
    private static TransferNewActivity openHub() {
        return hubController().get();
    }

    /** The hub as {@link #openHub()} opens it, with its controller (to recreate it). */
    private static ActivityController<TransferNewActivity> hubController() {
        HomeActivity home = loginAsBudi();
        View rekening = rekeningTab(home);
        ViewGroup icon = rekening.findViewById(R.id.transfer_icon);
        click(icon.getChildAt(0));
        ActivityController<TransferNewActivity> hub = Robolectric.buildActivity(TransferNewActivity.class, expect(TransferNewActivity.class)).setup();
        // The hub asks for the accounts (kept for the forms), then the history: the user waits for the list.
        idleUntil(() -> !hub.get().getHistoryItems().isEmpty());
        return hub;
    }

    /** Hub -> "Transfer" -> the type sheet's row with that title. */
    private static void chooseType(TransferNewActivity hub, int title) {
        click(hub.findViewById(R.id.iv_transfer_mnc_bank));
        tapInDialogs(hub, hub.getString(title));
    }

    private TransferConfirmationActivity ownAccountToConfirmation(String amount) {
        return toConfirmation(ownAccountForm(), amount);
    }

    /** Hub -> "Rekening Sendiri": the form with source 1001000001 and beneficiary 1001000002 picked. */
    private static TransferRekSendiriFormActivity ownAccountForm() {
        TransferNewActivity hub = openHub();
        chooseType(hub, R.string.transfer_ke_rekening_sendiri);
        TransferRekSendiriFormActivity form = launch(expect(TransferRekSendiriFormActivity.class));
        pickAccount(form, form.findViewById(R.id.edt_source_acc), "1001000001");
        pickAccount(form, form.findViewById(R.id.edt_beneficiary_bank_num), "1001000002");
        return form;
    }

    /** The amount typed, then "continue": the bank's inquiry and the confirmation screen. */
    private static TransferConfirmationActivity toConfirmation(FragmentActivity form, String amount) {
        typeInSheet(form, form.findViewById(R.id.edt_transfer_nominal), amount);
        click(form.findViewById(R.id.btn_continue_to_confirmation));
        return launch(expect(TransferConfirmationActivity.class));
    }

    /** Taps a picker field and the account row showing that number (in the newest open sheet). */
    private static void pickAccount(FragmentActivity a, View field, String number) {
        View body = field.findViewById(R.id.edt_field_body);
        click(body);
        View[] row = new View[1];
        long[] lastTap = {System.currentTimeMillis()};
        idleUntil(() -> {
            // No sheet yet (the form was still loading the accounts): the user taps the field again.
            if (a.getSupportFragmentManager().getFragments().isEmpty() && System.currentTimeMillis() - lastTap[0] > 3000) {
                lastTap[0] = System.currentTimeMillis();
                body.performClick();
            }
            // A sheet with a single account chooses it by itself and closes: the field shows it.
            if (((TextView) body).getText().toString().replace(" ", "").equals(number)) {
                return true;
            }
            java.util.List<Fragment> all = a.getSupportFragmentManager().getFragments();
            for (int i = all.size() - 1; i >= 0; i--) {
                Dialog d = all.get(i) instanceof DialogFragment ? ((DialogFragment) all.get(i)).getDialog() : null;
                RecyclerView list = d != null && d.isShowing() && d.getWindow() != null
                        ? findType(d.getWindow().getDecorView(), RecyclerView.class) : null;
                if (list != null) {
                    return (row[0] = itemWithText(list, number)) != null;
                }
            }
            return false;
        }, () -> openSheets(a));
        if (row[0] != null) {
            click(row[0]);
        }
    }

    /** What the open sheets and dialogs show (for a failure message). */
    private static String openSheets(FragmentActivity a) {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            sb.append(f.getClass().getSimpleName()).append(d != null && d.isShowing() ? " [" + allText(d.getWindow().getDecorView()) + "] " : " ");
        }
        return sb.toString();
    }

    /** Rows held / laid out by the lists of the open sheets (for a failure message). */
    private static String listSizes(FragmentActivity a) {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            RecyclerView list = d != null && d.getWindow() != null ? findType(d.getWindow().getDecorView(), RecyclerView.class) : null;
            if (list != null && list.getAdapter() != null) {
                sb.append(" list ").append(list.getAdapter().getItemCount()).append('/').append(list.getChildCount())
                        .append(" h=").append(list.getHeight());
            }
        }
        return sb.toString();
    }

    /** Runs the main looper until the condition holds; on failure the message says what the screen showed. */
    private static void idleUntil(java.util.function.BooleanSupplier condition, java.util.function.Supplier<String> shown) {
        try {
            idleUntil(condition, 20_000);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; showing: " + shown.get());
        }
    }

    /** Taps a field, types into its input sheet and taps OK. */
    private static void typeInSheet(FragmentActivity a, View field, String value) {
        click(field.findViewById(R.id.edt_field_body));
        idleUntil(() -> findInDialogs(a, R.id.edt_input) != null, () -> openSheets(a));
        ((EditText) findInDialogs(a, R.id.edt_input)).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
        click(findInDialogs(a, R.id.btn_ok));
    }

    /** The confirm button, then the PIN on the PIN sheet's keypad. */
    private static void typePin(FragmentActivity a, String pin) {
        typePin(a, R.id.btn_confirmation, pin);
    }

    private static void typePin(FragmentActivity a, int button, String pin) {
        click(a.findViewById(button));
        idleUntil(() -> findInDialogs(a, R.id.btn0) != null, () -> openSheets(a));
        for (char d : pin.toCharArray()) {
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier("btn" + d, "id", RuntimeEnvironment.getApplication().getPackageName());
            findInDialogs(a, id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View rekeningTab(HomeActivity home) {
        DashboardFragment dash = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                dash = (DashboardFragment) f;
            }
        }
        assertNotNull("no dashboard", dash);
        DashboardFragment d = dash;
        ((TabLayout) d.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        View[] rek = new View[1];
        idleUntil(() -> {
            for (Fragment f : d.getChildFragmentManager().getFragments()) {
                if (f instanceof RekeningFragment && f.getView() != null) {
                    rek[0] = f.getView();
                    return ((RecyclerView) rek[0].findViewById(R.id.rv_account)).getChildCount() > 0;
                }
            }
            return false;
        });
        return rek[0];
    }

    // ---- helpers ----

    private static Account account(String number) {
        for (Account a : bank().accounts) {
            if (a.number.equals(number)) {
                return a;
            }
        }
        throw new AssertionError("no account " + number);
    }

    /** A tap, at least 2 s after the previous one (the app's buttons ignore quicker repeats). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the clickable view around the text shown in an open sheet. */
    private static void tapInDialogs(FragmentActivity a, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.getWindow() != null && (found[0] = find(d.getWindow().getDecorView(), text)) != null) {
                    return true;
                }
                // Not among the rows shown: the user scrolls the sheet's list down.
                RecyclerView list = d != null && d.getWindow() != null ? findType(d.getWindow().getDecorView(), RecyclerView.class) : null;
                if (list != null && list.getHeight() > 0) {
                    list.scrollBy(0, list.getHeight() / 2);
                }
            }
            return false;
        }, () -> openSheets(a) + listSizes(a));
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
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

    /** The text view showing that text (digits compared without the spaces the app groups them with). */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().replace(" ", "").contains(text.replace(" ", ""))) {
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
        StringBuilder seen = new StringBuilder();
        idleUntil(() -> {
            next[0] = nextStartedActivity();
            if (next[0] != null && next[0].getComponent() != null) {
                seen.append(next[0].getComponent().getShortClassName()).append(' ');
                return type.getName().equals(next[0].getComponent().getClassName());
            }
            return false;
        }, () -> "started " + seen + "; dialogs: " + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()) : "none"));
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

    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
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

    /** The app's loading dialogs (custom_loading) put on that screen: all shown so far, or those still open. */
    private static int loadingDialogs(Activity a, boolean open) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getOwnerActivity() == a && d.findViewById(R.id.imgLoading) != null && (!open || d.isShowing())) {
                n++;
            }
        }
        return n;
    }

    /** Waits for an open dialog or sheet showing that text. */
    private static void dialogShowing(String text) {
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && allText(d.getWindow().getDecorView()).contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }
}
