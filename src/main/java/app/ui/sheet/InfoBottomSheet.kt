/*
 * A bottom sheet that shows a title and a description. Both are passed as fragment arguments
 * through newInstance and read back when the content is set up. Tapping the icon dismisses the
 * sheet.
 */
package app.ui.sheet

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.databinding.InfoRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoBottomSheet : BaseSheetFragment<InfoBottomSheet, ViewBinding>() {

    companion object {
        /**
         * The values are stored under fixed keys in the arguments bundle, which survives fragment
         * recreation, and setupContent reads them back under the same keys.
         */
        fun newInstance(title: String, desc: CharSequence): InfoBottomSheet {
            val fragment = InfoBottomSheet()
            val bundle = Bundle().apply {
                putString("title_key", title)
                putCharSequence("desc_key", desc)
            }
            fragment.arguments = bundle
            return fragment
        }
    }



    override fun createBinding(): ViewBinding =
        InfoRowBinding.inflate(layoutInflater)

    override val sheet: InfoBottomSheet get() {
        return this
    }

    override fun setupContent() {
        val binding = binding as InfoRowBinding

        // Without arguments, no text is set and the icon gets no dismiss listener.
        arguments?.let {
            // The title goes into the subtitle view and the description into the title view, and a
            // missing value shows as empty.
            binding.subtitleText.setText(it.getString("title_key").orEmpty())
            binding.titleText.text = it.getCharSequence("desc_key") ?: ""
            binding.iconImage.setOnClickListener(DialogDismissClickListener(this))
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the base class tears down the view.
        requireDialog().dismiss()
        super.onDestroyView()
    }


}
