/*
 * Callbacks a presenter uses to drive a result screen. They cover a loading toggle, the
 * registration header, the link status summary, the user data and the occupation categories.
 */
package app.view.calroren

import app.feature.listener.ResponseListener
import calroren.response.LinkStatusModel
import calroren.response.OccupationModel
import calroren.response.RegistrationModel
import calroren.response.UserDataModel

interface CalroRenResultView : ResponseListener {

    fun setLoading(loading: Boolean)

    fun showHeader(model: RegistrationModel)

    fun showSummary(model: LinkStatusModel)

    fun showResult(model: UserDataModel)

    fun showCategories(categories: List<OccupationModel>)
}
