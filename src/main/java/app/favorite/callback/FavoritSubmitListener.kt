/*
 * On confirm, builds a TRANSFER favorite request from the sheet's destination account, alias and
 * flag plus the activity's stored preference and bank fields. It keeps the request on the activity
 * and emits it to detailRequests. Closing the sheet does nothing.
 */
package app.favorite.callback

import app.ui.sheet.AddFavoriteSheet
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity
import favorite.AddFavModel
import payment.request.AddFavoriteRequest

class FavoritSubmitListener(
    private val activity: AddFavoritActivity
) : AddFavoriteSheet.AddFavoriteListener {
    override fun onClose() {
    }

    override fun onConfirm(item: AddFavModel) {
        with(activity){
            favoriteRequest = AddFavoriteRequest(
                "TRANSFER",
                item.rekTujuan,
                item.namaAliasFav,
                item.flagging,
                realmHelper.getPref("c318"),
                bankSwiftCode,
                bankCode,
                bankName
            )

            viewModel.detailRequests.tryEmit(favoriteRequest)
        }
    }
}
