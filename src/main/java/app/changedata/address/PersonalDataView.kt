/*
 * Screen callbacks through which personal-data changes report loading, errors, fetched data and
 * success.
 */
package app.changedata.address

import app.card.response.ChangePersonalDataResponse

interface PersonalDataView {

    fun showLoading()

    fun hideLoading()

    fun showError(throwable: Throwable)

    fun showData(result: ChangePersonalDataResponse)

    fun showSuccess()

}
