/*
 * Carries title and description text from JSON, and each property name matches its key except that
 * the Kotlin names keep the underscores.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * All five strings are nullable and default to null, so a plain title may arrive without its _id
 * or _en variants.
 */
data class AdditionalInfoMethodResponse(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("title_id")
    val title_id: String? = null,

    @SerializedName("title_en")
    val title_en: String? = null,

    @SerializedName("desc_id")
    val desc_id: String? = null,

    @SerializedName("desc_en")
    val desc_en: String? = null
)
