package app.ui.callbacks

import android.content.Context

/**
 * The card helpers as the debit request screens call them (CardUtils.parseCardType(code),
 * CardUtils.getCardTypeLabel(context, code)): the same as the String/Context extensions of
 * CardUtils.kt.
 */
object CardUtils {
    @JvmStatic
    fun parseCardType(cardType: String?): CardType = cardType.orEmpty().parseCardType()

    @JvmStatic
    fun getCardTypeLabel(context: Context, cardType: String?): String = context.getCardTypeLabel(cardType.orEmpty())
}
