/*
 * Request body pairing an optional CustomerKey with optional DeviceInfo, both null by default.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KreditPintarReqModel (

    @SerializedName("key")
    val key: CustomerKey? = null,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo? = null
)
