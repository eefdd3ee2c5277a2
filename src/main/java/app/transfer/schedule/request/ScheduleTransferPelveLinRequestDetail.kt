/*
 * Nested detail object, serialized under the parent request's "detail" key.
 */
package app.transfer.schedule.request

import com.google.gson.annotations.SerializedName

data class ScheduleTransferPelveLinRequestDetail(
    @SerializedName("purpose_transaction") val purposeTransaction: String?
)
