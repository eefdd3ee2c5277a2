/*
 * Holds three nullable customer identifiers read from JSON, each defaulting to an empty string
 * when built in Kotlin.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CustomerKey(
    @SerializedName("nik") val nik: String? = "",
    @SerializedName("no_hp") val noHp: String? = "",
    @SerializedName("6d24") val uuid: String? = ""
) {
    override fun toString(): String = "Key(nik=$nik, noHp=$noHp, uuid=$uuid)"
}
