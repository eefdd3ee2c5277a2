/*
 * Bank backend stand-in, credit-card services of the Kredit tab: vouchers a card holder claims
 * (list URL.VOUCHER_LIST, detail URL.appGetNotifDetail, claim URL.voucherSubmit, own vouchers
 * URL.INTEREST_RATE_DETAIL, own voucher's code URL.voucherDetail), merchant promos (URL.PROMO_LIST,
 * URL.MERCHANT_DETAIL), card events (URL.EVENT_LIST, URL.eventDetail) and self-service limit
 * requests. Read from and written to BankState.vouchers / voucherClaims / cardMerchants /
 * cardEvents / limitRequests.
 */
package bankserver.handlers;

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
        s.route("appGetNotifDetail", this::voucherDetail, Session.Kind.LOGIN);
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
}
