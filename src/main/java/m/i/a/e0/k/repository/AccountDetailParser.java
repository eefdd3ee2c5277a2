package m.i.a.e0.k.repository;

import app.util3.AppHelper;
import app.qualebex.model.CcMasterDataResp;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import m.g.e.s_2;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Yields the same CcMasterDataResp as AccountBalanceParser. A null argument throws at the not-null
 * check before any conversion.
 */
public final class AccountDetailParser implements g {

    public static final AccountDetailParser INSTANCE = new AccountDetailParser();

    @Override // p.c.p.g
    public final Object a(Object obj) {
        s_2 apiResponse = (s_2) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "jsonObject");
        JSONObject json = AppHelper.toJSONObject(apiResponse);
        return (CcMasterDataResp) new Gson().fromJson(json.toString(), CcMasterDataResp.class);
    }
}
