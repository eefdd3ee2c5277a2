/*
 * Gson-mapped card type. Its benefit list and its description each come in a plain and an English
 * variant, alongside a single title, a code and an image string.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class GetCreditCardTypeResp(
    @SerializedName("benefit")
    var benefit: List<String>,

    @SerializedName("benefit_en")
    var benefitEn: List<String>,

    @SerializedName("description")
    var description: String,

    @SerializedName("description_en")
    var descriptionEn: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("code")
    var code: String,

    @SerializedName("image")
    var image: String
)
