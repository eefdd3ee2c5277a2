/*
 * Reads a JSON array of accounts stored in globals.localeCode and returns the entries flagged as
 * debitable, as AccountDetail objects. Any parse or key error yields an empty list instead of a
 * partial one.
 */
package app.domain.usecase

import app.model.AccountDetail
import app.util3.GlobalPrefs
import app.util3.recordException
import org.json.JSONArray

class DebitAccountListParser (private val globals: GlobalPrefs) {
    @Suppress("unused")
    fun parseAccounts(): List<AccountDetail> {
        return  try {
            val indexAccountType = "acc_type"
            val indexAccountProductCode = "acc_prod_cd"
            val indexAccountProductName = "acc_prod_name"
            val indexAccountCurrencyCode = "acc_curr"
            val indexAccountName = "acc_name"
            val indexAvailable = "acc_bal"
            val indexAccDebetFlag = "acc_debet_flag"
            val indexAccountNumberNew = "acc_no"

            val accounts = mutableListOf<AccountDetail>()
            val accountsStr = globals.localeCode
            // A null or empty stored string skips parsing and returns an empty list.
            if (!accountsStr.isNullOrEmpty()) {
                val arrJson = JSONArray(accountsStr)
                for (i in 0 until arrJson.length()) {
                    val account = arrJson.getJSONObject(i)
                    // Only entries whose acc_debet_flag is T, in either case, are kept; for
                    // example "t" is kept and "F" is skipped.
                    if("T".equals(account.getString(indexAccDebetFlag),ignoreCase = true)) {
                        val listItem = AccountDetail(
                            account.getString(indexAccountNumberNew),
                            account.getString(indexAccountType),
                            account.getString(indexAccountProductCode),
                            account.getString(indexAccountProductName),
                            account.getString(indexAccountCurrencyCode),
                            account.getString(indexAccountName),
                            account.getString(indexAvailable),
                        )
                        accounts.add(listItem)
                    }
                }
            }
            accounts
        } catch (e: Exception) {
            e.recordException()
            val errorString = "Error get source account: $e"
            emptyList()
        }
    }

    /** [parseAccounts] under the name the PDAM view model calls. */
    fun getAccounts(): List<AccountDetail> = parseAccounts()
}
