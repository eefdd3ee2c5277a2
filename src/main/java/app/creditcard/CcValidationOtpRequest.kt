/*
 * Carries card number, birth date and OTP code, keyed by property name.
 */
package app.creditcard

data class CcValidationOtpRequest(
        val cardNumber: String,
        val birthDate: String,
        val otp: String
)
