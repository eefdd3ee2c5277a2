/*
 * Bank backend stand-in, the Gojek / Grab driver top-up (PrepaidFormActivity -> PrepaidConfirmationActivity
 * -> PrepaidPaymentStatusActivity -> PrepaidReceiptActivity, over BillPaymentRepository):
 * URL.billProducts lists the providers of a category with their products (seed billerProducts, e.g.
 * "gopay-driver" / "grab-driver" in category "ewallet"); URL.K0 is the inquiry: the driver wallet
 * (BankState.ewallets, provider = the product's provider name) of the typed number, M14 when that
 * provider has none, held as an unpaid BillPayment priced at the product's price + fee; URL.L0 pays it
 * with the PIN (BillHandlers.pay: M10 wrong PIN, debit price + fee, history) and credits the wallet;
 * URL.r3 tells a held or paid purchase's status (statuscd 00 paid, 85 in process). PDAM water bills
 * go through the same routes (PdamHandlers).
 */
package bankserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.BillPayment;
import bankserver.model.BillerCustomer;
import bankserver.model.BillerProduct;
import bankserver.model.EWallet;
import bankserver.model.Session;

public class PrepaidHandlers {
    public void register(BankServer s) {
        s.route("products", c -> Call.ok(PdamHandlers.CATEGORY.equals(c.str("category_slug"))
                ? PdamHandlers.areas(c) : BillHandlers.providers(c, c.str("category_slug"))), Session.Kind.LOGIN).wrappedReply();
        s.route("K0", this::inquiry, Session.Kind.LOGIN).wrappedReply();
        s.route("L0", this::pay, Session.Kind.LOGIN).wrappedReply();
        s.route("r3", this::status, Session.Kind.LOGIN).wrappedReply();
    }

    /** {customerId, productId, sourceaccno, amount} -> BillInquiryResultResponse of the held top-up. */
    JsonElement inquiry(Call c) {
        if (PdamHandlers.isPdamInquiry(c)) {
            return PdamHandlers.inquiry(c);
        }
        BillerProduct p = BillHandlers.product(c, c.str("productId"));
        BillPayment t = BillHandlers.newPayment(c, p, customer(p, wallet(c, p, c.str("customerId"))));
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.toPlainString());
        r.addProperty("fee", t.fee.toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).toPlainString());
        r.add("period", new JsonArray());
        r.addProperty("productid", p.id);
        r.addProperty("customerid", t.customerId);
        r.addProperty("customername", t.customerName);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        return Call.ok(r);
    }

    /** {c318, 67ae (PIN), 6d24, customerid, productid, sourceaccno, amount, transactionid, refno} -> BillPaymentResult. */
    JsonElement pay(Call c) {
        BillPayment t = BillHandlers.payment(c, c.str("transactionid"));
        if (PdamHandlers.CATEGORY.equals(t.category)) {
            return PdamHandlers.pay(c, t);
        }
        BillerProduct p = BillHandlers.product(c, t.productId);
        EWallet w = wallet(c, p, t.customerId);
        if (w.balance.add(t.amount).compareTo(WalletHandlers.MAX_BALANCE) > 0) {
            throw Call.refuse("M52", "Saldo " + p.providerName + " melebihi batas maksimal.");
        }
        JsonElement r = BillHandlers.pay(c, t, customer(p, w));
        synchronized (c.state) {
            w.balance = w.balance.add(t.amount);
        }
        return r;
    }

    /** {trx_no, c318} -> CheckStatusPurchasesResultResponse; M22 unknown transaction. */
    JsonElement status(Call c) {
        BillPayment t = BillHandlers.payment(c, c.str("trx_no"));
        JsonObject r = new JsonObject();
        r.addProperty("refno", t.refNo);
        r.addProperty("trxno", t.transactionId);
        r.addProperty("beneficiaryname", t.customerName);
        r.addProperty("productid", t.productId);
        r.addProperty("statuscd", "PAID".equals(t.status) ? "00" : "85");
        return Call.ok(r);
    }

    /** The product provider's wallet with this number (0.. or 62.. form); M14 when there is none. */
    static EWallet wallet(Call c, BillerProduct p, String number) {
        String n = number.startsWith("62") ? "0" + number.substring(2) : number;
        for (EWallet w : c.state.ewallets) {
            if (w.provider.equalsIgnoreCase(p.providerName) && w.number.equals(n)) {
                return w;
            }
        }
        throw Call.refuse("M14", "Nomor " + p.providerName + " tidak terdaftar.");
    }

    private static BillerCustomer customer(BillerProduct p, EWallet w) {
        BillerCustomer b = new BillerCustomer();
        b.category = p.category;
        b.provider = p.provider;
        b.customerId = w.number;
        b.name = w.ownerName;
        return b;
    }
}
