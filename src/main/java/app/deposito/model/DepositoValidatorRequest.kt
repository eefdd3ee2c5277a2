/*
 * Validator request body holding a single nullable gcn value.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoValidatorRequest (
    @field:SerializedName("c318") val gcn: String? = null,
)
