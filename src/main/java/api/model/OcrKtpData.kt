/*
 * Gson-mapped OCR extraction result with eighteen nullable string fields, each defaulting to an
 * empty string. Since every parameter has a default, Kotlin provides a no-arg constructor, so
 * fields missing from the JSON stay empty. Birth data arrives both combined in birthPlaceBirthday
 * and split into placeOfBirth and birthday.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Values stay raw strings; dates, codes and numbers are not parsed here, so callers must check
 * their format.
 */
data class OcrKtpData(

        @SerializedName("idNumber") val idNumber: String? = "",

        @SerializedName("name") val name: String? = "",

        @SerializedName("bloodType") val bloodType: String? = "",

        @SerializedName("religion") val religion: String? = "",

        @SerializedName("gender") val gender: String? = "",

        @SerializedName("birthPlaceBirthday") val birthPlaceBirthday: String? = "",

        @SerializedName("province") val province: String? = "",

        @SerializedName("city") val city: String? = "",

        @SerializedName("district") val district: String? = "",

        @SerializedName("village") val village: String? = "",

        @SerializedName("rtrw") val rtrw: String? = "",

        @SerializedName("address") val address: String? = "",

        @SerializedName("occupation") val occupation: String? = "",

        @SerializedName("expiryDate") val expiryDate: String? = "",

        @SerializedName("nationality") val nationality: String? = "",

        @SerializedName("maritalStatus") val maritalStatus: String? = "",

        @SerializedName("placeOfBirth") val placeOfBirth: String? = "",

        @SerializedName("birthday") val birthday: String? = ""
)
