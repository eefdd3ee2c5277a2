/*
 * Unpaged account-list payload, holding the total account count as a string and a nullable list of
 * AccountDetail entries.
 */
package app.account.model

import app.model.AccountDetail
import com.google.gson.annotations.SerializedName

data class AccountListSibsResp(
    @field:SerializedName("acc_total_cif")
    var accTotalCif: String? = "",

    @field:SerializedName("customer_list_acc")
    val customerListAcc: List<AccountDetail>? = null
)
