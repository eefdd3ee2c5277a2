/*
 * Bundles TNC, lookup and card responses; @JvmField exposes each as a plain Java field.
 */
package app.card.response

import app.creditcard.CustomerCardResponse

data class DrareZaZippedResponse(
        @JvmField val drareZaTncResponse: DrareZaTncResponse,
        @JvmField val drareZaLookupResponse: DrareZaLookupResponse,
        @JvmField val creditCardResponse: CustomerCardResponse,
)
