/*
 * Holds one event entry read from JSON: its title, description, image URL, deal text and date
 * range.
 */
package event

import com.google.gson.annotations.SerializedName

data class EventModel(@field:SerializedName("event_title") val eventTitle: String,
                      @field:SerializedName("event_title_desc") val eventTitleDesc: String,
                      @field:SerializedName("event_img_url") val eventImgUrl: String,
                      @field:SerializedName("event_deal_desc") val eventDealDesc: String,
                      @field:SerializedName("start_date") val startDate: String,
                      @field:SerializedName("end_date") val endDate: String)
