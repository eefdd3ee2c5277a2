/*
 * Bank backend stand-in, bill payments and prepaid purchases: the biller catalogue (products and
 * the customer numbers billers know, seed "billerProducts"/"billerCustomers"), the PLN prepaid menu
 * and inquiry (URL.prepaidCategories, URL.prepaidInquiry, the token status URL.prepaidPayment), and
 * the payments of biller products through the app's generic biller routes (URL.ACCOUNT_DETAIL
 * inquiry, URL.ACCOUNT_SUMMARY payment after an inquiry, URL.ACCOUNT_STATEMENT direct purchase),
 * which WalletHandlers registers and hands non-e-wallet products to (WalletHandlers.otherProduct).
 * A payment checks the PIN, debits the paying account (AccountHandlers.book), marks a postpaid bill
 * paid and issues the PLN token. Credit-card bills (URL.accountInquiry cards and accounts,
 * URL.accountStatement the card's statement, URL.CC_PAYMENT): the account pays, the card's limit frees.
 * BPJS Ketenagakerjaan contributions (product category "bpjs-tk", same generic routes): the participant's
 * monthly contribution times the months chosen; the payment marks it paid and moves the paid-until date.
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Account;
import bankserver.model.BillPayment;
import bankserver.model.Biller;
import bankserver.model.BillerCustomer;
import bankserver.model.BillerProduct;
import bankserver.model.Card;
import bankserver.model.CardStatement;
import bankserver.model.Customer;
import bankserver.model.EWallet;
import bankserver.model.Session;

public class BillHandlers {
    /** PLN price of one kWh (Rp), for the kWh a token buys. */
    public static final BigDecimal KWH_PRICE = new BigDecimal("1444.70");

    public void register(BankServer s) {
        // PrepaidRemoteSource sends these bodies plain but decrypts every reply.
        s.route("prepaidCategories", this::prepaidCategories, Session.Kind.LOGIN).wrappedReply();
        s.route("prepaidInquiry", this::prepaidInquiry, Session.Kind.LOGIN).wrappedReply();
        s.route("prepaidPayment", this::tokenStatus, Session.Kind.LOGIN).wrappedReply();
        s.route("BILLER_ITEMS", this::operators, Session.Kind.LOGIN);
        s.route("MOBILE_POSTPAID_BILL_DETAIL", c -> Call.ok(providers(c, c.str("category_slug"))), Session.Kind.LOGIN);
        s.route("MOBILE_POSTPAID_TRANSACTION_DETAIL", this::operators, Session.Kind.LOGIN);
        s.route("MOBILE_POSTPAID_INQUIRY", this::postpaidInquiry, Session.Kind.LOGIN);
        s.route("MOBILE_POSTPAID_PAYMENT", c -> shortDate(pay(c, payment(c, c.str("transactionid")))), Session.Kind.LOGIN);
        s.route("BILLER_CATEGORY", c -> Call.ok(providers(c, c.str("category_slug"))), Session.Kind.LOGIN);
        s.route("NEW_BILLER_MENU_LIST", c -> Call.ok(providers(c, c.str("category_slug"))), Session.Kind.LOGIN).wrappedReply();
        s.route("BILLER_PROVIDERS", c -> Call.ok(providers(c, category(c.str("category_slug")))), Session.Kind.LOGIN);
        s.route("PACKAGE_DATA_ITEMS", this::operators, Session.Kind.LOGIN);
        s.route("PACKAGE_DATA_FIXED_PRICE_ITEMS", this::operators, Session.Kind.LOGIN);
        s.route("PACKAGE_DATA_PROVIDERS", this::packageGroups, Session.Kind.LOGIN);
        WalletHandlers.otherProduct = this::billerRoute;
        // Credit-card bill (CCPaymentFormActivity -> DetailPaymentActivity -> PaymentConfirmationActivity).
        s.route("accountInquiry", this::ccSources, Session.Kind.LOGIN);
        s.route("accountStatement", this::ccBill, Session.Kind.LOGIN);
        s.route("CC_PAYMENT", this::ccPay, Session.Kind.LOGIN);
        // PLN postpaid (BillActivity -> ConfirmationBillsToPayActivity); PlnPostpaidRepositoryImpl decrypts every reply.
        s.route("PLN_NEW_INQUIRY_REF", this::plnBill, Session.Kind.LOGIN).wrappedReply();
        s.route("PLN_NEW_HISTORY_REF", this::plnPay, Session.Kind.LOGIN).wrappedReply();
        // K-Vision top-up (KVisionActivity -> kvision PaymentConfirmationActivity); ApiClient decrypts every reply.
        s.route("KVISION_INQUIRY", this::kvisionInquiry, Session.Kind.LOGIN).wrappedReply();
        s.route("KVISION_PAYMENT", c -> shortDate(pay(c, payment(c, c.str("transactionid")))), Session.Kind.LOGIN).wrappedReply();
        // PDAM water (WaterBillActivity): the PDAMs the bank pays, as one provider; ConfigParser decrypts the reply.
        s.route("PDAM_PROVIDERS", c -> Call.ok(providers(c, c.str("category_slug"))), Session.Kind.LOGIN).wrappedReply();
        // Group-company VA bill (VAFormNewActivity VA_INQUIRY -> TopupKonfirmasi posts {vano, sourceaccno, trxamt, 67ae, ...}
        // to URL.BASE_PATH): the VA bill (seed "vaBills") paid as TransferHandlers' VA_TRANSFER pays it. Its reply is
        // read (TopupResponseListener) for "results" before "success", so a refusal carries an empty results object.
        s.route("BASE_PATH", c -> {
            try {
                return new TransferHandlers().vaPay(c);
            } catch (bankserver.BankError e) {
                e.body.add("results", new JsonObject());
                throw e;
            }
        }, Session.Kind.LOGIN);
    }

    // ---- K-Vision ----

    /**
     * {customerid, productid, sourceaccno, amount} -> DataTopUpInquiryResult: the subscriber of the
     * K-Vision product (M21 unknown number) with the typed top-up amount and the biller's fee, held
     * as an unpaid transaction for the payment (KVISION_PAYMENT = pay(): PIN, debit amount + fee).
     */
    JsonElement kvisionInquiry(Call c) {
        BillerProduct p = product(c, c.str("productid"));
        BillerCustomer b = billerCustomer(c, p.category, c.str("customerid"));
        BillPayment t = newPayment(c, p, b);
        t.amount = new BigDecimal(c.str("amount"));
        t.fee = p.fee;
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.toPlainString());
        r.addProperty("fee", t.fee.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).setScale(0, RoundingMode.DOWN).toPlainString());
        r.add("period", new JsonArray());
        r.addProperty("productid", p.id);
        r.addProperty("customerid", b.customerId);
        r.addProperty("customername", b.name);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        return Call.ok(r);
    }

    // ---- PLN postpaid ----

    /**
     * {customerid, sourceaccno} -> ResultsInquiry: the unpaid bill of the PLN customer (M21 unknown
     * number, M23 already paid), held as an unpaid transaction for the payment.
     */
    JsonElement plnBill(Call c) {
        BillerCustomer b = billerCustomer(c, "pln-postpaid", c.str("customerid"));
        BillPayment t = newPayment(c, null, b);
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("fee", t.fee.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).setScale(0, RoundingMode.DOWN).toPlainString());
        JsonArray period = new JsonArray();
        period.add(b.period);
        r.add("period", period);
        r.addProperty("productid", "");
        r.addProperty("customerid", b.customerId);
        r.addProperty("customername", b.name);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        r.add("detailproducts", plnDetail(b, t));
        return Call.ok(r);
    }

    /** DetailProductsInquiryResponse / DetailProductsPayResponse of a PLN postpaid bill. */
    static JsonObject plnDetail(BillerCustomer b, BillPayment t) {
        JsonObject d = new JsonObject();
        d.addProperty("bill_status", "PAID".equals(t.status) ? "LUNAS" : "BELUM LUNAS");
        d.addProperty("blth_summary", b.period);
        d.addProperty("number_of_bill", "1");
        d.addProperty("power", b.power);
        d.addProperty("stand_meter_summary", "");
        d.addProperty("subscriber_segmentation", b.segmentation);
        d.addProperty("customer_name", b.name);
        d.addProperty("admin_fee", t.fee.setScale(0, RoundingMode.DOWN).toPlainString());
        d.addProperty("total_amount", t.amount.add(t.fee).setScale(0, RoundingMode.DOWN).toPlainString());
        d.addProperty("transaction_id", t.transactionId);
        return d;
    }

    /** {67ae (PIN), transactionid, sourceaccno, ...} -> DalderioPayResponse: pay() of the held bill. */
    JsonElement plnPay(Call c) {
        BillPayment t = payment(c, c.str("transactionid"));
        JsonObject r = (JsonObject) shortDate(pay(c, t));
        BillerCustomer b = billerCustomer(c, t.category, t.customerId);
        r.getAsJsonObject("results").add("detailproducts", plnDetail(b, t));
        r.getAsJsonObject("results").addProperty("status_transaksi", "SUKSES");
        return r;
    }

    // ---- credit-card bill ----

    /** {c318, acctype} -> PaymentCCResponseGetData: the customer's credit cards and accounts. */
    JsonElement ccSources(Call c) {
        JsonArray cards = new JsonArray();
        for (Card k : c.state.cardsOf(c.session.cif, "CREDIT")) {
            JsonObject o = new JsonObject();
            o.addProperty("card_number", k.number);
            o.addProperty("card_holder_short_name", k.holderName);
            o.addProperty("card_status", "ACTIVE".equals(k.status) ? "A" : "N");
            o.addProperty("card_block_code", "BLOCKED".equals(k.status) ? "B" : "");
            o.addProperty("relation", k.relation);
            cards.add(o);
        }
        JsonArray accs = new JsonArray();
        for (Account a : c.state.accountsOf(c.session.cif)) {
            if ("ACTIVE".equals(a.status)) {
                accs.add(AccountHandlers.accountJson(a, c.customer(), c.session.cif));
            }
        }
        JsonObject r = new JsonObject();
        r.add("customer_list_card", cards);
        r.add("customer_list_acc", accs);
        return Call.ok(r);
    }

    /** A credit card of this bank by its number, or null. */
    static Card creditCard(Call c, String number) {
        for (Card k : c.state.cards) {
            if ("CREDIT".equals(k.type) && k.number.equals(number)) {
                return k;
            }
        }
        return null;
    }

    /**
     * {beneficiaryaccno (card), beneficiarybank, sourceaccno} -> PaymentCCResponseInq: the card's
     * latest statement (total and minimum due, due date). The app reads "363a" from the results
     * on a refusal too.
     */
    JsonElement ccBill(Call c) {
        Card k = creditCard(c, c.str("beneficiaryaccno"));
        JsonObject r = new JsonObject();
        r.addProperty("363a", c.session.token);
        if (k == null || k.statements.isEmpty()) {
            JsonObject f = Call.fail("M14", "Nomor kartu kredit tidak terdaftar.");
            f.add("results", r);
            return f;
        }
        CardStatement st = k.statements.get(0);
        AccountHandlers.ownAccount(c, c.str("sourceaccno"));
        r.addProperty("beneficiaryaccno", k.number);
        r.addProperty("beneficiarybank", "666");
        r.addProperty("beneficiaryname", k.holderName);
        r.addProperty("totalamountdue", st.currentDue.add(st.pastDue).setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("minimumpaymentdue", st.minimumDue.setScale(0, RoundingMode.DOWN).toPlainString());
        String[] due = st.dueDate.split("-");
        r.addProperty("paymentduedate", due[2] + "/" + due[1] + "/" + due[0]);
        r.addProperty("statementdate", st.statementDate);
        r.addProperty("sourceaccno", c.str("sourceaccno"));
        r.addProperty("trxno", c.state.randomDigits(12));
        r.addProperty("trxfee", "0");
        r.addProperty("trxfeetype", "OUR");
        return Call.ok(r);
    }

    /**
     * {beneficiaryaccno, sourceaccno, trxamount, trxfee, trxno, 67ae (PIN), ...} ->
     * PaymentCCConfirmResponse: M10 wrong PIN, M14 unknown card, 51 not enough money; else the
     * account pays amount + fee and the card's available limit grows by the amount.
     */
    JsonElement ccPay(Call c) {
        Customer cu = c.customer();
        if (cu.pinHash == null || !cu.pinHash.equals(WireCrypto.unwrapSecret(c.str("67ae")))) {
            throw Call.refuse("M10", "PIN yang Anda masukkan salah.");
        }
        Card k = creditCard(c, c.str("beneficiaryaccno"));
        if (k == null) {
            throw Call.refuse("M14", "Nomor kartu kredit tidak terdaftar.");
        }
        Account a = AccountHandlers.ownAccount(c, c.str("sourceaccno"));
        BigDecimal amount = new BigDecimal(c.str("trxamount"));
        BigDecimal fee = c.str("trxfee").isEmpty() ? BigDecimal.ZERO : new BigDecimal(c.str("trxfee"));
        String ref = c.state.randomDigits(12);
        AccountHandlers.book(c.state, a, amount.add(fee), "D", "51|Pembayaran|Payment",
                "5013|Kartu Kredit " + k.number + "|Credit Card " + k.number, k.number, k.holderName, ref);
        k.available = k.available.add(amount);
        Date now = new Date();
        if (!k.statements.isEmpty()) {
            k.statements.get(0).lastPaymentDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
            k.statements.get(0).lastPaymentAmount = amount;
        }
        JsonObject r = new JsonObject();
        r.addProperty("beneficiaryaccno", k.number);
        r.addProperty("beneficiarybank", "666");
        r.addProperty("beneficiaryname", k.holderName);
        r.addProperty("sourceaccno", a.number);
        r.addProperty("sourceaccname", c.str("sourceaccname"));
        r.addProperty("sourcereff", ref);
        r.addProperty("sourcemsg", c.str("sourcemsg"));
        r.addProperty("trxamount", amount.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("trxfee", fee.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("trxno", c.str("trxno").isEmpty() ? ref : c.str("trxno"));
        r.addProperty("trxdate", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.addProperty("trxtime", new SimpleDateFormat("HHmmss").format(now));
        r.addProperty("trxtype", "Pembayaran Kartu Kredit");
        r.addProperty("favorite", false);
        return Call.ok(r);
    }

    // ---- catalogue ----

    static BillerProduct product(Call c, String id) {
        for (BillerProduct p : c.state.billerProducts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw Call.refuse("M05", "Produk tidak ditemukan.");
    }

    /** The app's category slug ("telecom" is the phone-credit menu) as the catalogue names it. */
    static String category(String slug) {
        return "telecom".equals(slug) ? "pulsa" : "package-data".equals(slug) ? "data-package" : slug;
    }

    /**
     * The customer number a biller knows. Phone credit and data packages are sold to any number of
     * the operator (its prefixes); PLN and postpaid bills need a number the biller holds.
     */
    static BillerCustomer billerCustomer(Call c, String category, String customerId) {
        for (BillerCustomer b : c.state.billerCustomers) {
            if (b.category.equals(category) && b.customerId.equals(customerId)) {
                return b;
            }
        }
        if ("pulsa".equals(category) || "data-package".equals(category)) {
            for (Biller op : c.state.billers) {
                if ("pulsa".equals(op.category) && customerId.length() >= 10 && customerId.length() <= 13
                        && java.util.Arrays.asList(op.prefixes.split(",")).contains(customerId.substring(0, 4))) {
                    BillerCustomer b = new BillerCustomer();
                    b.category = category;
                    b.provider = op.slug;
                    b.customerId = customerId;
                    b.name = "";
                    c.state.billerCustomers.add(b);
                    return b;
                }
            }
        }
        throw Call.refuse("M21", "Nomor pelanggan " + customerId + " tidak terdaftar.");
    }

    static BillPayment payment(Call c, String transactionId) {
        for (BillPayment p : c.state.billPayments) {
            if (p.transactionId.equals(transactionId) && p.cif.equals(c.session.cif)) {
                return p;
            }
        }
        throw Call.refuse("M22", "Transaksi tidak ditemukan. Silakan ulangi dari awal.");
    }

    /** The providers of a category with their products, as BillerProviderItem. */
    static JsonArray providers(Call c, String category) {
        JsonArray out = new JsonArray();
        for (BillerProduct p : c.state.billerProducts) {
            if (!p.category.equals(category)) {
                continue;
            }
            JsonObject prov = null;
            for (JsonElement e : out) {
                if (e.getAsJsonObject().get("provider_slug").getAsString().equals(p.provider)) {
                    prov = e.getAsJsonObject();
                }
            }
            if (prov == null) {
                prov = new JsonObject();
                prov.addProperty("provider_id", p.provider);
                prov.addProperty("provider_slug", p.provider);
                prov.addProperty("provider_name", p.providerName);
                prov.addProperty("banner_title", "");
                prov.addProperty("banner_desc", "");
                prov.add("provider_products", new JsonArray());
                out.add(prov);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", p.id);
            item.addProperty("title", p.title);
            item.addProperty("description", p.description);
            item.addProperty("price", p.price.toPlainString());
            item.addProperty("fee", p.fee.toPlainString());
            item.addProperty("logo", "");
            prov.getAsJsonArray("provider_products").add(item);
        }
        return out;
    }

    /**
     * {category_slug, category_type} -> the operators of the phone-credit menu as ProviderItem: id
     * (the provider slug the product groups carry), name, logo and the number prefixes ("regex").
     */
    JsonElement operators(Call c) {
        JsonArray out = new JsonArray();
        for (Biller op : c.state.billers) {
            String cat = category(c.str("category_slug"));
            // Phone credit and data packages are sold by the same mobile operators.
            if ("pulsa".equals(op.category) && ("pulsa".equals(cat) || "data-package".equals(cat)) || op.category.equals(cat)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", op.slug);
                o.addProperty("slug", op.slug);
                o.addProperty("name", op.name);
                o.addProperty("logo", "");
                o.addProperty("regex", op.prefixes);
                out.add(o);
            }
        }
        return Call.ok(out);
    }

    /**
     * {category_slug: package-data} -> the data-package menu as PackageProviderItem: per operator,
     * its packages grouped by tag.
     */
    JsonElement packageGroups(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : providers(c, "data-package")) {
            JsonObject prov = e.getAsJsonObject();
            JsonArray groups = new JsonArray();
            for (JsonElement item : prov.getAsJsonArray("provider_products")) {
                String tag = product(c, item.getAsJsonObject().get("id").getAsString()).tag;
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("tag", tag);
                    group.add("products", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("products").add(item);
            }
            prov.add("provider_products", groups);
            out.add(prov);
        }
        return Call.ok(out);
    }

    // ---- PLN prepaid ----

    /** {category_slug, category_type} -> the providers of that category and their products. */
    JsonElement prepaidCategories(Call c) {
        return Call.ok(providers(c, c.str("category_slug")));
    }

    /**
     * {customerid (meter number), productid, sourceaccno, amount} -> PlnPaymentInquiryResult: the
     * name and tariff PLN holds for the meter, price, fee and the ids the payment sends back.
     */
    JsonElement prepaidInquiry(Call c) {
        BillerProduct p = product(c, c.str("productid"));
        BillerCustomer b = billerCustomer(c, p.category, c.str("customerid"));
        BillPayment t = newPayment(c, p, b);
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.toPlainString());
        r.addProperty("fee", t.fee.toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).toPlainString());
        r.addProperty("productid", p.id);
        r.addProperty("customerid", b.customerId);
        r.addProperty("customername", b.name);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        r.add("detailproducts", detail(b, t));
        return Call.ok(r);
    }

    /** {trxno} -> PlnReceiptData of a paid token (status "00"). */
    JsonElement tokenStatus(Call c) {
        BillPayment t = payment(c, c.str("trxno"));
        BillerCustomer b = billerCustomer(c, t.category, t.customerId);
        JsonObject r = new JsonObject();
        r.addProperty("statuscd", "PAID".equals(t.status) ? "00" : "85");
        r.addProperty("trxdate", t.date + " " + t.time);
        r.addProperty("customerno", t.customerId);
        r.addProperty("trxamount", t.amount.add(t.fee).toPlainString());
        r.addProperty("trxfee", t.fee.toPlainString());
        r.addProperty("trxno", t.transactionId);
        r.addProperty("beneficiaryname", t.customerName);
        r.add("detailproducts", detail(b, t));
        return Call.ok(r);
    }

    // ---- mobile postpaid ----

    /**
     * {amount, customerid (mobile number), productid (the operator's postpaid product), sourceaccno}
     * -> InquiryResult: the bill of the period the operator holds for the number (name, amount, fee,
     * period) and the ids the payment sends back; M21 not a customer of that operator, M23 paid.
     */
    JsonElement postpaidInquiry(Call c) {
        BillerProduct p = product(c, c.str("productid"));
        BillerCustomer b = billerCustomer(c, p.category, c.str("customerid"));
        if (!p.provider.equals(b.provider)) {
            throw Call.refuse("M21", "Nomor " + b.customerId + " bukan pelanggan " + p.providerName + ".");
        }
        BillPayment t = newPayment(c, null, b);
        t.productTitle = p.title;
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.toPlainString());
        r.addProperty("fee", t.fee.toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).toPlainString());
        JsonArray period = new JsonArray();
        period.add(b.period);
        r.add("period", period);
        r.addProperty("productid", p.id);
        r.addProperty("customerid", b.customerId);
        r.addProperty("customername", b.name);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        return Call.ok(r);
    }

    // ---- generic biller routes (ACCOUNT_DETAIL / ACCOUNT_SUMMARY / ACCOUNT_STATEMENT) ----

    JsonElement billerRoute(Call c) {
        switch (c.route) {
            case "ACCOUNT_DETAIL":
                return inquiry(c);
            case "ACCOUNT_SUMMARY":
                BillPayment held = payment(c, c.str("transactionid"));
                JsonElement paid = pay(c, held);
                if ("bpjs-tk".equals(held.category)) {
                    bpjsPaid(c, held, (JsonObject) paid);
                }
                return paid;
            default:
                BillerProduct p = product(c, c.str("productid"));
                if ("ewallet".equals(p.category)) {
                    return walletTopUp(c, p);
                }
                return pay(c, newPayment(c, p, billerCustomer(c, p.category, c.str("customerid"))));
        }
    }

    /** {customerid, productid, sourceaccno, amount} -> BillerPaymentInquiryResult. */
    JsonElement inquiry(Call c) {
        BillerProduct p = product(c, c.str("productid"));
        if ("bpjs-tk".equals(p.category)) {
            return bpjsInquiry(c, p);
        }
        BillerCustomer b = billerCustomer(c, p.category, c.str("customerid"));
        BillPayment t = newPayment(c, p, b);
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.toPlainString());
        r.addProperty("nominal", t.amount.toPlainString());
        r.addProperty("fee", t.fee.toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).toPlainString());
        JsonArray period = new JsonArray();
        if (!b.period.isEmpty()) {
            period.add(b.period);
        }
        r.add("period", period);
        r.addProperty("productid", p.id);
        r.addProperty("customerid", b.customerId);
        r.addProperty("customername", b.name);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        r.addProperty("description_string", p.title);
        r.add("description", new JsonArray());
        return Call.ok(r);
    }

    // ---- BPJS Ketenagakerjaan ----

    /**
     * {customerid (participant number), productid, sourceaccno, nominal (months)} ->
     * BillerPaymentInquiryResult: the participant's name and programmes (JHT, JKK, JKM) and the
     * monthly contribution times the months, plus the fee; M21 unknown participant, M23 already
     * paid. Held as an unpaid transaction for the payment (ACCOUNT_SUMMARY).
     */
    JsonElement bpjsInquiry(Call c, BillerProduct p) {
        BillerCustomer b = billerCustomer(c, p.category, c.str("customerid"));
        int months = c.str("nominal").isEmpty() ? 1 : Integer.parseInt(c.str("nominal"));
        BillPayment t = newPayment(c, p, b);
        t.amount = b.amountDue.multiply(BigDecimal.valueOf(months));
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("nominal", String.valueOf(months));
        r.addProperty("fee", t.fee.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).setScale(0, RoundingMode.DOWN).toPlainString());
        JsonArray period = new JsonArray();
        period.add(b.period);
        r.add("period", period);
        r.addProperty("productid", p.id);
        r.addProperty("customerid", b.customerId);
        r.addProperty("customername", b.name);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        r.addProperty("description_string", p.title);
        JsonArray programs = new JsonArray();
        b.programs.forEach(programs::add);
        r.add("description", programs);
        return Call.ok(r);
    }

    /**
     * After pay(): the months paid, the programmes and the new paid-until date (the first day after
     * the months paid, yyyy-MM-dd) go into the reply's detailproducts; the participant's next unpaid
     * month moves on.
     */
    static void bpjsPaid(Call c, BillPayment t, JsonObject reply) {
        BillerCustomer b = billerCustomer(c, t.category, t.customerId);
        int months = t.amount.divide(b.amountDue, 0, RoundingMode.DOWN).intValue();
        java.time.YearMonth next = java.time.YearMonth.parse(b.period, java.time.format.DateTimeFormatter.ofPattern("yyyyMM")).plusMonths(months);
        b.period = next.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
        JsonObject d = reply.getAsJsonObject("results").getAsJsonObject("detailproducts");
        d.addProperty("nominal", String.valueOf(months));
        JsonArray programs = new JsonArray();
        b.programs.forEach(programs::add);
        d.add("description", programs);
        d.addProperty("inactive_date", next.atDay(1).toString());
    }

    /** A priced, unpaid transaction: the product's price, or a postpaid bill's amount due. */
    static BillPayment newPayment(Call c, BillerProduct p, BillerCustomer b) {
        BillPayment t = new BillPayment();
        t.transactionId = c.state.randomDigits(12);
        t.refNo = c.state.randomDigits(12);
        t.cif = c.session.cif;
        t.category = b.category;
        t.customerId = b.customerId;
        t.customerName = b.name;
        if (p != null && b.provider != null && !b.provider.equals(p.provider)) {
            throw Call.refuse("M21", "Nomor " + b.customerId + " bukan pelanggan " + p.providerName + ".");
        }
        if (p != null && p.price.signum() > 0) {
            t.productId = p.id;
            t.productTitle = p.title;
            t.amount = p.price;
            t.fee = p.fee;
        } else {
            // no price: a bill product (group-company bills), the amount is the customer's bill
            if (b.paid) {
                throw Call.refuse("M23", "Tagihan periode ini sudah dibayar.");
            }
            t.productId = p == null ? null : p.id;
            t.productTitle = p == null ? b.category : p.title;
            t.amount = b.amountDue;
            t.fee = b.fee;
        }
        synchronized (c.state.billPayments) {
            c.state.billPayments.add(t);
        }
        return t;
    }

    /**
     * {c318, 67ae (PIN), 6d24, customerid, productid, sourceaccno, ...} -> BillerPaymentSubmitResult:
     * M10 wrong PIN, 51 not enough money; else the account is debited, a postpaid bill marked paid
     * and a PLN prepaid token issued.
     */
    static JsonElement pay(Call c, BillPayment t) {
        return pay(c, t, null);
    }

    /**
     * An e-wallet top-up of a fixed denomination (seed billerProducts, category "ewallet"): the
     * wallet of that provider with the number "customerid" gets the price, the account pays price
     * + fee; M14 unknown wallet, M52 over the wallet's maximum balance.
     */
    static JsonElement walletTopUp(Call c, BillerProduct p) {
        String number = c.str("customerid").startsWith("62") ? "0" + c.str("customerid").substring(2) : c.str("customerid");
        EWallet w = null;
        for (EWallet x : c.state.ewallets) {
            if (x.provider.equalsIgnoreCase(p.providerName) && x.number.equals(number)) {
                w = x;
            }
        }
        if (w == null) {
            throw Call.refuse("M14", "Nomor " + p.providerName + " tidak terdaftar.");
        }
        if (w.balance.add(p.price).compareTo(WalletHandlers.MAX_BALANCE) > 0) {
            throw Call.refuse("M52", "Saldo " + p.providerName + " melebihi batas maksimal.");
        }
        BillerCustomer b = new BillerCustomer();
        b.category = p.category;
        b.provider = p.provider;
        b.customerId = w.number;
        b.name = w.ownerName;
        JsonElement r = pay(c, newPayment(c, p, b), b);
        w.balance = w.balance.add(p.price);
        return r;
    }

    /** b: the biller's customer, or null to look it up. */
    static JsonElement pay(Call c, BillPayment t, BillerCustomer known) {
        if ("PAID".equals(t.status)) {
            throw Call.refuse("M24", "Transaksi ini sudah dibayar.");
        }
        Customer cu = c.customer();
        if (cu.pinHash == null || !cu.pinHash.equals(WireCrypto.unwrapSecret(c.str("67ae")))) {
            throw Call.refuse("M10", "PIN yang Anda masukkan salah.");
        }
        Account a = AccountHandlers.ownAccount(c, c.str("sourceaccno"));
        BillerCustomer b = known != null ? known : billerCustomer(c, t.category, t.customerId);
        AccountHandlers.book(c.state, a, t.amount.add(t.fee), "D", "51|Pembayaran|Payment",
                "5012|" + t.productTitle + " " + t.customerId + "|" + t.productTitle + " " + t.customerId,
                t.customerId, t.customerName, t.refNo);
        Date now = new Date();
        t.status = "PAID";
        t.account = a.number;
        t.date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        t.time = new SimpleDateFormat("HHmmss").format(now);
        if ("pln-prepaid".equals(t.category)) {
            t.token = c.state.randomDigits(20);
            t.kwh = t.amount.divide(KWH_PRICE, 1, RoundingMode.DOWN).toPlainString();
        }
        if (b.amountDue.signum() > 0) {
            b.paid = true;
        }
        JsonObject r = new JsonObject();
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("date", t.date);
        r.addProperty("time", t.time);
        r.addProperty("customerid", t.customerId);
        r.addProperty("customername", t.customerName);
        r.addProperty("nominaltransfer", t.amount.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("administration", t.fee.setScale(0, RoundingMode.DOWN).toPlainString());
        r.addProperty("producttitle", t.productTitle);
        r.addProperty("category_type", t.category);
        r.add("detailproducts", detail(b, t));
        r.addProperty("favorite", false);
        return Call.ok(r);
    }

    /**
     * The paid date as yyMMdd: the mobile postpaid, K-Vision and PLN postpaid result screens and their
     * receipts (CyviZoProcessActivity, PaymentKVisionProcessActivity, BillsPaymentProcessActivity) read it so.
     */
    static JsonElement shortDate(JsonElement r) {
        JsonObject paid = r.getAsJsonObject().getAsJsonObject("results");
        paid.addProperty("date", paid.get("date").getAsString().replace("-", "").substring(2));
        return r;
    }

    /** BillerDetailProduct: tariff, and once paid the token and its kWh. */
    static JsonObject detail(BillerCustomer b, BillPayment t) {
        JsonObject d = new JsonObject();
        d.addProperty("power", b.power);
        d.addProperty("subscriber_segmentation", b.segmentation);
        d.addProperty("token", t.token);
        d.addProperty("jml_kwh", t.kwh);
        d.addProperty("blth", b.period);
        d.addProperty("nominal", t.amount.toPlainString());
        return d;
    }
}
