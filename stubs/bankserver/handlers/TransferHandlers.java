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
 * removes one of them.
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
        s.route("SCHEDULE_TRANSFER_LIST", this::scheduleList, Session.Kind.LOGIN);
        s.route("DELETE_SCHEDULE_TRANSFER_LIST", this::deleteSchedule, Session.Kind.LOGIN);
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
        Account bene = account(c, p.beneficiary);
        if (bene == null) {
            throw Call.refuse("M41", "Rekening tujuan tidak ditemukan.|Periksa kembali nomor rekening tujuan.");
        }
        String note = c.str("sourcemsg");
        AccountHandlers.book(c.state, source, amount, "D", "4|Transfer Keluar|Outgoing Transfer",
                "TRF|Transfer ke " + p.beneficiaryName + "|Transfer to " + p.beneficiaryName, bene.number, p.beneficiaryName, note);
        AccountHandlers.book(c.state, bene, amount, "C", "5|Transfer Masuk|Incoming Transfer",
                "TRF|Transfer dari " + cu.name + "|Transfer from " + cu.name, source.number, cu.name, note);
        pending.remove(trxNo);

        Date now = new Date();
        JsonObject r = new JsonObject();
        r.addProperty("sourcereff", "REF" + c.state.randomDigits(10));
        r.addProperty("sourcemsg", note);
        r.addProperty("trxno", trxNo);
        r.addProperty("beneficiaryname", p.beneficiaryName);
        r.addProperty("trxtime", new SimpleDateFormat("HH:mm:ss").format(now));
        r.addProperty("sourceaccname", cu.name);
        r.addProperty("trxdate", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.addProperty("beneficiarybank", BANK_CODE);
        r.addProperty("sourceaccno", source.number);
        r.addProperty("beneficiarybic", "");
        r.addProperty("beneficiaryaccno", bene.number);
        r.addProperty("trxtype", source.cif.equals(bene.cif) ? "TRANSFER ON ME" : "TRANSFER ON US");
        r.addProperty("trxamount", amount.toPlainString());
        r.addProperty("trxfee", "0");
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
        o.addProperty("trxcategory", "TRANSFER");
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
