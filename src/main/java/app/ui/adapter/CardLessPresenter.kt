package app.ui.adapter

import app.transfer.inquiry.TransferHistoryResponseModel

/**
 * Holds the callback of the cardless history rows: [ChangeTaspenClickAction] and
 * [RemoveCardLessClickAction] read it when a row's change or remove action is tapped.
 */
class CardLessPresenter {

    interface Callback {
        fun onChange(item: TransferHistoryResponseModel)
        fun onRemove(item: TransferHistoryResponseModel)
    }

    var callback: Callback? = null
}
