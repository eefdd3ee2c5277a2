/*
 * Bank backend stand-in, the customer's deposit accounts (home, accounts and inbox area):
 * account lists with balances (URL.VOUCHER_DETAIL savings, URL.VOUCHER_LIST / VOUCHER_STATUS all
 * debit accounts), the mini statement (URL.SUBMIT_VOUCHER), the account history by dates (URL.V1),
 * the monthly e-statement periods (URL.U1) and files (URL.W1, served under "ESTATEMENT/<file>").
 * All of it is read from BankState.accounts and BankState.mutations; book() is how a transfer or a
 * payment moves a balance and records the mutation the history then shows.
 * Additional savings accounts (ETB): the terms (URL.ETB_TNC, BankState.tnc), the minimum initial
 * deposit (URL.ETB_LIMIT), the purposes (URL.MASTER_DATA + "purposeaccount", BankState.masterData),
 * the opening (URL.ETB_CREATE_ACCOUNT: a new account in BankState.accounts, funded from the source
 * account) and the new account of a customer whose accounts were all closed (URL.ETB_CLOSED_ACCOUNT).
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.Customer;
import bankserver.model.Mutation;
import bankserver.model.Session;

public class AccountHandlers {
    /** Accounts per page of the account lists. */
    public static final int PAGE_SIZE = 10;
    /** Rows of the mini statement. */
    public static final int MINI_ROWS = 10;
    /** Months of e-statements offered. */
    public static final int STATEMENT_MONTHS = 6;

    /** The e-statement files built by W1, by file name. */
    private final Map<String, byte[]> statements = new ConcurrentHashMap<>();

    public void register(BankServer s) {
        s.route("VOUCHER_DETAIL", c -> accountList(c, true), Session.Kind.LOGIN);
        s.route("VOUCHER_LIST", c -> accountList(c, false), Session.Kind.LOGIN);
        s.route("VOUCHER_STATUS", c -> accountList(c, false), Session.Kind.LOGIN);
        s.route("SUBMIT_VOUCHER", this::miniStatement, Session.Kind.LOGIN);
        s.route("V1", this::history, Session.Kind.LOGIN);
        s.route("U1", this::statementPeriods, Session.Kind.LOGIN);
        s.route("W1", this::statementFile, Session.Kind.LOGIN);
        s.route("ESTATEMENT", this::download);
        s.route("ETB_TNC", this::etbTerms, Session.Kind.LOGIN);
        s.route("ETB_LIMIT", c -> Call.ok(limitJson()), Session.Kind.LOGIN);
        s.route("MASTER_DATA", this::masterList, Session.Kind.LOGIN);
        // PlnPinResponseConsumer keeps the reply's "363a" as the session key on a refusal too.
        s.route("ETB_CREATE_ACCOUNT", this::etbCreate, Session.Kind.LOGIN).sessionKeyOnRefusal();
        s.route("ETB_CLOSED_ACCOUNT", this::etbReopen, Session.Kind.LOGIN);
    }

    // ---- shared with other areas ----

    /**
     * Books a movement on an account: a debit (type "D") takes the amount off the balance, a
     * credit ("C") adds it, and the mutation is recorded with today's date and time. Refuses a
     * debit over the balance. method/detail are "code|Indonesian|English".
     */
    public static Mutation book(BankState state, Account a, BigDecimal amount, String type, String method,
                                String detail, String beneficiaryAccount, String beneficiaryName, String note) {
        if ("D".equals(type)) {
            if (a.balance.compareTo(amount) < 0) {
                throw Call.refuse("51", "Saldo Anda tidak mencukupi.");
            }
            a.balance = a.balance.subtract(amount);
        } else {
            a.balance = a.balance.add(amount);
        }
        Mutation m = new Mutation();
        m.id = "TRX" + state.randomDigits(10);
        m.account = a.number;
        Date now = new Date();
        m.date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        m.time = new SimpleDateFormat("HH:mm:ss").format(now);
        m.amount = amount;
        m.type = type;
        m.method = method;
        m.detail = detail;
        m.beneficiaryAccount = beneficiaryAccount == null ? "" : beneficiaryAccount;
        m.beneficiaryName = beneficiaryName == null ? "" : beneficiaryName;
        m.note = note == null ? "" : note;
        synchronized (state.mutations) {
            state.mutations.add(m);
        }
        return m;
    }

    /** The caller's own active account of that number, or a refusal. */
    public static Account ownAccount(Call c, String number) {
        for (Account a : c.state.accountsOf(c.session.cif)) {
            if (a.number.equals(number) && "ACTIVE".equals(a.status)) {
                return a;
            }
        }
        throw Call.refuse("M14", "Rekening tidak ditemukan.");
    }

    /** An account as the app's AccountDetail reads it. */
    public static JsonObject accountJson(Account a, Customer owner, String gcn) {
        JsonObject o = new JsonObject();
        o.addProperty("acc_no", a.number);
        o.addProperty("acc_bal", a.balance.setScale(2).toPlainString());
        o.addProperty("acc_bal_idr", money(a.balance));
        o.addProperty("acc_curr", a.currency);
        o.addProperty("acc_type", "SAVINGS".equals(a.type) ? "S" : "D");
        o.addProperty("acctype", "SAVINGS".equals(a.type) ? "01001" : "01002");
        o.addProperty("acc_prod_cd", "SAVINGS".equals(a.type) ? "TAB" : "GIR");
        o.addProperty("acc_prod_name", a.productName);
        o.addProperty("acc_name", owner == null ? "" : owner.name);
        o.addProperty("masking_acc_no", a.number.substring(0, 3) + "****" + a.number.substring(a.number.length() - 3));
        o.addProperty("relation", "SOLE");
        o.addProperty("gcn", gcn);
        o.addProperty("acc_flag_pin", "Y");
        o.addProperty("acc_debet_flag", "T");
        return o;
    }

    /** 15000000 -> "15.000.000,00" (Indonesian grouping). */
    public static String money(BigDecimal v) {
        DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.ROOT);
        sym.setGroupingSeparator('.');
        sym.setDecimalSeparator(',');
        return new DecimalFormat("#,##0.00", sym).format(v);
    }

    // ---- endpoints ----

    /**
     * AccountListSibsReq {c318, acctype, page} -> AccountListSibsResp {acc_total_cif,
     * customer_list_acc}: the caller's active savings accounts (savingsOnly) or all debit
     * accounts, PAGE_SIZE per page; messagecode X4 when all the customer's accounts are closed.
     */
    JsonElement accountList(Call c, boolean savingsOnly) {
        Customer cu = c.customer();
        List<Account> list = new ArrayList<>();
        for (Account a : c.state.accountsOf(cu.cif)) {
            if ("ACTIVE".equals(a.status) && ("SAVINGS".equals(a.type) || (!savingsOnly && "CURRENT".equals(a.type)))) {
                list.add(a);
            }
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(c.str("page")));
        } catch (NumberFormatException e) {
            // no page: the first
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            rows.add(accountJson(list.get(i), cu, cu.gcn));
        }
        JsonObject r = new JsonObject();
        r.addProperty("acc_total_cif", String.valueOf(list.size()));
        r.add("customer_list_acc", rows);
        JsonObject reply = Call.ok(r);
        // Every account of the customer closed: the app's "accounts closed" code (X4) and its message.
        if (list.isEmpty() && c.state.accountsOf(cu.cif).stream().anyMatch(a -> "CLOSED".equals(a.status))) {
            reply.addProperty("messagecode", "X4");
            reply.addProperty("message", "Rekening Ditutup|Seluruh rekening Anda sudah ditutup.");
        }
        return reply;
    }

    /** The account's mutations, newest first. */
    private static List<Mutation> mutationsOf(BankState state, String account) {
        List<Mutation> out = new ArrayList<>();
        synchronized (state.mutations) {
            for (Mutation m : state.mutations) {
                if (m.account.equals(account)) {
                    out.add(m);
                }
            }
        }
        out.sort(Comparator.comparing((Mutation m) -> m.date + " " + m.time).reversed());
        return out;
    }

    /** "code|Indonesian|English" -> the Indonesian part. */
    private static String text(String coded) {
        String[] p = coded == null ? new String[0] : coded.split("\\|");
        return p.length > 1 ? p[1].trim() : coded;
    }

    /**
     * MiniHistoryReq {c318, accno} -> MiniHistoryResp {customer_acc_balance,
     * customer_trx_details [{trx_type, trx_date ddMMyyyy, trx_time HHmmss, trx_desc, trx_curr,
     * trx_amt}]}: the last MINI_ROWS mutations.
     */
    JsonElement miniStatement(Call c) {
        Account a = ownAccount(c, c.str("accno"));
        JsonArray rows = new JsonArray();
        for (Mutation m : mutationsOf(c.state, a.number)) {
            if (rows.size() == MINI_ROWS) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("trx_type", m.type);
            o.addProperty("trx_date", m.date.substring(8, 10) + m.date.substring(5, 7) + m.date.substring(0, 4));
            o.addProperty("trx_time", m.time.replace(":", ""));
            o.addProperty("trx_desc", text(m.detail));
            o.addProperty("trx_curr", a.currency);
            o.addProperty("trx_amt", m.amount.setScale(2).toPlainString());
            rows.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("customer_acc_balance", a.balance.setScale(2).toPlainString());
        r.add("customer_trx_details", rows);
        return Call.ok(r);
    }

    /**
     * ValraNexMutationReq {startDate, endDate (yyyy-MM-dd), accountNo} -> the account's
     * mutations of those days, newest first; none: M81 (the app shows its empty state).
     */
    JsonElement history(Call c) {
        Account a = ownAccount(c, c.str("accountNo"));
        String from = c.str("startDate");
        String to = c.str("endDate");
        if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) {
            throw Call.refuse("M80", "Periode tidak valid.");
        }
        JsonArray rows = new JsonArray();
        for (Mutation m : mutationsOf(c.state, a.number)) {
            if (m.date.compareTo(from) >= 0 && m.date.compareTo(to) <= 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id_transaction", m.id);
                o.addProperty("date_transaction", m.date);
                o.addProperty("time_transaction", m.time);
                o.addProperty("amount", m.amount);
                o.addProperty("type_transaction", m.type);
                o.addProperty("method_transaction", m.method);
                o.addProperty("detail_transaction", m.detail);
                o.addProperty("beneficiary_account", m.beneficiaryAccount);
                o.addProperty("beneficiary_name", m.beneficiaryName);
                o.addProperty("note", m.note);
                rows.add(o);
            }
        }
        if (rows.size() == 0) {
            throw Call.refuse("M81", "Tidak ada transaksi pada periode ini.");
        }
        return Call.ok(rows);
    }

    /**
     * ValraNexReq {accountNo} -> [{transaction_date "November 2026", url "",
     * transaction_date_new "202611"}]: the last STATEMENT_MONTHS closed months, newest first.
     */
    JsonElement statementPeriods(Call c) {
        ownAccount(c, c.str("accountNo"));
        JsonArray rows = new JsonArray();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < STATEMENT_MONTHS; i++) {
            cal.add(Calendar.MONTH, -1);
            JsonObject o = new JsonObject();
            o.addProperty("transaction_date", new SimpleDateFormat("MMMM yyyy", new Locale("in", "ID")).format(cal.getTime()));
            o.addProperty("url", "");
            o.addProperty("transaction_date_new", new SimpleDateFormat("yyyyMM").format(cal.getTime()));
            rows.add(o);
        }
        return Call.ok(rows);
    }

    /**
     * GetValraNexReq {accountNo, period yyyyMM} -> GetValraNexResp {accountNo, path}: builds the
     * month's statement (a PDF listing the mutations and the closing balance) and gives its URL.
     */
    JsonElement statementFile(Call c) {
        Account a = ownAccount(c, c.str("accountNo"));
        String period = c.str("period");
        if (!period.matches("\\d{6}")) {
            throw Call.refuse("M80", "Periode tidak valid.");
        }
        String prefix = period.substring(0, 4) + "-" + period.substring(4, 6);
        List<String> lines = new ArrayList<>();
        lines.add("E-Statement " + a.productName + " " + a.number);
        lines.add("Periode " + prefix + "  Nasabah " + c.customer().name);
        List<Mutation> ms = mutationsOf(c.state, a.number);
        for (int i = ms.size() - 1; i >= 0; i--) {
            Mutation m = ms.get(i);
            if (m.date.startsWith(prefix)) {
                lines.add(m.date + " " + m.time + "  " + text(m.detail) + "  " + ("D".equals(m.type) ? "-" : "+") + money(m.amount));
            }
        }
        if (lines.size() == 2) {
            lines.add("Tidak ada transaksi.");
        }
        lines.add("Saldo saat ini: " + a.currency + " " + money(a.balance));
        String name = a.number + "-" + period + ".pdf";
        statements.put(name, pdf(lines));
        JsonObject r = new JsonObject();
        r.addProperty("accountNo", a.number);
        r.addProperty("path", c.baseUrl + "ESTATEMENT/" + name);
        return Call.ok(r);
    }

    /** GET ESTATEMENT/<file>: a statement built by W1. */
    JsonElement download(Call c) {
        byte[] b = statements.get(c.suffix);
        if (b == null) {
            throw Call.refuse("404", "Dokumen tidak ditemukan.");
        }
        c.replyFile(b, "application/pdf");
        return null;
    }

    // ---- additional savings accounts (ETB) ----

    /** The smallest initial deposit of a new savings account. */
    public static final BigDecimal ETB_MIN_DEPOSIT = new BigDecimal("100000");
    /** Active savings accounts a customer may hold. */
    public static final int ETB_MAX_ACCOUNTS = 5;
    /** The product a new savings account is opened as. */
    public static final String ETB_PRODUCT = "Tabungan Motion";

    private static JsonObject limitJson() {
        JsonObject o = new JsonObject();
        o.addProperty("amount", ETB_MIN_DEPOSIT.intValue());
        return o;
    }

    private static void refuseOverMax(Call c, Customer cu) {
        long held = c.state.accountsOf(cu.cif).stream()
                .filter(a -> "ACTIVE".equals(a.status) && "SAVINGS".equals(a.type)).count();
        if (held >= ETB_MAX_ACCOUNTS) {
            throw Call.refuse("M116", "Jumlah rekening Anda sudah mencapai batas maksimal.|Anda sudah memiliki "
                    + ETB_MAX_ACCOUNTS + " rekening tabungan.");
        }
    }

    /** A new savings account of the customer, numbered after the bank's others. */
    private static Account newAccount(Call c, Customer cu) {
        Account a = new Account();
        a.cif = cu.cif;
        a.productName = ETB_PRODUCT;
        synchronized (c.state.accounts) {
            long last = 0;
            for (Account x : c.state.accounts) {
                last = Math.max(last, Long.parseLong(x.number.replaceAll("\\D", "0")));
            }
            a.number = String.valueOf(last + 1);
            c.state.accounts.add(a);
        }
        return a;
    }

    /**
     * ETBTNCRequestModel {language, c318, no_hp, code ("AccClosed" or null)} -> EtbTncRespModel
     * {tnc [{code, createdt, updatedt, title (the terms' HTML)}], 363a}; a customer at
     * ETB_MAX_ACCOUNTS savings accounts is refused (M116).
     */
    JsonElement etbTerms(Call c) {
        Customer cu = c.customer();
        if (!"AccClosed".equals(c.str("code"))) {
            refuseOverMax(c, cu);
        }
        boolean en = "en".equals(c.str("language"));
        JsonArray tnc = new JsonArray();
        for (bankserver.model.Tnc t : c.state.tnc) {
            JsonObject o = new JsonObject();
            o.addProperty("code", t.code);
            o.addProperty("createdt", t.created);
            o.addProperty("updatedt", t.updated);
            o.addProperty("title", en ? t.contentEn : t.contentId);
            tnc.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("tnc", tnc);
        r.addProperty("363a", c.session.token);
        return Call.ok(r);
    }

    /** MasterDataRequestModel {language} on URL.MASTER_DATA + list -> [MasterDataModel {code, title}]. */
    JsonElement masterList(Call c) {
        List<bankserver.model.MasterItem> items = c.state.masterData.get(c.suffix);
        if (items == null) {
            throw Call.refuse("M12", "Data tidak ditemukan.");
        }
        JsonArray r = new JsonArray();
        for (bankserver.model.MasterItem m : items) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", "en".equals(c.str("language")) ? m.titleEn : m.titleId);
            r.add(o);
        }
        return Call.ok(r);
    }

    /**
     * EtbCreateRequest {c318, 67ae PIN, 6d24, account_number (source), trxamount, account_name,
     * message (purpose), no_hp} -> EtbCreateResponse {account_number, amount, createdAt, message,
     * transaction_id, 363a}, messagecode M1: a new savings account holding the initial deposit,
     * which leaves the source account. Wrong PIN M10; under ETB_MIN_DEPOSIT M117; over the
     * source's balance 51; at ETB_MAX_ACCOUNTS M116.
     */
    JsonElement etbCreate(Call c) {
        Customer cu = c.customer();
        TransferHandlers.checkPin(c, cu);
        Account source = ownAccount(c, c.str("account_number"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("trxamount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.compareTo(ETB_MIN_DEPOSIT) < 0) {
            throw Call.refuse("M117", "Setoran awal kurang dari minimum.|Setoran awal minimal Rp"
                    + money(ETB_MIN_DEPOSIT).replace(",00", "") + ".");
        }
        refuseOverMax(c, cu);
        if (source.balance.compareTo(amount) < 0) {
            throw Call.refuse("51", "Saldo Anda tidak mencukupi.");
        }
        Account opened = newAccount(c, cu);
        Mutation out = book(c.state, source, amount, "D", "4|Transfer Keluar|Outgoing Transfer",
                "5006|Setoran awal " + ETB_PRODUCT + "|Initial deposit " + ETB_PRODUCT, opened.number, cu.name, c.str("message"));
        book(c.state, opened, amount, "C", "5|Transfer Masuk|Incoming Transfer",
                "6206|Setoran awal dari " + source.number + "|Initial deposit from " + source.number, source.number, cu.name, c.str("message"));
        JsonObject r = new JsonObject();
        r.addProperty("account_number", opened.number);
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("createdAt", out.date + " " + out.time);
        r.addProperty("message", c.str("message"));
        r.addProperty("transaction_id", out.id);
        r.addProperty("363a", c.session.token);
        JsonObject reply = Call.ok(r);
        reply.addProperty("messagecode", "M1");
        return reply;
    }

    /**
     * ClosedAccountRequest {c318, 98bd passcode, 6d24, no_hp, message (purpose), email} ->
     * ClosedAccountResponse {account_number, card_number, createdAt, message, 363a, cust_name,
     * email}: a new, empty savings account for a customer none of whose accounts is active any
     * more (else M116). Wrong passcode: the passcode refusal of the login.
     */
    JsonElement etbReopen(Call c) {
        Customer cu = c.customer();
        SecurityHandlers.checkPasscode(cu, c.str("98bd"));
        if (c.state.accountsOf(cu.cif).stream().anyMatch(a -> "ACTIVE".equals(a.status))) {
            throw Call.refuse("M116", "Anda masih memiliki rekening aktif.|Gunakan menu Buka Rekening untuk menambah rekening.");
        }
        Account opened = newAccount(c, cu);
        JsonObject r = new JsonObject();
        r.addProperty("account_number", opened.number);
        r.addProperty("card_number", "");
        r.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.addProperty("message", c.str("message"));
        r.addProperty("363a", c.session.token);
        r.addProperty("cust_name", cu.name);
        r.addProperty("email", cu.email);
        return Call.ok(r);
    }

    /** A one-page PDF with these lines of text (Helvetica). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
