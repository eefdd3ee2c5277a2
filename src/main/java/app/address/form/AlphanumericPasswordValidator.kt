/*
 * Checks the PIN field on each text change. Input shorter than six characters passes, and longer
 * input must fully match a regex from string resources. The result goes to the input layout, then
 * the fragment rechecks its submit state.
 */
package app.address.form

import com.elvera.mbanking.R
import java.util.regex.Pattern

class AlphanumericPasswordValidator(
    private val fragment: CreatePinFragment
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val layout = fragment.binding.pinInput

        // The pattern is only checked once at least 6 characters are entered
        val isValid = when {
            text.length < 6 -> true
            else -> {
                val regex = fragment.getString(R.string.alphanumeric_regex)
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(text)
                // matches() requires the whole text to match, not just a part of it.
                matcher.matches()
            }
        }

        layout.validate(isValid)
        fragment.updateSubmitState()
    }
}
