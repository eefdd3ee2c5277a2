/*
 * Holds a place and a date as two strings, compared by value.
 */
package app.ocr.handler

data class PlaceAndDateOfBirth(
    val place: String,
    val date: String
)
