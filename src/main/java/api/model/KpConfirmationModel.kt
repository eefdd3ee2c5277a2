/*
 * Holds one parsed record of customer, identity-card address, mailing address, employment,
 * emergency-contact and loan fields, each read from the JSON key named in its @SerializedName
 * annotation. When Gson reads this class, it creates the object through the no-argument
 * constructor and then writes the fields directly by reflection, so the private setters do not get
 * in its way. Other code can read the public getters but cannot assign them. equals, hashCode and
 * toString each go through the same fifty-five fields in one shared order, so two records compare,
 * hash and print alike field by field. Five fields have no public getter and are read only by
 * those three methods.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * There is no explicit constructor, so Kotlin supplies a no-argument one in which every String
 * starts as null and both Ints start at 0. A JSON document that omits a key leaves that default in
 * place.
 */
class KpConfirmationModel {
    /**
     * The annotation string, not the Kotlin name, decides which JSON key fills the field. Renaming
     * the property does not change parsing, but editing this string changes which incoming value
     * lands here.
     */
    @SerializedName(value = "cust_name")
    var custName: String? = null
        /**
         * With a private setter, only this class can assign the field, and nothing in it does
         * after construction. Values set during parsing therefore stay fixed while the object is
         * used as a map key or set member.
         */
        private set

    @SerializedName(value = "nik")
    var nik: String? = null
        private set

    @SerializedName(value = "pob")
    var pob: String? = null
        private set

    @SerializedName(value = "dob")
    var dob: String? = null
        private set

    @SerializedName(value = "cust_mothers_name")
    var custMothersName: String? = null
        private set

    /**
     * religion is private with no getter. In this class it is read only by equals, hashCode and
     * toString, yet Gson still fills it on parsing and would include it on writing, because Gson
     * works on fields regardless of visibility.
     */
    @SerializedName(value = "religion")
    private var religion: String? = null

    @SerializedName(value = "marital_status")
    var maritalStatus: String? = null
        private set

    @SerializedName(value = "sex")
    var sex: String? = null
        private set

    /**
     * The income is kept as text and never parsed here, so equality is textual: "1000" and
     * "1000.0" make two records unequal.
     */
    @SerializedName(value = "yearly_gross_income")
    var yearlyGrossIncome: String? = null
        private set

    @SerializedName(value = "occupation")
    var occupation: String? = null
        private set

    @SerializedName(value = "home_phone")
    var homePhone: String? = null
        private set

    @SerializedName(value = "office_phone")
    var officePhone: String? = null
        private set

    @SerializedName(value = "cash_source")
    var cashSource: String? = null
        private set

    /**
     * Like religion, education is private with no getter and is read only by equals, hashCode and
     * toString.
     */
    @SerializedName(value = "education")
    private var education: String? = null

    /**
     * The count is held as a String, so equals compares its text, not a number.
     */
    @SerializedName(value = "number_dependent")
    var numberDependent: String? = null
        private set

    @SerializedName(value = "idcard_addr")
    var idcardAddr: String? = null
        private set

    @SerializedName(value = "idcard_rt")
    var idcardRt: String? = null
        private set

    @SerializedName(value = "idcard_rw")
    var idcardRw: String? = null
        private set

    @SerializedName(value = "idcard_subdistrict")
    var idcardSubdistrict: String? = null
        private set

    @SerializedName(value = "idcard_district")
    var idcardDistrict: String? = null
        private set

    @SerializedName(value = "idcard_city")
    var idcardCity: String? = null
        private set

    @SerializedName(value = "idcard_province")
    var idcardProvince: String? = null
        private set

    @SerializedName(value = "idcard_zip_code")
    var idcardZipCode: String? = null
        private set

    @SerializedName(value = "mailing_addr")
    var mailingAddr: String? = null
        private set

    /**
     * Zip codes are Strings, so leading zeros sent inside a JSON string are kept as written.
     */
    @SerializedName(value = "mailing_zip_code")
    var mailingZipCode: String? = null
        private set

    @SerializedName(value = "mailing_subdistrict")
    var mailingSubdistrict: String? = null
        private set

    @SerializedName(value = "mailing_district")
    var mailingDistrict: String? = null
        private set

    @SerializedName(value = "mailing_city")
    var mailingCity: String? = null
        private set

    @SerializedName(value = "mailing_province")
    var mailingProvince: String? = null
        private set

    @SerializedName(value = "domicile_status")
    var domicileStatus: String? = null
        private set

    /**
     * workingSince is kept as raw text with no date parsing. It is compared and hashed separately
     * from working_period below.
     */
    @SerializedName(value = "working_since")
    var workingSince: String? = null
        private set

    /**
     * Private with no getter, like religion; it takes part in equals, hashCode and toString
     * alongside workingSince.
     */
    @SerializedName(value = "working_period")
    private var workingPeriod: String? = null

    @SerializedName(value = "office_name")
    var officeName: String? = null
        private set

    @SerializedName(value = "office_province")
    var officeProvince: String? = null
        private set

    @SerializedName(value = "office_city")
    var officeCity: String? = null
        private set

    @SerializedName(value = "office_district")
    var officeDistrict: String? = null
        private set

    @SerializedName(value = "office_zip_code")
    var officeZipCode: String? = null
        private set

    @SerializedName(value = "office_subdistrict")
    var officeSubdistrict: String? = null
        private set

    @SerializedName(value = "office_addr")
    var officeAddr: String? = null
        private set

    @SerializedName(value = "office_business_fields")
    var officeBusinessFields: String? = null
        private set

    @SerializedName(value = "working_position")
    var workingPosition: String? = null
        private set

    /**
     * The two emergency contacts are stored as two parallel name, relation and number triples, the
     * second one suffixed with 2, rather than as a list.
     */
    @SerializedName(value = "emergency_contact_name")
    var emergencyContactName: String? = null
        private set

    @SerializedName(value = "emergency_contact_relation")
    var emergencyContactRelation: String? = null
        private set

    @SerializedName(value = "emergency_contact_number")
    var emergencyContactNumber: String? = null
        private set

    @SerializedName(value = "emergency_contact_name_2")
    var emergencyContactName2: String? = null
        private set

    @SerializedName(value = "emergency_contact_relation_2")
    var emergencyContactRelation2: String? = null
        private set

    @SerializedName(value = "emergency_contact_number_2")
    var emergencyContactNumber2: String? = null
        private set

    @SerializedName(value = "account_purpose")
    var accountPurpose: String? = null
        private set

    @SerializedName(value = "loan_purpose")
    var loanPurpose: String? = null
        private set

    /**
     * loanProduct is a non-null Int. A missing key leaves 0, and a JSON value that is not a whole
     * number in Int range makes Gson fail the parse. hashCode adds its value directly.
     */
    @SerializedName(value = "loan_product")
    var loanProduct: Int = 0
        private set

    /**
     * Same treatment as loanProduct. Its unit is carried separately as text in tenorUnit, so equal
     * tenor numbers with different units still give unequal records.
     */
    @SerializedName(value = "tenor")
    var tenor: Int = 0
        private set

    @SerializedName(value = "tenor_unit")
    var tenorUnit: String? = null
        private set

    /**
     * payday is held as text, with no numeric or date check applied here.
     */
    @SerializedName(value = "payday")
    var payday: String? = null
        private set

    /**
     * The key is spelled "referal_code" exactly as the data must send it. The field is private
     * with no getter.
     */
    @SerializedName(value = "referal_code")
    private var referalCode: String? = null

    /**
     * Private with no getter; it is read only by equals, hashCode and toString.
     */
    @SerializedName(value = "source_onboard")
    private var sourceOnboard: String? = null

    /**
     * Two records are equal only when all fifty-five fields match. Strings compare by content with
     * ==, and two nulls count as equal. The method returns at the first mismatch, so the order of
     * checks changes only speed, not the result. A field added to the class must be added here, in
     * hashCode and in toString together, or equal-looking records will disagree.
     */
    override fun equals(other: Any?): Boolean {
        // A same-reference comparison skips every field check.
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only KpConfirmationModel
        // instances; it also rejects null.
        if (other !is KpConfirmationModel) return false

        if (domicileStatus != other.domicileStatus) return false
        if (workingPeriod != other.workingPeriod) return false
        if (education != other.education) return false
        if (occupation != other.occupation) return false
        if (emergencyContactRelation != other.emergencyContactRelation) return false
        if (loanPurpose != other.loanPurpose) return false
        if (idcardZipCode != other.idcardZipCode) return false
        if (mailingProvince != other.mailingProvince) return false
        if (accountPurpose != other.accountPurpose) return false
        if (nik != other.nik) return false
        if (numberDependent != other.numberDependent) return false
        if (officeBusinessFields != other.officeBusinessFields) return false
        if (homePhone != other.homePhone) return false
        if (emergencyContactNumber2 != other.emergencyContactNumber2) return false
        if (workingSince != other.workingSince) return false
        if (idcardCity != other.idcardCity) return false
        if (officeDistrict != other.officeDistrict) return false
        if (custMothersName != other.custMothersName) return false
        if (dob != other.dob) return false
        if (pob != other.pob) return false
        if (officeAddr != other.officeAddr) return false
        if (emergencyContactRelation2 != other.emergencyContactRelation2) return false
        if (officeZipCode != other.officeZipCode) return false
        if (mailingDistrict != other.mailingDistrict) return false
        if (yearlyGrossIncome != other.yearlyGrossIncome) return false
        if (emergencyContactName != other.emergencyContactName) return false
        if (referalCode != other.referalCode) return false
        if (sourceOnboard != other.sourceOnboard) return false
        if (idcardRw != other.idcardRw) return false
        // tenor and loanProduct compare as plain Int values, with no null case.
        if (tenor != other.tenor) return false
        if (tenorUnit != other.tenorUnit) return false
        if (loanProduct != other.loanProduct) return false
        if (officeProvince != other.officeProvince) return false
        if (emergencyContactName2 != other.emergencyContactName2) return false
        if (mailingAddr != other.mailingAddr) return false
        if (officeCity != other.officeCity) return false
        if (custName != other.custName) return false
        if (payday != other.payday) return false
        if (cashSource != other.cashSource) return false
        if (idcardAddr != other.idcardAddr) return false
        if (idcardRt != other.idcardRt) return false
        if (idcardDistrict != other.idcardDistrict) return false
        if (emergencyContactNumber != other.emergencyContactNumber) return false
        if (mailingCity != other.mailingCity) return false
        if (officeSubdistrict != other.officeSubdistrict) return false
        if (sex != other.sex) return false
        if (idcardProvince != other.idcardProvince) return false
        if (idcardSubdistrict != other.idcardSubdistrict) return false
        if (mailingZipCode != other.mailingZipCode) return false
        if (workingPosition != other.workingPosition) return false
        if (religion != other.religion) return false
        if (officePhone != other.officePhone) return false
        if (maritalStatus != other.maritalStatus) return false
        if (officeName != other.officeName) return false
        if (mailingSubdistrict != other.mailingSubdistrict) return false

        // Reached only when no field differed.
        return true
    }

    /**
     * Folds each field into result as result = 31 * result + h, where h is the String's hashCode,
     * 0 for a null String, or the Int value itself. Int overflow wraps silently. It uses exactly
     * the fields equals uses, so equal records always hash the same. A freshly constructed record,
     * with every String null and both Ints 0, hashes to 0.
     */
    override fun hashCode(): Int {
        // The first field seeds result without a multiply.
        var result = domicileStatus?.hashCode() ?: 0
        result = 31 * result + (workingPeriod?.hashCode() ?: 0)
        result = 31 * result + (education?.hashCode() ?: 0)
        result = 31 * result + (occupation?.hashCode() ?: 0)
        result = 31 * result + (emergencyContactRelation?.hashCode() ?: 0)
        result = 31 * result + (loanPurpose?.hashCode() ?: 0)
        result = 31 * result + (idcardZipCode?.hashCode() ?: 0)
        result = 31 * result + (mailingProvince?.hashCode() ?: 0)
        result = 31 * result + (accountPurpose?.hashCode() ?: 0)
        result = 31 * result + (nik?.hashCode() ?: 0)
        result = 31 * result + (numberDependent?.hashCode() ?: 0)
        result = 31 * result + (officeBusinessFields?.hashCode() ?: 0)
        result = 31 * result + (homePhone?.hashCode() ?: 0)
        result = 31 * result + (emergencyContactNumber2?.hashCode() ?: 0)
        result = 31 * result + (workingSince?.hashCode() ?: 0)
        result = 31 * result + (idcardCity?.hashCode() ?: 0)
        result = 31 * result + (officeDistrict?.hashCode() ?: 0)
        result = 31 * result + (custMothersName?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (pob?.hashCode() ?: 0)
        result = 31 * result + (officeAddr?.hashCode() ?: 0)
        result = 31 * result + (emergencyContactRelation2?.hashCode() ?: 0)
        result = 31 * result + (officeZipCode?.hashCode() ?: 0)
        result = 31 * result + (mailingDistrict?.hashCode() ?: 0)
        result = 31 * result + (yearlyGrossIncome?.hashCode() ?: 0)
        result = 31 * result + (emergencyContactName?.hashCode() ?: 0)
        result = 31 * result + (referalCode?.hashCode() ?: 0)
        result = 31 * result + (sourceOnboard?.hashCode() ?: 0)
        result = 31 * result + (idcardRw?.hashCode() ?: 0)
        // If every earlier field is null, result is still 0 at this point, so with tenor 12 it
        // becomes 12 here; each later line then multiplies it by 31 again.
        result = 31 * result + tenor
        result = 31 * result + (tenorUnit?.hashCode() ?: 0)
        result = 31 * result + loanProduct
        result = 31 * result + (officeProvince?.hashCode() ?: 0)
        result = 31 * result + (emergencyContactName2?.hashCode() ?: 0)
        result = 31 * result + (mailingAddr?.hashCode() ?: 0)
        result = 31 * result + (officeCity?.hashCode() ?: 0)
        result = 31 * result + (custName?.hashCode() ?: 0)
        result = 31 * result + (payday?.hashCode() ?: 0)
        result = 31 * result + (cashSource?.hashCode() ?: 0)
        result = 31 * result + (idcardAddr?.hashCode() ?: 0)
        result = 31 * result + (idcardRt?.hashCode() ?: 0)
        result = 31 * result + (idcardDistrict?.hashCode() ?: 0)
        result = 31 * result + (emergencyContactNumber?.hashCode() ?: 0)
        result = 31 * result + (mailingCity?.hashCode() ?: 0)
        result = 31 * result + (officeSubdistrict?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (idcardProvince?.hashCode() ?: 0)
        result = 31 * result + (idcardSubdistrict?.hashCode() ?: 0)
        result = 31 * result + (mailingZipCode?.hashCode() ?: 0)
        result = 31 * result + (workingPosition?.hashCode() ?: 0)
        result = 31 * result + (religion?.hashCode() ?: 0)
        result = 31 * result + (officePhone?.hashCode() ?: 0)
        result = 31 * result + (maritalStatus?.hashCode() ?: 0)
        result = 31 * result + (officeName?.hashCode() ?: 0)
        result = 31 * result + (mailingSubdistrict?.hashCode() ?: 0)
        return result
    }

    /**
     * Produces "KPConfirmationModel(" followed by name=value pairs separated by ", " in the same
     * order as equals, closing with ")". A null field prints as the text null, because
     * StringBuilder.append does that for a null String. The private fields are included.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("KPConfirmationModel(")
            .append("domicileStatus=").append(domicileStatus).append(", ")
            .append("workingPeriod=").append(workingPeriod).append(", ")
            .append("education=").append(education).append(", ")
            .append("occupation=").append(occupation).append(", ")
            .append("emergencyContactRelation=").append(emergencyContactRelation).append(", ")
            .append("loanPurpose=").append(loanPurpose).append(", ")
            .append("idcardZipCode=").append(idcardZipCode).append(", ")
            .append("mailingProvince=").append(mailingProvince).append(", ")
            .append("accountPurpose=").append(accountPurpose).append(", ")
            .append("nik=").append(nik).append(", ")
            .append("numberDependent=").append(numberDependent).append(", ")
            .append("officeBusinessFields=").append(officeBusinessFields).append(", ")
            .append("homePhone=").append(homePhone).append(", ")
            .append("emergencyContactNumber2=").append(emergencyContactNumber2).append(", ")
            .append("workingSince=").append(workingSince).append(", ")
            .append("idcardCity=").append(idcardCity).append(", ")
            .append("officeDistrict=").append(officeDistrict).append(", ")
            .append("custMothersName=").append(custMothersName).append(", ")
            .append("dob=").append(dob).append(", ")
            .append("pob=").append(pob).append(", ")
            .append("officeAddr=").append(officeAddr).append(", ")
            .append("emergencyContactRelation2=").append(emergencyContactRelation2).append(", ")
            .append("officeZipCode=").append(officeZipCode).append(", ")
            .append("mailingDistrict=").append(mailingDistrict).append(", ")
            .append("yearlyGrossIncome=").append(yearlyGrossIncome).append(", ")
            .append("emergencyContactName=").append(emergencyContactName).append(", ")
            .append("referalCode=").append(referalCode).append(", ")
            .append("sourceOnboard=").append(sourceOnboard).append(", ")
            .append("idcardRw=").append(idcardRw).append(", ")
            .append("tenor=").append(tenor).append(", ")
            .append("tenorUnit=").append(tenorUnit).append(", ")
            .append("loanProduct=").append(loanProduct).append(", ")
            .append("officeProvince=").append(officeProvince).append(", ")
            .append("emergencyContactName2=").append(emergencyContactName2).append(", ")
            .append("mailingAddr=").append(mailingAddr).append(", ")
            .append("officeCity=").append(officeCity).append(", ")
            .append("custName=").append(custName).append(", ")
            .append("payday=").append(payday).append(", ")
            .append("cashSource=").append(cashSource).append(", ")
            .append("idcardAddr=").append(idcardAddr).append(", ")
            .append("idcardRt=").append(idcardRt).append(", ")
            .append("idcardDistrict=").append(idcardDistrict).append(", ")
            .append("emergencyContactNumber=").append(emergencyContactNumber).append(", ")
            .append("mailingCity=").append(mailingCity).append(", ")
            .append("officeSubdistrict=").append(officeSubdistrict).append(", ")
            .append("sex=").append(sex).append(", ")
            .append("idcardProvince=").append(idcardProvince).append(", ")
            .append("idcardSubdistrict=").append(idcardSubdistrict).append(", ")
            .append("mailingZipCode=").append(mailingZipCode).append(", ")
            .append("workingPosition=").append(workingPosition).append(", ")
            .append("religion=").append(religion).append(", ")
            .append("officePhone=").append(officePhone).append(", ")
            .append("maritalStatus=").append(maritalStatus).append(", ")
            .append("officeName=").append(officeName).append(", ")
            .append("mailingSubdistrict=").append(mailingSubdistrict)
            .append(")")
            .toString()
    }

}
