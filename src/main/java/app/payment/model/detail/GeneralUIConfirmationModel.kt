/*
 * Holds display text for a payment confirmation: a source block and a beneficiary block, each with
 * a title, an icon and four lines, then a detail title with payment item rows, and finally a total
 * amount and a warning text. writeToParcel and the creator walk the fields in the same fixed
 * order. Each nullable Int and the list are preceded by an int flag, so null survives the round
 * trip. List items are written by DetailPaymentItem itself, inline in this parcel, so any change
 * to that class's layout also changes this one.
 */
package app.payment.model.detail

import android.os.Parcel
import android.os.Parcelable

data class GeneralUIConfirmationModel(var sourceAccTitle : String? = null,
                                      var sourceIcon: Int? = null,
                                      var sourceLine1: String? = null,
                                      var sourceLine2: String? = null,
                                      var sourceLine3: String? = null,
                                      var sourceLine4: String? = null,
                                      var beneAccTitle: String?  = null,
                                      var beneAccountIcon : Int? = null,
                                      var beneLine1: String? = null,
                                      var beneLine2: String? = null,
                                      var beneLine3: String? = null,
                                      var beneLine4: String? = null,
                                      var titleDetail:String? = null,
                                      var listDetailPayment: List<DetailPaymentItem>? = null,
                                      var titleTotalAmount: String? = null,
                                      var totalAmount: String? = null,
                                      var warningOrInfo: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralUIConfirmationModel> =
                GeneralUIConfirmationModelCreator()
    }


    class GeneralUIConfirmationModelCreator : Parcelable.Creator<GeneralUIConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): GeneralUIConfirmationModel {
            val title = parcel.readString()
            // Reads the presence flag first. A 0 means null and consumes no value int; otherwise
            // the next int is the icon, matching the two ints written for a non-null sourceIcon.
            val iconSource : Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val line1Source = parcel.readString()
            val line2Source = parcel.readString()
            val line3Source = parcel.readString()
            val line4Source = parcel.readString()
            val title2 = parcel.readString()
            val iconSource2 : Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val line1Source2 = parcel.readString()
            val line2Source2 = parcel.readString()
            val line3Source2 = parcel.readString()
            val line4Source2 = parcel.readString()
            val detailTitle = parcel.readString()
            // Flag 0 gives a null list; otherwise the count follows, and each item is read with
            // DetailPaymentItem's creator. The range bound is read once, so a parcel written as 1,
            // 2, item, item yields a two-item list, and an empty list (1, 0) stays empty rather
            // than null.
            val listDetailPayment : MutableList<DetailPaymentItem>? = if (parcel.readInt() == 0) null else {val p = mutableListOf<DetailPaymentItem>()
                for (i in 0 until parcel.readInt()) {
                    p.add(DetailPaymentItem.CREATOR.createFromParcel(parcel))
                }
                p
            }
            val amountTitle = parcel.readString()
            val amountData = parcel.readString()
            val warning = parcel.readString()
            return GeneralUIConfirmationModel(title,
                    iconSource,
                    line1Source,
                    line2Source,
                    line3Source,
                    line4Source,
                    title2,
                    iconSource2,
                    line1Source2,
                    line2Source2,
                    line3Source2,
                    line4Source2,
                    detailTitle,
                    listDetailPayment,
                    amountTitle,
                    amountData,
                    warning)
        }


        override fun newArray(size: Int): Array<GeneralUIConfirmationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceAccTitle)
        // The properties are var, so Kotlin cannot smart cast them after the null check; hence the
        // !!.
        if (sourceIcon == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(sourceIcon!!)}
        dest.writeString(sourceLine1)
        dest.writeString(sourceLine2)
        dest.writeString(sourceLine3)
        dest.writeString(sourceLine4)
        dest.writeString(beneAccTitle)
        if (beneAccountIcon == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(beneAccountIcon!!)}
        dest.writeString(beneLine1)
        dest.writeString(beneLine2)
        dest.writeString(beneLine3)
        dest.writeString(beneLine4)
        dest.writeString(titleDetail)
        // Writes flag 1, then the size, then each item's own fields; the reader relies on the size
        // coming before the items.
        if (listDetailPayment == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(listDetailPayment!!.size)
            listDetailPayment?.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        // These three strings come last and must stay after the list, since the reader reaches
        // them only after consuming every item.
        dest.writeString(titleTotalAmount)
        dest.writeString(totalAmount)
        dest.writeString(warningOrInfo)
    }
}
