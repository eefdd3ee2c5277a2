/*
 * Screen contract that gets a favorites result on top of the shared response callbacks.
 */
package app.favorite.view

import app.feature.listener.ResponseListener
import app.version.model.LoginResult

interface FavoriteView : ResponseListener {
    fun showFavoriteList(result: LoginResult)
}
