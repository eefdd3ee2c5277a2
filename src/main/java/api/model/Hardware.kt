/*
 * Gson-mapped device hardware details, each a nullable string under its JSON name.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists; missing keys stay empty,
 * while explicit JSON nulls become null.
 */
data class Hardware(

    @SerializedName("physicalSize")
    val physicalSize: String?="",

    @SerializedName("product")
    val product: String?="",

    @SerializedName("serialNumber")
    val serialNumber: String?="",

    @SerializedName("ramTotalSize")
    val ramTotalSize: String?="",

    @SerializedName("release")
    val release: String?="",

    @SerializedName("externalStorage")
    val externalStorage: String?="",

    @SerializedName("model")
    val model: String?="",

    @SerializedName("brand")
    val brand: String?="",

    @SerializedName("mainStorage")
    val mainStorage: String?=""
    )
