/*
 * License string with its expiry time as a Long, defaulting to empty and zero.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class LicenseData (

    @SerializedName("license")
    val license: String? = "",

    @SerializedName("expiredtime")
    val expiredTime: Long? = 0
)
