package app.billing.parser;

import d.z.c.Intrinsics;

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.Function;

/**
 * Stateless mapper from the JSONObject returned by AppHelper.decryptResponse to
 * ResultsInquiryResponse, so the single INSTANCE serves every call.
 */
public final class BillInquiryParser implements Function {
    public static final BillInquiryParser INSTANCE = new BillInquiryParser();

    @Override
    public final Object apply(Object obj) {
        s_2 jsonObj = (s_2) obj;
        Intrinsics.checkNotNullParameter(jsonObj, "jsonObj");
        JSONObject decryptedJsonObj = AppHelper.decryptResponse(jsonObj);
        // Double-checked lazy creation of the shared JsonHelper. The check inside the lock stops
        // two threads from each creating one.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        return (ResultsInquiryResponse) m.b.a.a.a.q(JsonHelper.instance, decryptedJsonObj, "responseModel.toString()", ResultsInquiryResponse.class);
    }
}
