/*
 * Carries card number, birth date and expiry date; Gson keys them by property name.
 */
package app.creditcard

data class CcActivateValidationRequest(
        val cardNumber: String,
        val birthDate: String,
        val expireDate: String
)
