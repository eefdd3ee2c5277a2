/*
 * Gson-mapped bill menu item that converts to a GeneralOptionModel chosen by language code.
 */
package bill.payment.model

import app.model.GeneralOptionModel
import com.google.gson.annotations.SerializedName

data class BillPaymentMenuResponseModel(
    @SerializedName("menu_name")
    private val menuName: String? = null,
    @SerializedName("menu_url")
    private val menuUrl: String? = null,

    @SerializedName("title_id")
    val titleId: String? = null,

    @SerializedName("title_en")
    val titleEn: String? = null,

    @SerializedName("menu_id")
    private val menuId: String? = null,

    @SerializedName("is_new")
    val isNewMenu: Boolean? = false
) {
    /**
     * Only the exact code "en" picks titleEn; any other code, such as "id", picks titleId, and
     * null fields become empty strings.
     */
    fun toLocalizedMenu(lang: String): GeneralOptionModel = GeneralOptionModel(
        menuId.orEmpty(),
        if (lang == "en") titleEn.orEmpty() else titleId.orEmpty(),
        menuName.orEmpty(),
        menuUrl.orEmpty()
    )
}
