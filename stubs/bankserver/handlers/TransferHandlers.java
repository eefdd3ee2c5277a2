/*
 * Bank backend stand-in, transfers inside this bank (own accounts and other customers):
 * the inquiry (URL.INQUIRY_TRX) looks the beneficiary up by account number or by the phone number
 * of a customer, and opens a pending transaction; the transfer (URL.TRANSFER_W_X, and
 * URL.TRANSFER_DEFAULT for the same in-house kinds) checks the PIN, debits the source and credits
 * the beneficiary through AccountHandlers.book (so balances and histories show it) and answers the
 * success screen's data; URL.TRANSFER_HISTORY_LIST lists the caller's recent beneficiaries
 * (the transfer hub's history tab); URL.PACKAGE_DATA_ITEMS the phone-number prefixes of the
 * telco providers, which the transfer form uses to tell a phone number from an account number;
 * URL.ACCOUNT_LIST the caller's debit accounts (sources and own beneficiaries of a transfer);
 * URL.CREATE_SCHEDULE_TRANSFER turns an open inquiry into a scheduled (recurring) transfer (PIN checked),
 * URL.SCHEDULE_TRANSFER_LIST lists the caller's scheduled transfers, URL.DELETE_SCHEDULE_TRANSFER_LIST
 * removes one of them, URL.UPDATE_SCHEDULE_TRANSFER_LIST changes its dates.
 * Other banks: URL.TRANSFER_LIMITS lists the banks of the directory (BankState.otherBanks) with their methods'
 * fees and limits; URL.INQUIRY_REALTIME / _SKN / _RTGS / _DEFAULT look the holder up at that bank and open
 * a pending transaction; URL.TRANSFER_REALTIME / _SKN / _RTGS / _DEFAULT debit amount and fee (nothing is
 * credited here, the money leaves the bank). BI-FAST: URL.LOOKUP_CODES the purposes (masterData "BI_FAST"),
 * URL.BI_FAST_INQUIRY / BI_FAST_PAYMENT the same over the BI-FAST fields (rrn = trxno).
 * Favourites: URL.FAVORITE_LIST / _ADD / _UPDATE / _DELETE (and URL.F2 / H2, list / add of the favourite screens) keep the caller's saved recipients (BankState.favorites).
 * Money requests: URL.REQUEST_MONEY_* / CREATE_ / PAYMENT_ / CANCEL_REQUEST_MONEY move requests between customers
 * (BankState.moneyRequests); paying one moves the money from the asked customer to the requester.
 * Virtual accounts: URL.VA_INQUIRY answers the bill of a number (BankState.vaBills), URL.VA_TRANSFER pays it.
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Account;
import bankserver.model.Customer;
import bankserver.model.Session;

public class TransferHandlers {
    /** The bank's own code (beneficiarybank of an in-house transfer). */
    public static final String BANK_CODE = "485";
    /** Smallest amount a transfer may move. */
    public static final BigDecimal MIN_AMOUNT = new BigDecimal("10000");
    /** Minutes an inquiry stays open for its transfer. */
    public static final long INQUIRY_TTL_MS = 10 * 60 * 1000L;

    /** An inquiry waiting for its transfer (trxno -> what was looked up). */
    static final class Pending {
        String cif;
        String source;
        String beneficiary;
        String beneficiaryName;
        String phone;
        long expiresAt;
        /** Another bank's transfer: the bank and the method (fee, limits); null for in-house. */
        bankserver.model.OtherBank bank;
        bankserver.model.InterbankMethod method;
    }

    private final Map<String, Pending> pending = new ConcurrentHashMap<>();

    public void register(BankServer s) {
        s.route("INQUIRY_TRX", this::inquiry, Session.Kind.LOGIN);
        s.route("TRANSFER_W_X", this::transfer, Session.Kind.LOGIN);
        s.route("TRANSFER_DEFAULT", this::transfer, Session.Kind.LOGIN);
        s.route("TRANSFER_HISTORY_LIST", this::history, Session.Kind.LOGIN);
        s.route("PACKAGE_DATA_ITEMS", this::phonePrefixes, Session.Kind.LOGIN);
        s.route("ACCOUNT_LIST", this::accountList, Session.Kind.LOGIN);
        s.route("CREATE_SCHEDULE_TRANSFER", this::createSchedule, Session.Kind.LOGIN);
        s.route("SCHEDULE_TRANSFER_LIST", this::scheduleList, Session.Kind.LOGIN).wrappedReply(); // the app decrypts it (CatalogParser) though it sends the request plain
        s.route("DELETE_SCHEDULE_TRANSFER_LIST", this::deleteSchedule, Session.Kind.LOGIN);
        s.route("TRANSFER_LIMITS", this::banks, Session.Kind.LOGIN);
        s.route("TRANSFER_BANK_LIST", this::bankList, Session.Kind.LOGIN);
        for (String m : new String[]{"REALTIME", "SKN", "RTGS"}) {
            s.route("INQUIRY_" + m, this::otherBankInquiry, Session.Kind.LOGIN);
            s.route("TRANSFER_" + m, this::transfer, Session.Kind.LOGIN);
        }
        s.route("INQUIRY_DEFAULT", this::otherBankInquiry, Session.Kind.LOGIN);
        s.route("LOOKUP_CODES", this::purposes, Session.Kind.LOGIN);
        s.route("BI_FAST_INQUIRY", this::biFastInquiry, Session.Kind.LOGIN);
        s.route("BI_FAST_PAYMENT", this::biFastPayment, Session.Kind.LOGIN);
        s.route("UPDATE_SCHEDULE_TRANSFER_LIST", this::updateSchedule, Session.Kind.LOGIN);
        s.route("FAVORITE_LIST", this::favorites, Session.Kind.LOGIN);
        s.route("FAVORITE_ADD", this::addFavorite, Session.Kind.LOGIN);
        s.route("H2", this::addFavorite, Session.Kind.LOGIN); // URL.H2: the add-favourite screen's save (AddFavoriteRequest)
        s.route("F2", this::favorites, Session.Kind.LOGIN); // URL.F2: the favourites of a category (GetAllFavoriteRequest)
        s.route("FAVORITE_UPDATE", this::updateFavorite, Session.Kind.LOGIN);
        s.route("FAVORITE_DELETE", this::deleteFavorite, Session.Kind.LOGIN);
        s.route("REQUEST_MONEY_LIST", this::moneyRequests, Session.Kind.LOGIN);
        s.route("REQUEST_MONEY_DETAIL", this::moneyRequestDetail, Session.Kind.LOGIN);
        s.route("REQUEST_MONEY_INQUIRY", this::moneyRequestInquiry, Session.Kind.LOGIN);
        s.route("VALIDATE_REQUEST_MONEY", this::unpaidRequests, Session.Kind.LOGIN);
        s.route("CREATE_REQUEST_MONEY", this::createMoneyRequest, Session.Kind.LOGIN);
        s.route("PAYMENT_REQUEST_MONEY", this::payMoneyRequest, Session.Kind.LOGIN);
        s.route("CANCEL_REQUEST_MONEY", this::cancelMoneyRequest, Session.Kind.LOGIN);
        s.route("CANCEL_REQUEST_MONEY_FROM_LIST", this::cancelMoneyRequest, Session.Kind.LOGIN);
        s.route("REQUEST_MONEY_SOURCE_ACCOUNT", this::moneyRequestAccount, Session.Kind.LOGIN);
        s.route("VA_INQUIRY", this::vaInquiry, Session.Kind.LOGIN);
        s.route("VA_TRANSFER", this::vaPay, Session.Kind.LOGIN);
    }

    private static JsonObject moneyRequestJson(Call c, bankserver.model.MoneyRequest m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("ticket_id", m.ticketId);
        // Seen from the caller: source is his own side, destination the other customer.
        boolean sent = c.session.cif.equals(m.fromCif);
        o.addProperty("type", sent ? "OUT" : "IN");
        o.addProperty("sourceacc", sent ? m.fromAccount : m.toAccount);
        o.addProperty("sourcename", sent ? m.fromName : m.toName);
        o.addProperty("destinationacc", sent ? m.toAccount : m.fromAccount);
        o.addProperty("destinationname", sent ? m.toName : m.fromName);
        o.addProperty("amount", m.amount.toPlainString());
        o.addProperty("message", m.message);
        o.addProperty("status", m.status);
        o.addProperty("created_date", m.createdDate);
        o.addProperty("created_time", m.createdTime);
        o.addProperty("updated_date", m.updatedDate);
        o.addProperty("updated_time", m.updatedTime);
        boolean fresh = !c.session.cif.equals(m.fromCif) && !m.seen;
        o.addProperty("new", fresh ? 1 : 0);
        o.addProperty("is_read", fresh ? 0 : 1);
        return o;
    }

    /** The caller's request with that ticket or id (sent or received), M41 otherwise. */
    private static bankserver.model.MoneyRequest moneyRequest(Call c) {
        for (bankserver.model.MoneyRequest m : c.state.moneyRequests) {
            boolean mine = c.session.cif.equals(m.fromCif) || c.session.cif.equals(m.toCif);
            if (mine && (m.ticketId.equals(c.str("ticket_id")) || String.valueOf(m.id).equals(c.str("id")))) {
                return m;
            }
        }
        throw Call.refuse("M41", "Permintaan dana tidak ditemukan.");
    }

    /** {page, filter, c318} -> {total_item, data, page, per_page}: the caller's requests (sent and received), newest first; filter = the statuses wanted. */
    JsonElement moneyRequests(Call c) {
        JsonArray list = new JsonArray();
        synchronized (c.state.moneyRequests) {
            for (int i = c.state.moneyRequests.size() - 1; i >= 0; i--) {
                bankserver.model.MoneyRequest m = c.state.moneyRequests.get(i);
                boolean mine = c.session.cif.equals(m.fromCif) || c.session.cif.equals(m.toCif);
                JsonElement f = c.body.get("filter"); // the statuses asked for ([] or absent: all)
                boolean wanted = f == null || !f.isJsonArray() || f.getAsJsonArray().size() == 0
                        || f.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(m.status));
                if (mine && wanted) {
                    list.add(moneyRequestJson(c, m));
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("total_item", String.valueOf(list.size()));
        r.add("data", list);
        r.addProperty("page", c.str("page").isEmpty() ? "1" : c.str("page"));
        r.addProperty("per_page", String.valueOf(Math.max(list.size(), 10)));
        return Call.ok(r);
    }

    /** {id} -> the request; opening a received one marks it seen. */
    JsonElement moneyRequestDetail(Call c) {
        bankserver.model.MoneyRequest m = moneyRequest(c);
        JsonObject o = moneyRequestJson(c, m);
        if (c.session.cif.equals(m.toCif)) {
            m.seen = true;
        }
        return Call.ok(o);
    }

    /** {beneficiaryaccount | beneficiaryphoneno} -> {date, time, beneficiaryaccount, beneficiaryname}: the customer to ask (not oneself). */
    JsonElement moneyRequestInquiry(Call c) {
        String phone = c.str("beneficiaryphoneno");
        Account a = phone.isEmpty() ? account(c, c.str("beneficiaryaccount")) : accountOfPhone(c, phone);
        if (a == null) {
            throw Call.refuse("M41", phone.isEmpty() ? "Rekening tujuan tidak ditemukan.|Periksa kembali nomor rekening tujuan."
                    : "Nomor HP tujuan tidak terdaftar.|Periksa kembali nomor HP tujuan.");
        }
        if (a.cif.equals(c.session.cif)) {
            throw Call.refuse("M42", "Tidak dapat meminta dana ke rekening sendiri.");
        }
        Date now = new Date();
        JsonObject r = new JsonObject();
        r.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(now));
        r.addProperty("beneficiaryaccount", a.number);
        r.addProperty("beneficiaryname", owner(c, a) == null ? "" : owner(c, a).name);
        return Call.ok(r);
    }

    /** {c318} -> {unpaid_request}: how many of the caller's sent requests are still unpaid. */
    JsonElement unpaidRequests(Call c) {
        int n = 0;
        for (bankserver.model.MoneyRequest m : c.state.moneyRequests) {
            if (c.session.cif.equals(m.fromCif) && m.status == 0) {
                n++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("unpaid_request", n);
        return Call.ok(r);
    }

    /** CreateRequestMoneyRequest {sourceacc (the caller's, receives), beneficiaryacc (asked), amount, message} -> the request, unpaid. */
    JsonElement createMoneyRequest(Call c) {
        Customer cu = c.customer();
        Account own = AccountHandlers.ownAccount(c, c.str("sourceacc"));
        Account asked = account(c, c.str("beneficiaryacc"));
        if (asked == null || asked.cif.equals(cu.cif)) {
            throw Call.refuse("M41", "Rekening tujuan tidak ditemukan.|Periksa kembali nomor rekening tujuan.");
        }
        BigDecimal amount = amountOf(c, "amount");
        if (amount.compareTo(MIN_AMOUNT) < 0) {
            throw Call.refuse("M44", "Nominal tidak valid.|Minimal Rp10.000.");
        }
        bankserver.model.MoneyRequest m = new bankserver.model.MoneyRequest();
        Date now = new Date();
        synchronized (c.state.moneyRequests) {
            m.id = c.state.moneyRequests.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            m.ticketId = "RM" + c.state.randomDigits(10);
            m.fromCif = cu.cif;
            m.fromAccount = own.number;
            m.fromName = cu.name;
            m.toCif = asked.cif;
            m.toAccount = asked.number;
            m.toName = owner(c, asked) == null ? "" : owner(c, asked).name;
            m.amount = amount;
            m.message = c.str("message");
            m.status = 0;
            m.createdDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
            m.createdTime = new SimpleDateFormat("HH:mm:ss").format(now);
            c.state.moneyRequests.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("c318", cu.cif);
        r.addProperty("sourceacc", m.fromAccount);
        r.addProperty("sourcename", m.fromName);
        r.addProperty("beneficiaryacc", m.toAccount);
        r.addProperty("beneficiaryname", m.toName);
        r.addProperty("amount", m.amount.toPlainString());
        r.addProperty("message", m.message);
        return Call.ok(r);
    }

    /** PaymentRequestMoneyRequest {ticket_id, source_acc, 67ae} -> the asked customer pays: his account to the requester's; status paid. */
    JsonElement payMoneyRequest(Call c) {
        Customer cu = c.customer();
        checkPin(c, cu);
        bankserver.model.MoneyRequest m = moneyRequest(c);
        if (!cu.cif.equals(m.toCif) || m.status != 0) {
            throw Call.refuse("M43", "Permintaan dana tidak dapat dibayar.|Permintaan ini sudah dibayar, ditolak atau dibatalkan.");
        }
        Account source = AccountHandlers.ownAccount(c, c.str("source_acc"));
        Account to = account(c, m.fromAccount);
        AccountHandlers.book(c.state, source, m.amount, "D", "4|Transfer Keluar|Outgoing Transfer",
                "TRF|Bayar permintaan dana " + m.fromName + "|Money request paid to " + m.fromName, m.fromAccount, m.fromName, m.message);
        AccountHandlers.book(c.state, to, m.amount, "C", "5|Transfer Masuk|Incoming Transfer",
                "TRF|Permintaan dana dari " + cu.name + "|Money request from " + cu.name, source.number, cu.name, m.message);
        Date now = new Date();
        m.status = 1;
        m.updatedDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
        m.updatedTime = new SimpleDateFormat("HH:mm:ss").format(now);
        JsonObject r = new JsonObject();
        r.addProperty("363a", c.session.token);
        r.addProperty("sourceacc", source.number);
        r.addProperty("sourcename", cu.name);
        r.addProperty("amount", m.amount.toPlainString());
        r.addProperty("beneficiaryname", m.fromName);
        r.addProperty("beneficiaryacc", m.fromAccount);
        r.addProperty("beneficiarybank", BANK_CODE);
        r.addProperty("beneficiarybic", "");
        r.addProperty("beneficiarybankname", "Northwind Trust");
        r.addProperty("transaction_date", m.updatedDate);
        r.addProperty("transaction_time", m.updatedTime);
        r.addProperty("message", m.message);
        r.addProperty("transaction_no", "TRX" + c.state.randomDigits(10));
        r.addProperty("favorite", false);
        return Call.ok(r);
    }

    /** {ticket_id, source_acc} -> the requester cancels (3) or the asked customer rejects (2) an unpaid request. */
    JsonElement cancelMoneyRequest(Call c) {
        bankserver.model.MoneyRequest m = moneyRequest(c);
        if (m.status != 0) {
            throw Call.refuse("M43", "Permintaan dana tidak dapat dibatalkan.");
        }
        Date now = new Date();
        m.status = c.session.cif.equals(m.fromCif) ? 3 : 2;
        m.updatedDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
        m.updatedTime = new SimpleDateFormat("HH:mm:ss").format(now);
        JsonObject r = new JsonObject();
        r.addProperty("trx_amount", m.amount.toPlainString());
        r.addProperty("ticket_id", m.ticketId);
        r.addProperty("created_date", m.createdDate);
        r.addProperty("created_time", m.createdTime);
        r.addProperty("message", m.message);
        r.addProperty("deleted_date", m.updatedDate);
        r.addProperty("deleted_time", m.updatedTime);
        r.addProperty("status_id", m.status);
        return Call.ok(r);
    }

    /** {sourceacc} -> {acc_prod_name, total_balance} of the caller's account. */
    JsonElement moneyRequestAccount(Call c) {
        Account a = AccountHandlers.ownAccount(c, c.str("sourceacc"));
        JsonObject r = new JsonObject();
        r.addProperty("acc_prod_name", "SAVINGS".equals(a.type) ? "Tabungan" : "Giro");
        r.addProperty("total_balance", a.balance.toPlainString());
        return Call.ok(r);
    }

    private static JsonObject favoriteJson(bankserver.model.Favorite f) {
        JsonObject o = new JsonObject();
        o.addProperty("favorite_type", f.favoriteType);
        o.addProperty("favorite_name", f.name);
        o.addProperty("benef_no", f.benefNo);
        o.addProperty("category_type", f.categoryType);
        o.addProperty("c318", f.cif);
        o.addProperty("created_date", f.createdDate);
        o.addProperty("new_favorite", false);
        o.addProperty("bank_code", f.bankCode);
        o.addProperty("bank_name", f.bankName);
        o.addProperty("bank_bic", f.bankBic);
        JsonObject info = new JsonObject();
        info.addProperty("bank_code", f.bankCode);
        info.addProperty("bank_name", f.bankName);
        info.addProperty("bank_bic", f.bankBic);
        o.add("additional_info", info);
        return o;
    }

    private static bankserver.model.Favorite favorite(Call c, String number) {
        for (bankserver.model.Favorite f : c.state.favorites) {
            if (f.cif.equals(c.session.cif) && f.favoriteType.equals(c.str("favorite_type")) && f.benefNo.equals(number)) {
                return f;
            }
        }
        return null;
    }

    /** {c318, favorite_type} -> {list_favorite: [...]}: the caller's saved recipients of that kind, oldest first. */
    JsonElement favorites(Call c) {
        JsonArray list = new JsonArray();
        synchronized (c.state.favorites) {
            for (bankserver.model.Favorite f : c.state.favorites) {
                if (f.cif.equals(c.session.cif) && (c.str("favorite_type").isEmpty() || f.favoriteType.equals(c.str("favorite_type")))
                        && (c.str("category_type").isEmpty() || "ALL".equals(c.str("category_type")) || f.categoryType.equals(c.str("category_type")))) {
                    list.add(PayMenuHandlers.withBillerParam(c.state, f, favoriteJson(f)));
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("list_favorite", list);
        return Call.ok(r);
    }

    /** FavoriteAddRequestModel -> the favourite saved (M48 when that number is saved already, M49 without a name). */
    JsonElement addFavorite(Call c) {
        synchronized (c.state.favorites) {
            if (c.str("favorite_name").trim().isEmpty()) {
                throw Call.refuse("M49", "Nama favorit wajib diisi.");
            }
            if (favorite(c, c.str("benef_no")) != null) {
                throw Call.refuse("M48", "Nomor ini sudah ada di daftar favorit.");
            }
            bankserver.model.Favorite f = new bankserver.model.Favorite();
            f.cif = c.session.cif;
            f.favoriteType = c.str("favorite_type");
            f.categoryType = c.str("category_type");
            f.benefNo = c.str("benef_no");
            f.name = c.str("favorite_name").trim();
            f.bankCode = c.str("bank_code");
            f.bankBic = c.str("bank_bic");
            f.bankName = c.str("bank_name");
            f.createdDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            c.state.favorites.add(f);
            return Call.ok(favoriteJson(f));
        }
    }

    /** FavoriteUpdateRequestModel {benef_no, benef_no_new, favorite_name_new, ...} -> the favourite renamed / renumbered. */
    JsonElement updateFavorite(Call c) {
        synchronized (c.state.favorites) {
            bankserver.model.Favorite f = favorite(c, c.str("benef_no"));
            if (f == null) {
                throw Call.refuse("M41", "Favorit tidak ditemukan.");
            }
            if (c.str("favorite_name_new").trim().isEmpty()) {
                throw Call.refuse("M49", "Nama favorit wajib diisi.");
            }
            f.name = c.str("favorite_name_new").trim();
            if (!c.str("benef_no_new").isEmpty()) {
                f.benefNo = c.str("benef_no_new");
            }
            return Call.ok(favoriteJson(f));
        }
    }

    /** {favorite_type, category_type, benef_no} -> the favourite removed. */
    JsonElement deleteFavorite(Call c) {
        synchronized (c.state.favorites) {
            bankserver.model.Favorite f = favorite(c, c.str("benef_no"));
            if (f == null) {
                throw Call.refuse("M41", "Favorit tidak ditemukan.");
            }
            c.state.favorites.remove(f);
            return Call.ok(favoriteJson(f));
        }
    }

    private static bankserver.model.VaBill vaBill(Call c) {
        for (bankserver.model.VaBill b : c.state.vaBills) {
            if (b.vaNumber.equals(c.str("vano").replace(" ", ""))) {
                if (b.paid) {
                    throw Call.refuse("M47", "Tagihan sudah dibayar.|Virtual account ini sudah lunas.");
                }
                return b;
            }
        }
        throw Call.refuse("M46", "Nomor virtual account tidak ditemukan.|Periksa kembali nomor virtual account.");
    }

    /** {6d24, vano} -> VirtualAccountInquiryResult {referenceno, 363a, goodsname, trxfee, billingname, paymentmethod, trxamt}. */
    JsonElement vaInquiry(Call c) {
        bankserver.model.VaBill b = vaBill(c);
        JsonObject r = new JsonObject();
        r.addProperty("referenceno", "VA" + c.state.randomDigits(12));
        r.addProperty("363a", c.session.token);
        r.addProperty("goodsname", b.goodsName);
        r.addProperty("trxfee", b.fee.toPlainString());
        r.addProperty("billingname", b.billingName);
        r.addProperty("paymentmethod", b.paymentMethod);
        r.addProperty("trxamt", b.amount.toPlainString());
        return Call.ok(r);
    }

    /**
     * TransferVARequestModel {vano, sourceaccno, trxamt, 67ae, refferenceno, ...} -> VATransferItemModel: PIN checked,
     * a fixed bill must be paid in full, an open one with at least MIN_AMOUNT; amount and fee are debited.
     */
    JsonElement vaPay(Call c) {
        Customer cu = c.customer();
        checkPin(c, cu);
        bankserver.model.VaBill b = vaBill(c);
        BigDecimal amount = amountOf(c, "trxamt");
        if ("1".equals(b.paymentMethod) ? amount.compareTo(b.amount) != 0 : amount.compareTo(MIN_AMOUNT) < 0) {
            throw Call.refuse("M44", "Nominal pembayaran tidak valid.|Periksa kembali nominal pembayaran.");
        }
        Account source = AccountHandlers.ownAccount(c, c.str("sourceaccno"));
        if (source.balance.compareTo(amount.add(b.fee)) < 0) {
            throw Call.refuse("51", "Saldo Anda tidak mencukupi.");
        }
        AccountHandlers.book(c.state, source, amount, "D", "4|Pembayaran Virtual Account|Virtual Account Payment",
                "VA|" + b.billingName + " " + b.goodsName + "|" + b.billingName + " " + b.goodsName, b.vaNumber, b.billingName, "");
        if (b.fee.signum() > 0) {
            AccountHandlers.book(c.state, source, b.fee, "D", "4|Biaya Transaksi|Transaction Fee", "FEE|Biaya virtual account|Virtual account fee", "", "", "");
        }
        b.paid = "1".equals(b.paymentMethod);
        Date now = new Date();
        JsonObject r = new JsonObject();
        r.addProperty("sourcemsg", c.str("sourcemsg"));
        r.addProperty("trxno", c.str("trxno"));
        r.addProperty("goodsname", b.goodsName);
        // HHmmss, as SuccessPaymentActivity and its receipt (TopupDetailActivity) read it (TRANSFER_TIME_BEFORE_FORMAT).
        r.addProperty("trxtime", new SimpleDateFormat("HHmmss").format(now));
        r.addProperty("sourceaccname", cu.name);
        r.addProperty("trxdate", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.addProperty("billingname", b.billingName);
        r.addProperty("trxdesc", b.goodsName);
        r.addProperty("sourceaccno", source.number);
        r.addProperty("registeredmobile", cu.phone);
        r.addProperty("trxtype", "TRANSFER VA");
        r.addProperty("vano", b.vaNumber);
        r.addProperty("trxfee", b.fee.toPlainString());
        r.addProperty("refferenceno", c.str("refferenceno"));
        r.addProperty("trxamt", amount.toPlainString());
        r.addProperty("deliverychannel", c.str("deliverychannel"));
        r.addProperty("favorite", false);
        return Call.ok(r);
    }

    private static bankserver.model.InterbankMethod method(Call c, String name) {
        for (bankserver.model.InterbankMethod m : c.state.interbankMethods) {
            if (m.name.equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** {} -> [BankListTransferMethod {bank_name, bi_code, bic_code, id_bank, method: [fee, limits, cut-off, is_available]}]. */
    /** URL.TRANSFER_BANK_LIST (TransferBankListResponse): this bank and the directory's banks, top-level "list_bank". */
    JsonElement bankList(Call c) {
        JsonArray list = new JsonArray();
        JsonObject own = new JsonObject();
        own.addProperty("bankbiccode", "");
        own.addProperty("bankname", "Northwind Trust");
        own.addProperty("bankcode", BANK_CODE);
        list.add(own);
        for (bankserver.model.OtherBank b : c.state.otherBanks) {
            JsonObject o = new JsonObject();
            o.addProperty("bankbiccode", b.bicCode);
            o.addProperty("bankname", b.name);
            o.addProperty("bankcode", b.biCode);
            list.add(o);
        }
        JsonObject listBank = new JsonObject();
        listBank.add("TrfBankListResult", list);
        JsonObject r = Call.ok(null);
        r.remove("results");
        r.add("list_bank", listBank);
        return r;
    }

    JsonElement banks(Call c) {
        JsonArray list = new JsonArray();
        for (bankserver.model.OtherBank b : c.state.otherBanks) {
            JsonArray methods = new JsonArray();
            for (String name : b.methods) {
                bankserver.model.InterbankMethod m = method(c, name);
                if (m == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", m.name);
                o.addProperty("fee", m.fee.toPlainString());
                o.addProperty("limit_min_trx", m.minTrx.toPlainString());
                o.addProperty("limit_max_trx", m.maxTrx.toPlainString());
                o.addProperty("limit_daily", m.maxDaily.toPlainString());
                o.addProperty("cutoff_start", m.cutoffStart);
                o.addProperty("cutoff_end", m.cutoffEnd);
                o.addProperty("is_available", true);
                methods.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("bank_name", b.name);
            o.addProperty("bi_code", b.biCode);
            o.addProperty("bic_code", b.bicCode);
            o.addProperty("id_bank", b.biCode);
            o.add("method", methods);
            list.add(o);
        }
        return Call.ok(list);
    }

    /** Opens a pending transaction to a holder of another bank (refused when the network knows no such account). */
    private Pending openOtherBank(Call c, String sourceNo, String bankCode, String number, String methodName) {
        Account source = AccountHandlers.ownAccount(c, sourceNo);
        bankserver.model.OtherBank bank = null;
        for (bankserver.model.OtherBank b : c.state.otherBanks) {
            if (b.biCode.equals(bankCode) || b.bicCode.equals(bankCode)) {
                bank = b;
            }
        }
        bankserver.model.OtherBank.Holder holder = null;
        for (bankserver.model.OtherBank.Holder h : bank == null ? new ArrayList<bankserver.model.OtherBank.Holder>() : bank.holders) {
            if (h.number.equals(number)) {
                holder = h;
            }
        }
        if (holder == null) {
            throw Call.refuse("M41", "Rekening tujuan tidak ditemukan.|Periksa kembali nomor rekening tujuan.");
        }
        Pending p = new Pending();
        p.cif = c.session.cif;
        p.source = source.number;
        p.beneficiary = holder.number;
        p.beneficiaryName = holder.name;
        p.phone = "";
        p.bank = bank;
        p.method = method(c, methodName);
        p.expiresAt = System.currentTimeMillis() + INQUIRY_TTL_MS;
        return p;
    }

    /** TransferOtherBankInquiryRequest {sourceaccno, beneficiaryaccno, beneficiarybank (BI code), 6d24} -> the in-house inquiry's reply. */
    JsonElement otherBankInquiry(Call c) {
        if (BANK_CODE.equals(c.str("beneficiarybank"))) {
            return inquiry(c); // this bank's own code (the favourite form checks its accounts this way)
        }
        String kind = c.route.substring("INQUIRY_".length());
        Pending p = openOtherBank(c, c.str("sourceaccno"), c.str("beneficiarybank"), c.str("beneficiaryaccno"),
                "DEFAULT".equals(kind) ? "TRANSFER REALTIME" : "TRANSFER " + kind);
        String trxNo = "INQ" + c.state.randomDigits(12);
        pending.put(trxNo, p);
        JsonObject r = new JsonObject();
        r.addProperty("trxno", trxNo);
        r.addProperty("beneficiaryname", p.beneficiaryName);
        r.addProperty("beneficiaryaccno", p.beneficiary);
        r.addProperty("beneficiarybank", p.bank.biCode);
        r.addProperty("sourceaccno", p.source);
        r.addProperty("363a", c.session.token);
        return Call.ok(r);
    }

    /** The amount and fee leave the source (one booking each); the method's limits apply. */
    private static BigDecimal debitOtherBank(Call c, Customer cu, Pending p, BigDecimal amount) {
        if (p.method != null && (amount.compareTo(p.method.minTrx) < 0 || amount.compareTo(p.method.maxTrx) > 0)) {
            throw Call.refuse("M45", "Nominal melebihi batas transaksi.|Periksa kembali nominal transfer.");
        }
        BigDecimal fee = p.method == null ? BigDecimal.ZERO : p.method.fee;
        Account source = AccountHandlers.ownAccount(c, p.source);
        if (source.balance.compareTo(amount.add(fee)) < 0) {
            throw Call.refuse("51", "Saldo Anda tidak mencukupi.");
        }
        AccountHandlers.book(c.state, source, amount, "D", "4|Transfer Keluar|Outgoing Transfer",
                "TRF|Transfer ke " + p.beneficiaryName + " (" + p.bank.name + ")|Transfer to " + p.beneficiaryName + " (" + p.bank.name + ")",
                p.beneficiary, p.beneficiaryName, c.str("sourcemsg"));
        if (fee.signum() > 0) {
            AccountHandlers.book(c.state, source, fee, "D", "4|Biaya Transfer|Transfer Fee", "FEE|Biaya transfer|Transfer fee", "", "", "");
        }
        return fee;
    }

    /** {codes: [{code: BI_FAST}], language} -> [PelveLinLookupResponseModel]: the BI-FAST transfer purposes. */
    JsonElement purposes(Call c) {
        boolean en = "en".equalsIgnoreCase(c.str("language"));
        JsonArray list = new JsonArray();
        int row = 0;
        for (bankserver.model.MasterItem m : c.state.masterData.getOrDefault("BI_FAST", new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("lookup_title", "BI-FAST");
            o.addProperty("code", m.code);
            o.addProperty("lookup_code", "BI_FAST");
            o.addProperty("title", en ? m.titleEn : m.titleId);
            o.addProperty("rowid", ++row);
            list.add(o);
        }
        return Call.ok(list);
    }

    private static JsonObject biFastJson(Call c, Pending p, String rrn, BigDecimal amount, String purpose, String message) {
        BigDecimal fee = p.method == null ? BigDecimal.ZERO : p.method.fee;
        JsonObject r = new JsonObject();
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("creditorName", p.beneficiaryName);
        r.addProperty("creditorAccountNumber", p.beneficiary);
        r.addProperty("debitorAccountNumber", p.source);
        r.addProperty("adminFee", fee.toPlainString());
        r.addProperty("creditorBic", p.bank.bicCode);
        r.addProperty("purposeTransaction", purpose);
        r.addProperty("totalAmount", amount.add(fee).toPlainString());
        r.addProperty("transactionDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.addProperty("debitorBic", c.str("debitorBic"));
        r.addProperty("debitorName", c.customer().name);
        r.addProperty("rrn", rrn);
        r.addProperty("creditorBankName", p.bank.name);
        r.addProperty("creditorBankCode", p.bank.biCode);
        r.addProperty("messageInfo", message);
        return r;
    }

    private static BigDecimal amountOf(Call c, String key) {
        try {
            return new BigDecimal(c.str(key).trim());
        } catch (NumberFormatException e) {
            throw Call.refuse("M44", "Nominal transfer tidak valid.|Periksa kembali nominal transfer.");
        }
    }

    /** PelveLinInquiryRequest {amount, creditorBankCode, creditorAccountNumber, debitorAccountNumber, purposeTransaction, ...} -> PelveLinInquiryResponseResult (rrn = trxno). */
    JsonElement biFastInquiry(Call c) {
        Pending p = openOtherBank(c, c.str("debitorAccountNumber"), c.str("creditorBankCode"), c.str("creditorAccountNumber"), "TRANSFER PELVELIN");
        String rrn = "BIF" + c.state.randomDigits(12);
        pending.put(rrn, p);
        return Call.ok(biFastJson(c, p, rrn, amountOf(c, "amount"), c.str("purposeTransaction"), c.str("messageInfo")));
    }

    /** PaymentPelveLinTransferRequest {rrn, amount, 67ae, ...} -> PaymentPelveLinTransferResult: PIN checked, amount and fee debited. */
    JsonElement biFastPayment(Call c) {
        Customer cu = c.customer();
        checkPin(c, cu);
        Pending p = pending.get(c.str("rrn"));
        if (p == null || p.bank == null || !p.cif.equals(cu.cif) || p.expiresAt < System.currentTimeMillis()
                || !p.beneficiary.equals(c.str("creditorAccountNumber"))) {
            throw Call.refuse("M43", "Transaksi tidak ditemukan atau sudah kedaluwarsa.|Silakan ulangi transfer dari awal.");
        }
        BigDecimal amount = amountOf(c, "amount");
        debitOtherBank(c, cu, p, amount);
        pending.remove(c.str("rrn"));
        JsonObject r = biFastJson(c, p, c.str("rrn"), amount, c.str("purposeTransaction"), c.str("messageInfo"));
        r.addProperty("TransactionStatus", "SUCCESS");
        r.addProperty("metodeTransfer", "BI-FAST");
        return Call.ok(r);
    }

    private static Customer owner(Call c, Account a) {
        return c.state.customer(a.cif);
    }

    private static Account account(Call c, String number) {
        for (Account a : c.state.accounts) {
            if (a.number.equals(number) && "ACTIVE".equals(a.status) && !"DEPOSIT".equals(a.type)) {
                return a;
            }
        }
        return null;
    }

    /** The first active debit account of the customer with this phone number (08.. or 62..). */
    private static Account accountOfPhone(Call c, String phone) {
        String national = phone.startsWith("62") ? "0" + phone.substring(2) : phone;
        for (Customer cu : c.state.customers) {
            String p = cu.phone == null ? "" : cu.phone.startsWith("62") ? "0" + cu.phone.substring(2) : cu.phone;
            if (p.equals(national)) {
                for (Account a : c.state.accountsOf(cu.cif)) {
                    if ("ACTIVE".equals(a.status) && !"DEPOSIT".equals(a.type)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    /**
     * InquiryTrxReq {sourceaccno, beneficiaryaccno | beneficiaryphoneno, beneficiarybank, 6d24} ->
     * InquiryTrxResp {trxno, beneficiaryname, beneficiaryaccno, beneficiarybank, sourceaccno,
     * beneficaryphoneno}. The source must be the caller's; the beneficiary an active account of
     * this bank other than the source.
     */
    JsonElement inquiry(Call c) {
        Account source = AccountHandlers.ownAccount(c, c.str("sourceaccno"));
        String phone = c.str("beneficiaryphoneno");
        Account bene = phone.isEmpty() ? account(c, c.str("beneficiaryaccno")) : accountOfPhone(c, phone);
        if (bene == null) {
            throw Call.refuse("M41", phone.isEmpty()
                    ? "Rekening tujuan tidak ditemukan.|Periksa kembali nomor rekening tujuan."
                    : "Nomor HP tujuan tidak terdaftar.|Periksa kembali nomor HP tujuan.");
        }
        if (bene.number.equals(source.number)) {
            throw Call.refuse("M42", "Rekening tujuan sama dengan rekening sumber.|Pilih rekening tujuan lain.");
        }
        Customer beneOwner = owner(c, bene);
        Pending p = new Pending();
        p.cif = c.session.cif;
        p.source = source.number;
        p.beneficiary = bene.number;
        p.beneficiaryName = beneOwner == null ? "" : beneOwner.name;
        p.phone = phone;
        p.expiresAt = System.currentTimeMillis() + INQUIRY_TTL_MS;
        String trxNo = "INQ" + c.state.randomDigits(12);
        pending.put(trxNo, p);

        JsonObject r = new JsonObject();
        r.addProperty("trxno", trxNo);
        r.addProperty("beneficiaryname", p.beneficiaryName);
        r.addProperty("beneficiaryaccno", bene.number);
        r.addProperty("beneficiarybank", BANK_CODE);
        r.addProperty("sourceaccno", source.number);
        r.addProperty("beneficaryphoneno", phone);
        r.addProperty("363a", c.session.token); // the app keeps this reply's 363a as its session key
        return Call.ok(r);
    }

    /** The PIN the app sends (67ae) against the customer's; wrong: M10, the app lets the user retry. */
    static void checkPin(Call c, Customer cu) {
        ActivationHandlers.refuseBlocked(cu);
        if (cu.pinHash == null || !cu.pinHash.equals(WireCrypto.unwrapSecret(c.str("67ae")))) {
            throw Call.refuse("M10", "PIN salah.|PIN yang Anda masukkan salah. Silakan coba lagi.");
        }
    }

    /**
     * PaymentTrfReq {trxno, sourceaccno, beneficiaryaccno, trxamount, trxfee, sourcemsg, 67ae, ...}
     * -> TransferOtherSuccessResult. The trxno must be an open inquiry of the caller for the same
     * accounts; the amount at least MIN_AMOUNT and within the source balance (AccountHandlers.book
     * refuses "51" otherwise).
     */
    JsonElement transfer(Call c) {
        Customer cu = c.customer();
        checkPin(c, cu);
        String trxNo = c.str("trxno");
        Pending p = pending.get(trxNo);
        if (p == null || !p.cif.equals(cu.cif) || p.expiresAt < System.currentTimeMillis()
                || !p.source.equals(c.str("sourceaccno")) || !p.beneficiary.equals(c.str("beneficiaryaccno"))) {
            throw Call.refuse("M43", "Transaksi tidak ditemukan atau sudah kedaluwarsa.|Silakan ulangi transfer dari awal.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("trxamount").trim());
        } catch (NumberFormatException e) {
            throw Call.refuse("M44", "Nominal transfer tidak valid.|Periksa kembali nominal transfer.");
        }
        if (amount.compareTo(MIN_AMOUNT) < 0) {
            throw Call.refuse("M44", "Nominal transfer tidak valid.|Minimal transfer Rp10.000.");
        }
        Account source = AccountHandlers.ownAccount(c, p.source);
        Account bene = p.bank != null ? null : account(c, p.beneficiary);
        BigDecimal fee = BigDecimal.ZERO;
        if (p.bank != null) {
            fee = debitOtherBank(c, cu, p, amount);
        } else if (bene == null) {
            throw Call.refuse("M41", "Rekening tujuan tidak ditemukan.|Periksa kembali nomor rekening tujuan.");
        }
        String note = c.str("sourcemsg");
        if (p.bank == null) {
        AccountHandlers.book(c.state, source, amount, "D", "4|Transfer Keluar|Outgoing Transfer",
                "TRF|Transfer ke " + p.beneficiaryName + "|Transfer to " + p.beneficiaryName, bene.number, p.beneficiaryName, note);
        AccountHandlers.book(c.state, bene, amount, "C", "5|Transfer Masuk|Incoming Transfer",
                "TRF|Transfer dari " + cu.name + "|Transfer from " + cu.name, source.number, cu.name, note);
        }
        pending.remove(trxNo);

        Date now = new Date();
        JsonObject r = new JsonObject();
        r.addProperty("sourcereff", "REF" + c.state.randomDigits(10));
        r.addProperty("sourcemsg", note);
        r.addProperty("trxno", trxNo);
        r.addProperty("beneficiaryname", p.beneficiaryName);
        r.addProperty("trxtime", new SimpleDateFormat("HHmmss").format(now));
        r.addProperty("sourceaccname", cu.name);
        r.addProperty("trxdate", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.addProperty("beneficiarybank", p.bank != null ? p.bank.biCode : BANK_CODE);
        r.addProperty("sourceaccno", source.number);
        r.addProperty("beneficiarybic", p.bank != null ? p.bank.bicCode : "");
        r.addProperty("beneficiaryaccno", p.beneficiary);
        r.addProperty("trxtype", p.bank != null ? (p.method != null ? p.method.name : c.route)
                : source.cif.equals(bene.cif) ? "TRANSFER ON ME" : "TRANSFER ON US");
        r.addProperty("trxamount", amount.toPlainString());
        r.addProperty("trxfee", fee.toPlainString());
        r.addProperty("favorite", false);
        r.addProperty("beneficaryphoneno", p.phone);
        return Call.ok(r);
    }

    /**
     * {c318} -> {list_history_transfer: [{id, benef_no, benef_name, bank_name, bank_bi_code,
     * bank_bic, method, status_id, c318}]}: the beneficiaries of the caller's outgoing transfers,
     * newest first, one row each.
     */
    JsonElement history(Call c) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        List<String> own = new ArrayList<>();
        for (Account a : c.state.accountsOf(c.session.cif)) {
            own.add(a.number);
        }
        List<bankserver.model.Mutation> all;
        synchronized (c.state.mutations) {
            all = new ArrayList<>(c.state.mutations);
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            bankserver.model.Mutation m = all.get(i);
            if (!"D".equals(m.type) || !own.contains(m.account) || m.beneficiaryAccount.isEmpty()
                    || rows.containsKey(m.beneficiaryAccount)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", rows.size() + 1);
            o.addProperty("benef_no", m.beneficiaryAccount);
            o.addProperty("benef_name", m.beneficiaryName);
            o.addProperty("bank_name", "Bank");
            o.addProperty("bank_bi_code", BANK_CODE);
            o.addProperty("bank_bic", "");
            o.addProperty("method", own.contains(m.beneficiaryAccount) ? "TRANSFER ON ME" : "TRANSFER ON US");
            o.addProperty("status_id", "1");
            o.addProperty("c318", c.str("c318"));
            rows.put(m.beneficiaryAccount, o);
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        JsonObject r = new JsonObject();
        r.add("list_history_transfer", list);
        return Call.ok(r);
    }

    /** {category_slug, category_type} -> [ProviderItem {id, name, regex, slug, logo}] from the seed. */
    JsonElement phonePrefixes(Call c) {
        JsonArray list = new JsonArray();
        for (bankserver.model.TelcoProvider t : c.state.telcoProviders) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("regex", t.prefixes);
            o.addProperty("slug", t.slug);
            o.addProperty("logo", "");
            list.add(o);
        }
        return Call.ok(list);
    }

    /**
     * AccountListSibsReq {c318, acctype, page} -> AccountListSibsResp {acc_total_cif,
     * customer_list_acc}: the caller's active debit accounts, all on page 1 (AccountHandlers.accountJson
     * marks them debitable, "T").
     */
    JsonElement accountList(Call c) {
        Customer cu = c.customer();
        JsonArray list = new JsonArray();
        int total = 0;
        for (Account a : c.state.accountsOf(cu.cif)) {
            if (!"ACTIVE".equals(a.status) || "DEPOSIT".equals(a.type)) {
                continue;
            }
            total++;
            if (c.str("page").isEmpty() || "1".equals(c.str("page"))) {
                list.add(AccountHandlers.accountJson(a, cu, cu.gcn));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("acc_total_cif", String.valueOf(total));
        r.add("customer_list_acc", list);
        return Call.ok(r);
    }

    /**
     * ScheduleTransferRequestModel {trxno, sourceaccno, beneficiaryaccno, trxamount, everydate, enddate,
     * trxtype, sourcemsg, 67ae} -> ScheduleCreateTransferResult: the open inquiry becomes a scheduled
     * transfer of the caller (nothing is booked now).
     */
    JsonElement createSchedule(Call c) {
        Customer cu = c.customer();
        checkPin(c, cu);
        String trxNo = c.str("trxno");
        Pending p = pending.get(trxNo);
        if (p == null || !p.cif.equals(cu.cif) || p.expiresAt < System.currentTimeMillis()
                || !p.source.equals(c.str("sourceaccno")) || !p.beneficiary.equals(c.str("beneficiaryaccno"))) {
            throw Call.refuse("M43", "Transaksi tidak ditemukan atau sudah kedaluwarsa.|Silakan ulangi transfer dari awal.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("trxamount").trim());
        } catch (NumberFormatException e) {
            throw Call.refuse("M44", "Nominal transfer tidak valid.|Periksa kembali nominal transfer.");
        }
        if (amount.compareTo(MIN_AMOUNT) < 0) {
            throw Call.refuse("M44", "Nominal transfer tidak valid.|Minimal transfer Rp10.000.");
        }
        bankserver.model.ScheduledTransfer t = new bankserver.model.ScheduledTransfer();
        t.id = "SCH" + c.state.randomDigits(8);
        t.cif = cu.cif;
        t.sourceAccount = p.source;
        t.beneficiaryAccount = p.beneficiary;
        t.beneficiaryName = p.beneficiaryName;
        t.beneficiaryBankName = "Northwind Trust";
        t.trxType = c.str("trxtype");
        t.amount = amount;
        t.everyDate = c.str("everydate");
        t.endDate = c.str("enddate");
        t.note = c.str("sourcemsg");
        synchronized (c.state.scheduledTransfers) {
            c.state.scheduledTransfers.add(t);
        }
        pending.remove(trxNo);
        JsonObject r = scheduleJson(t);
        r.addProperty("sourceaccname", cu.name);
        return Call.ok(r);
    }

    private static JsonObject scheduleJson(bankserver.model.ScheduledTransfer t) {
        JsonObject o = new JsonObject();
        o.addProperty("scheduleid", t.id);
        o.addProperty("beneficiaryaccno", t.beneficiaryAccount);
        o.addProperty("beneficiarybankname", t.beneficiaryBankName);
        o.addProperty("beneficiaryname", t.beneficiaryName);
        o.addProperty("sourceaccno", t.sourceAccount);
        o.addProperty("trxamount", t.amount.toPlainString());
        o.addProperty("trxtype", t.trxType);
        o.addProperty("everydate", t.everyDate);
        o.addProperty("enddate", t.endDate);
        o.addProperty("trxcategory", t.everyDate == null || t.everyDate.isEmpty() ? "SCHEDULED" : "RECURRING");
        o.addProperty("trxfee", "0");
        return o;
    }

    /** {c318} -> [ResultResp]: the caller's scheduled transfers, oldest first. */
    JsonElement scheduleList(Call c) {
        Customer cu = c.customer();
        JsonArray list = new JsonArray();
        synchronized (c.state.scheduledTransfers) {
            for (bankserver.model.ScheduledTransfer t : c.state.scheduledTransfers) {
                if (cu.cif.equals(t.cif)) {
                    list.add(scheduleJson(t));
                }
            }
        }
        return Call.ok(list);
    }

    /** {scheduleid, everydate, enddate} -> the caller's scheduled transfer runs on the new dates (M41 when he has none with that id). */
    JsonElement updateSchedule(Call c) {
        Customer cu = c.customer();
        synchronized (c.state.scheduledTransfers) {
            for (bankserver.model.ScheduledTransfer t : c.state.scheduledTransfers) {
                if (cu.cif.equals(t.cif) && t.id.equals(c.str("scheduleid"))) {
                    t.everyDate = c.str("everydate");
                    t.endDate = c.str("enddate");
                    return Call.ok(new JsonObject());
                }
            }
        }
        throw Call.refuse("M41", "Transfer terjadwal tidak ditemukan.");
    }

    /** {scheduleid} -> the caller's scheduled transfer removed (M41 when he has none with that id). */
    JsonElement deleteSchedule(Call c) {
        Customer cu = c.customer();
        synchronized (c.state.scheduledTransfers) {
            if (!c.state.scheduledTransfers.removeIf(t -> cu.cif.equals(t.cif) && t.id.equals(c.str("scheduleid")))) {
                throw Call.refuse("M41", "Transfer terjadwal tidak ditemukan.");
            }
        }
        return Call.ok(new JsonObject());
    }
}
