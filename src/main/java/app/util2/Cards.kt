@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import app.model.CardInfo

/** Status the card service gives an active credit card. */
private const val ACTIVE_CARD_STATUS = "A"

/** Relation of the main card holder; supplementary cards have another one. */
private const val PRIMARY_RELATION = "P"

/** True for a card that is active and carries no block code. */
fun isActiveCard(cardStatus: String?, cardBlockCode: String?): Boolean =
    cardStatus.equals(ACTIVE_CARD_STATUS, ignoreCase = true) && cardBlockCode.isNullOrBlank()

/** [isActiveCard] of [card]. */
fun isActiveCard(card: CardInfo?): Boolean = card != null && isActiveCard(card.cardStatus, card.cardBlockCode)

/** True for a card that cannot be used: not active, or blocked. */
fun isNonActiveCard(card: CardInfo?): Boolean = !isActiveCard(card)

/** [isNonActiveCard] under the name the card pager uses. */
fun isRiAccount(card: CardInfo?): Boolean = isNonActiveCard(card)

/** True for the main card holder's relation. */
fun String?.isPrimaryRelation(): Boolean = this == PRIMARY_RELATION
