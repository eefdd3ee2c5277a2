/*
 * Bottom sheet that shows an image row layout and hands its icon click to an ActionOnClickListener
 * built with this sheet; it reads no arguments and holds no state.
 */
package app.ui.sheet

import com.elvera.mbanking.databinding.ImageRowBinding

class HowOpenValraNexSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ImageRowBinding>(){
    override fun createBinding() = ImageRowBinding.inflate(layoutInflater)

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun setupContent() {
        binding.icon.setOnClickListener(ActionOnClickListener(this))
    }

    companion object {
        const val DEFAULT_PEEK = 0
    }

}
