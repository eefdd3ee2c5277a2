/*
 * Pairs a background color with a text color, both stored as Int values.
 */
package app.model

data class ColorIconModel(
    val backgroundColor: Int,
    val textColor: Int,
)
