/*
 * A reusable bottom sheet with a header, a title and one input field. All its text comes from
 * arguments built in `newInstance`. In change mode the field is prefilled and a delete/save pair
 * is shown. Otherwise a single save button is shown. Every click and text action is handed to a
 * separate handler object that receives this sheet and its binding. The caller sets
 * `onItemListener` through `setOnItemListener`.
 */
package app.ui.sheet

import androidx.core.os.bundleOf
import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.BottomSheetInputWithHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R
import java.util.regex.Pattern

class InputWithHeaderSheet : BaseSheetFragment<InputWithHeaderSheet, BottomSheetInputWithHeaderBinding>() {

    interface InputItemListener {
        fun onSubmit(str: String)
        fun onDeleteClick(str: String)
        fun onSaveClick(str: String)
    }

    /**
     * Only `setOnItemListener` can assign this, because of the private setter.
     */
    var onItemListener: InputItemListener? = null
        private set
    /**
     * This flag and `currentNumber` keep their defaults (false and "") unless `setupContent` finds
     * arguments, so a sheet without arguments opens in add mode.
     */
    var isChangeData = false
    var currentNumber = ""

    /**
     * The pattern is compiled lazily, on first use, because `getString` needs the fragment to be
     * attached to a context.
     */
    val specialCharPattern: Pattern by lazy {
        Pattern.compile(getString(R.string.recepient_special_char_regex))
    }

    override fun createBinding(): BottomSheetInputWithHeaderBinding {
        return BottomSheetInputWithHeaderBinding.inflate(layoutInflater)
    }

    override val sheet: InputWithHeaderSheet get() {
        return this
    }

    override fun setupContent() {
        arguments?.let {
            binding.tvTitle.text = it.getString(ARG_TITLE)
            binding.tvSubTitle.text = it.getString(ARG_SUB_TITLE)
            binding.tvHeaderTitle.text = it.getString(ARG_HEADER)
            binding.etInputNumber.setFieldTitle(it.getString(ARG_INPUT_LABEL).toString())
            binding.etInputNumber.setFieldHint(it.getString(ARG_INPUT_HINT).toString())
            binding.btnSave.text = it.getString(ARG_BUTTON_TEXT)
            isChangeData = it.getBoolean(ARG_IS_CHANGE_DATA)
            currentNumber = it.getString(ARG_NUMBER_PHONE).toString()
        }

        // Example: `newInstance(..., isChangeData = true, currentNumber = "0812")` opens with
        // "0812" in the field and the delete/save pair showing. The defaults open an empty field
        // with only `btnSave`.
        if (isChangeData) {
            binding.etInputNumber.setText(currentNumber)
            binding.llChangeButton.show()
            binding.btnSave.hide()
        } else {
            binding.llChangeButton.hide()
            binding.btnSave.show()
        }

        // Close button
        binding.imgClose.setClickListener(action = DismissOnClick(this@InputWithHeaderSheet))

        // The validator receives the sheet itself as its `viewModel` argument, alongside the
        // binding.
        binding.etInputNumber.setOnTextChangeListener(
            PhoneInputValidator(
                binding = binding,
                viewModel = this@InputWithHeaderSheet
            )
        )

        // Delete button
        binding.btnChangeDelete.setClickListener(
            action = ItemConfirmClickHandler(this@InputWithHeaderSheet, binding)
        )

        // Save changes button
        binding.btnChangeSave.setClickListener(
            action = ItemClickHandler(this@InputWithHeaderSheet, binding)
        )

        // Save button for new data
        binding.btnSave.setClickListener(
            action = ItemClickHandler(this@InputWithHeaderSheet, binding)
        )
    }

    fun setOnItemListener(listener: InputItemListener) {
        this.onItemListener = listener
    }

    /**
     * Reads the binding, so this is valid only while the sheet's view exists.
     */
    fun getInputText(): String {
        return binding.etInputNumber.text
    }

    /**
     * Like `getInputText`, this needs the view to exist.
     */
    fun setInputText(str: String?) {
        binding.etInputNumber.setTextWithOptions(str, true)
    }

    companion object {
        private const val ARG_TITLE = "title_key"
        private const val ARG_SUB_TITLE = "sub_title_key"
        private const val ARG_HEADER = "header_key"
        private const val ARG_INPUT_LABEL = "input_label_key"
        private const val ARG_INPUT_HINT = "input_hint_key"
        private const val ARG_BUTTON_TEXT = "button_text_key"
        private const val ARG_IS_CHANGE_DATA = "is_change_data"
        private const val ARG_NUMBER_PHONE = "current_number"

        /**
         * The values go into the arguments Bundle rather than fields, so the fragment framework
         * keeps them when it recreates the sheet. `setupContent` reads them back under the same
         * keys.
         */
        fun newInstance(
            title: String,
            subTitle: String,
            headerText: String,
            inputLabel: String,
            inputHint: String,
            buttonText: String,
            isChangeData: Boolean = false,
            currentNumber: String = ""
        ): InputWithHeaderSheet {
            return InputWithHeaderSheet().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_SUB_TITLE to subTitle,
                    ARG_HEADER to headerText,
                    ARG_INPUT_LABEL to inputLabel,
                    ARG_INPUT_HINT to inputHint,
                    ARG_BUTTON_TEXT to buttonText,
                    ARG_IS_CHANGE_DATA to isChangeData,
                    ARG_NUMBER_PHONE to currentNumber
                )
            }
        }
    }
}
