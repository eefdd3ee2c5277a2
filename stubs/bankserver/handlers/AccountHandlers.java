/*
 * Bank backend stand-in, the customer's deposit accounts (home, accounts and inbox area):
 * account lists with balances (URL.VOUCHER_DETAIL savings, URL.VOUCHER_LIST / VOUCHER_STATUS all
 * debit accounts), the mini statement (URL.SUBMIT_VOUCHER), the account history by dates (URL.V1),
 * the monthly e-statement periods (URL.U1) and files (URL.W1, served under "ESTATEMENT/<file>").
 * All of it is read from BankState.accounts and BankState.mutations; book() is how a transfer or a
 * payment moves a balance and records the mutation the history then shows.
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
     * accounts, PAGE_SIZE per page.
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
        return Call.ok(r);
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
