package app.billpayment.json;

import d.z.c.Intrinsics;

import m.g.e.Gson;
import m.g.e.JsonObject;
import app.util3.AppHelper;
import app.account.model.MiniHistoryRespEnvelope;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Converts a Gson JSON object into a MiniHistoryRespEnvelope.
 */
public final class BillItemDeserializer implements g {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final BillItemDeserializer instance = new BillItemDeserializer();

    @Override
    public final Object a(Object obj) {
        Intrinsics.f((JsonObject) obj, "jsonObject");
        // Decrypts before parsing, so the envelope is built from the decrypted text rather than
        // the received object.
        JSONObject decryptResponse = AppHelper.decryptResponse((JsonObject) obj);
        return (MiniHistoryRespEnvelope) new Gson().fromJson(decryptResponse.toString(), MiniHistoryRespEnvelope.class);
    }
}
