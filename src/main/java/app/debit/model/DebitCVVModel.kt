/*
 * Holds an optional card CVV, expiry date and session key.
 */
package app.debit.model

data class DebitCVVModel(val cardCVV : String? = null,
                         val cardExpiredDate : String? = null,
                         val sessionKey: String? = null
)
