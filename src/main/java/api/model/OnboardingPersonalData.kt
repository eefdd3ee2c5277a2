package api.model

import com.google.gson.annotations.SerializedName

data class OnboardingPersonalData(

	@SerializedName("domicile_status")
	val domicileStatus: String? = null,

	@SerializedName("working_period")
	val workingPeriod: String? = null,

	@SerializedName("phone_no")
	val phoneNo: String? = null,

	@SerializedName("occupation_mp")
	val occupationMP: String? = null,

	@SerializedName("education")
	val education: String? = null,

	@SerializedName("occupation")
	val occupation: String? = null,

	@SerializedName("birth_date")
	val birthDate: String? = null,

	@SerializedName("notas")
	val notas: String? = null,

	@SerializedName("idcard_zip_code")
	val idCardZipCode: String? = null,

	@SerializedName("account_purpose")
	val accountPurpose: String? = null,

	@SerializedName("mailing_province")
	val mailingProvince: String? = null,

	@SerializedName("nik")
	val nik: String? = null,

	@SerializedName("mother_maid_mp")
	val motherMaidMP: String? = null,

	@SerializedName("office_business_fields")
	val officeBusinessFields: String? = null,

	@SerializedName("address_mp")
	val addressMP: String? = null,

	@SerializedName("email_addr")
	val emailAddr: String? = null,

	@SerializedName("idcard_city")
	val idCardCity: String? = null,

	@SerializedName("birth_city_mp")
	val birthCityMP: String? = null,

	@SerializedName("phone_mp")
	val phoneMP: String? = null,

	@SerializedName("office_district")
	val officeDistrict: String? = null,

	@SerializedName("cust_mothers_name")
	val custMothersName: String? = null,

	@SerializedName("id_type_mp")
	val idTypeMP: String? = null,

	@SerializedName("dob")
	val dob: String? = null,

	@SerializedName("nationality_mp")
	val nationalityMP: String? = null,

	@SerializedName("pob")
	val pob: String? = null,

	@SerializedName("office_addr")
	val officeAddr: String? = null,

	@SerializedName("office_zip_code")
	val officeZipCode: String? = null,

	@SerializedName("mailing_district")
	val mailingDistrict: String? = null,

	@SerializedName("yearly_gross_income")
	val yearlyGrossIncome: String? = null,

	@SerializedName("emergency_contact_name")
	val emergencyContactName: String? = null,

	@SerializedName("referal_code")
	val referalCode: String? = null,

	@SerializedName("gender_mp")
	val genderMP: String? = null,

	@SerializedName("office_province")
	val officeProvince: String? = null,

	@SerializedName("mailing_addr")
	val mailingAddr: String? = null,

	@SerializedName("fullname_mp")
	val fullnameMP: String? = null,

	@SerializedName("office_city")
	val officeCity: String? = null,

	@SerializedName("cust_name")
	val custName: String? = null,

	@SerializedName("cash_source")
	val cashSource: String? = null,

	@SerializedName("idcard_addr")
	val idCardAddr: String? = null,

	@SerializedName("birth_date_mp")
	val birthDateMP: String? = null,

	@SerializedName("address_area_mp")
	val addressAreaMP: String? = null,

	@SerializedName("idcard_district")
	val idCardDistrict: String? = null,

	@SerializedName("emergency_contact_number")
	val emergencyContactNumber: String? = null,

	@SerializedName("mailing_city")
	val mailingCity: String? = null,

	@SerializedName("office_subdistrict")
	val officeSubdistrict: String? = null,

	@SerializedName("sex")
	val sex: String? = null,

	@SerializedName("idcard_province")
	val idCardProvince: String? = null,

	@SerializedName("idcard_subdistrict")
	val idCardSubdistrict: String? = null,

	@SerializedName("working_position")
	val workingPosition: String? = null,

	@SerializedName("mailing_zip_code")
	val mailingZipCode: String? = null,

	@SerializedName("religion")
	val religion: String? = null,

	@SerializedName("office_phone")
	val officePhone: String? = null,

	@SerializedName("marital_status")
	val maritalStatus: String? = null,

	@SerializedName("office_name")
	val officeName: String? = null,

	@SerializedName("mailing_subdistrict")
	val mailingSubdistrict: String? = null,

	@SerializedName("email_mp")
	val emailMP: String? = null,

	@SerializedName("id_number_mp")
	val idNumberMP: String? = null
) {
	// Copies 40 of the 57 fields, each under the same name, with nulls passed through unchanged.
	// All 13 fields ending in MP are left out, and so are domicileStatus, phoneNo, birthDate and
	// emailAddr. For example, emailAddr and emailMP never reach the OnboardingConfirmationModel. A
	// field added to this class is dropped here unless it is also listed. The DOB value sent is
	// dob, not birthDate or birthDateMP.
	fun toDto() =
		OnboardingConfirmationModel(
			accountPurpose = accountPurpose,
			cashSource = cashSource,
			custMothersName = custMothersName,
			custName = custName,
			dob = dob,
			education = education,
			emergencyName = emergencyContactName,
			emergencyNumber = emergencyContactNumber,
			idcardAddr = idCardAddr,
			idcardCity = idCardCity,
			idcardDistrict = idCardDistrict,
			idcardProvince = idCardProvince,
			idcardSubdistrict = idCardSubdistrict,
			zipCode = idCardZipCode,
			mailAddress = mailingAddr,
			mailCity = mailingCity,
			mailDistrict = mailingDistrict,
			mailProvince = mailingProvince,
			mailSubDistrict = mailingSubdistrict,
			mailPostal = mailingZipCode,
			maritalStatus = maritalStatus,
			occupation = occupation,
			officeAddr = officeAddr,
			officeBusinessFields = officeBusinessFields,
			officeCity = officeCity,
			officeDistrict = officeDistrict,
			officeName = officeName,
			officePhone = officePhone,
			officeProvince = officeProvince,
			officeSubDistrict = officeSubdistrict,
			officeZipCode = officeZipCode,
			nik = nik,
			pob = pob,
			referral = referalCode,
			religion = religion,
			sex = sex,
			workingPeriod = workingPeriod,
			workingPosition = workingPosition,
			yearlyGrossIncome = yearlyGrossIncome,
			notas = notas
		)
}
