package event

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; Gson leaves them null when keys are absent.
 */
data class EventListPage(@field:SerializedName("event_list") val eventList : List<EventModel>?,
                         @field:SerializedName("page") private val page : Int?,
                         @field:SerializedName("total_page") val totalPage : Int?)
