/*
 * Holds one page of AccountDetail entries read from customer_list_acc, along with the branch code,
 * count and page as strings.
 */
package app.deposito.model

import app.model.AccountDetail
import com.google.gson.annotations.SerializedName

/**
 * Empty defaults cover absent keys only; an explicit JSON null still yields null.
 */
data class MyTimeDepositModel(
    @field:SerializedName("cif_branch_code") val cifBranchCode: String? = "",
    @field:SerializedName("acc_total_cif") val totalCif: String? = "",
    @field:SerializedName("page") val page: String? = "",
    @field:SerializedName("customer_list_acc") val listTabungan: List<AccountDetail>? = arrayListOf()
)
