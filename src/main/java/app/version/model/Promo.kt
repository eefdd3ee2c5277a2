/*
 * Promotion attached to a login payload: a row id, an image URL and a title, all nullable.
 */
package app.version.model

import com.google.gson.annotations.SerializedName

data class Promo(

    @field:SerializedName("rowid")
    val rowid: String? = null,

    @field:SerializedName("urlimage")
    val urlimage: String? = null,

    @field:SerializedName("title")
    val title: String? = null,
)
