/*
 * Bank backend stand-in, time deposits: the deposit products (tenors and rates) and maturity
 * instructions, the deposit terms, opening a deposit (PIN; the amount is debited from the source
 * account and the deposit is listed), the customer's deposits, breaking one before its due date
 * (interest so far less tax and a penalty, credited back to the source account) and changing its
 * maturity instruction. URL.DEPOSITO_*, MY_TIME_DEPOSIT, TERMS_AND_CONDITIONS.
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.Customer;
import bankserver.model.DepositMaturity;
import bankserver.model.DepositProduct;
import bankserver.model.Session;
import bankserver.model.Tnc;
import bankserver.model.TimeDeposit;

public class DepositHandlers {
    /** The most a customer may hold in time deposits together. */
    public static final BigDecimal MAX_PORTFOLIO = new BigDecimal("2000000000");
    /** Tax on deposit interest. */
    public static final BigDecimal TAX = new BigDecimal("0.20");
    /** Penalty for breaking a deposit before its due date, of the amount. */
    public static final BigDecimal BREAK_PENALTY = new BigDecimal("0.005");

    public void register(BankServer s) {
        s.route("DEPOSITO_VALIDATOR", this::validator, Session.Kind.LOGIN);
        s.route("TERMS_AND_CONDITIONS", this::terms, Session.Kind.LOGIN);
        s.route("DEPOSITO_TENOR_LIST", this::tenors, Session.Kind.LOGIN);
        s.route("DEPOSITO_MATURITY_LIST", this::maturities, Session.Kind.LOGIN);
        s.route("DEPOSITO_CONFIRMATION", this::open, Session.Kind.LOGIN);
        s.route("MY_TIME_DEPOSIT", this::myDeposits, Session.Kind.LOGIN);
        s.route("DEPOSITO_DETAIL", this::detail, Session.Kind.LOGIN);
        s.route("DEPOSITO_BREAK_INQUIRY", this::breakInquiry, Session.Kind.LOGIN);
        s.route("DEPOSITO_BREAK", this::breakDeposit, Session.Kind.LOGIN);
        s.route("DEPOSITO_ROLLOVER", this::rollover, Session.Kind.LOGIN);
    }

    /** DepositoValidatorRequest {c318} -> {total_portfolio_amount, total_all_balance}. */
    JsonElement validator(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("total_portfolio_amount", MAX_PORTFOLIO.longValue());
        r.addProperty("total_all_balance", portfolio(c, c.session.cif));
        return Call.ok(r);
    }

    /** {code "TD", language} -> [{code "TD_1", title: the deposit terms in that language}]. */
    JsonElement terms(Call c) {
        for (Tnc t : c.state.depositTerms) {
            if (t.code.equals(c.str("code"))) {
                JsonObject o = new JsonObject();
                o.addProperty("code", t.code + "_1");
                o.addProperty("title", "en".equals(c.str("language")) ? t.contentEn : t.contentId);
                JsonArray a = new JsonArray();
                a.add(o);
                return Call.ok(a);
            }
        }
        throw Call.refuse("M14", "Syarat dan ketentuan tidak ditemukan.");
    }

    /** -> [DepositoTenorModel]. */
    JsonElement tenors(Call c) {
        JsonArray a = new JsonArray();
        for (DepositProduct p : c.state.depositProducts) {
            JsonObject o = new JsonObject();
            o.addProperty("uuid", p.uuid);
            o.addProperty("tenor", p.tenor);
            o.addProperty("tenor_type", "M");
            o.addProperty("depo_type_code", p.typeCode);
            o.addProperty("depo_type_name", p.typeName);
            o.addProperty("interest_rate", p.rate.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
            o.addProperty("min_amount", p.minAmount);
            o.addProperty("max_amount", p.maxAmount);
            o.addProperty("is_cc", p.creditCardOffer);
            o.addProperty("status", "ACTIVE");
            a.add(o);
        }
        return Call.ok(a);
    }

    /** -> [DepositoMaturityModel]. */
    JsonElement maturities(Call c) {
        JsonArray a = new JsonArray();
        for (DepositMaturity m : c.state.depositMaturities) {
            a.add(maturityJson(m));
        }
        return Call.ok(a);
    }

    /**
     * DepositoConfirmationRequest {amount, tenorId, maturityId, npwp, c318, 67ae, accountNumber, ...}
     * -> DepositoConfirmationModel. The amount must lie within the product's limits and the
     * customer's portfolio limit; it is debited from the source account (refused "51" when the
     * balance is short).
     */
    JsonElement open(Call c) {
        Customer cu = c.customer();
        TransferHandlers.checkPin(c, cu);
        DepositProduct p = product(c, c.str("tenorId"));
        DepositMaturity m = maturity(c, c.str("maturityId"));
        BigDecimal amount = amount(c.str("amount"));
        if (amount.longValue() < p.minAmount) {
            throw Call.refuse("D2", "Nominal deposito minimal Rp" + AccountHandlers.money(BigDecimal.valueOf(p.minAmount)) + ".");
        }
        if (amount.longValue() > p.maxAmount) {
            throw Call.refuse("D3", "Nominal deposito maksimal Rp" + AccountHandlers.money(BigDecimal.valueOf(p.maxAmount)) + ".");
        }
        if (BigDecimal.valueOf(portfolio(c, cu.cif)).add(amount).compareTo(MAX_PORTFOLIO) > 0) {
            throw Call.refuse("D4", "Nominal deposito melebihi maksimum portofolio.");
        }
        Account source = AccountHandlers.ownAccount(c, c.str("accountNumber"));
        TimeDeposit d = new TimeDeposit();
        d.number = "2001" + c.state.randomDigits(6);
        AccountHandlers.book(c.state, source, amount, "D", "7|Deposito|Time Deposit",
                "7001|Penempatan Deposito " + d.number + "|Time deposit " + d.number, d.number, cu.name, "");
        LocalDate today = LocalDate.now();
        d.cif = cu.cif;
        d.sourceAccount = source.number;
        d.productUuid = p.uuid;
        d.amount = amount;
        d.rate = p.rate;
        d.tenor = p.tenor;
        d.maturityUuid = m.uuid;
        d.npwp = c.str("npwp");
        d.openDate = today.toString();
        d.openTime = java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss"));
        d.dueDate = today.plusMonths(p.tenor).toString();
        d.rrn = c.state.randomDigits(12);
        synchronized (c.state.timeDeposits) {
            c.state.timeDeposits.add(d);
        }
        return Call.ok(depositJson(c, d));
    }

    /** MyTimeDepositRequest {c318, acctype, page} -> MyTimeDepositModel: the running deposits as accounts. */
    JsonElement myDeposits(Call c) {
        Customer cu = c.customer();
        JsonArray list = new JsonArray();
        for (TimeDeposit d : c.state.timeDeposits) {
            if (d.cif.equals(cu.cif) && "ACTIVE".equals(d.status)) {
                DepositProduct p = productOrNull(c, d.productUuid);
                JsonObject o = new JsonObject();
                o.addProperty("acc_no", d.number);
                o.addProperty("acc_bal", d.amount.setScale(2).toPlainString());
                o.addProperty("acc_bal_idr", AccountHandlers.money(d.amount));
                o.addProperty("acc_curr", "IDR");
                o.addProperty("acc_type", "T");
                o.addProperty("acctype", "01003");
                // the bank's deposit product code per tenor (DEPMB1, DEPMB3, ...): the app offers break
                // and rollover only on these
                o.addProperty("acc_prod_cd", "DEPMB" + d.tenor);
                o.addProperty("acc_prod_name", p == null ? "Deposito" : p.typeName);
                o.addProperty("acc_name", cu.name);
                o.addProperty("open_date", d.openDate.replace("-", ""));
                o.addProperty("gcn", cu.gcn);
                list.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("cif_branch_code", "001");
        r.addProperty("acc_total_cif", String.valueOf(list.size()));
        r.addProperty("page", c.str("page"));
        r.add("customer_list_acc", list);
        return Call.ok(r);
    }

    /** DepositoDetailRequest {accountNumber, ...} -> DepositoConfirmationModel of that deposit. */
    JsonElement detail(Call c) {
        return Call.ok(depositJson(c, own(c, c.str("accountNumber"))));
    }

    /** DepositoBreakInquiryRequest {depositoNumber, c318} -> DepositoBreakInquiryModel (nothing moves). */
    JsonElement breakInquiry(Call c) {
        TimeDeposit d = own(c, c.str("depositoNumber"));
        return Call.ok(breakJson(d, false));
    }

    /**
     * DepositoBreakRequest {depositoNumber, c318, 67ae, accountNumber} -> DepositoBreakModel: the
     * deposit closes and the settle amount (amount + interest so far after tax - penalty) is
     * credited to its source account.
     */
    JsonElement breakDeposit(Call c) {
        Customer cu = c.customer();
        TransferHandlers.checkPin(c, cu);
        TimeDeposit d = own(c, c.str("depositoNumber"));
        JsonObject r = breakJson(d, true);
        Account source = AccountHandlers.ownAccount(c, d.sourceAccount);
        AccountHandlers.book(c.state, source, settle(d), "C", "7|Deposito|Time Deposit",
                "7002|Pencairan Deposito " + d.number + "|Time deposit " + d.number + " broken", d.number, cu.name, "");
        d.status = "CLOSED";
        return Call.ok(r);
    }

    /** DepositoRolloverRequest {depositoNumber, maturityId, 67ae} -> DepositoConfirmationModel with the new instruction. */
    JsonElement rollover(Call c) {
        TransferHandlers.checkPin(c, c.customer());
        TimeDeposit d = own(c, c.str("depositoNumber"));
        d.maturityUuid = maturity(c, c.str("maturityId")).uuid;
        return Call.ok(depositJson(c, d));
    }

    // ---- rules ----

    /** The running deposits of a customer together. */
    static double portfolio(Call c, String cif) {
        BigDecimal sum = BigDecimal.ZERO;
        for (TimeDeposit d : c.state.timeDeposits) {
            if (d.cif.equals(cif) && "ACTIVE".equals(d.status)) {
                sum = sum.add(d.amount);
            }
        }
        return sum.doubleValue();
    }

    /** Interest earned from opening until today, after tax: amount x rate x days / 365 x (1 - tax). */
    static BigDecimal interestSoFar(TimeDeposit d) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(d.openDate), LocalDate.now());
        return d.amount.multiply(d.rate).multiply(BigDecimal.valueOf(days))
                .divide(new BigDecimal("36500"), 2, RoundingMode.DOWN)
                .multiply(BigDecimal.ONE.subtract(TAX)).setScale(0, RoundingMode.DOWN);
    }

    static BigDecimal penalty(TimeDeposit d) {
        return d.amount.multiply(BREAK_PENALTY).setScale(0, RoundingMode.HALF_UP);
    }

    static BigDecimal settle(TimeDeposit d) {
        return d.amount.add(interestSoFar(d)).subtract(penalty(d));
    }

    // ---- look-ups and shapes ----

    static TimeDeposit own(Call c, String number) {
        for (TimeDeposit d : c.state.timeDeposits) {
            if (d.number.equals(number) && d.cif.equals(c.session.cif) && "ACTIVE".equals(d.status)) {
                return d;
            }
        }
        throw Call.refuse("M14", "Deposito tidak ditemukan.");
    }

    static DepositProduct productOrNull(Call c, String uuid) {
        for (DepositProduct p : c.state.depositProducts) {
            if (p.uuid.equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    static DepositProduct product(Call c, String uuid) {
        DepositProduct p = productOrNull(c, uuid);
        if (p == null) {
            throw Call.refuse("M14", "Produk deposito tidak ditemukan.");
        }
        return p;
    }

    static DepositMaturity maturity(Call c, String uuid) {
        for (DepositMaturity m : c.state.depositMaturities) {
            if (m.uuid.equals(uuid)) {
                return m;
            }
        }
        throw Call.refuse("M14", "Instruksi jatuh tempo tidak ditemukan.");
    }

    /** "Rp 10.000.000", "10000000" -> 10000000 (whole rupiah). */
    static BigDecimal amount(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            throw Call.refuse("D2", "Nominal deposito harus diisi.");
        }
        return new BigDecimal(digits);
    }

    static JsonObject maturityJson(DepositMaturity m) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", m.uuid);
        o.addProperty("maturity_name_id", m.nameId);
        o.addProperty("maturity_name_en", m.nameEn);
        o.addProperty("desc_maturity_name_id", m.descId);
        o.addProperty("desc_maturity_name_en", m.descEn);
        o.addProperty("auto_renewal", m.autoRenewal);
        o.addProperty("interest_disposition", m.interestDisposition);
        return o;
    }

    /** A deposit as DepositoConfirmationModel. */
    static JsonObject depositJson(Call c, TimeDeposit d) {
        DepositProduct p = productOrNull(c, d.productUuid);
        DepositMaturity m = maturity(c, d.maturityUuid);
        JsonObject o = new JsonObject();
        o.addProperty("amount", d.amount.doubleValue());
        o.addProperty("tenor", String.valueOf(d.tenor));
        o.addProperty("tenor_type", "M");
        o.addProperty("depo_type_name", p == null ? "Deposito" : p.typeName);
        o.addProperty("interest_rate", d.rate.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
        o.addProperty("account_number", d.sourceAccount);
        o.addProperty("deposito_number", d.number);
        o.addProperty("maturity_name_id", m.nameId);
        o.addProperty("maturity_name_en", m.nameEn);
        // the app reads both as DateFormats.isoDateTime24, "yyyy-MM-dd HH:mm:ss"
        o.addProperty("created_date", d.openDate + " " + (d.openTime == null ? "00:00:00" : d.openTime));
        o.addProperty("due_date", d.dueDate + " 00:00:00");
        o.addProperty("rrn", d.rrn);
        return o;
    }

    /** DepositoBreakInquiryModel / DepositoBreakModel of a deposit broken today. */
    static JsonObject breakJson(TimeDeposit d, boolean done) {
        JsonObject o = new JsonObject();
        o.addProperty("account_number", d.sourceAccount);
        o.addProperty("deposito_number", d.number);
        o.addProperty("amount", d.amount.setScale(2).toPlainString());
        o.addProperty("interest_amount", interestSoFar(d).setScale(2).toPlainString());
        o.addProperty("penalty", penalty(d).setScale(2).toPlainString());
        o.addProperty("settle_amount", settle(d).setScale(2).toPlainString());
        if (done) {
            // the receipt (DepositoReceiptActivity) reads it as DateFormats.isoDateTime24, "yyyy-MM-dd HH:mm:ss"
            o.addProperty("disbursed_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            o.addProperty("withdrawable_interest", interestSoFar(d).setScale(2).toPlainString());
        }
        return o;
    }
}
