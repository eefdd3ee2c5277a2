/*
 * Bank backend stand-in, logging in: URL.login (device id + passcode as the app derives it) and
 * URL.refreshToken (a new token for a live one).
 */
package bankserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.AppConfig;
import bankserver.model.Customer;
import bankserver.model.Device;
import bankserver.model.Session;

public class AuthHandlers {
    /** Wrong passcodes in a row that block the customer. */
    public static final int MAX_TRIES = 3;

    public void register(BankServer s) {
        s.route("login", this::login, Session.Kind.DEVICE, Session.Kind.LOGIN);
        s.route("refreshToken", this::refreshToken, Session.Kind.LOGIN);
    }

    /**
     * LoginRequest {6d24, 98bd} with the device's token -> LoginModel. A token of another device
     * gets 401 (the app then re-runs checkVersion for a fresh one and retries).
     */
    JsonElement login(Call c) {
        String deviceId = c.str("6d24");
        if (!deviceId.equals(c.session.deviceId)) {
            throw Call.unauthorized();
        }
        Device d = c.state.device(deviceId);
        if (d == null || !"ACTIVE".equals(d.status)) {
            throw Call.refuse("M12", "Perangkat ini belum diaktivasi. Silakan aktivasi ulang.");
        }
        Customer cu = c.state.customer(d.cif);
        ActivationHandlers.checkPasscode(cu, c.str("98bd"));

        c.state.sessions.values().removeIf(s -> deviceId.equals(s.deviceId) && s.kind == Session.Kind.LOGIN);
        Session s = c.state.issueToken(Session.Kind.LOGIN, cu.cif, deviceId);
        int debit = 0;
        for (Account a : c.state.accountsOf(cu.cif)) {
            if ("ACTIVE".equals(a.status) && ("SAVINGS".equals(a.type) || "CURRENT".equals(a.type))) {
                debit++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("accounttotaldebit", String.valueOf(debit));
        r.addProperty("accounttotalcredit", String.valueOf(c.state.cardsOf(cu.cif, "CREDIT").size()));
        r.addProperty("customername", cu.name);
        r.addProperty("customeremail", cu.email);
        r.addProperty("c318", cu.gcn);
        r.addProperty("npwp", cu.npwp);
        r.addProperty("363a", s.token);
        AppConfig.Promo promo = c.state.config.promo;
        if (promo != null) {
            JsonObject p = new JsonObject();
            p.addProperty("rowid", promo.rowId);
            p.addProperty("title", promo.title);
            p.addProperty("urlimage", c.baseUrl + "media/" + promo.image);
            r.add("promo", p);
        }
        return Call.ok(r);
    }

    /** {6d24} with the login token -> {363a}: a new token; the old one ends. */
    JsonElement refreshToken(Call c) {
        if (!c.str("6d24").equals(c.session.deviceId)) {
            throw Call.unauthorized();
        }
        c.state.sessions.remove(c.session.token);
        Session s = c.state.issueToken(Session.Kind.LOGIN, c.session.cif, c.session.deviceId);
        return Call.ok(ActivationHandlers.one("363a", s.token));
    }
}
