package app.creditcard

/**
 * With no SerializedName, the property names are the JSON keys, so renaming one changes the wire
 * format.
 */
internal data class CCActivateValidationRequest(
        val cardNumber: String,
        val birthDate: String,
        val expireDate: String
)
