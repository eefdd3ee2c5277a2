/*
 * Holds an applicant's personal, address, job and card details as a flat set of strings, each with
 * a default, and builds an instance from a response model by writing that model to JSON and
 * reading it back with Gson, which matches values to these properties by key name.
 */
package com.elvera.mbanking.view.qualeBex.model

import androidx.annotation.Keep
import app.qualebex.model.GetUserDataResp as UserDataResp
import com.google.gson.Gson

/**
 * Gson reads and writes these properties by reflection on their names, so the names must stay
 * unchanged for the mapping to work.
 */
@Keep
data class UserDataSaveTemp (
    var account_number: String = "",
    var address: String = "",
    var automatic_payment: String = "",
    var automatic_payment_type: String = "",
    var birth_place: String = "",
    var brith_date: String = "",
    var card_type: String = "",
    var card_type_name: String = "",
    var city: String = "",
    var company_address: String = "",
    var company_business_fields: String = "",
    var company_city: String = "",
    var company_name: String = "",
    var company_phone_number: String = "",
    var company_postal_code: String = "",
    var company_rt: String = "",
    var company_rw: String = "",
    var district: String = "",
    var education: String = "",
    var email_estatement: String = "false",
    var employee_id: String = "",
    var gender: String = "",
    var ktp_name: String = "",
    var ktp_number: String = "",
    var mailing_address: String = "",
    var marital_status: String = "",
    var mother_name: String = "",
    var name_on_card: String = "",
    var occupation: String = "",
    var phone_number: String = "",
    var postal_code: String = "",
    var province: String = "",
    var referal_code: String = "",
    var relation_mobile_phone: String = "",
    var relation_name: String = "",
    var relation_phone_number: String = "",
    var relationship: String = "",
    var residence_status: String = "",
    var rt: String = "",
    var rw: String = "",
    var salary: String = "",
    var subdistrict: String = "",
    var working_period_months: String = "",
    var working_period_years: String = "",
    var working_position: String = "",
    var npwp: String = "",
    var company_province: String = "",
    var company_district: String = "",
    var company_subdistrict: String = "",
    var shipping_flag:String = "",
    var home_phone_number:String = ""


){

    // Converts the response model into this model by a JSON round trip
    fun mapping(data : UserDataResp): UserDataSaveTemp {
        // Default Gson drops null fields here, and numbers or booleans come back as text, so
        // unmatched or null keys keep defaults such as "false".
        val temp : String= Gson().toJson(data)
        // The result is a new instance built only from the response; the fields of this instance
        // are not read or changed.
        val result: UserDataSaveTemp = Gson().fromJson(temp, UserDataSaveTemp::class.java)

        return result
    }
}
