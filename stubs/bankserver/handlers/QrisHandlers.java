/*
 * Bank backend stand-in, QRIS payments: URL.qrisInquiry (the merchant a scanned QRIS payload
 * names), URL.qrisValidatePayment (amount check before the PIN), URL.qrisPaymentList (the payment:
 * PIN check, debit of the paying account, credit of the merchant, history) and URL.qrisCheckStatus
 * (what happened to a payment).
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Account;
import bankserver.model.Customer;
import bankserver.model.Merchant;
import bankserver.model.QrisPayment;
import bankserver.model.Session;

public class QrisHandlers {
    /** Highest amount (with tip) of one QRIS payment. */
    public static final BigDecimal MAX_AMOUNT = new BigDecimal("10000000");

    public void register(BankServer s) {
        s.route("qrisInquiry", this::inquiry, Session.Kind.LOGIN);
        s.route("qrisValidatePayment", this::validate, Session.Kind.LOGIN);
        s.route("qrisPaymentList", this::pay, Session.Kind.LOGIN);
        s.route("qrisCheckStatus", this::checkStatus, Session.Kind.LOGIN);
    }

    /** QrisInqReq {c318, mobileNumber, qrData, customerName} -> QrisInqResultResp. */
    JsonElement inquiry(Call c) {
        Map<String, String> tlv = parse(c.str("qrData"));
        Merchant m = merchant(c, tlv);
        JsonObject r = new JsonObject();
        r.add("qr", qr(m, tlv));
        r.addProperty("amount", amountOf(tlv).intValue());
        r.addProperty("tipAmount", 0);
        r.addProperty("mobileNumber", c.str("mobileNumber"));
        r.addProperty("terminalID", m.terminalId);
        r.addProperty("customerName", c.customer().name);
        r.addProperty("c318", c.customer().gcn);
        r.addProperty("acquirerID", m.acquirerId);
        r.addProperty("acquirerName", m.acquirerName);
        r.addProperty("customerPAN", "");
        return Call.ok(r);
    }

    /** ValidateQrisPaymentReq {amount, tip_amount, source_of_fund}: the amount may be paid by QRIS. */
    JsonElement validate(Call c) {
        checkAmount(money(c.str("amount")).add(money(c.str("tip_amount"))));
        return Call.ok(null);
    }

    /**
     * QrisPaymentReq {c318, mobileNumber, accountNo, qrData, 67ae (PIN), amount, tipAmount,
     * sourceOfFund, cardNo, customerName} -> QrisResponseTemp; the token goes on under "363a".
     */
    JsonElement pay(Call c) {
        Customer cu = c.customer();
        checkPin(cu, c.str("67ae"));
        Map<String, String> tlv = parse(c.str("qrData"));
        Merchant m = merchant(c, tlv);
        BigDecimal amount = money(c.str("amount"));
        BigDecimal tip = money(c.str("tipAmount"));
        BigDecimal fixed = amountOf(tlv);
        if (fixed.signum() > 0 && fixed.compareTo(amount) != 0) {
            throw Call.refuse("M05", "Nominal tidak sesuai dengan kode QRIS.");
        }
        BigDecimal total = amount.add(tip);
        checkAmount(total);
        Account a = null;
        for (Account x : c.state.accountsOf(cu.cif)) {
            if (x.number.equals(c.str("accountNo"))) {
                a = x;
            }
        }
        if (a == null || !"ACTIVE".equals(a.status)) {
            throw Call.refuse("M04", "Rekening sumber dana tidak ditemukan.");
        }
        QrisPayment p = new QrisPayment();
        synchronized (c.state) {
            if (a.balance.compareTo(total) < 0) {
                throw Call.refuse("M51", "Saldo Anda tidak mencukupi.");
            }
            AccountHandlers.book(c.state, a, total, "D", "51|Pembayaran|Payment",
                    "5012|QRIS " + m.name + "|QRIS " + m.name, m.pan, m.name, "");
            m.received = m.received.add(total);
            p.transactionId = "QR" + c.state.randomDigits(12);
            p.rrn = c.state.randomDigits(12);
            p.cif = cu.cif;
            p.accountNo = a.number;
            p.merchantId = m.id;
            p.amount = amount;
            p.tip = tip;
            p.qrData = c.str("qrData");
            p.dateTime = new SimpleDateFormat("yyyy-MM-dd HHmmss").format(new Date());
            p.statusId = "3";
            c.state.qrisPayments.add(p);
        }
        JsonObject r = result(c, p);
        r.add("qr", qr(m, tlv));
        r.addProperty("363a", c.session.token);
        return Call.ok(r);
    }

    /** QrisCheckStatusReq {c318, transactionID} -> "M1" and QrisCheckStatusResult; A0 unknown. */
    JsonElement checkStatus(Call c) {
        for (QrisPayment p : c.state.qrisPayments) {
            if (p.transactionId.equals(c.str("transactionID")) && p.cif.equals(c.session.cif)) {
                JsonObject o = Call.ok(result(c, p));
                o.addProperty("messagecode", "M1");
                return o;
            }
        }
        throw Call.refuse("A0", "Transaksi tidak ditemukan.");
    }

    private static JsonObject result(Call c, QrisPayment p) {
        Merchant m = null;
        for (Merchant x : c.state.merchants) {
            if (x.id.equals(p.merchantId)) {
                m = x;
            }
        }
        Customer cu = c.state.customer(p.cif);
        JsonObject r = new JsonObject();
        r.addProperty("amount", p.amount.intValue());
        r.addProperty("tipAmount", p.tip.intValue());
        r.addProperty("sourceOfFundName", "");
        r.addProperty("transactionDateTime", p.dateTime);
        r.addProperty("mobileNumber", cu.phone);
        r.addProperty("terminalID", m.terminalId);
        r.addProperty("cardNo", "");
        r.addProperty("customerName", cu.name);
        r.addProperty("transactionID", p.transactionId);
        r.addProperty("responseCode", "00");
        r.addProperty("sourceOfFund", "2");
        r.addProperty("RRN", p.rrn);
        r.addProperty("rRN", p.rrn);
        r.addProperty("qrData", p.qrData);
        r.addProperty("statusId", p.statusId);
        r.addProperty("statusName", "3".equals(p.statusId) ? "SUCCESS" : "PENDING");
        r.addProperty("accountNo", p.accountNo);
        r.addProperty("c318", cu.gcn);
        r.addProperty("acquirerID", m.acquirerId);
        r.addProperty("acquirerName", m.acquirerName);
        r.addProperty("customerPAN", "");
        return r;
    }

    private static JsonObject qr(Merchant m, Map<String, String> tlv) {
        JsonObject q = new JsonObject();
        q.addProperty("MerchantAccountInformation", m.pan);
        q.addProperty("Amount", tlv.getOrDefault("54", ""));
        q.addProperty("MerchantType", tlv.getOrDefault("52", ""));
        q.addProperty("MerchantCountry", tlv.getOrDefault("58", ""));
        q.addProperty("MerchantID", m.id);
        q.addProperty("TipCategory", tlv.getOrDefault("55", ""));
        q.addProperty("MerchantCity", m.city);
        q.addProperty("MerchantName", m.name);
        q.addProperty("MerchantPAN", m.pan);
        q.addProperty("Currency", tlv.getOrDefault("53", ""));
        q.addProperty("TipAmount", tlv.getOrDefault("56", tlv.getOrDefault("57", "")));
        q.addProperty("MerchantPostalCode", m.postalCode);
        q.addProperty("MerchantCriteria", tlv.getOrDefault("criteria", ""));
        return q;
    }

    /** The merchant the payload's merchant account information (tag 26-45/51, sub-tag 02) names. */
    private static Merchant merchant(Call c, Map<String, String> tlv) {
        String id = tlv.get("merchantId");
        for (Merchant m : c.state.merchants) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw Call.refuse("M06", "Merchant QRIS tidak terdaftar.");
    }

    /**
     * EMVCo tag-length-value fields of a QRIS payload, checked against its CRC (tag 63); the first
     * merchant account information's PAN/id/criteria go under merchantPan/merchantId/criteria.
     */
    static Map<String, String> parse(String qr) {
        Map<String, String> out = new HashMap<>();
        try {
            int i = 0;
            while (i < qr.length()) {
                String tag = qr.substring(i, i + 2);
                int len = Integer.parseInt(qr.substring(i + 2, i + 4));
                String value = qr.substring(i + 4, i + 4 + len);
                if ("63".equals(tag) && !value.equalsIgnoreCase(String.format("%04X", crc16(qr.substring(0, i + 4))))) {
                    throw Call.refuse("M07", "Kode QRIS tidak valid.");
                }
                int t = Integer.parseInt(tag);
                if (((t >= 26 && t <= 45) || t == 51) && !out.containsKey("merchantId")) {
                    for (int j = 0; j < value.length(); ) {
                        String sub = value.substring(j, j + 2);
                        int sl = Integer.parseInt(value.substring(j + 2, j + 4));
                        String sv = value.substring(j + 4, j + 4 + sl);
                        out.put("01".equals(sub) ? "merchantPan" : "02".equals(sub) ? "merchantId" : "03".equals(sub) ? "criteria" : "mai" + sub, sv);
                        j += 4 + sl;
                    }
                }
                out.put(tag, value);
                i += 4 + len;
            }
        } catch (RuntimeException e) {
            if (e instanceof bankserver.BankError) {
                throw e;
            }
            throw Call.refuse("M07", "Kode QRIS tidak valid.");
        }
        if (!out.containsKey("63") || !"000201".equals(qr.substring(0, 6))) {
            throw Call.refuse("M07", "Kode QRIS tidak valid.");
        }
        return out;
    }

    /** CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF), the QRIS checksum. */
    static int crc16(String s) {
        int crc = 0xFFFF;
        for (byte b : s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            crc ^= (b & 0xff) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xffff : (crc << 1) & 0xffff;
            }
        }
        return crc;
    }

    private static BigDecimal amountOf(Map<String, String> tlv) {
        return money(tlv.getOrDefault("54", ""));
    }

    private static BigDecimal money(String s) {
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw Call.refuse("M05", "Nominal tidak valid.");
        }
    }

    private static void checkAmount(BigDecimal total) {
        if (total.signum() <= 0) {
            throw Call.refuse("M05", "Nominal tidak valid.");
        }
        if (total.compareTo(MAX_AMOUNT) > 0) {
            throw Call.refuse("M05", "Nominal melebihi batas transaksi QRIS Rp 10.000.000.");
        }
    }

    /** The transaction PIN "67ae" (wrapped as PinInputSheet sends it); M10 when wrong. */
    static void checkPin(Customer cu, String sent) {
        if (cu.pinHash == null || !cu.pinHash.equals(WireCrypto.unwrapSecret(sent))) {
            throw Call.refuse("M10", "PIN yang Anda masukkan salah.");
        }
    }
}
