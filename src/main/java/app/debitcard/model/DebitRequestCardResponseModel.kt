/*
 * Holds the result of a debit card request as a Gson-filled record using the same JSON keys as the
 * card change response: account, address, card, cost, transaction and status fields plus a nested
 * additional_data object.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

/**
 * Every property but sessionKey defaults to null, so Kotlin code building one by hand must pass at
 * least sessionKey; the field-targeted and the plain SerializedName annotations both name the JSON
 * key each property is read from.
 */
data class DebitRequestCardResponseModel(

	@field:SerializedName("transaction_date")
	val transactionDate: String? = null,

	@field:SerializedName("account_number")
	val accountNumber: String? = null,

	@field:SerializedName("cost_card")
	val costCard: String? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("address_label")
	val addressLabel: String? = null,

	@field:SerializedName("card_type")
	val cardType: String? = null,

	@field:SerializedName("address_subdistrict")
	val addressSubdistrict: String? = null,

	@field:SerializedName("address_city")
	val addressCity: String? = null,

	@field:SerializedName("address_rt")
	val addressRt: String? = null,

	@field:SerializedName("address_rw")
	val addressRw: String? = null,

	@field:SerializedName("address_province")
	val addressProvince: String? = null,

	@field:SerializedName("account_name")
	val accountName: String? = null,

	@field:SerializedName("transaction_time")
	val transactionTime: String? = null,

	@field:SerializedName("c318")
	val c318: String? = null,

	@field:SerializedName("postal_code")
	val postalCode: String? = null,

	@field:SerializedName("transaction_id")
	val transactionId: String? = null,

	@field:SerializedName("address_district")
	val addressDistrict: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("additional_data")
	val additionalData: DebitCardAddressAdditional? = null,

  @SerializedName("363a")
  val sessionKey: String?
)
