/*
 * Bottom sheet that shows an image layout and hands its icon click to a RetryOnClickListener built
 * with this sheet; it reads no arguments and holds no state.
 */
package app.ui.sheet

import com.elvera.mbanking.databinding.ImageBinding

class HowOpenEStatementSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ImageBinding>(){
    override fun createBinding() = ImageBinding.inflate(layoutInflater)

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun setupContent() {
        binding.icon.setOnClickListener(RetryOnClickListener(this))
    }

    companion object {
        const val DEFAULT_PEEK = 0
    }

}
