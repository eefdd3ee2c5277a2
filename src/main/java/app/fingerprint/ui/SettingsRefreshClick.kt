/*
 * Click lambda that shows the loading indicator first and then sends the fragment's referral
 * request.
 */
package app.fingerprint.ui

import android.view.View

internal class SettingsRefreshClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        fragment.util.showLoading(fragment.context)
        fragment.sendReferralRequest()
    }
}
