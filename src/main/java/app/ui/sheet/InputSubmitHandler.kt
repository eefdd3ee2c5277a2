/*
 * Submit handler that passes the count field's text, trimmed of surrounding whitespace, to the
 * owner's favoriteCallback, then dismisses the owner sheet; "  Home " is submitted as "Home".
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.EditTextCountBinding

class InputSubmitHandler(
    private val owner: AddFavoriteSheet2,
    private val binding: EditTextCountBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.favoriteCallback?.onNameSubmitted(
            binding.countEditText.text.trim().toString()
        )
        owner.dismiss()
    }
}
