/*
 * Turns a JSON array of account records into a list of AccountDetail objects for an RxJava map
 * step, keeping only records whose debit flag equals "T". One shared instance is exposed because
 * the function holds no state between calls.
 */
package app.ralnefen.repository;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.model.AccountDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class AccountListParser implements Function {
    public static final AccountListParser parser = new AccountListParser();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws JSONException {
        JSONArray jSONArray = (JSONArray) obj;
        Intrinsics.checkNotNullParameter(jSONArray, "jsonArray");
        ArrayList arrayList = new ArrayList();
        // An empty array produces an empty list.
        if (jSONArray.length() > 0) {
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject and each getString throw JSONException when an element is not an
                // object or a key is missing, which aborts the whole parse rather than skipping
                // that record.
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Only accounts flagged as debitable are offered as source accounts
                if (Intrinsics.areEqual(jSONObject.getString("acc_debet_flag"), "T")) {
                    String accountNumber = jSONObject.getString("acc_no");
                    String accountType = jSONObject.getString("acc_type");
                    String productCode = jSONObject.getString("acc_prod_cd");
                    String productName = jSONObject.getString("acc_prod_name");
                    String accountCurrency = jSONObject.getString("acc_curr");
                    String accountName = jSONObject.getString("acc_name");
                    String balance = jSONObject.getString("acc_bal");
                    // Argument order must match the AccountDetail constructor: number, type,
                    // product code, product name, currency, name, balance.
                    arrayList.add(new AccountDetail(accountNumber, accountType, productCode, productName, accountCurrency, accountName, balance));
                }
            }
        }
        return arrayList;
    }
}
