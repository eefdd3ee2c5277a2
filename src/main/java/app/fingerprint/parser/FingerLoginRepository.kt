package app.fingerprint.parser

import app.login.model.FingerLoginResponse

/**
 * Source of the finger login registration call that PasscodePresenter uses.
 */
interface FingerLoginRepository {

    /**
     * Submit finger login registration API call
     * @param encryptedPasscode The encrypted passcode provided by user
     * @return Observable of FingerLoginResponse
     */
    fun registerFingerLogin(encryptedPasscode: String): io.reactivex.Observable<FingerLoginResponse>
}
