/*
 * Describes one account from customer_list_acc in ResultGetData, with balance, currency and debit
 * flag all kept as strings.
 */
package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor; numeric values
 * such as accBal need parsing before use.
 */
data class AccModel (
    @SerializedName("acc_no")val accNo            : String?= "",
    @SerializedName("acc_type")val accType         : String?= "",
    @SerializedName("acc_prod_cd")val accProdCd       : String?= "",
    @SerializedName("acc_prod_name")val accProdName     : String?= "",
    @SerializedName("acc_debet_flag")val accDebetFlag    : String?= "",
    @SerializedName("acc_curr")val accCurr         : String?= "",
    @SerializedName("acc_name")val accName         : String?= "",
    @SerializedName("acc_bal")val accBal          : String?= "",
    @SerializedName("acc_trx_detail")val accTrxDetail    : String?= ""
)
