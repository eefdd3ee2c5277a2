/*
 * Handles both outcomes of a tenure confirmation dialog on the tenure screen. Cancel only closes
 * the screen's loading dialog when one exists. Confirm closes that dialog and shows the shared
 * loading indicator. It then reads the GCN preference and sends the mini statement request with
 * the screen's card number, the plan passed at construction and the screen's detail list.
 */
package app.installment.ui

import app.installment.InstallmentEligiblePlanModel
import app.ui.callbacks.DialogActionListener
import app.util3.GlobalConst
import com.elvera.mbanking.view.installment.InstallmentTenureActivity

class InstallmentTenureDialogCallback constructor(
    private val activity: InstallmentTenureActivity,
    private val request: InstallmentEligiblePlanModel
) : DialogActionListener {
    override fun onCancel() {
        if (activity.loadingDialog != null) activity.loadingDialog!!.dismiss()
    }

    override fun onConfirm() {
        if (activity.loadingDialog != null) activity.loadingDialog!!.dismiss()
        activity.preferenceHelper.showLoading(activity)
        val gcn: String = activity.tenureRepository.getPref(
            GlobalConst.GCN
        )
        activity.tenurePresenter.sendMiniStatement(
            gcn,
            activity.cardNumber,
            request,
            activity.installmentDetailList
        )
    }
}
