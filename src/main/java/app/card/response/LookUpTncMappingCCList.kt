package app.card.response

import app.creditcard.CustomerCardResponse

/**
 * Order differs from DrareZaZippedResponse: lookup comes first, then TNC, then the card list.
 */
data class LookUpTncMappingCCList(
    @JvmField val lookUpResponse: LookUpResponse,
    @JvmField val tncResponse: DrareZaTncResponse,
    @JvmField val ccListResponse: CustomerCardResponse
)
