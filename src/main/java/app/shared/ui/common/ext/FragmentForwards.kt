package app.shared.ui.common.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import app.feature.listener.RequestStatus
import app.util2.getSavedLanguage
import app.util2.showFragmentErrorDefaults as showError
import app.util2.showMessageDefaults as showMessage
import app.util3.AppHelper

// The screen helpers the credit-card application steps import from this package; here they live
// in app.util2.
fun Fragment.showFragmentErrorDefaults(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) =
    showError(tools, error, onDismiss)

fun Fragment.showMessageDefaults(tools: AppHelper, message: String?, requestType: RequestStatus? = null, errorImage: Int = 0, title: String? = null, onDismiss: (() -> Unit)? = null) =
    showMessage(tools, message, requestType, errorImage, title, onDismiss)

/** The app's language as the master data keys are picked by: "en", otherwise "id". */
fun Activity.currentLanguage(): String = if (getSavedLanguage() == "en") "en" else "id"

/** [currentLanguage] of the fragment's activity. */
val Fragment.languageCode: String get() = requireActivity().currentLanguage()
