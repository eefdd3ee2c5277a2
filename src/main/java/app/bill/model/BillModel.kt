/*
 * Holds a bill payment's details as nullable, mutable properties and passes them between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order, which is the constructor's parameter order, because a Parcel carries values
 * by position and not by name. equals and hashCode use every property, so a copy rebuilt from a
 * parcel equals the instance that was written.
 */
package app.bill.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a caller can set only the fields it has. Null strings still
 * go through the parcel, because writeString accepts null and readString returns it.
 */
class BillModel(

	var sourceAccountName: String? = null,
	var sourceAccountNumber: String? = null,
	var sourceAccProdName: String? = null,
	var customerId: String? = null,
	var customerName: String? = null,
	var amount: String? = null,
	var fee: String? = null,
	var totalAmount: String? = null,
	var productId: String? = null,
	var transactionId: String? = null,
	var refNo: String? = null,
	var messageCode: String? = null,
	var date: String? = null,
	var time: String? = null,
	var isFavorite: Boolean? = null,
	var categoryType: String? = null,
	var detailProductsBlth: String? = null,
	var additionalInfoBillNameEn: String? = null,
	var additionalInfoBillNameId: String? = null,
	var additionalInfoPeriodeNameEn: String? = null,
	var additionalInfoPeriodeNameId: String? = null,
	var additionalInfoPdamOperator: String? = null,
	var billCount: String? = null,

): Parcelable {

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<BillModel> {
			override fun createFromParcel(parcel: Parcel): BillModel {
				// Arguments are read by position: fourteen strings, then the favourite flag, then
				// eight strings, matching the write order in writeToParcel. Reordering either side
				// shifts every later field into the wrong property.
				return BillModel(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			// Returns an array of the requested size with every slot null, for the framework to
			// fill.
			override fun newArray(size: Int): Array<BillModel?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sourceAccountName)
		parcel.writeString(sourceAccountNumber)
		parcel.writeString(sourceAccProdName)
		parcel.writeString(customerId)
		parcel.writeString(customerName)
		parcel.writeString(amount)
		parcel.writeString(fee)
		parcel.writeString(totalAmount)
		parcel.writeString(productId)
		parcel.writeString(transactionId)
		parcel.writeString(refNo)
		parcel.writeString(messageCode)
		parcel.writeString(date)
		parcel.writeString(time)
		// The nullable Boolean takes one or two ints. The nested writeInt(1) runs while the outer
		// argument is being computed, so null writes 0, true writes 1 then 1, and false writes 1
		// then 0. createFromParcel reads the first int as the presence marker and the second as
		// the value.
		parcel.writeInt(if (isFavorite == null) 0 else {
			parcel.writeInt(1)
			if (isFavorite == true) 1 else 0
		})
		parcel.writeString(categoryType)
		parcel.writeString(detailProductsBlth)
		parcel.writeString(additionalInfoBillNameEn)
		parcel.writeString(additionalInfoBillNameId)
		parcel.writeString(additionalInfoPeriodeNameEn)
		parcel.writeString(additionalInfoPeriodeNameId)
		parcel.writeString(additionalInfoPdamOperator)
		// billCount is last here and last in createFromParcel, so a new field must be added at the
		// same position on both sides.
		parcel.writeString(billCount)

	}

	/**
	 * Compares all 23 properties with ==, which is null-safe in Kotlin, so two instances that both
	 * have null in a field match on that field.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BillModel) return false

		if (sourceAccountName != other.sourceAccountName) return false
		if (sourceAccountNumber != other.sourceAccountNumber) return false
		if (sourceAccProdName != other.sourceAccProdName) return false
		if (customerId != other.customerId) return false
		if (customerName != other.customerName) return false
		if (amount != other.amount) return false
		if (fee != other.fee) return false
		if (totalAmount != other.totalAmount) return false
		if (productId != other.productId) return false
		if (transactionId != other.transactionId) return false
		if (refNo != other.refNo) return false
		if (messageCode != other.messageCode) return false
		if (date != other.date) return false
		if (time != other.time) return false
		if (isFavorite != other.isFavorite) return false
		if (categoryType != other.categoryType) return false
		if (detailProductsBlth != other.detailProductsBlth) return false
		if (additionalInfoBillNameEn != other.additionalInfoBillNameEn) return false
		if (additionalInfoBillNameId != other.additionalInfoBillNameId) return false
		if (additionalInfoPeriodeNameEn != other.additionalInfoPeriodeNameEn) return false
		if (additionalInfoPeriodeNameId != other.additionalInfoPeriodeNameId) return false
		if (additionalInfoPdamOperator != other.additionalInfoPdamOperator) return false
		if (billCount != other.billCount) return false

		return true
	}

	/**
	 * Folds each property's hash into the result with the factor 31, using 0 for null, in the same
	 * field order as equals so that equal objects hash alike. For example, if billCount is the
	 * only non-null property, the result stays 0 through every earlier step and ends as
	 * billCount.hashCode().
	 */
	override fun hashCode(): Int {
		var result = sourceAccountName?.hashCode() ?: 0
		result = 31 * result + (sourceAccountNumber?.hashCode() ?: 0)
		result = 31 * result + (sourceAccProdName?.hashCode() ?: 0)
		result = 31 * result + (customerId?.hashCode() ?: 0)
		result = 31 * result + (customerName?.hashCode() ?: 0)
		result = 31 * result + (amount?.hashCode() ?: 0)
		result = 31 * result + (fee?.hashCode() ?: 0)
		result = 31 * result + (totalAmount?.hashCode() ?: 0)
		result = 31 * result + (productId?.hashCode() ?: 0)
		result = 31 * result + (transactionId?.hashCode() ?: 0)
		result = 31 * result + (refNo?.hashCode() ?: 0)
		result = 31 * result + (messageCode?.hashCode() ?: 0)
		result = 31 * result + (date?.hashCode() ?: 0)
		result = 31 * result + (time?.hashCode() ?: 0)
		result = 31 * result + (isFavorite?.hashCode() ?: 0)
		result = 31 * result + (categoryType?.hashCode() ?: 0)
		result = 31 * result + (detailProductsBlth?.hashCode() ?: 0)
		result = 31 * result + (additionalInfoBillNameEn?.hashCode() ?: 0)
		result = 31 * result + (additionalInfoBillNameId?.hashCode() ?: 0)
		result = 31 * result + (additionalInfoPeriodeNameEn?.hashCode() ?: 0)
		result = 31 * result + (additionalInfoPeriodeNameId?.hashCode() ?: 0)
		result = 31 * result + (additionalInfoPdamOperator?.hashCode() ?: 0)
		result = 31 * result + (billCount?.hashCode() ?: 0)
		return result
	}


	/**
	 * Lists every property by name, and null values print as null.
	 */
	override fun toString(): String {
		return "BillModel(sourceAccountName=$sourceAccountName, sourceAccountNumber=$sourceAccountNumber, sourceAccProdName=$sourceAccProdName, customerId=$customerId, customerName=$customerName, amount=$amount, fee=$fee, totalAmount=$totalAmount, productId=$productId, transactionId=$transactionId, refNo=$refNo, messageCode=$messageCode, date=$date, time=$time, isFavorite=$isFavorite, categoryType=$categoryType, detailProductsBlth=$detailProductsBlth, additionalInfoBillNameEn=$additionalInfoBillNameEn, additionalInfoBillNameId=$additionalInfoBillNameId, additionalInfoPeriodeNameEn=$additionalInfoPeriodeNameEn, additionalInfoPeriodeNameId=$additionalInfoPeriodeNameId, additionalInfoPdamOperator=$additionalInfoPdamOperator, billCount=$billCount)"
	}


}
