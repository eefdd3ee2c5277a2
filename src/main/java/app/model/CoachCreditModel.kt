/*
 * Holds a list of CardInfo entries, empty by default.
 */
package app.model

data class CoachCreditModel(
    var list: List<CardInfo> = mutableListOf(),
)
