/*
 * Carries six nullable strings describing a cardless transaction and makes them Parcelable by
 * hand, without a generated implementation.
 */
package com.elvera.mbanking.view.cardlessbiller.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardLessModel(
   val accountNumber: String?,
   val nominal: String?,
   val merchantName: String?,
   val trxType: String?,
   val adminFee: String?,
   val accProdName: String?
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Parcel reads values back by position, so this write order must match the read order in
    * createFromParcel.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(accountNumber)
      dest.writeString(nominal)
      dest.writeString(merchantName)
      dest.writeString(trxType)
      dest.writeString(adminFee)
      dest.writeString(accProdName)
   }

   class CardLessModelCreator : Parcelable.Creator<CardLessModel> {
      override fun createFromParcel(source: Parcel): CardLessModel {
         return CardLessModel(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
         )
      }

      /**
       * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
       */
      override fun newArray(size: Int): Array<CardLessModel?> {
         return arrayOfNulls(size)
      }
   }
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CardLessModel> = CardLessModelCreator()
   }
}
