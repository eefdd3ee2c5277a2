/*
 * Card status payload with card type, status text and status id, submission date and submission
 * number, each a nullable string defaulting to empty.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

data class StatusCCResp(
	@field:SerializedName("card_type")
	val cardType: String? = "",

	@field:SerializedName("status")
	val status: String? = "",

	@field:SerializedName("status_id")
	val statusId: String? = "",

	@field:SerializedName("submission_date")
	val submissionDate: String? = "",

	@field:SerializedName("submission_number")
	val submissionNumber: String? = ""
)
