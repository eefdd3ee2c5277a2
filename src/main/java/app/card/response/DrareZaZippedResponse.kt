package app.card.response

import app.creditcard.CustomerCardResponse

/**
 * Destructuring yields TNC, lookup, then card; reordering parameters silently swaps the
 * components.
 */
data class DrareZaZippedResponse(
        val drareZaTNCResponse: DrareZaTncResponse,
        val drareZaLookupResponse: DrareZaLookupResponse,
        val creditCardResponse: CustomerCardResponse,
)
