/*
 * Holds one address record for JSON transfer through Gson, covering identity-card address fields
 * and mailing address fields, plus a phone number, a domicile status and two fields under short
 * opaque keys. Each property is bound to its JSON key by SerializedName. Private properties are
 * still read and written, because Gson works on fields by reflection. Only uuid, idcardRw,
 * idcardAddr and idcardRt can be reassigned after construction.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so Kotlin generates no no-argument constructor. Gson then
 * creates the object without running the constructor, and Kotlin defaults such as uuid = "" only
 * apply when the object is built in code. A key missing from the JSON leaves its field null, even
 * for properties declared as non-null String.
 */
data class KPAddressModel (
    @SerializedName("d54b")
    private val otpSession: String? = null,
    @SerializedName("idcard_district")
    val idcardDistrict: String,
    @SerializedName("mailing_city")
    private val mailingCity: String,
    @SerializedName("home_phone")
    val homePhone: String,
    @SerializedName("domicile_status")
    val domicileStatus: String,
    @SerializedName("idcard_city")
    val idcardCity: String,
    @SerializedName("idcard_province")
    val idcardProvince: String,
    @SerializedName("idcard_subdistrict")
    val idcardSubdistrict: String,
    @SerializedName("6d24")
    var uuid: String? = "",
    @SerializedName("mailing_district")
    private val mailingDistrict: String? = "",
    @SerializedName("mailing_province")
    private val mailingProvince: String? = "",
    @SerializedName("idcard_rw")
    var idcardRw: String,
    @SerializedName("mailing_subdistrict")
    private val mailingSubdistrict: String? = "",
    @SerializedName("mailing_addr")
    private val mailingAddr: String? = "",
    @SerializedName("idcard_addr")
    var idcardAddr: String,
    @SerializedName("idcard_rt")
    var idcardRt: String,
    @SerializedName("idcard_zip_code")
    val idcardZip: String,
    @SerializedName("mailing_zip_code")
    private val mailingZip: String? = ""
) {
    /**
     * Replaces the generated toString but keeps the same shape. It lists all eighteen constructor
     * properties under their Kotlin names and in declaration order, private ones included.
     */
    override fun toString(): String = "KPAddressModel(otpSession=$otpSession, idcardDistrict=$idcardDistrict, " +
            "mailingCity=$mailingCity, homePhone=$homePhone, domicileStatus=$domicileStatus, idcardCity=$idcardCity, " +
            "idcardProvince=$idcardProvince, idcardSubdistrict=$idcardSubdistrict, uuid=$uuid, mailingDistrict=$mailingDistrict, " +
            "mailingProvince=$mailingProvince, idcardRw=$idcardRw, mailingSubdistrict=$mailingSubdistrict, mailingAddr=$mailingAddr, " +
            "idcardAddr=$idcardAddr, idcardRt=$idcardRt, idcardZip=$idcardZip, mailingZip=$mailingZip)"

}
