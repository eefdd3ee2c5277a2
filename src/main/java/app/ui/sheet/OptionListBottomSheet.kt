/*
 * Shows a non-cancelable bottom sheet that lists GeneralOptionModel entries, marks the current
 * choice with an icon the caller supplies, and reports a pick or a close to an
 * OptionSelectListener. setupContent sets the texts and rebuilds the container with one
 * item_list_option row per option, bound through OptionTitleBinding. It also wires the close icon.
 * A tap on a row title or on the close icon dismisses the sheet first, then calls the callback.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import app.format.setClickListener
import app.model.GeneralOptionModel
import app.ui.binding.BottomSheetOptionListBinding
import app.ui.binding.OptionTitleBinding
import com.elvera.mbanking.R

class OptionListBottomSheet(
    private val title: String,
    private val subTitle: String,
    private val selectedOption: String,
    private val optionList: List<GeneralOptionModel>,
    val callback: OptionSelectListener,
    private val selectedIconRes: Int
) : BaseSheetFragment<OptionListBottomSheet, BottomSheetOptionListBinding>() {

    override val sheet: OptionListBottomSheet
        get() = this

    override fun createBinding(): BottomSheetOptionListBinding =
        BottomSheetOptionListBinding.inflate(layoutInflater)

    override fun setupContent() {
        // With cancel disabled, the back press and outside taps do nothing, so the user closes the
        // sheet only through a row or the close icon.
        bottomSheet.setCancelable(false)

        binding.run {
            titleText.text = title
            subtitleText.text = subTitle
            optionContainer.removeAllViews()
            optionList.forEach { option ->
                val optionView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_list_option, optionContainer, false)
                OptionTitleBinding.bind(optionView).apply {
                    titleText.text = option.title
                    titleText.setClickListener {
                        bottomSheet.dismiss()
                        callback.onOptionSelected(option)
                    }
                    // selectedOption may hold either a title or a code: a row matches when its
                    // title equals it, or when its code is non-blank and equals it. Example:
                    // selectedOption "TRF" marks an option with code "TRF" and title "Transfer"; a
                    // blank code never matches by code.
                    if (option.title == selectedOption || (!option.code.isBlank() && option.code == selectedOption)) {
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, selectedIconRes, 0
                        )
                    } else {
                        // Rows that do not match are set to have no compound drawables at all.
                        titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                optionContainer.addView(optionView)
            }
            closeImage.setClickListener {
                bottomSheet.dismiss()
                callback.onClose()
            }
        }

    }

    interface OptionSelectListener {
        fun onOptionSelected(option: GeneralOptionModel)
        fun onClose()
    }
}
