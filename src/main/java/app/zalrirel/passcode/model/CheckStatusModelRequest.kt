/*
 * Gson body for a status check, keyed "phone_number", empty by default.
 */
package app.zalrirel.passcode.model

import com.google.gson.annotations.SerializedName

data class CheckStatusModelRequest(@SerializedName("phone_number") private var phoneNumber: String? = "")
