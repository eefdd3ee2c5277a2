package app.debit.card.listeners

import android.app.Activity
import app.domain.usecase.AreaLookupUseCase.AreaLevel
import app.model.GeneralOptionModel
import app.ui.extensions.UiState
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.LinearFormToolbarBinding
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitDeliveryAddressFormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Feeds the delivery-address form from the view model: the submit state, the area lists (each
 * opens its picker once loaded), the four area choices (a choice clears the levels below it; the
 * sub-district brings its postal code) and the save/delete results (success closes the form with
 * result 4000). Each flow is collected in its own coroutine of the given scope.
 */
class CollectDataCoroutine(
    private val activity: DebitDeliveryAddressFormActivity,
    private val binding: LinearFormToolbarBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        scope.launch { viewModel.isLoading.collect { binding.button.isEnabled = it } }
        scope.launch {
            viewModel.locationState.collect { (state, level) -> showAreas(state, level) }
        }
        scope.launch {
            viewModel.accountDetails.collect { (title, option) ->
                binding.fifthEditText.text = title
                activity.provinceId = option.code
                clearCity()
                activity.updateSubmitEnabled()
            }
        }
        scope.launch {
            viewModel.cardDetails.collect { (title, option) ->
                binding.secondEditText.text = title
                activity.cityId = option.code
                clearDistrict()
                activity.updateSubmitEnabled()
            }
        }
        scope.launch {
            viewModel.holdBalanceDetails.collect { (title, option) ->
                binding.thirdEditText.text = title
                activity.districtId = option.code
                clearSubDistrict()
                activity.updateSubmitEnabled()
            }
        }
        scope.launch {
            viewModel.detailWithHoldDetails.collect { (title, option) ->
                binding.eighthEditText.text = title
                activity.subDistrictId = option.code
                // The sub-district option carries its postal code.
                if (option.lookupCode.isNotEmpty()) binding.fourthEditText.text = option.lookupCode
                activity.updateSubmitEnabled()
            }
        }
        scope.launch { viewModel.addressCreateState.collect { showResult(it) } }
        scope.launch { viewModel.transactionState.collect { showResult(it) } }
    }

    private fun clearCity() {
        binding.secondEditText.text = ""
        activity.cityId = ""
        activity.cityOptions = emptyList()
        clearDistrict()
    }

    private fun clearDistrict() {
        binding.thirdEditText.text = ""
        activity.districtId = ""
        activity.districtOptions = emptyList()
        clearSubDistrict()
    }

    private fun clearSubDistrict() {
        binding.eighthEditText.text = ""
        activity.subDistrictId = ""
        activity.subDistrictOptions = emptyList()
    }

    private fun showAreas(state: UiState<List<GeneralOptionModel>>, level: AreaLevel) {
        val tools = activity.tools
        when (state) {
            is UiState.Loading -> if (!tools.isDialogShowing()) tools.showLoading(activity)
            is UiState.Error -> {
                tools.dismissDialog()
                activity.showErrorDialogDefaults(tools, state.throwable)
            }
            is UiState.Failed -> {
                tools.dismissDialog()
                activity.showMessageDialogDefaults(tools, state.failedMessage, state.requestType)
            }
            is UiState.Success -> {
                tools.dismissDialog()
                val options = state.data
                with(activity) {
                    when (level) {
                        AreaLevel.PROVINCE -> {
                            provinceOptions = options
                            showOptionPicker(getString(R.string.province), getString(R.string.office_province_hint),
                                binding.fifthEditText, provinceId, options)
                        }
                        AreaLevel.CITY -> {
                            cityOptions = options
                            showOptionPicker(getString(R.string.city), getString(R.string.office_city_hint),
                                binding.secondEditText, cityId, options)
                        }
                        AreaLevel.DISTRICT -> {
                            districtOptions = options
                            showOptionPicker(getString(R.string.district), getString(R.string.office_district_hint),
                                binding.thirdEditText, districtId, options)
                        }
                        AreaLevel.SUB_DISTRICT -> {
                            subDistrictOptions = options
                            showOptionPicker(getString(R.string.sub_district), getString(R.string.office_sub_district_hint),
                                binding.eighthEditText, subDistrictId, options)
                        }
                    }
                }
            }
        }
    }

    private fun showResult(state: UiState<String>) {
        val tools = activity.tools
        when (state) {
            is UiState.Loading -> if (!tools.isDialogShowing()) tools.showLoading(activity)
            is UiState.Error -> {
                tools.dismissDialog()
                activity.showErrorDialogDefaults(tools, state.throwable)
            }
            is UiState.Failed -> {
                tools.dismissDialog()
                activity.showMessageDialogDefaults(tools, state.failedMessage, state.requestType)
            }
            is UiState.Success -> {
                tools.dismissDialog()
                // 4000: the result the change form (ChangeResultListener) reloads its addresses on.
                activity.setResult(4000)
                activity.finish()
            }
        }
    }
}
