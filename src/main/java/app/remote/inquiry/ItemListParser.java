package app.remote.inquiry;

import d.z.c.j_2;

import app.biller.model.BillerPaymentSubmitResponse;
import app.util.AppUtils;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * same steps and result type as ItemParser; one stateless shared instance
 */
public final class ItemListParser implements g {
    public static final ItemListParser instance = new ItemListParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // hands over the decrypted text, not the raw input
        return (BillerPaymentSubmitResponse) AppUtils.createJsonParser(jsonObject).c(responseModel.toString(), BillerPaymentSubmitResponse.class);
    }
}
