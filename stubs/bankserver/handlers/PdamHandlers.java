/*
 * Bank backend stand-in, PDAM water bills (PdamFormActivity -> PdamConfirmationActivity ->
 * PdamPaymentStatusActivity -> PdamReceiptActivity, over the bill-payment endpoints that the
 * driver top-up also uses): URL.billProducts with category "pdam" lists the areas, each with the
 * PDAMs (water companies) that serve it (seed billerProducts of category "pdam" and their area);
 * URL.K0 with "nominal" = a PDAM's id is the bill inquiry of the customer number at that PDAM (seed
 * billerCustomers of category "pdam"): M21 for a number the PDAM does not know, M23 when the bill
 * of the period is paid; it is held as an unpaid BillPayment of the amount due + fee; URL.L0 pays
 * it with the PIN (BillHandlers.pay: M10 wrong PIN, debit amount + fee, history, the bill paid).
 */
package bankserver.handlers;

import java.text.DateFormatSymbols;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.Call;
import bankserver.model.BillPayment;
import bankserver.model.BillerCustomer;
import bankserver.model.BillerProduct;

public class PdamHandlers {
    static final String CATEGORY = "pdam";

    /** {category_slug "pdam"} -> one provider "pdam" whose products are the areas, each listing its PDAMs. */
    static JsonArray areas(Call c) {
        JsonObject provider = new JsonObject();
        provider.addProperty("provider_id", CATEGORY);
        provider.addProperty("provider_slug", CATEGORY);
        provider.addProperty("provider_name", "PDAM");
        provider.addProperty("banner_title", "");
        provider.addProperty("banner_desc", "");
        JsonArray areas = new JsonArray();
        for (BillerProduct p : c.state.billerProducts) {
            if (!CATEGORY.equals(p.category)) {
                continue;
            }
            JsonObject area = null;
            for (JsonElement e : areas) {
                if (e.getAsJsonObject().get("tag").getAsString().equals(p.area)) {
                    area = e.getAsJsonObject();
                }
            }
            if (area == null) {
                area = new JsonObject();
                area.addProperty("id", p.area);
                area.addProperty("title", p.area);
                area.addProperty("tag", p.area);
                area.add("products", new JsonArray());
                areas.add(area);
            }
            JsonObject pdam = new JsonObject();
            pdam.addProperty("id", p.id);
            pdam.addProperty("title", p.title);
            pdam.addProperty("price", p.price.toPlainString());
            pdam.addProperty("fee", p.fee.toPlainString());
            area.getAsJsonArray("products").add(pdam);
        }
        provider.add("provider_products", areas);
        JsonArray out = new JsonArray();
        out.add(provider);
        return out;
    }

    /** A bill inquiry names its PDAM in "nominal" (and no productId). */
    static boolean isPdamInquiry(Call c) {
        return c.str("productId").isEmpty() && !c.str("nominal").isEmpty();
    }

    /** {customerId, nominal (the PDAM's id), sourceaccno} -> BillInquiryResultResponse of the held bill. */
    static JsonElement inquiry(Call c) {
        BillerProduct p = BillHandlers.product(c, c.str("nominal"));
        BillerCustomer b = null;
        for (BillerCustomer x : c.state.billerCustomers) {
            if (CATEGORY.equals(x.category) && x.customerId.equals(c.str("customerId")) && p.id.equals(x.productId)) {
                b = x;
            }
        }
        if (b == null) {
            throw Call.refuse("M21", "Nomor pelanggan " + c.str("customerId") + " tidak terdaftar di " + p.title + ".");
        }
        BillPayment t = BillHandlers.newPayment(c, p, b);
        JsonObject r = new JsonObject();
        r.addProperty("amount", t.amount.toPlainString());
        r.addProperty("fee", t.fee.toPlainString());
        r.addProperty("totalamount", t.amount.add(t.fee).toPlainString());
        JsonArray period = new JsonArray();
        period.add(b.period);
        r.add("period", period);
        r.addProperty("productid", p.id);
        r.addProperty("customerid", t.customerId);
        r.addProperty("customername", t.customerName);
        r.addProperty("transactionid", t.transactionId);
        r.addProperty("refno", t.refNo);
        JsonObject detail = new JsonObject();
        detail.addProperty("blth", b.period);
        detail.addProperty("bill_count", "1");
        detail.addProperty("admin_charge", t.fee.toPlainString());
        r.add("detailproducts", detail);
        JsonObject info = new JsonObject();
        info.addProperty("bill_period_en", "1 month");
        info.addProperty("bill_period_id", "1 bulan");
        info.addProperty("periode_name_en", monthName(b.period, Locale.ENGLISH));
        info.addProperty("periode_name_id", monthName(b.period, new Locale("in", "ID")));
        info.addProperty("pdam_operator", p.area + "|" + p.title);
        r.add("additional_info", info);
        return Call.ok(r);
    }

    /** "202611" -> "November 2026" (in that language). */
    static String monthName(String period, Locale locale) {
        int month = Integer.parseInt(period.substring(4, 6));
        return new DateFormatSymbols(locale).getMonths()[month - 1] + " " + period.substring(0, 4);
    }

    /** The held bill is paid by BillHandlers.pay (PIN, debit of amount + fee, the bill marked paid). */
    static JsonElement pay(Call c, BillPayment t) {
        BillerCustomer b = null;
        for (BillerCustomer x : c.state.billerCustomers) {
            if (CATEGORY.equals(x.category) && x.customerId.equals(t.customerId) && x.productId.equals(t.productId)) {
                b = x;
            }
        }
        return BillHandlers.pay(c, t, b);
    }
}
