/*
 * Pairs an integer image with teks; both have defaults, so TransferMNCType() builds an empty item.
 */
package app.qris.model

data class TransferMNCType(
    var image: Int = 0,
    var teks: String = ""
)
