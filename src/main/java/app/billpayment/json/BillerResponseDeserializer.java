package app.billpayment.json;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;
import app.util3.AppHelper;
import app.account.model.PromoListRespEnvelope;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Converts a Gson JSON object into a PromoListRespEnvelope.
 */
public final class BillerResponseDeserializer implements g {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final BillerResponseDeserializer instance = new BillerResponseDeserializer();

    @Override
    public final Object a(Object obj) {
        Intrinsics.f((JsonObject) obj, "jsonObject");
        // The payload is decrypted first, and Gson parses the decrypted JSON text rather than the
        // received object.
        JSONObject decryptResponse = AppHelper.decryptResponse((JsonObject) obj);
        return (PromoListRespEnvelope) new Gson().fromJson(decryptResponse.toString(), PromoListRespEnvelope.class);
    }
}
