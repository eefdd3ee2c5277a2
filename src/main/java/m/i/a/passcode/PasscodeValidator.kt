/*
 * Passcode checks that return a string resource id for the first failed rule, or null when the
 * input is valid. validatePasscode rejects empty input, then the exact value "Motion12", then
 * anything other than letters, digits and spaces. The confirmation check tests for emptiness
 * before equality.
 */
package m.i.a.passcode

import com.elvera.mbanking.R
import java.util.regex.Pattern

fun validatePasscode(passcode: String): Int? {

    when {

        passcode.isEmpty() -> return R.string.new_passcode_cannot_be_empty

        passcode == "Motion12" -> return R.string.jangan_pakai_contoh_passcode

        !Pattern.compile("^[a-zA-Z0-9 ]*$").matcher(passcode).matches() ->  return R.string.passcode_doesnt_meet_the_requirement

        else -> return null
    }

}

fun validatePasscodeConfirmation(passcode: String, confirmPasscode: String): Int? {

    when {
        confirmPasscode.isEmpty() -> return R.string.confirmation_new_passcode_cannot_be_empty
        confirmPasscode != passcode -> return R.string.passcode_does_not_match
        else -> return null
    }
}
