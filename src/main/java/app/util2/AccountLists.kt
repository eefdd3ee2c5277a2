package app.util2

import app.model.AccountDetail
import com.elvera.mbanking.customview.MNCNewEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The customer's accounts from the JSON the Rekening tab keeps ([app.util3.GlobalPrefs.accountListJson]);
 * none when it is missing or unreadable. The account whose number [field] already shows is handed
 * to [onSelected], so a screen opened again keeps its chosen source account.
 */
fun parseAccountList(json: String?, field: MNCNewEditText, onSelected: (AccountDetail) -> Unit): List<AccountDetail> {
    val accounts: List<AccountDetail> = try {
        Gson().fromJson<List<AccountDetail>>(json ?: "", object : TypeToken<List<AccountDetail>>() {}.type).orEmpty()
    } catch (e: Exception) {
        emptyList()
    }
    accounts.firstOrNull { it.accNo == field.text }?.let(onSelected)
    return accounts
}
