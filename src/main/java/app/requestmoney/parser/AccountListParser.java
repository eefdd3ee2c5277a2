/*
 * An RxJava Function that turns a JSON array of account objects into a list of AccountDetail. Only
 * entries whose acc_debet_flag equals "T" are kept.
 */
package app.requestmoney.parser;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.model.AccountDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AccountListParser implements Function {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final AccountListParser instance = new AccountListParser();

    @Override
    public final Object apply(Object value) throws JSONException {
        JSONArray jsonArray = (JSONArray)value;
        Intrinsics.checkNotNullParameter(jsonArray, "jsonArray");
        ArrayList items = new ArrayList();
        int i = 0;

        for(int length = jsonArray.length(); i < length; ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // getString throws JSONException for a missing key, which ends the whole mapping
            // instead of skipping that entry. For example, flags "T","F","T" yield two accounts,
            // in array order.
            if(Intrinsics.areEqual(jsonObject.getString("acc_debet_flag"), "T")) {
                AccountDetail account = new AccountDetail(jsonObject.getString("acc_no"), jsonObject.getString("acc_type"),
                        jsonObject.getString("acc_debet_flag"), jsonObject.getString("acc_prod_name"),
                        jsonObject.getString("acc_curr"), jsonObject.getString("acc_name"),
                        jsonObject.getString("acc_bal"));
                items.add(account);
            }
        }

        // An empty array, or one with no "T" entry, gives an empty list, never null.
        return items;
    }
}
