/*
 * Bank backend stand-in, opening an account with eKYC: the video-KYC step of a pending
 * application (URL.vkycUrl, URL.vkycReOtpUrl); the products offered (URL.accountListUrl). The application is found by the phone's device id.
 */
package bankserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Application;
import bankserver.model.Otp;

public class OnboardingHandlers {
    public void register(BankServer s) {
        s.route("accountListUrl", this::products);
        s.route("vkycUrl", this::vkyc);
        s.route("vkycReOtpUrl", this::vkycReOtp);
    }

    /** No request fields: the products a new applicant can open. */
    JsonElement products(Call c) {
        return Call.ok(c.state.onboardingProducts);
    }

    /**
     * Request VKYCRequest {clientId (device id), clientName, id1 (NIK), ...}. An application the
     * bank is already checking answers PROCESSING; else, before the call, the applicant's phone is
     * checked by OTP: a new OTP session ("d54b", its code sent by vkycReOtpUrl) until one is
     * verified, then the video-call room ("url").
     */
    JsonElement vkyc(Call c) {
        Application a = c.state.applicationOfDevice(c.str("clientId"));
        if (a == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        if (!c.str("id1").isEmpty() && !c.str("id1").equals(a.nik)) {
            return Call.fail("M02", "NIK tidak sesuai dengan data pengajuan.");
        }
        JsonObject r = new JsonObject();
        if ("APPROVAL".equals(a.status) || "ACTIVE".equals(a.status)) {
            r.addProperty("status", "PROCESSING");
            return Call.ok(r);
        }
        if (!"VKYC".equals(a.status)) {
            return Call.fail("M03", "Pengajuan rekening belum siap untuk video call.");
        }
        for (Otp o : c.state.otps.values()) {
            if (o.verified && "VKYC".equals(o.purpose) && a.deviceId.equals(o.deviceId)) {
                r.addProperty("status", "WAITING");
                r.addProperty("url", c.baseUrl + "vkyc/" + a.id);
                r.addProperty("d54b", "");
                return Call.ok(r);
            }
        }
        Otp o = new Otp();
        o.id = c.state.randomHex(16);
        o.deviceId = a.deviceId;
        o.purpose = "VKYC";
        o.sentTo = a.phone;
        o.code = "";
        c.state.otps.put(o.id, o);
        r.addProperty("status", "OTP");
        r.addProperty("d54b", o.id);
        return Call.ok(r);
    }

    /** Request {d54b}: a fresh code of that OTP session, sent by SMS to the applicant's phone. */
    JsonElement vkycReOtp(Call c) {
        Otp o = c.state.otps.get(c.str("d54b"));
        if (o == null || !"VKYC".equals(o.purpose)) {
            return Call.fail("M04", "Sesi OTP tidak ditemukan.");
        }
        c.state.resendOtp(o);
        JsonObject r = new JsonObject();
        r.addProperty("d54b", o.id);
        return Call.ok(r);
    }
}
