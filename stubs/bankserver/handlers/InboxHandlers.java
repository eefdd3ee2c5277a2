/*
 * Bank backend stand-in, inbox and lifestyle partners: the customer's notifications
 * (URL.NOTIFICATION_LIST, grouped by day, newest first; URL.NOTIFICATION_READ marks one read; the INFO ones
 * under URL.SUBMIT_TRANSFER), the
 * transaction proofs of Home's Notification tab (URL.TRANSACTION_HISTORY and the QRIS_HISTORY,
 * CICO_HISTORY, DEPOSITO_HISTORY filters: the money the customer's accounts paid out, read from
 * BankState.mutations; a paid PDAM bill is typed PAYMENT-PDAM and carries the bill for its receipt, a PLN token
 * PURCHASE-PLN_PREPAID with its token, a Gojek/Grab driver top-up PAYMENT-EWALLET with its driver product), the lifestyle partner list (URL.LIFESTYLE_LIST), the partners' terms (looked
 * up by StartHandlers' TNC_DETAIL through partnerTerms) and the partners' pages ("partner/<code>").
 */
package bankserver.handlers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.BillPayment;
import bankserver.model.BillerCustomer;
import bankserver.model.BillerProduct;
import bankserver.model.Customer;
import bankserver.model.LifestylePartner;
import bankserver.model.Mutation;
import bankserver.model.Notification;
import bankserver.model.Session;
import bankserver.model.Tnc;

public class InboxHandlers {

    public void register(BankServer s) {
        s.route("NOTIFICATION_LIST", this::notificationList, Session.Kind.LOGIN);
        s.route("NOTIFICATION_READ", this::notificationRead, Session.Kind.LOGIN);
        // The Notification tab's "Informasi": the bank's info messages (channel INFO).
        s.route("SUBMIT_TRANSFER", c -> messages(c, true), Session.Kind.LOGIN);
        s.route("TRANSACTION_HISTORY", this::transactionHistory, Session.Kind.LOGIN);
        s.route("QRIS_HISTORY", this::transactionHistory, Session.Kind.LOGIN);
        s.route("CICO_HISTORY", this::transactionHistory, Session.Kind.LOGIN);
        s.route("DEPOSITO_HISTORY", this::transactionHistory, Session.Kind.LOGIN);
        // A GET without a body; the app decrypts the reply.
        s.route("LIFESTYLE_LIST", this::lifestyleList, Session.Kind.LOGIN).wrappedReply();
        s.route("partner", this::partnerPage);
    }

    /** Puts a new unread message in the customer's inbox (for a transfer or payment done). */
    public static Notification notify(BankState state, String cif, String channel, String title, String content) {
        Notification n = new Notification();
        n.id = "N" + state.randomDigits(8);
        n.cif = cif;
        n.channel = channel;
        n.title = title;
        n.content = content;
        Date now = new Date();
        n.date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        n.time = new SimpleDateFormat("HH:mm").format(now);
        synchronized (state.notifications) {
            state.notifications.add(n);
        }
        return n;
    }

    // ---- notifications ----

    /** {c318, page} -> [{type: header, date}, {type: body, id, channel, title, content, time, readflag, ...}]. */
    JsonElement notificationList(Call c) {
        return messages(c, false);
    }

    /** The customer's messages of channel INFO (info) or of the other channels, grouped by day. */
    JsonElement messages(Call c, boolean info) {
        Customer cu = c.customer();
        List<Notification> mine = new ArrayList<>();
        synchronized (c.state.notifications) {
            for (Notification n : c.state.notifications) {
                if (cu.cif.equals(n.cif) && info == "INFO".equals(n.channel)) {
                    mine.add(n);
                }
            }
        }
        mine.sort(Comparator.comparing((Notification n) -> n.date + " " + n.time).reversed());
        JsonArray list = new JsonArray();
        String day = null;
        for (Notification n : mine) {
            if (!n.date.equals(day)) {
                day = n.date;
                JsonObject h = new JsonObject();
                h.addProperty("type", "header");
                h.addProperty("date", longDate(n.date));
                list.add(h);
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", "body");
            o.addProperty("id", n.id);
            o.addProperty("channel", n.channel);
            o.addProperty("title", n.title);
            o.addProperty("content", n.content);
            o.addProperty("time", n.time);
            o.addProperty("readflag", n.read);
            if (n.cardNumber != null) {
                o.addProperty("card_number", n.cardNumber);
                o.addProperty("authorization_number", n.authorizationNumber);
                o.addProperty("acquirer_reference_number", n.referenceNumber);
            }
            list.add(o);
        }
        JsonObject r = Call.ok(list);
        if (mine.isEmpty()) {
            r.addProperty("message", "Belum ada notifikasi.");
        }
        r.addProperty("page", 1);
        r.addProperty("total_page", 1);
        return r;
    }

    /** {c318, id, channel}: the customer's message is now read. */
    JsonElement notificationRead(Call c) {
        Customer cu = c.customer();
        for (Notification n : c.state.notifications) {
            if (n.id.equals(c.str("id")) && cu.cif.equals(n.cif)) {
                n.read = true;
                return Call.ok(null);
            }
        }
        throw Call.refuse("M04", "Notifikasi tidak ditemukan.");
    }

    // ---- transaction proofs ----

    /** {c318, trxtype, distinct} -> {listhistorytrx: [...]}: the payments out of the customer's accounts, newest first. */
    JsonElement transactionHistory(Call c) {
        Customer cu = c.customer();
        String wanted = c.str("trxtype");
        List<String> own = new ArrayList<>();
        for (Account a : c.state.accountsOf(cu.cif)) {
            own.add(a.number);
        }
        List<Mutation> out = new ArrayList<>();
        synchronized (c.state.mutations) {
            for (Mutation m : c.state.mutations) {
                String type = rowType(c.state, m);
                // A filter names a type or its group ("PAYMENT" holds "PAYMENT-PDAM").
                if ("D".equals(m.type) && own.contains(m.account)
                        && ("".equals(wanted) || "ALL".equals(wanted) || wanted.equals(type) || type.startsWith(wanted + "-"))) {
                    out.add(m);
                }
            }
        }
        out.sort(Comparator.comparing((Mutation m) -> m.date + " " + m.time).reversed());
        JsonArray list = new JsonArray();
        for (Mutation m : out) {
            JsonObject o = new JsonObject();
            o.addProperty("id", list.size() + 1);
            o.addProperty("refno", m.id);
            o.addProperty("trxno", m.id);
            o.addProperty("trxtype", rowType(c.state, m));
            o.addProperty("trxdate", m.date + " " + m.time);
            o.addProperty("created_date", m.date + " " + m.time);
            o.addProperty("statuscd", "0");
            o.addProperty("productid", "");
            o.addProperty("sourceaccno", m.account);
            o.addProperty("beneficiaryname", m.beneficiaryName.isEmpty() ? part(m.detail, 1) : m.beneficiaryName);
            o.addProperty("beneficiaryaccno", m.beneficiaryAccount);
            o.addProperty("trxamount", m.amount.toPlainString());
            o.addProperty("trxfee", "0");
            o.addProperty("description", part(m.detail, 1));
            o.addProperty("purpose_transaction", m.note);
            BillPayment bill = paidBill(c.state, m);
            if (bill != null && PdamHandlers.CATEGORY.equals(bill.category)) {
                pdamRow(c, o, bill);
            }
            if (bill != null && PLN_PREPAID.equals(bill.category)) {
                plnRow(c, o, bill);
            }
            if (bill != null && driverProvider(c.state, bill) != null) {
                driverRow(o, bill, driverProvider(c.state, bill));
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("listhistorytrx", list);
        data.addProperty("trxtype", wanted);
        data.addProperty("c318", c.str("c318"));
        JsonObject r = Call.ok(data);
        if (list.size() == 0) {
            r.addProperty("message", "Belum ada transaksi.");
        }
        return r;
    }

    /** The history type of a booking: PAYMENT-PDAM for a paid PDAM bill, else by its category code. */
    static String rowType(BankState state, Mutation m) {
        BillPayment bill = paidBill(state, m);
        if (bill != null && PLN_PREPAID.equals(bill.category)) {
            return "PURCHASE-PLN_PREPAID";
        }
        if (bill != null && driverProvider(state, bill) != null) {
            return "PAYMENT-EWALLET";
        }
        return bill != null && PdamHandlers.CATEGORY.equals(bill.category) ? "PAYMENT-PDAM" : trxType(m);
    }

    /** The bill payment a debit paid (BillHandlers.pay books it with the bill's refNo as the note), or null. */
    static BillPayment paidBill(BankState state, Mutation m) {
        synchronized (state.billPayments) {
            for (BillPayment t : state.billPayments) {
                if ("PAID".equals(t.status) && m.account.equals(t.account) && m.note.equals(t.refNo)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * A PDAM bill's row as the receipt opener reads it (TransactionData.toHistoryItem): the bill, the fee, the
     * transaction id, productid "pdam|id|PDAM|area", the period and the payer's name.
     */
    static void pdamRow(Call c, JsonObject o, BillPayment bill) {
        BillerProduct p = BillHandlers.product(c, bill.productId);
        String period = "";
        for (BillerCustomer b : c.state.billerCustomers) {
            if (PdamHandlers.CATEGORY.equals(b.category) && b.customerId.equals(bill.customerId) && p.id.equals(b.productId)) {
                period = b.period;
            }
        }
        o.addProperty("trxno", bill.transactionId);
        o.addProperty("refno", bill.refNo);
        o.addProperty("statuscd", "00");
        o.addProperty("productid", PdamHandlers.CATEGORY + "|" + p.id + "|" + p.title + "|" + p.area);
        o.addProperty("customerno", bill.customerId);
        o.addProperty("beneficiaryname", bill.customerName);
        o.addProperty("beneficiaryaccno", bill.customerId);
        o.addProperty("trxamount", bill.amount.toPlainString());
        o.addProperty("trxfee", bill.fee.toPlainString());
        JsonObject detail = new JsonObject();
        detail.addProperty("blth", period);
        detail.addProperty("bill_count", "1");
        o.add("detailproducts", detail);
        JsonObject info = new JsonObject();
        info.addProperty("source_acc_name", c.customer().name);
        info.addProperty("bill_period_en", "1 month");
        info.addProperty("bill_period_id", "1 bulan");
        info.addProperty("periode_name_en", period.isEmpty() ? "" : PdamHandlers.monthName(period, java.util.Locale.ENGLISH));
        info.addProperty("periode_name_id", period.isEmpty() ? "" : PdamHandlers.monthName(period, new java.util.Locale("in", "ID")));
        info.addProperty("pdam_operator", p.area + "|" + p.title);
        o.add("additional_info", info);
    }

    /** The biller category of PLN prepaid tokens (seed billerProducts). */
    static final String PLN_PREPAID = "pln-prepaid";

    /**
     * A PLN token's row as the PLN receipt reads it (PLNReceiptActivity, from the row as "DATA"): status
     * "00", the meter number, the customer's name, the total paid and the fee, the transaction id and
     * detailproducts with the token, its kWh and the tariff (as the token status, URL.prepaidPayment).
     */
    static void plnRow(Call c, JsonObject o, BillPayment bill) {
        o.addProperty("trxno", bill.transactionId);
        o.addProperty("refno", bill.refNo);
        o.addProperty("statuscd", "00");
        o.addProperty("productid", bill.productId);
        o.addProperty("customerno", bill.customerId);
        o.addProperty("beneficiaryname", bill.customerName);
        o.addProperty("beneficiaryaccno", bill.customerId);
        o.addProperty("trxamount", bill.amount.add(bill.fee).toPlainString());
        o.addProperty("trxfee", bill.fee.toPlainString());
        o.add("detailproducts", BillHandlers.detail(BillHandlers.billerCustomer(c, bill.category, bill.customerId), bill));
    }

    /**
     * The driver wallet a paid top-up went to ("gopay-driver" / "grab-driver", the product's provider, as
     * the app names the product: PrepaidState), or null for any other payment.
     */
    static String driverProvider(BankState state, BillPayment bill) {
        for (BillerProduct p : state.billerProducts) {
            if (p.id.equals(bill.productId) && "ewallet".equals(p.category)
                    && ("gopay-driver".equals(p.provider) || "grab-driver".equals(p.provider))) {
                return p.provider;
            }
        }
        return null;
    }

    /**
     * A driver top-up's row as the history list and the prepaid receipt read it (ReceiptOpenAction's
     * PAYMENT-EWALLET branch): status "00", productid the driver product, the wallet number and its
     * owner, the amount topped up, the fee and the transaction id.
     */
    static void driverRow(JsonObject o, BillPayment bill, String provider) {
        o.addProperty("trxno", bill.transactionId);
        o.addProperty("refno", bill.refNo);
        o.addProperty("statuscd", "00");
        o.addProperty("productid", provider);
        o.addProperty("customerno", bill.customerId);
        o.addProperty("beneficiaryname", bill.customerName);
        o.addProperty("beneficiaryaccno", bill.customerId);
        o.addProperty("trxamount", bill.amount.toPlainString());
        o.addProperty("trxfee", bill.fee.toPlainString());
    }

    /** The app's history type of a booking, from its category code ("4|Transfer Keluar|..."). */
    static String trxType(Mutation m) {
        switch (part(m.method, 0)) {
            case "4":
                return "TRANSFER";
            case "51":
                return "PAYMENT";
            case "7":
                return "Deposito Berjangka";
            case "2":
                return "CASH OUT";
            default:
                return "TRANSFER";
        }
    }

    private static String part(String coded, int i) {
        String[] p = coded == null ? new String[0] : coded.split("\\|");
        return i < p.length ? p[i] : "";
    }

    private static String longDate(String isoDate) {
        try {
            return new SimpleDateFormat("dd MMMM yyyy", new java.util.Locale("id", "ID"))
                    .format(new SimpleDateFormat("yyyy-MM-dd").parse(isoDate));
        } catch (java.text.ParseException e) {
            return isoDate;
        }
    }

    // ---- lifestyle partners ----

    /** GET -> {lifestyles: [{id, code, priority, status_id, title_en, title_id, url_icon, url_redirect}]}. */
    JsonElement lifestyleList(Call c) {
        List<LifestylePartner> on = new ArrayList<>();
        for (LifestylePartner p : c.state.lifestylePartners) {
            if (p.status == 1) {
                on.add(p);
            }
        }
        on.sort(Comparator.comparingInt(p -> p.priority));
        JsonArray list = new JsonArray();
        for (LifestylePartner p : on) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("code", p.code);
            o.addProperty("priority", p.priority);
            o.addProperty("status_id", p.status);
            o.addProperty("title_en", p.titleEn);
            o.addProperty("title_id", p.titleId);
            o.addProperty("url_icon", c.baseUrl + "media/" + p.code.toLowerCase() + ".png");
            o.addProperty("url_redirect", c.baseUrl + "partner/" + p.code);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("lifestyles", list);
        return Call.ok(data);
    }

    /** The partners' terms as terms documents (code = the partner's code), for TNC_DETAIL. */
    public static List<Tnc> partnerTerms(BankState state) {
        List<Tnc> out = new ArrayList<>(state.tnc);
        for (LifestylePartner p : state.lifestylePartners) {
            Tnc t = new Tnc();
            t.code = p.code;
            t.titleId = p.titleId;
            t.titleEn = p.titleEn;
            t.contentId = p.termsId;
            t.contentEn = p.termsEn;
            out.add(t);
        }
        return out;
    }

    /** partner/<code>: the partner's page (HTML); 404 when the partner has none. */
    JsonElement partnerPage(Call c) {
        for (LifestylePartner p : c.state.lifestylePartners) {
            if (p.code.equals(c.suffix) && p.page != null) {
                c.replyFile(p.page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return null;
            }
        }
        throw new bankserver.BankError(404, Call.fail("404", "Halaman tidak ditemukan."));
    }
}
