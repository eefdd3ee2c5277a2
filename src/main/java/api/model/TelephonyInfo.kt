package api.model

import com.google.gson.annotations.SerializedName

/**
 * Text and Int fields default to "" and 0, but isEmulator, isRooted and lastBootTime default to
 * null. That null keeps "not known" apart from a real false or 0.
 */
data class TelephonyInfo(
	@SerializedName("phoneType")
	val phoneType: Int? = 0,

	@SerializedName("isEmulator")
	val isEmulator: Boolean? = null,

	@SerializedName("simCountryIso")
	val simCountryIso: String? = "",

	@SerializedName("networkOperator")
	val networkOperator: String? = "",

	@SerializedName("simSerialNumber")
	val simSerialNumber: String? = "",

	@SerializedName("imsi")
	val imsi: String? = "",

	@SerializedName("deviceId")
	val deviceId: String? = "",

	@SerializedName("dbm")
	val dbm: Int? = 0,

	@SerializedName("isRooted")
	val isRooted: Boolean? = null,

	@SerializedName("phoneNumber")
	val phoneNumber: String? = "",

	@SerializedName("lastBootTime")
	val lastBootTime: Long? = null,

	@SerializedName("androidId")
	val androidId: String? = "",

	@SerializedName("networkOperatorName")
	val networkOperatorName: String? = "",

	@SerializedName("cid")
	val cid: Int? = 0
)
