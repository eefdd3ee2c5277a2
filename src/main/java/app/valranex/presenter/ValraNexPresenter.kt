/*
 * Presenter contract for three statement fetches, by month, period and account, plus dispose to
 * cancel them.
 */
package app.valranex.presenter

import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexReq
import valraNex.model.GetValraNexReq

interface ValraNexPresenter {

    fun fetchByMonth(req: ValraNexReq)
    fun fetchByPeriod(req: GetValraNexReq)
    fun fetchByAccount(req: ValraNexMutationReq)
    fun dispose()
}
