package app.card.response

import app.creditcard.CustomerCardResponse

/**
 * Order differs from DrareZaZippedResponse: lookup comes first, then TNC, then the card list.
 */
data class LookUpTncMappingCCList(
    val lookUpResponse: LookUpResponse,
    val tncResponse: DrareZaTncResponse,
    val ccListResponse: CustomerCardResponse
)
