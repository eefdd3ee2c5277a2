/*
 * Holds one voucher record as Gson reads it, with each property bound to its snake_case JSON key
 * by @field:SerializedName.
 */
package app.pin.card.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor: a key missing from
 * the JSON keeps its default, but an explicit JSON null still sets null.
 */
data class VoucherNewItem(

	@field:SerializedName("merchant_title")
	var merchant_title: String? = "",

	@field:SerializedName("merchant_title_desc")
	var merchant_title_desc: String? = "",

	@field:SerializedName("voucher_key")
	var voucher_key: String? = "",

	@field:SerializedName("voucher_name")
	var voucher_name: String? = "",

	@field:SerializedName("voucher_deal_desc")
	var voucher_deal_desc: String? = "",

	@field:SerializedName("start_date")
	var start_date: String? = "",

	@field:SerializedName("end_date")
	var end_date: String? = "",

	@field:SerializedName("member_card_id")
	var member_card_id: String? = "",

	@field:SerializedName("voucher_img_url")
	var voucher_img_url: String? = "",

	@field:SerializedName("is_download")
	var is_download: Boolean? = false,

	@field:SerializedName("serial_number")
	var serial_number: String? = ""
)
