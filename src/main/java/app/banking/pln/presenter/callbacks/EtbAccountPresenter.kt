package app.banking.pln.presenter.callbacks

import app.etb.model.ClosedAccountRequest
import app.etb.model.EtbCreateRequest
import app.etb.model.ETBTNCRequestModel

/**
 * Request methods return at once, and each result or error reaches the view later. After
 * clearDisposables the presenter can still start requests; after destroy it cannot.
 */
interface EtbAccountPresenter {
    /**
     * Get purpose account list
     * @param param request parameter
     */
    fun fetchPurposeAccount(param: String)

    /**
     * Submit closed account request
     * @param requestModel [[ClosedAccountRequest]]
     */
    fun submitRequest(requestModel: ClosedAccountRequest)

    /**
     * Submit account creation request
     * @param model [[EtbCreateRequest]]
     */
    fun submitAccountRequest(model: EtbCreateRequest)

    /**
     * Submit TNC request
     * @param model [[ETBTNCRequestModel]]
     */
    fun submitTncRequest(model: ETBTNCRequestModel)

    /**
     * Get TNC list
     */
    fun fetchTnc()

    /**
     * Clear all running requests
     */
    fun clearDisposables()

    /**
     * Show debit accounts on the view
     */
    fun showAccounts()

    /**
     * Dispose all running requests
     */
    fun destroy()
}
