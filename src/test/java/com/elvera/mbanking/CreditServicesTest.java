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

/** Credit-card services of the Kredit tab: vouchers, merchant promos, card events, self-service, applying for a card. */
public class CreditServicesTest extends BankTestBase {

    /** Each test is a fresh app start: no credit card list kept in memory by an earlier test. */
    @Before
    public void forgetCachedCards() {
        app.util3.GlobalPrefs.getInstance().languageCode = null;
        com.elvera.mbanking.view.qualeBex.model.CcDocuments.INSTANCE.clear();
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
        // Its phone number opens the dialer though the call permission was denied (dialling needs none).
        org.robolectric.Shadows.shadowOf(detail.getApplication()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.ivContact).performClick();
        Intent dial = nextPastPermissionRequest();
        assertEquals("tel:0215550101", dial == null ? null : dial.getDataString());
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
        // Submit waits for a card, a kind of raise and its size (updateSubmitButton).
        assertTrue(!limit.findViewById(R.id.submitButton).isEnabled());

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

    /**
     * Self-service: Budi asks to upgrade his card to Platinum (card and new type picked in sheets,
     * terms agreed); the bank records the request.
     */
    @Test
    public void upgradeCardRequestIsRecorded() {
        requestPlatinumUpgrade(openSelfService());
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        bankserver.model.CardServiceRequest r = onlyRequest("UPGRADE");
        assertEquals("1", r.details.get("oldCardTypeId"));
        assertEquals("3", r.details.get("newCardTypeId"));
    }

    /** Self-service: Budi asks for a supplementary card for his wife; the bank records her data. */
    @Test
    public void supplementaryCardRequestIsRecorded() {
        Activity menu = openSelfService();
        menu.findViewById(R.id.fourth_mnt_list_section).performClick();
        com.elvera.mbanking.view.evraVio.EvraVioV2Activity form = launch(CardsTest.nextStarted("EvraVioV2Activity"));
        idleUntil(() -> !form.getAccountList().isEmpty());
        form.findViewById(R.id.number_card_text_view).performClick();
        pickRow("CardListSheet", form, 0);
        form.findViewById(R.id.card_holder_relationship_text_view).performClick();
        pickRow("CardHolderBottomSheet", form, 0); // Suami/Istri
        form.findViewById(R.id.date_birth_day_view).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 17);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        type(form, R.id.name_input_layout, "SITI AMINAH");
        type(form, R.id.place_of_birth_input_layout, "BANDUNG");
        type(form, R.id.phoneNumberInputLayout, "081298765432");
        type(form, R.id.mother_maiden_name_input_layout, "RATNA");
        type(form, R.id.reason_input_layout, "Untuk istri");
        View page = form.getWindow().getDecorView();
        assertEquals(form.getResources().getStringArray(R.array.arr_self_service_cardholder)[0], CardsTest.text(page, R.id.card_holder_relationship_text_view));
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.GregorianCalendar(1990, 4, 17).getTime()),
                CardsTest.text(page, R.id.birth_day_text_view));
        assertEquals("081298765432", ((com.elvera.mbanking.customview.MncBankEditText) form.findViewById(R.id.phoneNumberInputLayout)).getInputText());
        assertEquals("SITI AMINAH", ((com.elvera.mbanking.customview.MncBankEditText) form.findViewById(R.id.name_input_layout)).getInputText());
        assertTrue(form.findViewById(R.id.submitButton).isEnabled());
        form.findViewById(R.id.submitButton).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        bankserver.model.CardServiceRequest r = onlyRequest("SUPPLEMENTARY");
        assertEquals("SITI AMINAH", r.details.get("name"));
        assertEquals("1990-05-17", r.details.get("dateOfBirth"));
        assertEquals("1", r.details.get("cardHolderRelationshipId"));
        assertEquals("081298765432", r.details.get("phoneNumber"));
    }

    /**
     * Self-service: Budi draws Rp 5,000,000 of his card's Rp 8,000,000 cash limit over 6 months;
     * the bank records it and the card then has Rp 3,000,000 of cash limit free.
     */
    @Test
    public void cashFacilityRequestIsRecorded() {
        com.elvera.mbanking.view.drareZa.DrareZaV2Activity cash = openCashFacilityWithCard();
        cash.findViewById(R.id.tenure_text_view).performClick();
        pickRow("CardHolderBottomSheet", cash, 0);
        assertEquals("6 Bulan", CardsTest.text(cash.getWindow().getDecorView(), R.id.tenure_text_view));
        ((TextView) cash.findViewById(R.id.amount_edit_text)).setText("5000000");
        assertTrue(cash.findViewById(R.id.submitButton).isEnabled());
        cash.findViewById(R.id.submitButton).performClick();
        agreeTerms();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        bankserver.model.CardServiceRequest r = onlyRequest("CASH_FACILITY");
        assertEquals("5000000", r.details.get("amount"));
        assertEquals("6", r.details.get("tenure"));
        com.elvera.mbanking.view.drareZa.DrareZaV2Activity again =
                pickCashCard(launch(new Intent(cash, com.elvera.mbanking.view.drareZa.DrareZaV2Activity.class)));
        assertEquals(3000000L, again.getAvailableCashLimit());
    }

    /** A cash facility over the card's free cash limit gets the app's message and cannot be sent. */
    @Test
    public void cashFacilityOverTheCashLimitIsStopped() {
        com.elvera.mbanking.view.drareZa.DrareZaV2Activity cash = openCashFacilityWithCard();
        cash.findViewById(R.id.tenure_text_view).performClick();
        pickRow("CardHolderBottomSheet", cash, 1);
        ((TextView) cash.findViewById(R.id.amount_edit_text)).setText("9000000");
        assertEquals(cash.getString(R.string.msg_error_exceeded_max_limit_cash_facility),
                CardsTest.text(cash.getWindow().getDecorView(), R.id.tv_amount_error_message));
        assertFalse(cash.findViewById(R.id.submitButton).isEnabled());
        assertTrue(bank().cardServiceRequests.isEmpty());
    }

    /** Self-service: Budi changes his card's e-mail address; the bank records the new address. */
    @Test
    public void changeCardEmailIsRecorded() {
        Activity email = openEmailChange(openSelfService());
        type(email, R.id.new_email_input_layout, "budi.santoso@mailbaru.co.id");
        assertTrue(email.findViewById(R.id.submitButton).isEnabled());
        email.findViewById(R.id.submitButton).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        bankserver.model.CardServiceRequest r = onlyRequest("EMAIL");
        assertEquals("budi.santoso@mailbaru.co.id", r.details.get("email"));
        assertEquals("5222333344445555", r.cardNumber);
    }

    /** Self-service: Budi has his card's bills sent to his office address; the bank records it. */
    @Test
    public void changeCardBillingAddressIsRecorded() {
        Activity billing = openPersonalDataForm(openSelfService(), R.id.billingAddressRadioButton, "BillingAddressActivity");
        billing.findViewById(R.id.billing_address_type_text_view).performClick();
        pickRow("CardHolderBottomSheet", billing, 1);
        assertEquals(billing.getResources().getStringArray(R.array.arr_billing_address_type_change_personal_data)[1],
                CardsTest.text(billing.getWindow().getDecorView(), R.id.billing_address_type_text_view));
        assertTrue(billing.findViewById(R.id.submitButton).isEnabled());
        billing.findViewById(R.id.submitButton).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        assertEquals("2", onlyRequest("BILLING_ADDRESS").details.get("addressTypeId"));
    }

    /** The billing-address form recreated (rotation) with the address-type sheet open: no crash; the sheet opens again and the type is taken. */
    @Test
    public void billingAddressRecreatedWithTheTypeSheetOpenStaysUsable() {
        Activity opened = openPersonalDataForm(openSelfService(), R.id.billingAddressRadioButton, "BillingAddressActivity");
        org.robolectric.android.controller.ActivityController<com.elvera.mbanking.view.changePersonalData.billingAddress.BillingAddressActivity> form =
                org.robolectric.Robolectric.buildActivity(com.elvera.mbanking.view.changePersonalData.billingAddress.BillingAddressActivity.class, opened.getIntent()).setup();
        form.get().findViewById(R.id.billing_address_type_text_view).performClick();
        idleUntil(() -> sheetRow("CardHolderBottomSheet", form.get()) != null);
        form.recreate();
        idleFor(500);
        Activity billing = form.get();
        billing.findViewById(R.id.billing_address_type_text_view).performClick();
        pickRow("CardHolderBottomSheet", billing, 1);
        assertEquals(billing.getResources().getStringArray(R.array.arr_billing_address_type_change_personal_data)[1],
                CardsTest.text(billing.getWindow().getDecorView(), R.id.billing_address_type_text_view));
        assertTrue(billing.findViewById(R.id.submitButton).isEnabled());
    }

    /**
     * The card application's automatic payment (step six, reached here straight from the first step):
     * recreated (rotation) with the source-account sheet open, the screen does not crash; the restored
     * sheet closes, a tap on the field opens a new one, and its close icon closes it.
     */
    @Test
    public void applicationRecreatedWithTheSourceAccountSheetOpenStaysUsable() {
        CardsTest.openKreditTab(loginAsBudi()).getView().findViewById(R.id.iv_promosi).performClick();
        Activity apply = launch(CardsTest.nextStarted("QualeBexContainerActivity"));
        step(apply, "ThingsToNoteCCFragment");
        ((androidx.navigation.fragment.NavHostFragment) ((androidx.fragment.app.FragmentActivity) apply).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_cc_online)).getNavController().navigate(R.id.nav_step_six);
        Fragment six = step(apply, "StepSixCCFragment");
        six.getView().findViewById(R.id.rbAuto).performClick();
        AccountsTest.tap(six.getView().findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        CardsTest.sheet(apply, "SourceAccountSheet");
        org.robolectric.android.controller.ActivityController<?> controller = (org.robolectric.android.controller.ActivityController<?>)
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(apply), "controller");
        controller.recreate();
        idleFor(500);
        Fragment again = step((Activity) controller.get(), "StepSixCCFragment");
        assertEquals(0, sourceAccountSheets(again));
        AccountsTest.tap(again.getView().findViewById(R.id.edtSourceAcc).findViewById(R.id.edt_field_body));
        View sheet = CardsTest.sheet((Activity) controller.get(), "SourceAccountSheet");
        assertEquals(1, sourceAccountSheets(again));
        AccountsTest.tap(sheet.findViewById(R.id.img_close));
        idleFor(200);
        assertEquals(0, sourceAccountSheets(again));
    }

    /** How many source-account sheets the step shows. */
    static int sourceAccountSheets(Fragment step) {
        int open = 0;
        for (Fragment f : step.getChildFragmentManager().getFragments()) {
            if (f instanceof app.ui.sheet.SourceAccountSheet && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                open++;
            }
        }
        return open;
    }

    /** Self-service: Budi gives his card's new office address (province, city, name, address); the bank records it. */
    @Test
    public void changeCardOfficeAddressIsRecorded() {
        Activity office = openPersonalDataForm(openSelfService(), R.id.officeAddressRadioButton, "OfficeAddressActivity");
        office.findViewById(R.id.provinceTextView).performClick();
        pickOption(office, "DKI JAKARTA");
        office.findViewById(R.id.cityTextView).performClick();
        pickOption(office, "JAKARTA SELATAN");
        type(office, R.id.officeNameInputLayout, "PT MAJU JAYA");
        type(office, R.id.newOfficeAddressInputLayout, "GEDUNG WISMA, JL. SUDIRMAN");
        type(office, R.id.postalCodeInputLayout, "12190");
        type(office, R.id.phoneNumberInputLayout, "0215551234");
        assertTrue(office.findViewById(R.id.submitButton).isEnabled());
        office.findViewById(R.id.submitButton).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        bankserver.model.CardServiceRequest r = onlyRequest("OFFICE_ADDRESS");
        assertEquals("31", r.details.get("provinceId"));
        assertEquals("3171", r.details.get("cityId"));
        assertEquals("PT MAJU JAYA", r.details.get("officeName"));
        assertEquals("12190", r.details.get("postalCode"));
    }

    /**
     * Office address typed first and the city picked last: the form can be sent. A new province
     * takes the city back, and the form cannot be sent until a city is picked again.
     */
    @Test
    public void officeAddressCityPickedLastCanBeSent() {
        Activity office = openPersonalDataForm(openSelfService(), R.id.officeAddressRadioButton, "OfficeAddressActivity");
        type(office, R.id.officeNameInputLayout, "PT MAJU JAYA");
        type(office, R.id.newOfficeAddressInputLayout, "GEDUNG WISMA, JL. SUDIRMAN");
        type(office, R.id.postalCodeInputLayout, "12190");
        type(office, R.id.phoneNumberInputLayout, "0215551234");
        office.findViewById(R.id.provinceTextView).performClick();
        pickOption(office, "DKI JAKARTA");
        office.findViewById(R.id.cityTextView).performClick();
        pickOption(office, "JAKARTA SELATAN");
        assertTrue(office.findViewById(R.id.submitButton).isEnabled());
        office.findViewById(R.id.provinceTextView).performClick();
        pickOption(office, "JAWA BARAT");
        assertFalse(office.findViewById(R.id.submitButton).isEnabled());
    }

    /**
     * Self-service: Budi gives his card's new home address down to the kelurahan (whose postcode the
     * form fills in), RT/RW, street and phone; the bank records it.
     */
    @Test
    public void changeCardHomeAddressIsRecorded() {
        Activity home = openPersonalDataForm(openSelfService(), R.id.homeAddressRadioButton, "HomeAddressActivity");
        home.findViewById(R.id.provinceTextView).performClick();
        pickOption(home, "DKI JAKARTA");
        home.findViewById(R.id.cityTextView).performClick();
        pickOption(home, "JAKARTA SELATAN");
        home.findViewById(R.id.districtTextView).performClick();
        pickOption(home, "KEBAYORAN BARU");
        home.findViewById(R.id.subDistrictTextView).performClick();
        pickOption(home, "SENAYAN");
        assertEquals("12190", ((com.elvera.mbanking.customview.MncBankEditText) home.findViewById(R.id.postalCodeInputLayout)).getInputText());
        ((TextView) home.findViewById(R.id.rtEditText)).setText("005");
        ((TextView) home.findViewById(R.id.rwEditText)).setText("003");
        type(home, R.id.newHomeAddressInputLayout, "JL. MAWAR MELATI");
        type(home, R.id.phoneNumberInputLayout, "081234567890");
        assertTrue(home.findViewById(R.id.submitButton).isEnabled());
        home.findViewById(R.id.submitButton).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertNotNull(CardsTest.nextStarted("SuccessNonPaymentActivity"));

        bankserver.model.CardServiceRequest r = onlyRequest("HOME_ADDRESS");
        assertEquals("317107", r.details.get("districtId"));
        assertEquals("3171071001", r.details.get("subDistrictId"));
        assertEquals("12190", r.details.get("postalCode"));
        assertEquals("005", r.details.get("rt"));
        // The app sends text fields through AppHelper.filterInput("string"): punctuation is dropped.
        assertEquals("JL MAWAR MELATI", r.details.get("addressDesc"));
    }

    /**
     * Mistakes refused: an e-mail address without its domain's ending shows the field's message and
     * cannot be sent; a second upgrade while the card's first is still being processed gets the
     * bank's refusal.
     */
    @Test
    public void selfServiceMistakesAreRefused() {
        Activity menu = openSelfService();
        Activity email = openEmailChange(menu);
        type(email, R.id.new_email_input_layout, "budi.santoso@mailbaru");
        assertEquals(email.getString(R.string.email_format_salah), CardsTest.text(email.findViewById(R.id.new_email_input_layout), R.id.label));
        assertFalse(email.findViewById(R.id.submitButton).isEnabled());

        bankserver.model.CardServiceRequest first = new bankserver.model.CardServiceRequest();
        first.ticketId = "TK00000001";
        first.cif = "C0001";
        first.cardNumber = "5222333344445555";
        first.kind = "UPGRADE";
        bank().cardServiceRequests.add(first);
        requestPlatinumUpgrade(menu);
        idleUntil(() -> "Pengajuan upgrade kartu ini masih diproses.".equals(toastText()));
        assertEquals(1, bank().cardServiceRequests.size());
    }

    // ---- helpers ----

    static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        TextView m = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Self-service menu -> upgrade: Budi's card, new type Platinum, terms agreed. */
    static void requestPlatinumUpgrade(Activity menu) {
        menu.findViewById(R.id.fifth_mnt_list_section).performClick();
        com.elvera.mbanking.view.upgradeCard.UpgradeCardV2Activity up = launch(CardsTest.nextStarted("UpgradeCardV2Activity"));
        idleUntil(() -> !up.getCardList().isEmpty() && up.getTncUrl() != null);
        // Submit waits for the card and the new type (updateSubmitButton).
        assertTrue(!up.findViewById(R.id.submitButton).isEnabled());
        up.findViewById(R.id.second_text).performClick();
        pickRow("CardListSheet", up, 0);
        assertTrue(CardsTest.text(up.getWindow().getDecorView(), R.id.second_text).trim().endsWith("5555"));
        up.findViewById(R.id.first_text).performClick();
        pickRow("CardHolderBottomSheet", up, 1);
        assertEquals("Platinum", CardsTest.text(up.getWindow().getDecorView(), R.id.first_text));
        assertTrue(up.findViewById(R.id.submitButton).isEnabled());
        up.findViewById(R.id.submitButton).performClick();
        agreeTerms();
    }

    /** Self-service menu -> change personal data: Budi's card, "E-mail" -> the e-mail form. */
    static Activity openEmailChange(Activity menu) {
        return openPersonalDataForm(menu, R.id.emailRadioButton, "EmailChangePersonalDataActivity");
    }

    /** Self-service menu -> change personal data: Budi's card, that kind of data -> its form. */
    static Activity openPersonalDataForm(Activity menu, int kind, String form) {
        menu.findViewById(R.id.second_mnt_list_section).performClick();
        com.elvera.mbanking.view.changePersonalData.ChangePersonalDataActivity data =
                launch(CardsTest.nextStarted("ChangePersonalDataActivity"));
        idleUntil(() -> data.getCardSelectorAdapter() != null);
        data.findViewById(R.id.number_card_text_view).performClick();
        pickRow("CardListSheet", data, 0);
        data.findViewById(kind).performClick();
        assertTrue(data.findViewById(R.id.submitButton).isEnabled());
        data.findViewById(R.id.submitButton).performClick();
        return launch(CardsTest.nextStarted(form));
    }


    /**
     * Budi applies for a credit card from the Kredit tab ("Apply"): the things to note, the bank's
     * application terms (continue only once agreed), the application form (starting from what the
     * bank knows of him), the confirmation (the bank keeps the application), his KTP and signature
     * photographed, his passcode; the success screen shows and the bank holds his application as
     * submitted.
     */
    @Test
    public void applyForCreditCard() {
        Activity apply = fillInApplication();
        bankserver.model.CardApplication application = bank().cardApplications.get(0);
        Fragment passcode = step(apply, "PasscodeCCFragment");
        View send = passcode.getView().findViewById(R.id.btn_continue);
        fill(passcode, R.id.edt_passcode, "Budi1357");
        assertTrue(send.isEnabled());
        send.performClick();
        Fragment success = step(apply, "SuccessScreenCCFragment");
        idleUntil(() -> success.getView().findViewById(R.id.ll_success_transition).getVisibility() == View.VISIBLE);
        assertEquals(apply.getString(R.string.label_cc_apply_success), CardsTest.text(success.getView(), R.id.tv_success_title));
        assertEquals("SUBMITTED", application.status);
        assertNotNull(application.submitted);
        assertEquals("C0001", application.cif);
        assertEquals("PLATINUM", application.data.get("card_type"));
        assertEquals("SITI AMINAH", application.data.get("relation_name"));
        assertEquals("JL SUDIRMAN KAV 1", application.data.get("mailing_address"));
        assertEquals("K", application.data.get("shipping_flag"));
    }

    /** A wrong passcode on the last step shows the bank's message; the application is not sent. */
    @Test
    public void wrongPasscodeDoesNotSubmitTheApplication() {
        Activity apply = fillInApplication();
        Fragment passcode = step(apply, "PasscodeCCFragment");
        fill(passcode, R.id.edt_passcode, "Salah1234");
        passcode.getView().findViewById(R.id.btn_continue).performClick();
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        idleFor(500);
        assertTrue(step(apply, "PasscodeCCFragment") == passcode);
        assertEquals("DRAFT", bank().cardApplications.get(0).status);
    }

    /** Login -> Kredit tab -> Apply, through the form, the confirmation and the documents to the passcode step. */
    Activity fillInApplication() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_promosi).performClick();
        Activity apply = launch(CardsTest.nextStarted("QualeBexContainerActivity"));
        Fragment note = step(apply, "ThingsToNoteCCFragment");
        assertEquals("Things to note", CardsTest.text(note.getView(), R.id.tv_things_to_note));
        note.getView().findViewById(R.id.btn_continue).performClick();

        Fragment terms = step(apply, "TermsAndConditionCCFragment");
        android.webkit.WebView web = terms.getView().findViewById(R.id.web_view_quale_bex);
        idleUntil(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadData() != null);
        String html = new String(android.util.Base64.decode(org.robolectric.Shadows.shadowOf(web).getLastLoadData().data,
                android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
        bankserver.model.MasterItem bankTerms = bank().masterData.get("CCTN_6").get(0);
        assertTrue(html, html.contains(bankTerms.titleEn) || html.contains(bankTerms.titleId));
        View next = terms.getView().findViewById(R.id.btn_continue);
        assertFalse(next.isEnabled());
        ((android.widget.CheckBox) terms.getView().findViewById(R.id.check_box_terms_condition)).setChecked(true);
        assertTrue(next.isEnabled());
        next.performClick();

        // Step one starts from what the bank knows of Budi (KTP, birth, mother, phone; gender from the KTP number).
        Fragment one = step(apply, "StepOneCCFragment");
        boolean en = "en".equals(app.util2.AppUtilsKt.getSavedLanguage((android.content.Context) apply));
        idleUntil(() -> "3174011501900002".equals(field(one, R.id.edt_ktp_number)));
        assertEquals("BUDI SANTOSO", field(one, R.id.edt_name));
        assertEquals("BANDUNG", field(one, R.id.edt_place_of_birth));
        assertEquals("SRI WAHYUNI", field(one, R.id.edt_mother_name));
        assertEquals(en ? "Male" : "Laki-laki", field(one, R.id.edt_gender));
        View stepNext = one.getView().findViewById(R.id.btnNext);
        assertFalse(stepNext.isEnabled());
        choose(one, R.id.edt_marital, en ? "MARRIED" : "KAWIN");
        choose(one, R.id.edt_education, en ? "Bachelor" : "Sarjana (S1)");
        ((com.elvera.mbanking.customview.MNCEditTextCount) one.getView().findViewById(R.id.edt_address)).setText("JL MAWAR NO 5");
        choose(one, R.id.edt_province, "DKI JAKARTA");
        choose(one, R.id.edt_city, "JAKARTA SELATAN");
        choose(one, R.id.edt_district, "KEBAYORAN BARU");
        choose(one, R.id.edt_sub_district, "SENAYAN");
        ((com.elvera.mbanking.customview.MNCEditTextCount) one.getView().findViewById(R.id.edt_rt)).setText("001");
        ((com.elvera.mbanking.customview.MNCEditTextCount) one.getView().findViewById(R.id.edt_rw)).setText("002");
        ((com.elvera.mbanking.customview.MNCEditTextCount) one.getView().findViewById(R.id.edt_postal_code)).setText("12190");
        choose(one, R.id.edt_residence, en ? "Own home" : "Milik Sendiri");
        ((com.elvera.mbanking.customview.MNCEditTextCount) one.getView().findViewById(R.id.edt_home_phone_number)).setText("0215551234");
        fill(one, R.id.edt_phone_number, "081311112222"); // he gives another mobile number
        assertTrue(stepNext.isEnabled());
        stepNext.performClick();
        // The application so far is kept in the app for the steps after it.
        com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp saved = app.util3.GlobalPrefs.getInstance().tempUserData;
        assertEquals("3174011501900002", saved.getKtp_number());
        assertEquals("JL MAWAR NO 5", saved.getAddress());
        assertTrue(saved.getSubdistrict().startsWith("3171071001|SENAYAN"));
        assertEquals("081311112222", saved.getPhone_number());

        // Step two: where he works and the office address (the postcode comes with the sub-district).
        Fragment two = step(apply, "StepTwoCCFragment");
        View twoNext = two.getView().findViewById(R.id.btnNext);
        assertFalse(twoNext.isEnabled());
        fill(two, R.id.edt_company_name, "PT MAJU JAYA");
        choose(two, R.id.edt_business_field, en ? "Trade" : "Perdagangan");
        choose(two, R.id.edt_position, en ? "Staff" : "Staf");
        choose(two, R.id.edt_period_year, apply.getString(R.string.label_var_year, "5"));
        fill(two, R.id.edt_gross_income, "8000000");
        fill(two, R.id.edt_address, "JL SUDIRMAN KAV 1");
        choose(two, R.id.edt_province, "DKI JAKARTA");
        choose(two, R.id.edt_city, "JAKARTA SELATAN");
        choose(two, R.id.edt_district, "KEBAYORAN BARU");
        choose(two, R.id.edt_sub_district, "MELAWAI");
        assertEquals("12160", field(two, R.id.edt_postal_code));
        fill(two, R.id.edt_rt_rw, "003/004");
        fill(two, R.id.edt_phone, "0215559876");
        assertTrue(twoNext.isEnabled());
        fill(two, R.id.edt_gross_income, "2000000"); // under the lowest income taken
        assertFalse(twoNext.isEnabled());
        fill(two, R.id.edt_gross_income, "8000000");
        assertTrue(twoNext.isEnabled());
        twoNext.performClick();
        // Where the card goes: the sheet offers his home and office addresses; he picks the office.
        View mailing = CardsTest.sheet(apply, "MailingAddressSheet");
        assertEquals("JL MAWAR NO 5", CardsTest.text(mailing, R.id.text_first));
        assertEquals("JL SUDIRMAN KAV 1", CardsTest.text(mailing, R.id.text_second));
        assertFalse(mailing.findViewById(R.id.button).isEnabled());
        mailing.findViewById(R.id.layout_right).requestFocus();
        assertTrue(mailing.findViewById(R.id.button).isEnabled());
        mailing.findViewById(R.id.button).performClick();
        assertEquals("JL SUDIRMAN KAV 1", saved.getMailing_address());
        assertEquals("K", saved.getShipping_flag());
        assertEquals("PT MAJU JAYA", saved.getCompany_name());
        assertEquals("8000000", saved.getSalary());
        assertEquals("12160", saved.getCompany_postal_code());

        // Step three: the emergency contact, its relation from the bank's list.
        Fragment three = step(apply, "StepThreeCCFragment");
        // The relations come with the step, but their sheet opens only when the field is tapped.
        idleUntil(() -> !((com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment) three).statusOptions.isEmpty());
        idleFor(100);
        assertEquals(0, optionSheets(three));
        fill(three, R.id.edt_relation_name, "SITI AMINAH");
        choose(three, R.id.edt_relation_status, en ? "Spouse" : "Suami/Istri");
        // Back from another app the relations come again, and still no sheet opens by itself.
        long lists = server().calls().stream().filter(r -> r.route.equals("CC_MASTER_DATA")).count();
        pauseAndResume(apply);
        idleUntil(() -> server().calls().stream().filter(r -> r.route.equals("CC_MASTER_DATA")).count() > lists);
        idleFor(200);
        assertEquals(0, optionSheets(three));
        fill(three, R.id.edt_relation_phone, "081298765432");
        fill(three, R.id.edt_relation_number, "0215557777");
        View threeNext = three.getView().findViewById(R.id.btnNext);
        assertTrue(threeNext.isEnabled());
        threeNext.performClick();
        assertEquals("SITI AMINAH", saved.getRelation_name());
        assertTrue(saved.getRelationship().startsWith("01|"));

        // Step four: the credit cards the bank offers; Budi picks the Platinum card.
        Fragment four = step(apply, "StepFourCCFragment");
        RecyclerView cards = four.getView().findViewById(R.id.rv_credit_card_type);
        idleUntil(() -> cards.getChildCount() == 2);
        View platinum = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (CardsTest.text(cards.getChildAt(i), R.id.title_text).equals(en ? "Platinum credit card" : "Kartu Kredit Platinum")) {
                platinum = cards.getChildAt(i);
            }
        }
        assertNotNull(platinum);
        platinum.findViewById(R.id.next_button).performClick();

        // Step five: the name on the card, made from the KTP name.
        Fragment five = step(apply, "StepFiveCCFragment");
        assertEquals("PLATINUM", saved.getCard_type());
        assertEquals("BUDI SANTOSO", field(five, R.id.edt_card_name));
        five.getView().findViewById(R.id.btnNext).performClick();
        assertEquals("BUDI SANTOSO", saved.getName_on_card());

        // Step six: he pays the bill himself and wants the e-statement by e-mail.
        Fragment six = step(apply, "StepSixCCFragment");
        View sixNext = six.getView().findViewById(R.id.btnNext);
        assertFalse(sixNext.isEnabled());
        six.getView().findViewById(R.id.rbManual).performClick();
        ((android.widget.CheckBox) six.getView().findViewById(R.id.ch_send_email)).setChecked(true);
        assertTrue(sixNext.isEnabled());
        sixNext.performClick();
        assertEquals("false", saved.getAutomatic_payment());
        assertEquals("true", saved.getEmail_estatement());

        // The confirmation shows what he gave; Next saves the application with the bank.
        Fragment confirm = step(apply, "StepConfirmationDataCCFragment");
        assertEquals("BUDI SANTOSO", CardsTest.text(confirm.getView(), R.id.txvValueNameCC));
        assertEquals("PT MAJU JAYA", CardsTest.text(confirm.getView(), R.id.txvValueName2));
        assertEquals("SITI AMINAH", CardsTest.text(confirm.getView(), R.id.txvValueRelationName));
        assertEquals(apply.getString(R.string.label_cc_manual_payment), CardsTest.text(confirm.getView(), R.id.txvValueAutoPaymentCC));
        confirm.getView().findViewById(R.id.btnNext).performClick();
        Fragment seven = step(apply, "StepSevenCCFragment");
        assertEquals(1, bank().cardApplications.size());
        bankserver.model.CardApplication application = bank().cardApplications.get(0);
        assertEquals("DRAFT", application.status);
        assertEquals("BUDI SANTOSO", application.data.get("name_on_card"));
        assertEquals("8000000", application.data.get("salary"));

        // Step seven: the KTP and his signature, each photographed and looked at on the preview.
        assertFalse(seven.getView().findViewById(R.id.btnNext).isEnabled());
        seven = document(apply, seven, R.id.layout_ktp, "KTP");
        seven = document(apply, seven, R.id.layout_upload_signature, "SIGNATURE");
        View sevenNext = seven.getView().findViewById(R.id.btnNext);
        assertTrue(sevenNext.isEnabled());
        sevenNext.performClick();
        Fragment seventh = seven;
        View[] yes = new View[1];
        idleUntil(() -> {
            for (Fragment f : seventh.getChildFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals("BottomSheetQualeBex") && sheetRoot(f) != null) {
                    yes[0] = sheetRoot(f).findViewById(R.id.button_second);
                }
            }
            return yes[0] != null;
        });
        yes[0].performClick();
        return apply;
    }

    /**
     * A document of step seven: its camera screen opens; the picture (a photo file, as the camera
     * writes it) goes through the camera's own capture handler to the preview, whose Continue takes
     * it back to step seven.
     */
    static Fragment document(Activity apply, Fragment seven, int kind, String from) {
        seven.getView().findViewById(kind).performClick();
        com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment camera =
                (com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment) step(apply, "CustomCameraFragment");
        View root = camera.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(photo).drawColor(android.graphics.Color.LTGRAY);
        java.io.File shot = new java.io.File(camera.getOutputDirectory(), from + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        camera.setPhotoFile(shot);
        new app.qualebex.listeners.CustomCameraCaptureCallback(camera, camera.binding)
                .onImageSaved(new androidx.camera.core.ImageCapture.OutputFileResults(android.net.Uri.fromFile(shot)));
        Fragment preview = step(apply, "PreviewDataCCFragment");
        assertEquals(apply.getString(from.equals("KTP") ? R.string.national_id_captured : R.string.signature_captured),
                CardsTest.text(preview.getView(), R.id.tv_title));
        preview.getView().findViewById(R.id.btn_continue).performClick();
        return step(apply, "StepSevenCCFragment");
    }

    /**
     * While an application of Budi's is with the bank, a new one is not started: Continue on the
     * terms shows the bank's refusal and the terms stay.
     */
    @Test
    public void newApplicationWhileOneIsProcessedIsRefused() {
        bankserver.model.CardApplication pending = new bankserver.model.CardApplication();
        pending.id = "CC0000001";
        pending.cif = "C0001";
        pending.status = "SUBMITTED";
        bank().cardApplications.add(pending);
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_promosi).performClick();
        Activity apply = launch(CardsTest.nextStarted("QualeBexContainerActivity"));
        step(apply, "ThingsToNoteCCFragment").getView().findViewById(R.id.btn_continue).performClick();
        Fragment terms = step(apply, "TermsAndConditionCCFragment");
        ((android.widget.CheckBox) terms.getView().findViewById(R.id.check_box_terms_condition)).setChecked(true);
        terms.getView().findViewById(R.id.btn_continue).performClick();
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            return m != null && m.getText().toString().contains("CC0000001");
        });
        assertTrue(step(apply, "TermsAndConditionCCFragment") == terms);
        assertEquals(1, bank().cardApplications.size());
    }

    static void fill(Fragment step, int id, String text) {
        View v = step.getView().findViewById(id);
        if (v instanceof com.elvera.mbanking.customview.MNCEditTextCount) {
            ((com.elvera.mbanking.customview.MNCEditTextCount) v).setText(text);
        } else {
            ((com.elvera.mbanking.customview.MNCNewEditText) v).setText(text);
        }
    }

    /** The text of a step's field (MNCEditTextCount or MNCNewEditText). */
    static String field(Fragment step, int id) {
        View v = step.getView().findViewById(id);
        return v instanceof com.elvera.mbanking.customview.MNCEditTextCount
                ? ((com.elvera.mbanking.customview.MNCEditTextCount) v).getText()
                : ((com.elvera.mbanking.customview.MNCNewEditText) v).getText();
    }

    /** Taps a step's picker field and picks the option of that title in the option sheet it opens. */
    static void choose(Fragment step, int id, String title) {
        step.getView().findViewById(id).findViewById(R.id.edt_field_body).performClick();
        View[] row = new View[1];
        idleUntil(() -> {
            for (Fragment f : step.getChildFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals("TransferOptionSheet") && sheetRoot(f) != null) {
                    android.view.ViewGroup list = sheetRoot(f).findViewById(R.id.ll_container_list);
                    for (int i = 0; list != null && i < list.getChildCount(); i++) {
                        if (title.equals(CardsTest.text(list.getChildAt(i), R.id.tv_option_title))) {
                            row[0] = list.getChildAt(i).findViewById(R.id.tv_option_title);
                        }
                    }
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        idleFor(100);
        assertEquals(title, field(step, id));
    }

    /** How many option sheets (TransferOptionSheet) the step shows. */
    static int optionSheets(Fragment step) {
        int open = 0;
        for (Fragment f : step.getChildFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("TransferOptionSheet") && sheetRoot(f) != null) {
                open++;
            }
        }
        return open;
    }

    /** The application step the container shows, once it is that one and has its view. */
    static Fragment step(Activity apply, String simpleName) {
        Fragment[] shown = new Fragment[1];
        idleUntil(() -> {
            androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment)
                    ((androidx.fragment.app.FragmentActivity) apply).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_cc_online);
            shown[0] = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return shown[0] != null && shown[0].getClass().getSimpleName().equals(simpleName) && shown[0].getView() != null;
        });
        return shown[0];
    }

    /** Login -> Kredit tab -> self-service menu. */
    Activity openSelfService() {
        HomeActivity home = loginAsBudi();
        CreditFragment credit = CardsTest.openKreditTab(home);
        credit.getView().findViewById(R.id.iv_self_service).performClick();
        return launch(CardsTest.nextStarted("SelfService2Activity"));
    }

    /** Self-service -> cash facility, Budi's card picked and its cash limits shown. */
    com.elvera.mbanking.view.drareZa.DrareZaV2Activity openCashFacilityWithCard() {
        Activity menu = openSelfService();
        menu.findViewById(R.id.first_mnt_list_section).performClick();
        return pickCashCard(launch(CardsTest.nextStarted("DrareZaV2Activity")));
    }

    static com.elvera.mbanking.view.drareZa.DrareZaV2Activity pickCashCard(com.elvera.mbanking.view.drareZa.DrareZaV2Activity cash) {
        idleUntil(() -> cash.getCardSelectionDialog() != null);
        cash.findViewById(R.id.number_card_text_view).performClick();
        pickRow("CardListSheet", cash, 0);
        idleUntil(() -> cash.getCashAdvanceLimit() > 0);
        assertEquals(8000000L, cash.getCashAdvanceLimit());
        return cash;
    }

    /** Clicks row i of the list in the bottom sheet of that class once it shows. */
    static void pickRow(String simpleName, Activity activity, int i) {
        idleUntil(() -> sheetRow(simpleName, activity) != null);
        RecyclerView list = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && sheetRoot(f) != null) {
                list = findList(sheetRoot(f));
            }
        }
        list.getChildAt(i).performClick();
        idleFor(100);
    }

    /** Clicks the option of that title in the region sheet (SelectionBottomSheet, kelurahan: OnboardingSheet) once it shows. */
    static void pickOption(Activity activity, String title) {
        View[] option = new View[1];
        idleUntil(() -> {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().matches("SelectionBottomSheet|OnboardingSheet") && sheetRoot(f) != null) {
                    android.view.ViewGroup list = sheetRoot(f).findViewById(R.id.containerList);
                    for (int i = 0; list != null && i < list.getChildCount(); i++) {
                        if (title.equals(CardsTest.text(list.getChildAt(i), R.id.tv_value))) {
                            option[0] = list.getChildAt(i);
                        }
                    }
                }
            }
            return option[0] != null;
        });
        option[0].performClick();
        idleFor(100);
    }

    static void type(Activity activity, int id, String text) {
        ((com.elvera.mbanking.customview.MncBankEditText) activity.findViewById(id)).setInputText(text);
    }

    /** The self-service terms dialog: agree and go on. */
    static void agreeTerms() {
        idleFor(100);
        Dialog terms = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(R.id.cb_tnc)).setChecked(true);
        terms.findViewById(R.id.btn_ok).performClick();
    }

    /** The one self-service request the bank holds, of that kind, for Budi's credit card. */
    bankserver.model.CardServiceRequest onlyRequest(String kind) {
        assertEquals(1, bank().cardServiceRequests.size());
        bankserver.model.CardServiceRequest r = bank().cardServiceRequests.get(0);
        assertEquals(kind, r.kind);
        assertEquals("C0001", r.cif);
        assertEquals("5222333344445555", r.cardNumber);
        return r;
    }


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
