package app.remote.inquiry;

import d.z.c.j_2;

import app.biller.model.BillerPaymentInquiryResponse;
import app.util.AppUtils;
import app.util3.AppHelper;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

public final class ModelParser implements g {
    public static final ModelParser instance = new ModelParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 jsonObject = (s_2) obj;
        j_2.f(jsonObject, "jsonObject");
        JSONObject responseModel = AppHelper.decryptResponse(jsonObject);
        // the parser is built from the raw input, but the text it reads is the decrypted
        // responseModel
        return (BillerPaymentInquiryResponse) AppUtils.createJsonParser(jsonObject).c(responseModel.toString(), BillerPaymentInquiryResponse.class);
    }
}
