package m.i.a.e0.k.repository;

import app.util3.AppHelper;
import app.qualebex.model.CcMasterDataResp;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import m.g.e.s_2;

import p.c.p.g;

/**
 * Converts a response object into CcMasterDataResp by parsing its JSONObject text with a new Gson
 * on each call.
 */
public final class AccountBalanceParser implements g {

    public static final AccountBalanceParser INSTANCE = new AccountBalanceParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 apiResponse = (s_2) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        return (CcMasterDataResp) new Gson().fromJson(AppHelper.toJSONObject(apiResponse).toString(), CcMasterDataResp.class);
    }
}
