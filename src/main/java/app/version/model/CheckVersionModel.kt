/*
 * Holds the version-check payload: terms texts, welcome screen items, maintenance and force-update
 * flags, plus session values. Several JSON keys are short codes that differ from the property
 * names, and they must match the server JSON exactly.
 */
package app.version.model

import com.google.gson.annotations.SerializedName

/**
 * welcomescreen is typed List<Any?>, so Gson fills it with generic values such as maps, strings
 * and doubles that callers must cast.
 */
data class CheckVersionModel(

    @field:SerializedName("termsnconditions")
    val termsnconditions: String? = null,

    @field:SerializedName("termsnconditionsen")
    val termsnconditionsen: String? = null,

    @field:SerializedName("3f97")
    val logout: String? = null,

    @field:SerializedName("welcomescreen")
    val welcomescreen:  List<Any?>? = null,

    @field:SerializedName("page")
    val page: String? = null,

    @field:SerializedName("363a")
    val sessionKey: String? = null,

    @field:SerializedName("11f2")
    val token_exp: String? = null,

    @field:SerializedName("version")
    val version: String? = null,

    @field:SerializedName("maintenance")
    val maintenance: Boolean? = null,

    @field:SerializedName("forceupdate")
    val forceupdate: Boolean? = null
)
