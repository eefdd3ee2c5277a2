package app.fingerprint.ui

import android.view.View
import app.tnc.model.TNCListModelRequest
import app.util2.isSelectedLanguageEnglish

/** Stores the code of the selected language and sends it to the view model */
internal class LanguageToggleClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        // Any language other than English maps to "id"; the code is kept on the fragment for later
        // use.
        fragment.languageCode = if (isSelectedLanguageEnglish(fragment.context)) "en" else "id"

        val requestBody =
            TNCListModelRequest(fragment.languageCode)

        fragment.profileViewModel.fetchTncList(requestBody)
    }
}
