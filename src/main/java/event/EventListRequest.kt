package event

import com.google.gson.annotations.SerializedName

/**
 * Null fields are omitted by default Gson serialization.
 */
data class EventListRequest(@field:SerializedName("c318") var c318 : String? = null,
                        @field:SerializedName("page") var page : Int? = null)
