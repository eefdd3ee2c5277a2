/*
 * Paged account-list payload, with branch code, total account count and page as strings, plus the
 * AccountDetail entries.
 */
package app.account.model

import app.model.AccountDetail
import com.google.gson.annotations.SerializedName

/**
 * A missing customer_list_acc key leaves the list null rather than empty, so readers must handle
 * null.
 */
data class AccountListSibsPagingResp(
    @field:SerializedName("cif_branch_code")
    var cifBranchCode: String? = "",

    @field:SerializedName("acc_total_cif")
    var accTotalCif: String? = "",

    @field:SerializedName("page")
    var page: String? = "",

    @field:SerializedName("customer_list_acc")
    val customerListAcc: List<AccountDetail>? = null
)
