/*
 * Holds one notification entry parsed from JSON by Gson. Every field is nullable, so callers must
 * handle null even though the strings default to empty and readflag to false.
 */
package app.notification.model

import com.google.gson.annotations.SerializedName

/**
 * These defaults apply only when a key is missing from the JSON; an explicit JSON null still
 * becomes null.
 */
data class NotifResult(

    @field:SerializedName("date")
    val date: String? = "",

    @field:SerializedName("type")
    val type: String? = "",

    @field:SerializedName("image")
    val image: String? = "",

    @field:SerializedName("id")
    val id: String? = "",

    @field:SerializedName("channel")
    val channel: String? = "",

    @field:SerializedName("title")
    val title: String? = "",

    @field:SerializedName("content")
    val content: String? = "",

    @field:SerializedName("time")
    val time: String? = "",

    @field:SerializedName("readflag")
    val readflag: Boolean? = false

)
