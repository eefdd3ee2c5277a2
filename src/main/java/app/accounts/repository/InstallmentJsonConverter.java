package app.accounts.repository;

import app.cardless.model.CashInOutResponseList;
import app.util3.AppHelper;
import m.g.e.Gson;
import m.g.e.JsonObject;

import org.json.JSONObject;

import p.c.p.g;

/**
 * Stateless, so the single INSTANCE can be shared by all callers.
 */
public final class InstallmentJsonConverter implements g {

    public static final InstallmentJsonConverter INSTANCE = new InstallmentJsonConverter();

    @Override
    public final Object a(Object obj) {
        CashInOutResponseList cashInOutResponseList;
        JsonObject jsonObject = (JsonObject) obj;
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        Gson gson = new Gson();
        String json = decryptResponse.toString();
        cashInOutResponseList = (CashInOutResponseList) gson.c(json, CashInOutResponseList.class);
        return cashInOutResponseList;
    }

}
