/*
 * Bank backend stand-in, security settings of a logged-in customer: forgetting the transaction PIN
 * (check the passcode, confirm the phone, an OTP by SMS, then the new PIN; the app's
 * forgotpin/repository/*) and turning fingerprint login on or off (URL.REGISTER_FINGER_LOGIN:
 * {6d24, 98bd}, the passcode confirms it and a new login token {363a} comes back).
 *   FORGOT_PIN_PASSCODE  {c318, 98bd}  the passcode; M82 wrong, M83 blocked
 *   FORGOT_PIN_PHONE     {no_hp, c318} the phone number of the customer -> {d54b}, code by SMS
 *   FORGOT_PIN_OTP       {d54b, f916}  checks the code
 *   RESEND_OTP           {d54b}        a new code for that session -> {d54b}
 *   FORGOT_PIN_NEW_PIN   {c318, 67ae}  after a checked code: the new PIN
 *   N                    {98bd, 2d27, nohp, 6d24}  changing the passcode: the old one confirms, the new one is kept
 */
package bankserver.handlers;

import com.google.gson.JsonElement;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Customer;
import bankserver.model.Otp;
import bankserver.model.Session;

public class SecurityHandlers {
    static final String FORGOT_PIN = "FORGOT_PIN";

    public void register(BankServer s) {
        s.route("FORGOT_PIN_PASSCODE", this::forgotPinPasscode, Session.Kind.LOGIN).wrappedReply();
        s.route("FORGOT_PIN_PHONE", this::forgotPinPhone, Session.Kind.LOGIN).wrappedReply();
        s.route("FORGOT_PIN_OTP", this::forgotPinOtp, Session.Kind.LOGIN).wrappedReply();
        s.route("RESEND_OTP", this::resendOtp, Session.Kind.LOGIN).wrappedReply();
        s.route("FORGOT_PIN_NEW_PIN", this::forgotPinNewPin, Session.Kind.LOGIN).wrappedReply();
        s.route("REGISTER_FINGER_LOGIN", this::registerFingerLogin, Session.Kind.LOGIN).wrappedReply();
        s.route("N", this::changePasscode, Session.Kind.LOGIN).wrappedReply();
    }

    /** The customer of the token; the "c318" the app sends must be theirs. */
    static Customer self(Call c) {
        Customer cu = c.customer();
        if (cu == null || !cu.gcn.equals(c.str("c318"))) {
            throw Call.refuse("M87", "Data yang Anda masukkan tidak sesuai dengan data bank.");
        }
        return cu;
    }

    /** The passcode check of ActivationHandlers, with the codes these screens read (M82 wrong, M83 blocked). */
    JsonElement forgotPinPasscode(Call c) {
        checkPasscode(self(c), c.str("98bd"));
        return Call.ok(null);
    }

    static void checkPasscode(Customer cu, String sent) {
        try {
            ActivationHandlers.checkPasscode(cu, sent);
        } catch (BankError e) {
            String code = e.body.get("messagecode").getAsString();
            throw Call.refuse("M11".equals(code) ? "M83" : "M82", e.body.get("message").getAsString());
        }
    }

    /** The device's own login token only; the passcode confirms; the old token ends. */
    JsonElement registerFingerLogin(Call c) {
        if (!c.str("6d24").equals(c.session.deviceId)) {
            throw Call.unauthorized();
        }
        checkPasscode(c.customer(), c.str("98bd"));
        c.state.sessions.remove(c.session.token);
        Session s = c.state.issueToken(Session.Kind.LOGIN, c.session.cif, c.session.deviceId);
        return Call.ok(ActivationHandlers.one("363a", s.token));
    }

    /** ChangePasscodeActivity: this device and phone; a wrong old passcode counts as a failed try. */
    JsonElement changePasscode(Call c) {
        Customer cu = c.customer();
        if (!c.str("6d24").equals(c.session.deviceId) || !cu.phone.equals(c.str("nohp"))) {
            throw Call.refuse("M87", "Data yang Anda masukkan tidak sesuai dengan data bank.");
        }
        checkPasscode(cu, c.str("98bd"));
        String passcode = WireCrypto.unwrapSecret(c.str("2d27"));
        if (passcode.isEmpty()) {
            throw Call.refuse("M05", "Passcode tidak valid.");
        }
        cu.passcodeHash = passcode;
        cu.passcode = null;
        return Call.ok(null);
    }

    JsonElement forgotPinPhone(Call c) {
        Customer cu = self(c);
        String sent = c.str("no_hp");
        // Reset PIN (profile) sends the number as typed (0812...), forgot PIN as 62812...
        if (sent.startsWith("0")) {
            sent = "62" + sent.substring(1);
        }
        if (!cu.phone.equals(sent)) {
            throw Call.refuse("M87", "Nomor handphone tidak sesuai dengan data bank.");
        }
        Otp o = c.state.newOtp(cu, c.session.deviceId, FORGOT_PIN);
        return Call.ok(ActivationHandlers.one("d54b", o.id));
    }

    JsonElement forgotPinOtp(Call c) {
        ActivationHandlers.checkOtpCode(c, ActivationHandlers.otpOf(c, c.session.cif));
        return Call.ok(null);
    }

    JsonElement resendOtp(Call c) {
        Otp o = ActivationHandlers.otpOf(c, c.session.cif);
        c.state.resendOtp(o);
        return Call.ok(ActivationHandlers.one("d54b", o.id));
    }

    /** Needs this customer's checked FORGOT_PIN code; the code is used up. */
    JsonElement forgotPinNewPin(Call c) {
        Customer cu = self(c);
        Otp done = null;
        for (Otp o : c.state.otps.values()) {
            if (cu.cif.equals(o.cif) && FORGOT_PIN.equals(o.purpose) && o.verified) {
                done = o;
            }
        }
        if (done == null) {
            throw Call.refuse("M34", "Kode OTP belum diverifikasi.");
        }
        String pin = WireCrypto.unwrapSecret(c.str("67ae"));
        if (pin.isEmpty()) {
            throw Call.refuse("M05", "PIN tidak valid.");
        }
        cu.pinHash = pin;
        cu.pin = null;
        c.state.otps.remove(done.id);
        return Call.ok(null);
    }
}
