/*
 * Carries merchant, amount, currency and tip fields as strings, read under capitalised JSON keys;
 * QrisInqResultResp nests it as its qr field.
 */
package app.qris.model

import com.google.gson.annotations.SerializedName

/**
 * Only merchantAccountInformation is typed nullable, but Gson sets fields by reflection, so a JSON
 * null can still reach the others.
 */
data class Qr(
    @SerializedName("MerchantAccountInformation")
    val merchantAccountInformation: String? = "",
    @SerializedName("Amount")
    val amount: String = "",
    @SerializedName("MerchantType")
    val merchantType: String = "",
    @SerializedName("MerchantCountry")
    val merchantCountry: String = "",
    @SerializedName("MerchantID")
    val merchantID: String = "",
    @SerializedName("TipCategory")
    val tipCategory: String = "",
    @SerializedName("MerchantCity")
    val merchantCity: String = "",
    @SerializedName("MerchantName")
    val merchantName: String = "",
    @SerializedName("MerchantPAN")
    val merchantPAN: String = "",
    @SerializedName("Currency")
    val currency: String = "",
    @SerializedName("TipAmount")
    val tipAmount: String = "",
    @SerializedName("MerchantPostalCode")
    val merchantPostalCode: String = "",
    @SerializedName("MerchantCriteria")
    val merchantCriteria: String = ""
)
