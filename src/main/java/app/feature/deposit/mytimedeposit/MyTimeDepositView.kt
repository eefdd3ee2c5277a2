/*
 * Declares callbacks for the my-time-deposit screen: one deposit's detail and its validator items,
 * plus the shared response callbacks.
 */
package app.feature.deposit.mytimedeposit

import app.feature.listener.ResponseListener
import app.deposito.model.DepositoValidatorModel
import app.deposito.model.MyTimeDepositModel

interface MyTimeDepositView : ResponseListener {

    fun showTimeDepositDetail(data: MyTimeDepositModel)

    fun showTimeDepositItems(data: DepositoValidatorModel)

}
