/*
 * Turns a raw Gson JsonObject from an RxJava stream into a CashInOutResponseList. The object is
 * passed through AppHelper.decryptResponse, the resulting org.json JSONObject is turned back into
 * a string, and Gson parses that string. INSTANCE holds no state, so one object serves every call.
 */
package app.accounts.repository;

import app.cardless.model.CashInOutResponseList;
import app.util3.AppHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class InstallmentJsonConverter implements Function {

    public static final InstallmentJsonConverter INSTANCE = new InstallmentJsonConverter();

    @Override
    public final Object apply(Object obj) {
        CashInOutResponseList cashInOutResponseList;
        JsonObject jsonObject = (JsonObject) obj;
        JSONObject decryptResponse = AppHelper.decryptResponse(jsonObject);
        Gson gson = new Gson();
        String json = decryptResponse.toString();
        cashInOutResponseList = (CashInOutResponseList) gson.fromJson(json, CashInOutResponseList.class);
        return cashInOutResponseList;
    }

}
