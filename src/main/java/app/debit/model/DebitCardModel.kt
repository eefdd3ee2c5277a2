/*
 * Holds a card's status, number, type and optional name.
 */
package app.debit.model

data class DebitCardModel(val cardStatus : String,
                          val cardNumber : String,
                          val cardType : String,
                          val cardName: String?)
