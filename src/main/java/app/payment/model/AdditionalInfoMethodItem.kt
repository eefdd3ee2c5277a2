/*
 * Nullable title plus paired title and description fields with _id and _en suffixes, all
 * defaulting to null.
 */
package app.payment.model

data class AdditionalInfoMethodItem(
    val title: String? = null,
    val title_id: String? = null,
    val title_en: String? = null,
    val desc_id: String? = null,
    val desc_en: String? = null
)
