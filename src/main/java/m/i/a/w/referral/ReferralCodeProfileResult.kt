/*
 * Holds the referral code profile fields that Gson reads from JSON using the snake_case keys in
 * each annotation.
 */
package m.i.a.w.referral

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key that is absent or null leaves its
 * property null. The id field is the only numeric one, while statusId stays a String.
 */
data class ReferralCodeProfileResult(
    @SerializedName("gcn")
    val gcn: String? = null,
    @SerializedName("status_id")
    val statusId: String? = null,
    @SerializedName("referral_code")
    val referralCode: String? = null,
    @SerializedName("modified_by")
    val modifiedBy: String? = null,
    @SerializedName("modified_from")
    val modifiedFrom: String? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("modified_date")
    val modifiedDate: String? = null,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("description_en")
    val descriptionEn: String? = null,
    @SerializedName("description_id")
    val descriptionId: String? = null
)
