/*
 * Request body for the version check, with instance id, OS and app version; uuid is sent under a
 * short coded key.
 */
package app.version.model

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(

    @field:SerializedName("instanceid")
    val instanceid: String? = null,

    @field:SerializedName("os")
    val os: String? = null,

    @field:SerializedName("appversion")
    val appversion: String? = null,

    @field:SerializedName("6d24")
    val uuid: String? = null
)
