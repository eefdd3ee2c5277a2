package app.transfer.otherbank.callbacks

import app.model.AccountDetail

/**
 * Callback that takes an AccountDetail and does nothing.
 */
internal object NoOpReceiptHandler : Function1<AccountDetail, Unit> {

    /**
     * Accepts any account, however often it is called, and has no effect.
     */
    override fun invoke(account: AccountDetail) {
        // No operation
    }
}
