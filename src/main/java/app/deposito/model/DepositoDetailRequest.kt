/*
 * Request body for a deposito's detail, identified by account product code and name, created date,
 * account number and phone number.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoDetailRequest constructor(
    @SerializedName("accProdCode") val accProdCode: String? = null,
    @SerializedName("createdDate") var createdDate: String? = null,
    @SerializedName("accProdName") val accProdName: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null
)
