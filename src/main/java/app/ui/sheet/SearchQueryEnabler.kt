/*
 * A text-change callback that ignores the query and enables the submit button exactly when the
 * owner reports isNameFilled.
 */
package app.ui.sheet

import com.elvera.mbanking.databinding.EditTextCountBinding
import kotlin.jvm.functions.Function1

class SearchQueryEnabler(
    private val binding: EditTextCountBinding,
    private val owner: AddFavoriteSheet2
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        binding.submitButton.isEnabled = owner.isNameFilled
    }
}
