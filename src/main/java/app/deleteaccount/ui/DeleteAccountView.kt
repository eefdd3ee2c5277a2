/*
 * Callbacks for the delete account screens: loading state, the terms list, and a detail or error
 * response that may be null.
 */
package app.deleteaccount.ui

import app.deleteaccount.model.GenericObjectResponse
import app.deleteaccount.model.TNCDeleteModel
import app.feature.listener.ResponseListener

interface DeleteAccountView : ResponseListener{
    fun showLoading(show: Boolean)
    fun showItems(items: List<TNCDeleteModel>)
    fun showDetail(get: GenericObjectResponse?)
    fun showError(get: GenericObjectResponse?)
}
