/*
 * Reloads the occupation list in a language derived from the saved setting.
 */
package app.view.calroren

import android.view.View
import app.util2.getSavedLanguage
import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity

class AdditionalInfoLanguageToggleListener(
    private val activity: MPAdditionalInformationActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A saved value of "en" yields "en"; any other value yields "id".
        val newLanguage = if (activity.getSavedLanguage() != "en") "id" else "en"
        activity.viewModel.fetchOccupations(newLanguage)
    }
}
