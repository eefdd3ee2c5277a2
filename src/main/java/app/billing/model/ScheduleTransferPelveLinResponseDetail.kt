/*
 * Holds the nullable purpose from a scheduled transfer's nested detail object.
 */
package app.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScheduleTransferPelveLinResponseDetail(
    @SerializedName("purpose_transaction") val purposeTransaction: String?
)
