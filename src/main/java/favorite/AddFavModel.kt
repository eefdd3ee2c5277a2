/*
 * Collects the mutable values of one favorite transfer entry, each starting empty, with no bank
 * data set.
 */
package favorite

import app.model.TrfBankListResultItem

data class AddFavModel(
    var jenisTrf: String = "",
    var rekTujuan: String = "",
    var namaPemilikRek: String = "",
    var bankData: TrfBankListResultItem? = null,
    var namaAliasFav: String = "",
    var flagging: String = ""
)
