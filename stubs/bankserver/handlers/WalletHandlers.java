/*
 * Bank backend stand-in, e-wallet top-ups: the biller inquiry (URL.ACCOUNT_DETAIL: who owns the
 * wallet number, what the top-up costs) and the payment with PIN (URL.ACCOUNT_SUMMARY; without the
 * PIN-code mapping URL.ACCOUNT_STATEMENT), which debits the paying account and credits the wallet.
 * These three routes are the app's generic biller inquiry/payment (InquiryApiClient); products that
 * are not e-wallets are answered by {@link #otherProduct}, the place a biller area hooks in.
 * Linking a CalroRen wallet to the customer (CalroRenRepositoryImpl): occupations URL.p2, the
 * customer's data URL.q2, the link status with the wallet's balance URL.r2 (M124: not linked) and
 * the registration URL.s2, which links the wallet of the customer's phone (or opens one).
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.Customer;
import bankserver.model.EWallet;
import bankserver.model.Session;
import bankserver.model.WalletTopup;

public class WalletHandlers {
    /** Smallest top-up the bank accepts. */
    public static final BigDecimal MIN_TOPUP = new BigDecimal("10000");
    /** Largest balance a wallet may hold after a top-up. */
    public static final BigDecimal MAX_BALANCE = new BigDecimal("20000000");

    /** Biller product id -> e-wallet provider (TopupFormActivity's KEY_TOPUP_PRODUCTID is CalroRen). */
    public static String provider(String productId) {
        switch (productId) {
            case "1298":
                return "CalroRen";
            default:
                return null;
        }
    }

    /** Answers biller routes for products that are not e-wallets (none here yet). */
    public static bankserver.Handler otherProduct = c -> {
        throw Call.refuse("M05", "Produk tidak ditemukan.");
    };

    public void register(BankServer s) {
        s.route("ACCOUNT_DETAIL", c -> provider(c.str("productid")) == null ? otherProduct.handle(c) : inquiry(c), Session.Kind.LOGIN);
        s.route("ACCOUNT_SUMMARY", c -> provider(c.str("productid")) == null ? otherProduct.handle(c) : pay(c), Session.Kind.LOGIN);
        s.route("ACCOUNT_STATEMENT", c -> provider(c.str("productid")) == null ? otherProduct.handle(c) : pay(c), Session.Kind.LOGIN);
        s.route("p2", this::occupations, Session.Kind.LOGIN).wrappedReply();
        s.route("q2", this::linkUserData, Session.Kind.LOGIN).wrappedReply();
        s.route("r2", this::linkStatus, Session.Kind.LOGIN).wrappedReply();
        s.route("s2", this::linkRegister, Session.Kind.LOGIN).wrappedReply();
    }

    // ---- CalroRen link ----

    /** {language} -> [{code, description}]: the occupation list in that language. */
    JsonElement occupations(Call c) {
        JsonArray list = new JsonArray();
        for (bankserver.model.MasterItem m : c.state.masterData.getOrDefault("occupationcode", java.util.List.of())) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("description", "en".equals(c.str("language")) ? m.titleEn : m.titleId);
            list.add(o);
        }
        return Call.ok(list);
    }

    /** {c318} -> what the bank knows of the customer, to fill the wallet's registration. */
    JsonElement linkUserData(Call c) {
        Customer cu = c.customer();
        JsonObject o = new JsonObject();
        o.addProperty("nik", cu.nik == null ? "" : cu.nik);
        o.addProperty("pob", cu.birthPlace == null ? "" : cu.birthPlace);
        o.addProperty("no_hp", localPhone(cu.phone));
        o.addProperty("email_addr", cu.email);
        o.addProperty("cust_mother_name", cu.motherName == null ? "" : cu.motherName);
        o.addProperty("dob", cu.birthDate);
        o.addProperty("nama_cust", cu.name);
        o.addProperty("6d24", "");
        return Call.ok(o);
    }

    /** {c318, no_hp} -> {balance, status} of the CalroRen wallet linked to the customer; M124 if none. */
    JsonElement linkStatus(Call c) {
        EWallet w = linkedWallet(c.state, c.customer().cif);
        if (w == null) {
            throw Call.refuse("M124", "Akun AcmeWallet Anda belum terhubung.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("balance", w.balance.intValue());
        o.addProperty("status", true);
        return Call.ok(o);
    }

    /**
     * {fullname, phone, email, id_number, birth_date, gender, address, address_area, occupation,
     * no_rek, ...}: links the CalroRen wallet of the customer's phone to him, or opens one. Refused
     * when his wallet is already linked (M125), the account is not his (M04), or the occupation is
     * not a known one (M126).
     */
    JsonElement linkRegister(Call c) {
        Customer cu = c.customer();
        if (linkedWallet(c.state, cu.cif) != null) {
            throw Call.refuse("M125", "Akun AcmeWallet Anda sudah terhubung.");
        }
        boolean own = false;
        for (Account a : c.state.accountsOf(cu.cif)) {
            own |= a.number.equals(c.str("no_rek")) && "ACTIVE".equals(a.status);
        }
        if (!own) {
            throw Call.refuse("M04", "Rekening tidak ditemukan.");
        }
        boolean known = false;
        for (bankserver.model.MasterItem m : c.state.masterData.getOrDefault("occupationcode", java.util.List.of())) {
            known |= m.code.equals(c.str("occupation"));
        }
        if (!known || c.str("gender").isEmpty() || c.str("address").isEmpty()) {
            throw Call.refuse("M126", "Data pendaftaran AcmeWallet tidak lengkap.");
        }
        String phone = localPhone(cu.phone);
        EWallet w = null;
        synchronized (c.state) {
            for (EWallet x : c.state.ewallets) {
                if ("CalroRen".equals(x.provider) && x.number.equals(phone)) {
                    w = x;
                }
            }
            if (w == null) {
                w = new EWallet();
                w.provider = "CalroRen";
                w.number = phone;
                w.ownerName = c.str("fullname").toUpperCase();
                c.state.ewallets.add(w);
            } else if (w.linkedCif != null) {
                throw Call.refuse("M125", "Akun AcmeWallet ini sudah terhubung ke nasabah lain.");
            }
            w.linkedCif = cu.cif;
        }
        JsonObject o = new JsonObject();
        o.addProperty("phone", w.number);
        o.addProperty("remark", "Akun AcmeWallet terhubung dengan rekening " + c.str("no_rek"));
        o.addProperty("fullname", w.ownerName);
        o.addProperty("type", "CalroRen");
        o.addProperty("status", "LINKED");
        return Call.ok(o);
    }

    static EWallet linkedWallet(bankserver.BankState state, String cif) {
        for (EWallet w : state.ewallets) {
            if ("CalroRen".equals(w.provider) && cif.equals(w.linkedCif)) {
                return w;
            }
        }
        return null;
    }

    /** 62812... -> 0812... */
    static String localPhone(String phone) {
        return phone.startsWith("62") ? "0" + phone.substring(2) : phone;
    }

    /**
     * {customerid (wallet number), productid, sourceaccno, amount} -> BillerPaymentInquiryResult:
     * the wallet owner's name, amount, fee and the ids the payment sends back.
     */
    public static JsonElement inquiry(Call c) {
        EWallet w = wallet(c);
        BigDecimal amount = amount(c);
        JsonObject r = new JsonObject();
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("nominal", amount.toPlainString());
        r.addProperty("fee", "0");
        r.addProperty("totalamount", amount.toPlainString());
        r.add("period", new JsonArray());
        r.addProperty("productid", c.str("productid"));
        r.addProperty("customerid", w.number);
        r.addProperty("customername", w.ownerName);
        r.addProperty("transactionid", c.state.randomDigits(12));
        r.addProperty("refno", c.state.randomDigits(12));
        r.addProperty("description_string", "Top Up " + w.provider);
        r.add("description", new JsonArray());
        return Call.ok(r);
    }

    /**
     * {c318, 67ae (PIN), 6d24, customerid, customername, productid, sourceaccno, amount, period,
     * transactionid, refno} -> BillerPaymentSubmitResult; M10 wrong PIN, M51 not enough money.
     */
    public static JsonElement pay(Call c) {
        Customer cu = c.customer();
        QrisHandlers.checkPin(cu, c.str("67ae"));
        EWallet w = wallet(c);
        BigDecimal amount = amount(c);
        Account a = null;
        for (Account x : c.state.accountsOf(cu.cif)) {
            if (x.number.equals(c.str("sourceaccno"))) {
                a = x;
            }
        }
        if (a == null || !"ACTIVE".equals(a.status)) {
            throw Call.refuse("M04", "Rekening sumber dana tidak ditemukan.");
        }
        WalletTopup t = new WalletTopup();
        synchronized (c.state) {
            if (a.balance.compareTo(amount) < 0) {
                throw Call.refuse("M51", "Saldo Anda tidak mencukupi.");
            }
            if (w.balance.add(amount).compareTo(MAX_BALANCE) > 0) {
                throw Call.refuse("M52", "Saldo " + w.provider + " melebihi batas maksimal.");
            }
            AccountHandlers.book(c.state, a, amount, "D", "51|Pembayaran|Payment",
                    "5012|Top Up " + w.provider + " " + w.number + "|Top Up " + w.provider + " " + w.number, w.number, w.ownerName, "");
            w.balance = w.balance.add(amount);
            t.transactionId = c.str("transactionid").isEmpty() ? c.state.randomDigits(12) : c.str("transactionid");
            t.cif = cu.cif;
            t.accountNo = a.number;
            t.provider = w.provider;
            t.walletNumber = w.number;
            t.amount = amount;
            t.fee = BigDecimal.ZERO;
            t.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            c.state.walletTopups.add(t);
        }
        JsonObject r = new JsonObject();
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("date", t.dateTime.substring(0, 10));
        r.addProperty("time", t.dateTime.substring(11));
        r.addProperty("customerid", w.number);
        r.addProperty("nominaltransfer", amount.toPlainString());
        r.addProperty("administration", "0");
        r.addProperty("producttitle", "Top Up " + w.provider);
        r.addProperty("category_type", "EWALLET");
        r.addProperty("favorite", false);
        r.addProperty("customername", w.ownerName);
        return Call.ok(r);
    }

    /** The wallet of the product's provider with the number "customerid" (0.. or 62.. form). */
    static EWallet wallet(Call c) {
        String provider = provider(c.str("productid"));
        String number = c.str("customerid");
        if (number.startsWith("62")) {
            number = "0" + number.substring(2);
        }
        for (EWallet w : c.state.ewallets) {
            if (w.provider.equals(provider) && w.number.equals(number)) {
                return w;
            }
        }
        throw Call.refuse("M14", "Nomor " + provider + " tidak terdaftar.");
    }

    private static BigDecimal amount(Call c) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("amount"));
        } catch (NumberFormatException e) {
            throw Call.refuse("M05", "Nominal tidak valid.");
        }
        if (amount.compareTo(MIN_TOPUP) < 0) {
            throw Call.refuse("M05", "Nominal top up minimal Rp 10.000.");
        }
        return amount;
    }
}
