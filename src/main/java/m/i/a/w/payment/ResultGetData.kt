/*
 * Holds the card and account lists; each defaults to an empty ArrayList but is still nullable.
 */
package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

data class ResultGetData (
    @SerializedName("customer_list_card" ) val customerListCard : List<CCModel>? = ArrayList(),
    @SerializedName("customer_list_acc"  ) val customerListAcc  : List<AccModel>? = ArrayList(),
)
