/*
 * Builds a flat request body of strings that Gson serializes under the JSON keys in each
 * @SerializedName, so renaming a Kotlin property leaves the wire format alone but editing a key
 * changes it. The object is created with every field set to "" and then filled in place by
 * fillFrom, which takes most values from a UserDataSaveTemp and gcn from its own parameter. Most
 * fields are copied as they are. Some employment fields get a placeholder when empty, and
 * residence_period is always blanked.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp

/**
 * All properties are private vars with no getters in this class, so callers can set them only
 * through the constructor or fillFrom. Gson reads the fields by reflection, which still works when
 * they are private. The data class equals, hashCode, copy and toString all use every field.
 */
data class SaveReq(
  @SerializedName("c318") private var gcn: String = "",
  @SerializedName("npwp") private var npwp: String = "",
  @SerializedName("ktp_number") private var ktp_number: String = "",
  @SerializedName("ktp_name") private var ktp_name: String = "",
  @SerializedName("birth_place") private var birth_place: String = "",
  @SerializedName("brith_date") private var brith_date: String = "",
  @SerializedName("mother_name") private var mother_name: String = "",
  @SerializedName("gender") private var gender: String = "",
  @SerializedName("marital_status") private var marital_status: String = "",
  @SerializedName("education") private var education: String = "",
  @SerializedName("address") private var address: String = "",
  @SerializedName("rt") private var rt: String = "",
  @SerializedName("rw") private var rw: String = "",
  @SerializedName("postal_code") private var postal_code: String = "",
  @SerializedName("province") private var province: String = "",
  @SerializedName("city") private var city: String = "",
  @SerializedName("district") private var district: String = "",
  @SerializedName("subdistrict") private var subdistrict: String = "",
  @SerializedName("residence_status") private var residence_status: String = "",
  @SerializedName("residence_period") private var residence_period: String = "",
  @SerializedName("phone_number") private var phone_number: String = "",
  @SerializedName("referal_code") private var referal_code: String = "",
  @SerializedName("occupation") private var occupation: String = "",
  @SerializedName("company_name") private var company_name: String = "",
  @SerializedName("company_business_fields") private var company_business_fields: String = "",
  @SerializedName("working_period_years") private var working_period_years: String = "",
  @SerializedName("working_period_months") private var working_period_months: String = "",
  @SerializedName("working_position") private var working_position: String = "",
  @SerializedName("employee_id") private var employee_id: String = "",
  @SerializedName("salary") private var salary: String = "",
  @SerializedName("company_address") private var company_address: String = "",
  @SerializedName("company_rt") private var company_rt: String = "",
  @SerializedName("company_rw") private var company_rw: String = "",
  @SerializedName("company_postal_code") private var company_postal_code: String = "",
  @SerializedName("company_province") private var company_province: String = "",
  @SerializedName("company_city") private var company_city: String = "",
  @SerializedName("company_district") private var company_district: String = "",
  @SerializedName("company_subdistrict") private var company_subdistrict: String = "",
  @SerializedName("company_phone_number") private var company_phone_number: String = "",
  @SerializedName("mailing_address") private var mailing_address: String = "",
  @SerializedName("relation_name") private var relation_name: String = "",
  @SerializedName("relationship") private var relationship: String = "",
  @SerializedName("relation_phone_number") private var relation_phone_number: String = "",
  @SerializedName("relation_mobile_phone") private var relation_mobile_phone: String = "",
  @SerializedName("card_type") private var card_type: String = "",
  @SerializedName("card_type_name") private var card_type_name: String = "",
  @SerializedName("name_on_card") private var name_on_card: String = "",
  @SerializedName("automatic_payment") private var automatic_payment: String = "",
  @SerializedName("automatic_payment_type") private var automatic_payment_type: String = "",
  @SerializedName("account_number") private var account_number: String = "",
  @SerializedName("email_estatement") private var email_estatement: String = "",
  @SerializedName("shipping_flag") private var shipping_flag: String = "",
  @SerializedName("home_phone_number") private var home_phone_number: String = ""
) {

  // Overwrites every field and keeps no earlier value, so calling it twice leaves only the second
  // call's data. Nothing here checks or trims the input.
  fun fillFrom(gcn: String, data: UserDataSaveTemp) {
    // gcn comes from the parameter and not from data, so the caller decides which value is
    // serialized under its key.
    this.gcn=gcn
    this.npwp=data.npwp
    this.ktp_number=data.ktp_number
    this.ktp_name=data.ktp_name
    this.birth_place=data.birth_place
    this.brith_date = data.brith_date
    this.mother_name=data.mother_name
    this.gender=data.gender
    this.marital_status=data.marital_status
    this.education=data.education
    this.address=data.address
    this.rt=data.rt
    this.rw=data.rw
    this.postal_code=data.postal_code
    this.province=data.province
    this.city=data.city
    this.district=data.district
    this.subdistrict=data.subdistrict
    this.residence_status=data.residence_status
    // Always set to "", so a residence_period passed to the constructor is dropped and the field
    // is sent empty.
    this.residence_period=""
    this.phone_number=data.phone_number
    this.referal_code=data.referal_code
    this.occupation=data.occupation
    // Empty work fields fall back to "--" or "0"
    this.company_name=if (data.company_name== "") "--" else data.company_name
    this.company_business_fields=if (data.company_business_fields== "") "--" else data.company_business_fields
    // Period fields use "0" rather than "--": working_period_years of "" becomes "0", and "3"
    // stays "3".
    this.working_period_years=if (data.working_period_years== "") "0" else data.working_period_years
    this.working_period_months=if (data.working_period_months== "") "0" else data.working_period_months
    this.working_position=if (data.working_position== "") "--" else data.working_position
    this.employee_id=if (data.employee_id== "") "--" else data.employee_id
    // salary has no fallback, so an empty salary is sent as "".
    this.salary=data.salary
    this.company_address=if (data.company_address== "") "--" else data.company_address
    this.company_rt=if (data.company_rt== "") "--" else data.company_rt
    this.company_rw = if (data.company_rw== "") "--" else data.company_rw
    // Postal code uses "0" as its placeholder, unlike the neighbouring address parts, which use
    // "--".
    this.company_postal_code=if (data.company_postal_code== "") "0" else data.company_postal_code
    this.company_province=if (data.company_province== "") "--" else data.company_province
    this.company_city=if (data.company_city== "") "--" else data.company_city
    this.company_district=if (data.company_district== "") "--" else data.company_district
    // The condition is written the other way round from the lines above, but the result is the
    // same: an empty value becomes "--".
    this.company_subdistrict=if (data.company_subdistrict != "") data.company_subdistrict else "--"
    // An empty company phone becomes "0". The parentheses do not change the result.
    this.company_phone_number= (if (data.company_phone_number != "") data.company_phone_number else "0")
    // From here to the end, every value is copied with no placeholder, so empty strings in data
    // stay empty in the request.
    this.mailing_address=data.mailing_address
    this.relation_name=data.relation_name
    this.relationship=data.relationship
    this.relation_phone_number=data.relation_phone_number
    this.relation_mobile_phone=data.relation_mobile_phone
    // card_type and card_type_name are copied separately, and nothing here checks that they agree.
    this.card_type=data.card_type
    this.card_type_name=data.card_type_name
    this.name_on_card=data.name_on_card
    this.automatic_payment=data.automatic_payment
    this.automatic_payment_type=data.automatic_payment_type
    this.account_number=data.account_number
    this.email_estatement=data.email_estatement
    this.shipping_flag=data.shipping_flag
    // This is the last assignment. A field added to the constructor needs its own line here, or it
    // keeps its constructor value, which is "" by default.
    this.home_phone_number=data.home_phone_number
  }
}
