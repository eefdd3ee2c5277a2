package app.creditcard

/**
 * No annotations here, so each property name is sent as the JSON key.
 */
internal data class CCValidationOTPRequest(
        val cardNumber: String,
        val birthDate: String,
        val otp: String
)
