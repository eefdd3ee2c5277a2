/*
 * Turns the account list stored as a JSON array string in GlobalPrefs.localeCode into
 * AccountDetail objects and passes them to AccountListView. Only entries whose acc_debet_flag is
 * "T", in either letter case, are kept.
 */
package app.account.list

import android.content.Context
import app.model.AccountDetail
import app.util3.AppHelper
import app.util3.GlobalPrefs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AccountListParser(private val view : AccountListView,
                        private val globals : GlobalPrefs = GlobalPrefs.getInstance()){

    fun loadAccounts(context : Context){
        try {
            val data = ArrayList<AccountDetail>()
            // A null or empty localeCode skips parsing, so showAccounts still runs with an empty
            // list.
            globals.localeCode?.let {
                if(it.isNotEmpty()){
                    val json = JSONArray(it)
                    for(i in 0 until json.length()){
                        val jsonObject = json.getJSONObject(i)
                        // getString throws JSONException when a key is missing, so one incomplete
                        // entry, even one the flag check would drop, ends the whole load.
                        val acc_no = jsonObject.getString("acc_no")
                        val flag = jsonObject.getString("acc_debet_flag")
                        val acc_balance = jsonObject.getString("acc_bal")
                        val acc_curr = jsonObject.getString("acc_curr")
                        val acc_type = jsonObject.getString("acc_type")
                        val acc_product_name = jsonObject.getString("acc_prod_name")
                        if("T".equals(flag,true)){
                            val acc = AccountDetail(acc_no,acc_balance,acc_curr,acc_type,acc_product_name)
                            data.add(acc)
                        }
                    }
                }
            }
            view.showAccounts(data)
        } catch (e : JSONException) {
            // On a JSON failure the view is never called and the error is only recorded.
            AppHelper.recordException(e)
        }
    }
}
