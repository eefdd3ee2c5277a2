/*
 * Shows a deposit simulation result in a bottom sheet. createBinding inflates the layout and binds
 * its views by hand into a KtaSimulateBinding, failing fast when any view is absent. setupContent
 * then casts binding to that type, reads a title and a DepositSimulateModel from the arguments,
 * and fills four label-and-value rows from the model's pairs. sheet returns this instance for the
 * generic base class.
 */
package app.ui.sheet

import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.deposit.simulation.DepositSimulateModel
import app.format.setClickListener
import app.ui.binding.KtaSimulateBinding
import com.elvera.mbanking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SimulateDepositBottomSheet : BaseSheetFragment<SimulateDepositBottomSheet, ViewBinding>() {
    override fun createBinding(): ViewBinding {
        // Each lookup below searches this freshly inflated view, which is not attached to any
        // parent.
        val view = this.layoutInflater.inflate(R.layout.bottom_sheet_kta_deposit_simulate, null, false)
        // Binds each required view by id and reports the first one missing
        var missingId = R.id.img_close
        val imgClose = view.findViewById<AppCompatImageView>(R.id.img_close)
        // For example, if tv_result_interest is absent, missingId was set to it just before its
        // lookup, the deeper lookups never run, and the exception names that id.
        if (imgClose != null) {
            missingId = R.id.tv_result_estimated_yield
            val tvResultEstimatedYield = view.findViewById<TextView>(R.id.tv_result_estimated_yield)
            if (tvResultEstimatedYield != null) {
                missingId = R.id.tv_result_interest
                val tvResultInterest = view.findViewById<TextView>(R.id.tv_result_interest)
                if (tvResultInterest != null) {
                    missingId = R.id.tv_result_nominal_simulation
                    val tvResultNominalSimulation = view.findViewById<TextView>(R.id.tv_result_nominal_simulation)
                    if (tvResultNominalSimulation != null) {
                        missingId = R.id.tv_result_tenor
                        val tvResultTenor = view.findViewById<TextView>(R.id.tv_result_tenor)
                        if (tvResultTenor != null) {
                            missingId = R.id.tv_title_estimated_yield
                            val tvTitleEstimatedYield = view.findViewById<TextView>(R.id.tv_title_estimated_yield)
                            if (tvTitleEstimatedYield != null) {
                                missingId = R.id.tv_title_interest
                                val tvTitleInterest = view.findViewById<TextView>(R.id.tv_title_interest)
                                if (tvTitleInterest != null) {
                                    missingId = R.id.tv_title_kta_deposit_simulate
                                    val tvTitleKtaDepositSimulate =
                                        view.findViewById<TextView>(R.id.tv_title_kta_deposit_simulate)
                                    if (tvTitleKtaDepositSimulate != null) {
                                        missingId = R.id.tv_title_nominal_simulation
                                        val tvTitleNominalSimulation =
                                            view.findViewById<TextView>(R.id.tv_title_nominal_simulation)
                                        if (tvTitleNominalSimulation != null) {
                                            missingId = R.id.tv_title_tenor
                                            val tvTitleTenor = view.findViewById<TextView>(R.id.tv_title_tenor)
                                            if (tvTitleTenor != null) {
                                                // This is reached only when all ten lookups succeed.
                                                // The root view must be a LinearLayout because it is
                                                // cast here.
                                                return KtaSimulateBinding(
                                                    view as LinearLayout,
                                                    imgClose,
                                                    tvResultEstimatedYield,
                                                    tvResultInterest,
                                                    tvResultNominalSimulation,
                                                    tvResultTenor,
                                                    tvTitleEstimatedYield,
                                                    tvTitleInterest,
                                                    tvTitleKtaDepositSimulate,
                                                    tvTitleNominalSimulation,
                                                    tvTitleTenor
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, and the exception reports the resource name of
        // the id recorded in missingId.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun setupContent() {
        // The argument keys are literal strings that the caller must use exactly, spaces included.
        val userTitle = arguments?.getString("Title KTA Deposit Simulate")
        // On API 33 and above the class-typed getParcelable is used; older versions fall back to
        // the untyped overload.
        val getData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("Simulate Model", DepositSimulateModel::class.java)
        } else{
            arguments?.getParcelable<DepositSimulateModel>("Simulate Model")
        }
        val binding = binding as KtaSimulateBinding
        binding.tvTitleKtaDepositSimulate.text = userTitle

        // Without a model, only the title is set and the close icon gets no click handler.
        getData?.let { data ->
            binding.apply {
                // This uses the fragment's own dismiss rather than bottomSheet.dismiss.
                imgClose.setClickListener { dismiss() }
                // Each model field is a pair whose first value labels the row and whose second is
                // its result, for example first Tenor and second 12 Months.
                tvTitleNominalSimulation.text = data.nominalSimulation.first
                tvResultNominalSimulation.text = data.nominalSimulation.second
                tvTitleTenor.text = data.tenor.first
                tvResultTenor.text = data.tenor.second
                tvTitleInterest.text = data.interest.first
                tvResultInterest.text = data.interest.second
                tvTitleEstimatedYield.text = data.estimatedYield.first
                tvResultEstimatedYield.text = data.estimatedYield.second
            }
        }
    }

    /**
     * Returns this instance, which gives the base class the concrete sheet type.
     */
    override val sheet: SimulateDepositBottomSheet get() {
        return this
    }
}
