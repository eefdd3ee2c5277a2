/*
 * Holds a person's identity and contact details, serialized to JSON through Gson and passed
 * between Android components as a Parcelable. Annotated fields map to snake_case JSON keys, while
 * uuid, gender, citizenship and occupation carry no JSON mapping. writeToParcel and ParcelCreator
 * must agree on field order.
 */
package com.elvera.mbanking.view.calroren.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson reads by reflection.
 */
@Keep
data class CalroRenModel(
	val uuid: String,

	@Expose
	@SerializedName("fullname")
	val name: String,

	@Expose
	@SerializedName("phone")
	val phoneNumber: String,

	@Expose
	@SerializedName("email")
	val email: String,

	@Expose
	@SerializedName("mother_maid_name")
	val motherName: String,

	@Expose
	@SerializedName("id_type")
	val idType: String = "EKTP",

	@Expose
	@SerializedName("id_number")
	val idNumber: String,

	@Expose
	@SerializedName("birth_date")
	val birthday: String,

	@Expose
	@SerializedName("birth_city")
	val birthplace: String,

	@Expose
	@SerializedName("gender")
	var genderCode: String = "",

	var gender: String = "",

	@Expose
	@SerializedName("address")
	var address: String = "",

	@Expose
	@SerializedName("address_area")
	var subDistrict: String = "",

	@Expose
	@SerializedName("nationality")
	val citizenshipCode: String = "ID",

	val citizenship: String = "Indonesia",

	@Expose
	@SerializedName("occupation")
	var occupationCode: String = "",

	var occupation: String = "",

	@Expose
	@SerializedName("referal_code")
	var referralCode: String = ""
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes all 18 properties as strings in constructor order; createFromParcel reads them back
	 * by position, so adding or reordering a property needs the same change in both.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeString(uuid)
			writeString(name)
			writeString(phoneNumber)
			writeString(email)
			writeString(motherName)
			writeString(idType)
			writeString(idNumber)
			writeString(birthday)
			writeString(birthplace)
			writeString(genderCode)
			writeString(gender)
			writeString(address)
			writeString(subDistrict)
			writeString(citizenshipCode)
			writeString(citizenship)
			writeString(occupationCode)
			writeString(occupation)
			writeString(referralCode)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, where the Android framework looks it up.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<CalroRenModel> = ParcelCreator()
	}

	class ParcelCreator : Parcelable.Creator<CalroRenModel> {
		override fun createFromParcel(parcel: Parcel): CalroRenModel {
			return parcel.run {
				// Passes all 18 values positionally, so constructor defaults never apply; the
				// non-null assertions hold because every written value is a non-null String.
				CalroRenModel(
					readString()!!, readString()!!, readString()!!, readString()!!,
					readString()!!, readString()!!, readString()!!, readString()!!,
					readString()!!, readString()!!, readString()!!, readString()!!,
					readString()!!, readString()!!, readString()!!, readString()!!,
					readString()!!, readString()!!
				)
			}
		}

		override fun newArray(size: Int): Array<CalroRenModel?> {
			return arrayOfNulls(size)
		}

	}
}
