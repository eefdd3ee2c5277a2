package statement

import com.google.gson.annotations.SerializedName

data class StatementModel(@field:SerializedName("billing_date") val billingDate: String,
                           val file: String,
                           @field:SerializedName("url") var pdfUrl: String? = null)
{
    fun getBillingYear(): Int
    {
        // Needs a four-digit year prefix; shorter or non-numeric input throws.
        return billingDate.slice(0..3).toInt()
    }

    fun getBillingMonth(): String
    {
        return billingDate.slice(4..5)
    }
}
