/*
 * Key and value entry of social_media_list; keys missing from the JSON stay empty strings.
 */
package m.i.a.e0.notif

import com.google.gson.annotations.SerializedName

data class SocialMediaData(
    @SerializedName("key") val key: String = "",
    @SerializedName("value") val value: String = ""
)
