@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import app.ui.callbacks.CardType

/** The credit card product from the first six digits (as the billing summary and upgrade screens draw them). */
@JvmName("detectCardTypeOf")
fun String.detectCardType(): CardType = when (take(6)) {
    "432443" -> CardType.GOLD
    "512630" -> CardType.MASTERCARD
    "426750" -> CardType.PLATINUM
    else -> CardType.UNKNOWN_TYPE
}

/** [detectCardType] of [cardNumber]. */
fun detectCardType(cardNumber: String): CardType = cardNumber.detectCardType()
