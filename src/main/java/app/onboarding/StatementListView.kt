/*
 * View contract that adds, on top of ResponseListener, a callback for a list of onboarding product
 * models.
 */
package app.onboarding

import api.model.OnboardingProductModel
import app.feature.listener.ResponseListener

interface StatementListView : ResponseListener {

    fun showStatementList(statementList: List<OnboardingProductModel>)

}
