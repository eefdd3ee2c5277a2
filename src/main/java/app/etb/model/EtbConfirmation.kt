/*
 * Gson model for an ETB confirmation holding the account number, type, initial amount and purpose,
 * each a nullable string defaulting to empty.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbConfirmation(

	@field:SerializedName("acc_no")
	var accNo: String? = "",

	@field:SerializedName("acctype")
	var accType: String? = "",

	@field:SerializedName("INITIAL_AMOUNT")
	var initialAmount: String? = "",

	@field:SerializedName("PURPOSE_OPEN_ACCOUNT")
	var purposeOpenAccount: String? = ""
)
