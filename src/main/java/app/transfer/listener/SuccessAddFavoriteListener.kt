/*
 * Builds a favorite entry on the success screen once the user submits a name, and sends it through
 * the activity's service. The transfer key comes from the global transfer type. The request also
 * carries the recipient name, a decrypted c318 preference, secondaryDetail, primaryDetail and the
 * creditor bank name. Closing the sheet does nothing, so no favorite is added.
 */
package app.transfer.listener

import app.util3.GlobalPrefs

import app.favorite2.FavoriteContract
import app.ui.sheet.AddFavoriteSheet2
import com.elvera.mbanking.view.transferNew.view.TransferNewSuccessActivity
import favorites.model.FavoriteAddRequestModel

class SuccessAddFavoriteListener(private val activity: TransferNewSuccessActivity):
    AddFavoriteSheet2.AddFavoriteListener {
    override fun onClose() {}
    override fun onNameSubmitted(item: String) {
        val transferChannel = GlobalPrefs.getInstance().glO_TF_TYPE
        // Any channel other than W, X or PELVELIN is filed as an off-us transfer.
        var transferKey = "TRANSFER OFF US"
        // Example: type W gives TRANSFER ON US and PELVELIN gives TRANSFER PELVELIN. The
        // comparisons are case-sensitive, so x stays off-us.
        if (transferChannel.equals("W") || transferChannel.equals("X")) {
            transferKey = "TRANSFER ON US"
        } else if (transferChannel.equals("PELVELIN")) {
            transferKey = "TRANSFER PELVELIN"
        }
        val service = activity.service
        val accountHolder = activity.recipientName
        val accountBrand = activity.realmHelper.getDecryptedPref("c318")
        // An empty bank code falls back to the default; a missing one stays null
        val bankCodeValue = activity.secondaryDetail?.let {
            if (it.isEmpty()) "BUMIIDJA" else it
        }
        val sourceAccount = activity.primaryDetail
        // Arguments are positional and must match FavoriteAddRequestModel's constructor order; a
        // null creditorBankName is sent as an empty string.
        service.addFavorite(
            FavoriteAddRequestModel(
                "TRANSFER",
                accountHolder,
                item,
                transferKey,
                accountBrand,
                bankCodeValue,
                sourceAccount,
                activity.creditorBankName ?: "",
            )
        )
    }
}
