/*
 * Describes one bank entry from JSON, with its codes and a nested list of methods read as
 * MethodItemResponse items.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * The method list is null, not empty, when its key is absent, and bic_code and bi_code are
 * separate keys.
 */
data class BankListTransferMethod(
    @SerializedName("method")
    val method: List<MethodItemResponse>? = null,

    @SerializedName("bank_name")
    val bankName: String? = null,

    @SerializedName("bic_code")
    val bicCode: String? = null,

    @SerializedName("id_bank")
    val idBank: String? = null,

    @SerializedName("bi_code")
    val biCode: String? = null
)
