/*
 * Bank backend stand-in, credit-card services of the Kredit tab: vouchers a card holder claims
 * (list URL.VOUCHER_LIST, detail URL.appGetNotifDetail, claim URL.voucherSubmit, own vouchers
 * URL.INTEREST_RATE_DETAIL, own voucher's code URL.voucherDetail), merchant promos (URL.PROMO_LIST,
 * URL.MERCHANT_DETAIL), card events (URL.EVENT_LIST, URL.eventDetail) and self-service limit
 * requests. Read from and written to BankState.vouchers / voucherClaims / cardMerchants /
 * cardEvents / limitRequests; the other self-service requests (card upgrade URL.UPGRADE_CARD,
 * supplementary card URL.SUPPLEMENTARY_CARD, cash facility URL.cardDetail/cardProducts/codeList/
 * loanSimulation, the card's e-mail URL.updateEmail, where the bills go URL.personalData, the office
 * address URL.contactData with its regions URL.regionBase, the home address URL.addressData with its
 * kelurahan and postcodes URL.masterDataBase) to BankState.cardServiceRequests.
 * A promotion push's voucher and merchant (URL.appGetNotifDetail; URL.NOTIF_DETAIL, the merchant by
 * its key) are asked from Splash before login too, with the device's token.
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Card;
import bankserver.model.CardPromo;
import bankserver.model.CardServiceRequest;
import bankserver.model.Customer;
import bankserver.model.LimitRequest;
import bankserver.model.MasterItem;
import bankserver.model.Session;
import bankserver.model.VoucherClaim;

public class CreditServiceHandlers {
    /** Offers per page of the lists. */
    public static final int PAGE_SIZE = 10;

    private final AccountHandlers accounts = new AccountHandlers();

    public void register(BankServer s) {
        // URL.VOUCHER_LIST also serves the account list (AccountHandlers), whose request names acctype.
        s.route("VOUCHER_LIST", this::voucherListOrAccounts, Session.Kind.LOGIN);
        s.route("appGetNotifDetail", this::voucherDetail, Session.Kind.DEVICE, Session.Kind.LOGIN);
        s.route("NOTIF_DETAIL", this::pushedMerchant, Session.Kind.DEVICE, Session.Kind.LOGIN);
        s.route("voucherSubmit", this::claimVoucher, Session.Kind.LOGIN);
        s.route("INTEREST_RATE_DETAIL", this::myVouchers, Session.Kind.LOGIN);
        s.route("voucherDetail", this::myVoucherCode, Session.Kind.LOGIN);
        s.route("PROMO_LIST", c -> offerList(c, c.state.cardMerchants, "merchant"), Session.Kind.LOGIN);
        s.route("MERCHANT_DETAIL", c -> offerDetail(c, c.state.cardMerchants, "merchant"), Session.Kind.LOGIN);
        s.route("EVENT_LIST", c -> offerList(c, c.state.cardEvents, "event"), Session.Kind.LOGIN);
        s.route("eventDetail", c -> offerDetail(c, c.state.cardEvents, "event"), Session.Kind.LOGIN);
        // Self-service (ConfigRestClient): lookups, terms and the limit raise request.
        s.route("LOOK_UP", this::lookUp, Session.Kind.LOGIN);
        s.route("CASH_FACILITY_TNC", this::terms, Session.Kind.LOGIN);
        s.route("CUSTOMER_DETAILS", this::requestLimit, Session.Kind.LOGIN);
        // Upgrade (ProfileRestClient), supplementary card (InquiryRestClient), cash facility
        // (group1 ProductApiImpl: card's cash limits, tenures/interest lookups, terms, request),
        // the card's e-mail (group2 ProfileApiImpl).
        s.route("UPGRADE_CARD", this::upgradeCard, Session.Kind.LOGIN);
        s.route("SUPPLEMENTARY_CARD", this::supplementaryCard, Session.Kind.LOGIN);
        s.route("cardDetail", this::cashLimits, Session.Kind.LOGIN);
        s.route("cardProducts", this::lookUp, Session.Kind.LOGIN);
        s.route("codeList", this::terms, Session.Kind.LOGIN);
        s.route("loanSimulation", this::cashFacility, Session.Kind.LOGIN);
        s.route("updateEmail", this::changeEmail, Session.Kind.LOGIN);
        s.route("personalData", this::changeBillingAddress, Session.Kind.LOGIN);
        s.route("regionBase", this::regions, Session.Kind.LOGIN);
        s.route("contactData", this::changeOfficeAddress, Session.Kind.LOGIN);
        s.route("masterDataBase", this::subDistricts, Session.Kind.LOGIN);
        s.route("addressData", this::changeHomeAddress, Session.Kind.LOGIN);
        // Credit-card application (QualeBexRepositoryImpl): its terms by code and language, the
        // application so far (a draft, or what the bank knows of the customer).
        s.route("CC_BENEFITS", this::terms, Session.Kind.LOGIN);
        s.route("CC_OFFERS", this::applicationSoFar, Session.Kind.LOGIN);
        s.route("CC_ACCOUNT_TYPES", this::saveOrSubmitApplication, Session.Kind.LOGIN);
        // Its lists: URL.CC_MASTER_DATA + type (a region's parent code in a header), card types.
        s.route("CC_MASTER_DATA", this::applicationList, Session.Kind.LOGIN);
        s.route("CC_TNC_LIST", this::cardTypes, Session.Kind.LOGIN);
    }

    // ---- vouchers ----

    JsonElement voucherListOrAccounts(Call c) {
        if (c.body.has("acctype")) {
            return accounts.accountList(c, false);
        }
        return offerList(c, c.state.vouchers, "voucher");
    }

    /** {notificationID: voucher key} -> the voucher; is_download once this customer claimed it. */
    JsonElement voucherDetail(Call c) {
        Customer cu = c.customer();
        CardPromo v = voucher(c, c.str("notificationID"));
        JsonObject o = offerJson(c, v, "voucher");
        o.addProperty("merchant_deal_desc", v.dealDesc);
        o.addProperty("merchant_img_url", o.get("voucher_img_url").getAsString());
        o.addProperty("voucher_image_url", c.baseUrl + "media/" + v.image);
        o.addProperty("is_download", claim(c, cu, v.key) != null);
        return Call.ok(o);
    }

    /**
     * {c318, voucher_key}: claims the voucher with the customer's active credit card; refused when
     * he has no such card, claimed it already or none is left.
     */
    JsonElement claimVoucher(Call c) {
        Customer cu = c.customer();
        CardPromo v = voucher(c, c.str("voucher_key"));
        if (claim(c, cu, v.key) != null) {
            throw Call.refuse("V02", "Voucher sudah diunduh|Anda sudah mengunduh voucher ini.\nVoucher already downloaded|You have already downloaded this voucher.");
        }
        Card card = null;
        for (Card k : c.state.cardsOf(cu.cif, "CREDIT")) {
            if ("ACTIVE".equals(k.status)) {
                card = k;
                break;
            }
        }
        if (card == null) {
            throw Call.refuse("V03", "Kartu kredit tidak aktif|Voucher hanya untuk pemegang kartu kredit aktif.\nCredit card not active|Vouchers are for active credit card holders only.");
        }
        if (v.stock <= 0) {
            throw Call.refuse("V04", "Voucher habis|Voucher ini sudah habis.\nVoucher sold out|This voucher has run out.");
        }
        v.stock--;
        VoucherClaim k = new VoucherClaim();
        k.cif = cu.cif;
        k.voucherKey = v.key;
        k.memberCardId = card.number;
        k.serialNumber = "VC" + c.state.randomDigits(8);
        k.claimedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (c.state.voucherClaims) {
            c.state.voucherClaims.add(k);
        }
        return Call.ok(null);
    }

    /** {c318} -> voucher_list: the vouchers this customer claimed, newest first. */
    JsonElement myVouchers(Call c) {
        Customer cu = c.customer();
        JsonArray list = new JsonArray();
        for (VoucherClaim k : c.state.voucherClaims) {
            if (k.cif.equals(cu.cif)) {
                JsonObject o = offerJson(c, voucher(c, k.voucherKey), "voucher");
                o.addProperty("member_card_id", k.memberCardId);
                o.addProperty("is_download", true);
                list.asList().add(0, o); // newest first (JsonArray has no add(int, ...))
            }
        }
        if (list.size() == 0) {
            throw Call.refuse("M21", "Anda belum memiliki voucher.");
        }
        JsonObject r = new JsonObject();
        r.add("voucher_list", list);
        r.addProperty("page", 1);
        r.addProperty("total_page", 1);
        return Call.ok(r);
    }

    /** {c318, voucher_key, member_card_id} -> the claimed voucher with its code (serial_number). */
    JsonElement myVoucherCode(Call c) {
        Customer cu = c.customer();
        CardPromo v = voucher(c, c.str("voucher_key"));
        VoucherClaim k = claim(c, cu, v.key);
        if (k == null || !k.memberCardId.equals(c.str("member_card_id"))) {
            throw Call.refuse("V05", "Voucher tidak ditemukan.");
        }
        JsonObject o = offerJson(c, v, "voucher");
        o.addProperty("serial_number", k.serialNumber);
        return Call.ok(o);
    }

    private static CardPromo voucher(Call c, String key) {
        for (CardPromo v : c.state.vouchers) {
            if (v.key.equals(key)) {
                return v;
            }
        }
        throw Call.refuse("V01", "Voucher tidak ditemukan.");
    }

    private static VoucherClaim claim(Call c, Customer cu, String key) {
        for (VoucherClaim k : c.state.voucherClaims) {
            if (k.cif.equals(cu.cif) && k.voucherKey.equals(key)) {
                return k;
            }
        }
        return null;
    }

    // ---- merchant promos and events ----

    /** {c318, page} -> <kind>_list (PAGE_SIZE a page), page, total_page. */
    JsonElement offerList(Call c, List<CardPromo> offers, String kind) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(c.str("page")));
        } catch (NumberFormatException e) {
            // no page: the first
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(offers.size(), page * PAGE_SIZE); i++) {
            rows.add(offerJson(c, offers.get(i), kind));
        }
        JsonObject r = new JsonObject();
        r.add(kind + "_list", rows);
        r.addProperty("page", page);
        r.addProperty("total_page", Math.max(1, (offers.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return Call.ok(r);
    }

    /** {<kind>_title} -> <kind>_list with that one offer's terms and links. */
    JsonElement offerDetail(Call c, List<CardPromo> offers, String kind) {
        String title = c.str(kind + "_title");
        for (CardPromo p : offers) {
            if (p.title.equals(title)) {
                JsonArray one = new JsonArray();
                one.add(offerJson(c, p, kind));
                JsonObject r = new JsonObject();
                r.add(kind + "_list", one);
                return Call.ok(r);
            }
        }
        throw Call.refuse("M30", "Data tidak ditemukan.");
    }

    /** {notificationID: merchant key} -> the merchant promo a push names, its picture as a plain URL. */
    JsonElement pushedMerchant(Call c) {
        for (CardPromo p : c.state.cardMerchants) {
            if (c.str("notificationID").equals(p.key)) {
                JsonObject o = offerJson(c, p, "merchant");
                o.addProperty("merchant_img_url", c.baseUrl + "media/" + p.image);
                return Call.ok(o);
            }
        }
        throw Call.refuse("M30", "Data tidak ditemukan.");
    }

    /** An offer as the app reads it: <prefix>_title, ..._img_url (double base64), dates, links. */
    static JsonObject offerJson(Call c, CardPromo p, String kind) {
        String prefix = "voucher".equals(kind) ? "merchant" : kind;
        JsonObject o = new JsonObject();
        o.addProperty(prefix + "_title", p.title);
        o.addProperty(prefix + "_title_desc", p.titleDesc);
        o.addProperty(prefix + "_deal_desc", p.dealDesc);
        o.addProperty(kind + "_img_url", WireCrypto.encodeDoubleBase64(c.baseUrl + "media/" + p.image, c.state.randomHex(16)));
        if ("voucher".equals(kind)) {
            o.addProperty("voucher_key", p.key);
            o.addProperty("voucher_name", p.name);
            o.addProperty("voucher_deal_desc", p.dealDesc);
        }
        o.addProperty("start_date", p.startDate);
        o.addProperty("end_date", p.endDate);
        JsonArray social = new JsonArray();
        if (p.website != null) {
            social.add(link("website", p.website));
        }
        if (p.contact != null) {
            social.add(link("contact", p.contact));
        }
        o.add("social_media_list", social);
        return o;
    }

    private static JsonObject link(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    // ---- self-service ----

    /**
     * {codes: [{code}], language} -> the master data entries of those lookup codes (CCPT_1 periods,
     * CCPT_2/CCPT_3 lowest/highest raise in percent, CCRT request kind) as lookup_code, code, title.
     */
    JsonElement lookUp(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.body.getAsJsonArray("codes")) {
            String lookup = e.getAsJsonObject().get("code").getAsString();
            for (MasterItem m : c.state.masterData.getOrDefault(lookup, new ArrayList<>())) {
                JsonObject o = new JsonObject();
                o.addProperty("lookup_code", lookup);
                o.addProperty("code", m.code);
                o.addProperty("title", "en".equals(c.str("language")) ? m.titleEn : m.titleId);
                out.add(o);
            }
        }
        return Call.ok(out);
    }

    /** {code, language} -> the terms of that master data set (CCTN: self-service terms) as code, title. */
    JsonElement terms(Call c) {
        JsonArray out = new JsonArray();
        for (MasterItem m : c.state.masterData.getOrDefault(c.str("code"), new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", "en".equals(c.str("language")) ? m.titleEn : m.titleId);
            out.add(o);
        }
        return Call.ok(out);
    }

    /**
     * {cardNumber, limitTypeId (1 permanent, 2 temporary), limitPercentage, limitPeriod, c318}:
     * records a limit raise for the customer's own active primary credit card; the raise must lie
     * within CCPT_2..CCPT_3 percent and a temporary one needs a period.
     */
    JsonElement requestLimit(Call c) {
        Customer cu = c.customer();
        Card card = null;
        for (Card k : c.state.cardsOf(cu.cif, "CREDIT")) {
            if (k.number.equals(c.str("cardNumber")) && "ACTIVE".equals(k.status) && "P".equals(k.relation)) {
                card = k;
            }
        }
        if (card == null) {
            throw Call.refuse("L01", "Kartu kredit tidak ditemukan.");
        }
        int percent;
        try {
            percent = Integer.parseInt(c.str("limitPercentage"));
        } catch (NumberFormatException e) {
            throw Call.refuse("L02", "Persentase kenaikan limit wajib diisi.");
        }
        if (percent < bound(c, "CCPT_2") || percent > bound(c, "CCPT_3")) {
            throw Call.refuse("L03", "Persentase kenaikan limit di luar batas.");
        }
        String type = c.str("limitTypeId");
        if ("2".equals(type) && c.str("limitPeriod").isEmpty()) {
            throw Call.refuse("L04", "Periode kenaikan limit wajib diisi.");
        }
        LimitRequest r = new LimitRequest();
        r.id = "LR" + c.state.randomDigits(8);
        r.cif = cu.cif;
        r.cardNumber = card.number;
        r.currentLimit = card.limit;
        r.type = type;
        r.percentage = percent;
        r.period = c.str("limitPeriod");
        r.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        synchronized (c.state.limitRequests) {
            c.state.limitRequests.add(r);
        }
        return Call.ok(null);
    }

    private static int bound(Call c, String lookup) {
        return Integer.parseInt(c.state.masterData.get(lookup).get(0).code);
    }

    // ---- other self-service requests ----

    /** The customer's own active primary credit card of that number, or the bank's refusal. */
    private static Card ownPrimaryCard(Call c, Customer cu) {
        for (Card k : c.state.cardsOf(cu.cif, "CREDIT")) {
            if (k.number.equals(c.str("cardNumber")) && "ACTIVE".equals(k.status) && "P".equals(k.relation)) {
                return k;
            }
        }
        throw Call.refuse("S01", "Kartu kredit tidak ditemukan atau bukan kartu utama yang aktif.");
    }

    /** Records the request with its ticket; details are the request's fields that were named. */
    private static CardServiceRequest record(Call c, Customer cu, Card card, String kind, String... fields) {
        CardServiceRequest r = new CardServiceRequest();
        r.ticketId = "TK" + c.state.randomDigits(8);
        r.cif = cu.cif;
        r.cardNumber = card.number;
        r.kind = kind;
        for (String f : fields) {
            r.details.put(f, c.str(f));
        }
        r.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        synchronized (c.state.cardServiceRequests) {
            c.state.cardServiceRequests.add(r);
        }
        return r;
    }

    private static CardServiceRequest pending(Call c, Card card, String kind) {
        for (CardServiceRequest r : c.state.cardServiceRequests) {
            if (r.cardNumber.equals(card.number) && r.kind.equals(kind) && "PENDING".equals(r.status)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject ticket(CardServiceRequest r, Customer cu) {
        JsonObject o = new JsonObject();
        o.addProperty("ticket_id", r.ticketId);
        o.addProperty("card_number", r.cardNumber);
        o.addProperty("customer_number", cu.cif);
        return o;
    }

    /**
     * {cardNumber, oldCardTypeId, newCardTypeId (1 Motion, 2 Titanium, 3 Platinum)}: a card moves
     * only to a higher type, one pending upgrade a card.
     */
    JsonElement upgradeCard(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        int from;
        int to;
        try {
            from = Integer.parseInt(c.str("oldCardTypeId"));
            to = Integer.parseInt(c.str("newCardTypeId"));
        } catch (NumberFormatException e) {
            throw Call.refuse("S02", "Jenis kartu baru wajib dipilih.");
        }
        if (to <= from || to > 3) {
            throw Call.refuse("S03", "Kartu Anda belum dapat di-upgrade ke jenis ini.");
        }
        if (pending(c, card, "UPGRADE") != null) {
            throw Call.refuse("S04", "Pengajuan upgrade kartu ini masih diproses.");
        }
        CardServiceRequest r = record(c, cu, card, "UPGRADE", "oldCardTypeId", "newCardTypeId");
        JsonObject o = ticket(r, cu);
        o.addProperty("old_card_type_id", c.str("oldCardTypeId"));
        o.addProperty("new_card_type_id", c.str("newCardTypeId"));
        o.addProperty("status_id", r.status);
        o.addProperty("created_date", r.date);
        return Call.ok(o);
    }

    /** {cardNumber, cardHolderRelationshipId, name, placeOfBirth, dateOfBirth (yyyy-MM-dd), phoneNumber, motherMaidenName, reason}. */
    JsonElement supplementaryCard(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        for (String f : new String[]{"cardHolderRelationshipId", "name", "placeOfBirth", "dateOfBirth", "phoneNumber", "motherMaidenName"}) {
            if (c.str(f).trim().isEmpty()) {
                throw Call.refuse("S05", "Data pemegang kartu tambahan belum lengkap.");
            }
        }
        if (!c.str("phoneNumber").matches("\\+?[0-9]{8,15}")) {
            throw Call.refuse("S06", "Nomor handphone tidak valid.");
        }
        CardServiceRequest r = record(c, cu, card, "SUPPLEMENTARY", "cardHolderRelationshipId", "name", "placeOfBirth",
                "dateOfBirth", "phoneNumber", "motherMaidenName", "reason");
        JsonObject o = ticket(r, cu);
        o.addProperty("name", c.str("name"));
        o.addProperty("cardholder_relationship_id", c.str("cardHolderRelationshipId"));
        return Call.ok(o);
    }

    /** The cash limit still free on the card: its cash limit less the pending cash facilities, at most what is available. */
    private static BigDecimal cashAvailable(Call c, Card card) {
        BigDecimal free = card.cashLimit == null ? BigDecimal.ZERO : card.cashLimit;
        for (CardServiceRequest r : c.state.cardServiceRequests) {
            if (r.cardNumber.equals(card.number) && "CASH_FACILITY".equals(r.kind) && "PENDING".equals(r.status)) {
                free = free.subtract(new BigDecimal(r.details.get("amount")));
            }
        }
        return free.min(card.available).max(BigDecimal.ZERO);
    }

    /** {c318, cardNumber} -> cash_limit, cash_limit_balance (still free), credit_limit_balance (available). */
    JsonElement cashLimits(Call c) {
        Customer cu = c.customer();
        for (Card k : c.state.cardsOf(cu.cif, "CREDIT")) {
            if (k.number.equals(c.str("cardNumber"))) {
                JsonObject o = new JsonObject();
                o.addProperty("cash_limit", (k.cashLimit == null ? BigDecimal.ZERO : k.cashLimit).toPlainString());
                o.addProperty("cash_limit_balance", cashAvailable(c, k).toPlainString());
                o.addProperty("credit_limit_balance", k.available.toPlainString());
                return Call.ok(o);
            }
        }
        throw Call.refuse("S01", "Kartu kredit tidak ditemukan.");
    }

    /** {cardNumber, amount, tenure (CCPT_4), interestRate, ...}: a cash facility within the free cash limit. */
    JsonElement cashFacility(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("amount"));
        } catch (NumberFormatException e) {
            throw Call.refuse("S07", "Nominal dana tunai wajib diisi.");
        }
        boolean tenure = false;
        for (MasterItem m : c.state.masterData.getOrDefault("CCPT_4", new ArrayList<>())) {
            tenure |= m.code.equals(c.str("tenure"));
        }
        if (!tenure) {
            throw Call.refuse("S08", "Tenor wajib dipilih.");
        }
        if (amount.signum() <= 0 || amount.compareTo(cashAvailable(c, card)) > 0) {
            throw Call.refuse("S09", "Nominal melebihi limit fasilitas dana tunai.");
        }
        record(c, cu, card, "CASH_FACILITY", "amount", "tenure", "interestRate");
        return Call.ok(null);
    }

    /** {cardNumber, email}: the card's new e-mail address for statements. */
    JsonElement changeEmail(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        if (!c.str("email").matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")) {
            throw Call.refuse("S10", "Format email salah.");
        }
        CardServiceRequest r = record(c, cu, card, "EMAIL", "email");
        JsonObject o = ticket(r, cu);
        o.addProperty("email", c.str("email"));
        return Call.ok(o);
    }

    /** {cardNumber, addressTypeId (1 home, 2 office)}: where the card's statements are sent. */
    JsonElement changeBillingAddress(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        if (!"1".equals(c.str("addressTypeId")) && !"2".equals(c.str("addressTypeId"))) {
            throw Call.refuse("S11", "Jenis alamat penagihan wajib dipilih.");
        }
        CardServiceRequest r = record(c, cu, card, "BILLING_ADDRESS", "addressTypeId");
        JsonObject o = ticket(r, cu);
        o.addProperty("address_type_id", c.str("addressTypeId"));
        return Call.ok(o);
    }

    /**
     * regionBase/<level> {id}: the regions of that level (provinsi; kota of province id; kecamatan
     * of city id) from the master data ("provinsi", "kota_<province>", "kecamatan_<city>") as code, title.
     */
    JsonElement regions(Call c) {
        String key = c.suffix + (c.str("id").isEmpty() ? "" : "_" + c.str("id"));
        JsonArray out = new JsonArray();
        for (MasterItem m : c.state.masterData.getOrDefault(key, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", m.titleId);
            out.add(o);
        }
        return Call.ok(out);
    }

    private static boolean region(Call c, String key, String code) {
        for (MasterItem m : c.state.masterData.getOrDefault(key, new ArrayList<>())) {
            if (m.code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** {cardNumber, officeName, addressDesc, provinceId, cityId (of that province), postalCode (5 digits), phoneNumber}. */
    JsonElement changeOfficeAddress(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        if (!region(c, "provinsi", c.str("provinceId")) || !region(c, "kota_" + c.str("provinceId"), c.str("cityId"))) {
            throw Call.refuse("S12", "Provinsi atau kota tidak dikenal.");
        }
        if (!c.str("postalCode").matches("[0-9]{5}")) {
            throw Call.refuse("S13", "Kode pos harus 5 angka.");
        }
        if (c.str("officeName").trim().isEmpty() || c.str("addressDesc").trim().isEmpty()) {
            throw Call.refuse("S14", "Nama dan alamat kantor wajib diisi.");
        }
        CardServiceRequest r = record(c, cu, card, "OFFICE_ADDRESS", "officeName", "addressDesc", "provinceId", "cityId",
                "postalCode", "phoneNumber");
        JsonObject o = ticket(r, cu);
        o.addProperty("address_type_id", "2");
        return Call.ok(o);
    }

    /** masterDataBase/kelurahan {id}: the kelurahan of that kecamatan ("kelurahan_<id>") as code, title, zip. */
    JsonElement subDistricts(Call c) {
        JsonArray out = new JsonArray();
        for (MasterItem m : c.state.masterData.getOrDefault(c.suffix + "_" + c.str("id"), new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", m.titleId);
            o.addProperty("zip", m.zip);
            out.add(o);
        }
        return Call.ok(out);
    }

    /**
     * {cardNumber, addressDesc, provinceId, cityId, districtId, subDistrictId (each within the one
     * before), rt, rw, postalCode (5 digits), phoneNumber}: the card's new home address.
     */
    JsonElement changeHomeAddress(Call c) {
        Customer cu = c.customer();
        Card card = ownPrimaryCard(c, cu);
        if (!region(c, "provinsi", c.str("provinceId")) || !region(c, "kota_" + c.str("provinceId"), c.str("cityId"))
                || !region(c, "kecamatan_" + c.str("cityId"), c.str("districtId"))
                || !region(c, "kelurahan_" + c.str("districtId"), c.str("subDistrictId"))) {
            throw Call.refuse("S15", "Wilayah alamat rumah tidak dikenal.");
        }
        if (!c.str("postalCode").matches("[0-9]{5}")) {
            throw Call.refuse("S13", "Kode pos harus 5 angka.");
        }
        if (c.str("addressDesc").trim().isEmpty() || c.str("rt").trim().isEmpty() || c.str("rw").trim().isEmpty()) {
            throw Call.refuse("S16", "Alamat, RT dan RW wajib diisi.");
        }
        CardServiceRequest r = record(c, cu, card, "HOME_ADDRESS", "addressDesc", "provinceId", "cityId", "districtId",
                "subDistrictId", "rt", "rw", "postalCode", "phoneNumber");
        JsonObject o = ticket(r, cu);
        o.addProperty("address_type_id", "1");
        return Call.ok(o);
    }
    // ---- credit-card application ----

    /** The customer's draft application, or null. */
    static bankserver.model.CardApplication draft(Call c, Customer cu) {
        for (bankserver.model.CardApplication a : c.state.cardApplications) {
            if (a.cif.equals(cu.cif) && "DRAFT".equals(a.status)) {
                return a;
            }
        }
        return null;
    }

    /**
     * {c318}: the application so far (GetUserDataResp): the draft's saved fields over what the bank
     * already knows of the customer (KTP, name, birth, mother's name, phone, NPWP). The GCN must be
     * the logged-in customer's; an application already submitted is refused.
     */
    JsonElement applicationSoFar(Call c) {
        Customer cu = c.customer();
        if (!cu.gcn.equals(c.str("c318"))) {
            throw Call.refuse("Q01", "Data nasabah tidak sesuai.");
        }
        for (bankserver.model.CardApplication a : c.state.cardApplications) {
            if (a.cif.equals(cu.cif) && "SUBMITTED".equals(a.status)) {
                throw Call.refuse("Q02", "Pengajuan kartu kredit Anda sedang diproses (" + a.id + ").");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("c318", cu.gcn);
        o.addProperty("npwp", cu.npwp == null ? "" : cu.npwp);
        o.addProperty("ktp_number", cu.nik == null ? "" : cu.nik);
        o.addProperty("ktp_name", cu.name.toUpperCase());
        o.addProperty("birth_place", cu.birthPlace == null ? "" : cu.birthPlace);
        // yyyyMMdd -> yyyy-MM-dd, the form step one shows and saves.
        String b = cu.birthDate;
        o.addProperty("brith_date", b != null && b.length() == 8 ? b.substring(0, 4) + "-" + b.substring(4, 6) + "-" + b.substring(6) : "");
        o.addProperty("mother_name", cu.motherName == null ? "" : cu.motherName);
        o.addProperty("phone_number", "0" + cu.phone.substring(2));
        // The KTP number tells the gender: a woman's birth day is written plus 40.
        if (cu.nik != null && cu.nik.length() == 16) {
            String g = Integer.parseInt(cu.nik.substring(6, 8)) > 40 ? "P" : "L";
            for (MasterItem m : c.state.masterData.getOrDefault("gender", new ArrayList<>())) {
                if (m.code.equals(g)) {
                    o.addProperty("gender", m.code + "|" + m.titleId + "|" + m.titleEn);
                }
            }
        }
        bankserver.model.CardApplication a = draft(c, cu);
        if (a != null) {
            for (java.util.Map.Entry<String, String> e : a.data.entrySet()) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return Call.ok(o);
    }

    /**
     * URL.CC_ACCOUNT_TYPES, answered as PostSaveResp {fk_app_id}. With the form's data (SaveReq:
     * c318, ktp_number, ..., card_type, name_on_card; the confirmation step) the application is
     * saved as the customer's draft. With {fk_app_id, fk_user_id} (the passcode step, after the
     * passcode was checked) that draft is submitted: status SUBMITTED with its date, and CC_OFFERS
     * refuses a new application from then on.
     */
    JsonElement saveOrSubmitApplication(Call c) {
        Customer cu = c.customer();
        bankserver.model.CardApplication a = draft(c, cu);
        JsonObject o = new JsonObject();
        if (c.body.has("fk_app_id")) {
            if (!cu.gcn.equals(c.str("fk_user_id"))) {
                throw Call.refuse("Q01", "Data nasabah tidak sesuai.");
            }
            if (a == null || !a.id.equals(c.str("fk_app_id"))) {
                throw Call.refuse("Q04", "Data pengajuan tidak ditemukan.");
            }
            a.status = "SUBMITTED";
            a.submitted = java.time.LocalDateTime.now().toString();
            o.addProperty("fk_app_id", a.id);
            return Call.ok(o);
        }
        if (!cu.gcn.equals(c.str("c318"))) {
            throw Call.refuse("Q01", "Data nasabah tidak sesuai.");
        }
        for (bankserver.model.CardApplication s : c.state.cardApplications) {
            if (s.cif.equals(cu.cif) && "SUBMITTED".equals(s.status)) {
                throw Call.refuse("Q02", "Pengajuan kartu kredit Anda sedang diproses (" + s.id + ").");
            }
        }
        if (c.str("card_type").isEmpty() || c.str("name_on_card").isEmpty()) {
            throw Call.refuse("Q05", "Jenis kartu dan nama pada kartu wajib diisi.");
        }
        if (a == null) {
            a = new bankserver.model.CardApplication();
            a.id = "CCA" + c.state.randomDigits(8);
            a.cif = cu.cif;
            c.state.cardApplications.add(a);
        }
        for (java.util.Map.Entry<String, JsonElement> e : c.body.entrySet()) {
            if (!e.getKey().equals("c318") && e.getValue().isJsonPrimitive()) {
                a.data.put(e.getKey(), e.getValue().getAsString());
            }
        }
        o.addProperty("fk_app_id", a.id);
        return Call.ok(o);
    }

    /**
     * GET URL.CC_MASTER_DATA + type: the application's choices (CCMasterDataModel: code, title,
     * title_en, postal_code). Regions are the bank's: province -> city (header province_id) ->
     * district (city_id) -> sub-district with its postcode (district_id); gender, marital,
     * education, residential, occupation, job-title, industry-type are master data lists.
     */
    JsonElement applicationList(Call c) {
        String type = c.suffix;
        String key;
        switch (type) {
            case "province": key = "provinsi"; break;
            case "city": key = "kota_" + c.header("province_id"); break;
            case "district": key = "kecamatan_" + c.header("city_id"); break;
            case "sub-district": key = "kelurahan_" + c.header("district_id"); break;
            case "occupation": key = "occupationcode"; break;
            case "job-title": key = "jobdesigncode"; break;
            case "industry-type": key = "industrycode"; break;
            default: key = type;
        }
        List<MasterItem> items = c.state.masterData.get(key);
        if (items == null) {
            throw Call.refuse("Q03", "Data " + type + " tidak ditemukan.");
        }
        JsonArray out = new JsonArray();
        for (MasterItem m : items) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", m.titleId);
            o.addProperty("title_en", m.titleEn == null ? m.titleId : m.titleEn);
            o.addProperty("postal_code", m.zip == null ? "" : m.zip);
            out.add(o);
        }
        return Call.ok(out);
    }

    /** GET URL.CC_TNC_LIST: the credit cards one can apply for (master data "CC_CARD_TYPES"). */
    JsonElement cardTypes(Call c) {
        JsonArray out = new JsonArray();
        for (MasterItem m : c.state.masterData.getOrDefault("CC_CARD_TYPES", new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", m.titleId);
            o.addProperty("description", m.titleId);
            o.addProperty("description_en", m.titleEn);
            o.add("benefit", new JsonArray());
            o.add("benefit_en", new JsonArray());
            o.addProperty("image", "");
            out.add(o);
        }
        return Call.ok(out);
    }
}
