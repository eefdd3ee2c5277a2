/*
 * Calls a CalroRen screen makes on its presenter: three fetches, one registration submit, stop and
 * destroy.
 */
package app.motion.pay.callback

import com.elvera.mbanking.view.calroren.model.CalroRenModel

interface CalroRenView {

    fun stop()
    fun destroy()

    fun fetchOccupations(languageCode: String)
    fun fetchUserData()
    fun fetchLinkStatus()

    fun submitRegistration(requestModel: CalroRenModel)
}
