/*
 * Notification detail payload that Gson reads from snake_case keys. Gson fills the fields by
 * reflection without calling the Kotlin constructor, so a key missing from the JSON leaves its
 * field null despite its non-null type.
 */
package m.i.a.e0.notif

import com.google.gson.annotations.SerializedName

data class ResultsDetailNotif(
    @SerializedName("end_date") var endDate: String,
    @SerializedName("merchant_title") var merchantTitle: String,
    @SerializedName("voucher_name") var voucherName: String,
    @SerializedName("voucher_image_url") var voucherImageUrl: String,
    @SerializedName("is_download") var isDownload: Boolean,
    @SerializedName("voucher_deal_desc") var voucherDealDesc: String,
    @SerializedName("merchant_deal_desc") var merchantDealDesc: String,
    @SerializedName("merchant_img_url") var merchantImgUrl: String,
    @SerializedName("social_media_list") var socialMediaList: List<SocialMediaData>,
    @SerializedName("merchant_title_desc") var merchantTitleDesc: String,
    @SerializedName("start_date") var startDate: String
)
