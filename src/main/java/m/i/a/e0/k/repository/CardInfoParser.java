package m.i.a.e0.k.repository;

import app.util3.AppHelper;
import app.qualebex.model.CcCardTypeListResp;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import m.g.e.s_2;

import p.c.p.g;

/**
 * Same conversion as AccountBalanceParser, except the JSON text is parsed into CcCardTypeListResp.
 */
public final class CardInfoParser implements g {

    public static final CardInfoParser INSTANCE = new CardInfoParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        // An argument that is not an s_2 throws ClassCastException before any parsing.
        s_2 apiResponse = (s_2) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        return (CcCardTypeListResp) new Gson().fromJson(AppHelper.toJSONObject(apiResponse).toString(), CcCardTypeListResp.class);
    }
}
