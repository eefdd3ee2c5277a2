package app.zalrirel.passcode.model

import m.g.e.g0.c

/**
 * The phone number defaults to an empty string, and null is also accepted.
 */
data class CheckStatusModelRequest(@c("phone_number") private var phoneNumber: String? = "")
