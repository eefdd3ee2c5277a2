/*
 * Applies an option picked from an address picker sheet. It resets the field's state, then stores
 * the option and its title in one of four view-model states, chosen by which field opened the
 * sheet.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import app.model.GeneralOptionModel
import app.util.AppUtils
import com.elvera.mbanking.customview.MNCNewEditText

class OptionSelectedHandler(
    private val mnc: MNCNewEditText,
    private val activity: DebitDeliveryAddressFormActivity
) : (GeneralOptionModel) -> Unit {
    override fun invoke(opt: GeneralOptionModel) {
        mnc.resetState()
        
        val title = opt.title
        val boundUpdate = activity.binding
        
        // The match is by view id; a field outside the four pickers is reset but stores nothing.
        when (mnc.id) {
            boundUpdate.fifthEditText.id -> {
                AppUtils.setLiveValue(title, opt, activity.viewModel.accountDetailState)
            }
            boundUpdate.secondEditText.id -> {
                AppUtils.setLiveValue(title, opt, activity.viewModel.cardDetailState)
            }
            boundUpdate.thirdEditText.id -> {
                AppUtils.setLiveValue(title, opt, activity.viewModel.holdBalanceState)
            }
            boundUpdate.eighthEditText.id -> {
                AppUtils.setLiveValue(title, opt, activity.viewModel.detailWithHoldState)
            }
        }
    }

}
