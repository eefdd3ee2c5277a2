/*
 * Bank backend stand-in, loans: the customer's personal loan (KTA, URL.KTA_URL) and mortgage
 * (KPR, URL.KPR_DETAIL) accounts, read from BankState.loans, as the KTA/KPR screens list them
 * (one card per loan, the amount still owed).
 */
package bankserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Customer;
import bankserver.model.Loan;
import bankserver.model.Session;

public class LoanHandlers {
    public void register(BankServer s) {
        s.route("KTA_URL", c -> loans(c, "KTA"), Session.Kind.LOGIN);
        s.route("KPR_DETAIL", c -> loans(c, "KPR"), Session.Kind.LOGIN);
    }

    /**
     * {c318, acctype "01004"} -> {acc_total_cif, customer_list_acc [{acc_no, acc_type, acc_prod_cd,
     * acc_prod_name, acc_curr, acc_name, acc_bal}]}: the caller's active loans of that kind;
     * customer_list_acc is null when there are none.
     */
    JsonElement loans(Call c, String kind) {
        Customer cu = c.customer();
        JsonArray rows = new JsonArray();
        synchronized (c.state.loans) {
            for (Loan l : c.state.loans) {
                if (l.cif.equals(cu.cif) && kind.equals(l.kind) && "ACTIVE".equals(l.status)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("acc_no", l.number);
                    o.addProperty("acc_type", "L");
                    o.addProperty("acc_prod_cd", l.kind);
                    o.addProperty("acc_prod_name", l.productName);
                    o.addProperty("acc_curr", l.currency);
                    o.addProperty("acc_name", cu.name);
                    o.addProperty("acc_bal", AccountHandlers.money(l.outstanding));
                    o.addProperty("acc_limit", AccountHandlers.money(l.limit));
                    rows.add(o);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("acc_total_cif", String.valueOf(rows.size()));
        r.add("customer_list_acc", rows.size() == 0 ? JsonNull.INSTANCE : rows);
        return Call.ok(r);
    }
}
