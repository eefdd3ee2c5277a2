/*
 * Bottom sheet that lists options passed in its arguments bundle and reports the one tapped.
 * setupContent reads the title, subtitle, language, current selection and a JSON array of
 * GeneralOptionCCModel, then inflates one row per option and marks the selected row with a check
 * icon. Tapping a row or the close icon dismisses the sheet first and then calls the listener,
 * which setListener must supply before showing; with no listener, taps only dismiss.
 */
package app.ui.sheet

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.format.setClickListener
import app.model.GeneralOptionCCModel
import app.ui.binding.BottomSheetOptionListBinding
import app.ui.binding.OptionTitleBinding
import app.util3.AppHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvera.mbanking.R

class TransferOptionSheet : BaseSheetFragment<TransferOptionSheet, ViewBinding>() {

    interface OptionListener {
        fun onItemSelected(option: GeneralOptionCCModel)
        fun onClose()
    }

    internal var listener: OptionListener? = null

    fun setListener(listener: OptionListener) {
        this.listener = listener
    }

    override fun createBinding(): ViewBinding = BottomSheetOptionListBinding.inflate(layoutInflater)

    override fun setupContent() {
        // Back press and outside taps are disabled, so the sheet closes only through a row or the
        // close icon.
        bottomSheet.setCancelable(false)

        with(binding as BottomSheetOptionListBinding) {
            arguments?.let { bundle ->
                titleText.text = bundle.getString("TITLE_KEY")
                subtitleText.text = bundle.getString("SUB_KEY")

                val lang = bundle.getString("LANGUAGE_KEY").toString()
                val selected = bundle.getString("SELECTION_KEY")

                val listJson = bundle.getString("LIST_KEY").toString()
                // The TypeToken keeps the element type, so Gson builds GeneralOptionCCModel
                // objects rather than generic maps.
                val type = object : TypeToken<List<GeneralOptionCCModel>>() {}.type
                val items: List<GeneralOptionCCModel> = Gson().fromJson(listJson, type)

                // Clears earlier rows so running setup again doesn't duplicate them.
                optionContainer.removeAllViews()

                items.forEach { item ->
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_list_option, optionContainer, false)
                    val itemBinding = OptionTitleBinding.bind(view)

                    itemBinding.titleText.text = item.localizedName(lang)
                    itemBinding.titleText.setClickListener {
                        bottomSheet.dismiss()
                        listener?.onItemSelected(item)
                    }

                    val selectedCode = AppHelper.firstPart(selected)
                    // Only a row whose code equals the selection's first part gets the check
                    // drawable at its end; every other row is explicitly set to none.
                    if (item.code == selectedCode) {
                        itemBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_check_passcode_done, 0
                        )
                    } else {
                        itemBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                    optionContainer.addView(view)
                }
            }

            closeImage.setClickListener {
                bottomSheet.dismiss()
                listener?.onClose()
            }
        }
    }

    override val sheet: TransferOptionSheet get() = this
}
