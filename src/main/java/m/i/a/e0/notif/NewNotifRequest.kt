/*
 * Gson request body holding notificationID; a null set here is left out by default Gson
 * serialization.
 */
package m.i.a.e0.notif

import com.google.gson.annotations.SerializedName

data class NewNotifRequest(
    @SerializedName("notificationID")
    private var notificationID: Int? = 0){

    fun setNotificationId(notifId: Int?){
        this.notificationID = notifId
    }
}
