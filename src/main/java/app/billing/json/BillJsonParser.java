package app.billing.json;

import kotlin.jvm.internal.Intrinsics;

import m.i.a.e0.notif.ResultsDetailResponse;
import app.util3.AppHelper;

import m.g.e.j_2;
import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless mapper, so the single shared INSTANCE serves every call.
 */
public final class BillJsonParser implements g {
    public static final BillJsonParser INSTANCE = new BillJsonParser();

    @Override
    public final Object a(Object p0) {
        s_2 jsonObject = (s_2) p0;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // The payload is decrypted first. Only the decrypted JSON text is then mapped onto
        // ResultsDetailResponse.
        JSONObject responseJSON = AppHelper.decryptResponse(jsonObject);
        return (ResultsDetailResponse) new j_2().c(responseJSON.toString(), ResultsDetailResponse.class);
    }
}
