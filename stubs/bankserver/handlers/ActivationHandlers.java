/*
 * Bank backend stand-in, activating mobile banking on a phone. The app reaches these under field
 * names that do not describe them (app/parse/feed/TransferRemoteApiImpl, ProductRemoteApiImpl):
 *   TRANSFER_LIMIT   decider: checks card/phone/birth date/e-mail; page A (has a passcode: activate)
 *                    with an activation token, or R (new to mobile banking: register)
 *   TRANSFER_DETAIL  register01: same check, starts an OTP (also "forgot-passcode")
 *   TRANSFER_HISTORY register02: checks that OTP
 *   TRANSFER_STATUS  register03: sets passcode and PIN, activates the device
 *   submitOtp, registerPin  the same register02/03 for the app/api2 fragments (OtpFragment, PinFragment)
 *   STATEMENT        activation: checks the passcode, starts an OTP
 *   BALANCE          activation: checks the OTP, activates the device, token for login
 *   ACCOUNT_DETAILS  activation: sends a new OTP
 */
package bankserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Card;
import bankserver.model.Customer;
import bankserver.model.Device;
import bankserver.model.Otp;
import bankserver.model.Session;

public class ActivationHandlers {
    /** Their callers decrypt every reply (app/parse/feed/Feed*Parser, ApiClient). */
    public void register(BankServer s) {
        s.route("TRANSFER_LIMIT", this::decide).wrappedReply();
        s.route("TRANSFER_DETAIL", this::registerStart).wrappedReply();
        s.route("TRANSFER_HISTORY", this::registerOtp).wrappedReply();
        s.route("TRANSFER_STATUS", this::registerCredentials).wrappedReply();
        // The older in-activity fragments (app/api2 OtpFragment, PinFragment) send the same
        // register02/register03 fields to URL.submitOtp and URL.registerPin.
        s.route("submitOtp", this::registerOtp).wrappedReply();
        s.route("registerPin", this::registerCredentials).wrappedReply();
        s.route("STATEMENT", this::activationPasscode, Session.Kind.ACTIVATION).wrappedReply();
        s.route("BALANCE", this::activationOtp, Session.Kind.ACTIVATION).wrappedReply();
        s.route("ACCOUNT_DETAILS", this::activationResend, Session.Kind.ACTIVATION).wrappedReply();
    }

    /**
     * The customer whose card, phone, birth date (yyyyMMdd) and e-mail the request gives; refuses
     * with M87 (data do not match), M86 (account deleted) or M11 (blocked).
     */
    static Customer registrant(Call c) {
        Card card = c.state.card(c.str("nomorkartu"));
        Customer cu = card == null ? null : c.state.customer(card.cif);
        if (cu != null && "DELETED".equals(cu.status)) {
            throw Call.refuse("M86", "Akun Anda sudah ditutup. Silakan hubungi call center.");
        }
        if (cu == null || !cu.phone.equals(c.str("nomorhp")) || !cu.birthDate.equals(c.str("tanggallahir"))
                || !cu.email.equalsIgnoreCase(c.str("email"))) {
            throw Call.refuse("M87", "Data yang Anda masukkan tidak sesuai dengan data bank.");
        }
        return cu;
    }

    static void refuseBlocked(Customer cu) {
        if ("BLOCKED".equals(cu.status)) {
            throw Call.refuse("M11", "Akun Anda terblokir. Silakan atur ulang passcode Anda.");
        }
    }

    /**
     * Compares a sent passcode with the customer's; a wrong one counts, and the last allowed
     * wrong try blocks the customer (M11). Shared by activation and login.
     */
    static void checkPasscode(Customer cu, String sent) {
        refuseBlocked(cu);
        if (cu.passcodeHash != null && cu.passcodeHash.equals(WireCrypto.unwrapSecret(sent))) {
            cu.failedTries = 0;
            return;
        }
        cu.failedTries++;
        if (cu.failedTries >= AuthHandlers.MAX_TRIES) {
            cu.status = "BLOCKED";
            refuseBlocked(cu);
        }
        throw Call.refuse("M10", "Passcode salah. Sisa kesempatan " + (AuthHandlers.MAX_TRIES - cu.failedTries) + " kali.");
    }

    /** The OTP session named by "d54b", if it belongs to the given customer (null: anyone). */
    static Otp otpOf(Call c, String cif) {
        Otp o = c.state.otps.get(c.str("d54b"));
        if (o == null || (cif != null && !cif.equals(o.cif))) {
            throw Call.refuse("M34", "Sesi OTP tidak ditemukan. Silakan ulangi dari awal.");
        }
        return o;
    }

    /** Checks "f916" against the OTP session; M33 wrong, M34 expired, M35 too many wrong codes. */
    static void checkOtpCode(Call c, Otp o) {
        String why = c.state.checkOtp(o, c.str("f916"));
        if (why == null) {
            return;
        }
        switch (why) {
            case "EXPIRED":
                throw Call.refuse("M34", "Kode OTP sudah kedaluwarsa. Silakan kirim ulang kode OTP.");
            case "LOCKED":
                throw Call.refuse("M35", "Kode OTP salah 3 kali. Silakan kirim ulang kode OTP.");
            default:
                throw Call.refuse("M33", "Kode OTP yang Anda masukkan salah.");
        }
    }

    static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** DeciderRequest -> DeciderResponse {success, message, page, 363a} (fields at the top level). */
    JsonElement decide(Call c) {
        Customer cu = registrant(c);
        refuseBlocked(cu);
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", "Sukses");
        if (cu.passcodeHash != null) {
            r.addProperty("page", "A");
            r.addProperty("363a", c.state.issueToken(Session.Kind.ACTIVATION, cu.cif, c.str("6d24")).token);
        } else {
            r.addProperty("page", "R");
        }
        return r;
    }

    /** DeciderRequest (page "" or "forgot-passcode") -> {d54b}; the code goes out by SMS. */
    JsonElement registerStart(Call c) {
        Customer cu = registrant(c);
        String page = c.str("page");
        Otp o = c.state.newOtp(cu, c.str("6d24"), page.isEmpty() ? "REGISTER" : page);
        return Call.ok(one("d54b", o.id));
    }

    /** Register02Request {d54b, f916}. */
    JsonElement registerOtp(Call c) {
        checkOtpCode(c, otpOf(c, null));
        return Call.ok(null);
    }

    /**
     * Register03Request {d54b, instanceid, 98bd, page, 67ae} after a checked OTP: the new passcode
     * and PIN (as the app derives them) replace the old ones, a block ends, and the phone becomes
     * the customer's device -> {363a} for logging in.
     */
    JsonElement registerCredentials(Call c) {
        Otp o = otpOf(c, null);
        if (!o.verified) {
            throw Call.refuse("M34", "Kode OTP belum diverifikasi.");
        }
        Customer cu = c.state.customer(o.cif);
        String passcode = WireCrypto.unwrapSecret(c.str("98bd"));
        String pin = WireCrypto.unwrapSecret(c.str("67ae"));
        if (!passcode.isEmpty()) {
            cu.passcodeHash = passcode;
            cu.passcode = null;
        }
        if (!pin.isEmpty()) {
            cu.pinHash = pin;
            cu.pin = null;
        }
        cu.failedTries = 0;
        if ("BLOCKED".equals(cu.status)) {
            cu.status = "ACTIVE";
        }
        c.state.otps.remove(o.id);
        Device d = c.state.activateDevice(o.deviceId, cu.cif);
        if (!c.str("instanceid").isEmpty()) {
            d.pushToken = c.str("instanceid");
        }
        return Call.ok(one("363a", c.state.issueToken(Session.Kind.DEVICE, cu.cif, d.id).token));
    }

    /** ActivationPasscodeRequest {nomorkartu, 6d24, 98bd, nomorhp, email} -> {d54b}. */
    JsonElement activationPasscode(Call c) {
        Customer cu = c.customer();
        Card card = c.state.card(c.str("nomorkartu"));
        if (card == null || !card.cif.equals(cu.cif) || !cu.phone.equals(c.str("nomorhp"))) {
            throw Call.refuse("M87", "Data yang Anda masukkan tidak sesuai dengan data bank.");
        }
        checkPasscode(cu, c.str("98bd"));
        Otp o = c.state.newOtp(cu, c.str("6d24"), "ACTIVATION");
        return Call.ok(one("d54b", o.id));
    }

    /**
     * ActivationOTPRequest {d54b, f916, 6d24, instanceid, os, model, product, manufacturer}: the
     * phone becomes the customer's device -> {363a} for logging in.
     */
    JsonElement activationOtp(Call c) {
        Otp o = otpOf(c, c.session.cif);
        checkOtpCode(c, o);
        c.state.otps.remove(o.id);
        c.state.sessions.remove(c.session.token);
        String deviceId = c.str("6d24").isEmpty() ? o.deviceId : c.str("6d24");
        Device d = c.state.activateDevice(deviceId, o.cif);
        d.model = c.str("model");
        d.os = c.str("os");
        d.pushToken = c.str("instanceid");
        return Call.ok(one("363a", c.state.issueToken(Session.Kind.DEVICE, o.cif, d.id).token));
    }

    /** ActivationOTPResendRequest {d54b} -> {d54b}, with a new code by SMS. */
    JsonElement activationResend(Call c) {
        Otp o = otpOf(c, c.session.cif);
        c.state.resendOtp(o);
        return Call.ok(one("d54b", o.id));
    }
}
