@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.feature.listener.RequestStatus
import app.feature.listener.ResponseListener
import app.util3.AppHelper
import com.androidnetworking.error.ANError
import com.elvera.mbanking.R

/** Hands a response message to the listener's onMessage, tagged with [status]. */
@JvmOverloads
fun ResponseListener.showErrorMessage(message: String?, status: RequestStatus = RequestStatus.NO_TYPE) {
    onMessage(message ?: "", status)
}

/** The same for the scheduled-transfer screens, whose view shows a message in its dialog. */
fun app.melmeren.view.MelmeRenDetailView.showErrorMessage(message: String?) {
    showDialog(message ?: "", RequestStatus.NO_TYPE)
}

/** Hands a failed request's throwable to the listener's onError, tagged with [status]. */
@JvmOverloads
fun ResponseListener.showThrowableError(error: Throwable, status: RequestStatus = RequestStatus.NO_TYPE) {
    onError(error, status)
}

/**
 * Splits a server message into title and body: the text is first narrowed to the saved language
 * ("Indonesian\nEnglish"), then cut at '|' ("title|body"). Without '|' the title is the generic
 * failure title and the body is the whole text.
 */
fun Context.splitTitleBody(tools: AppHelper, message: String): Pair<String, String> {
    val localized = tools.pickLocalizedText(this, message)
    return Pair(tools.extractMessage(this, localized, "t"), tools.extractMessage(this, localized, "b"))
}

/**
 * Shows a server message in the error dialog. The title is [title] when given, else the title part
 * of the message; [errorImage] 0 keeps the broken-heart image. Closing the dialog runs
 * [onDismiss]; for a blocked account the user is sent back to login first.
 */
@JvmOverloads
fun Context.showMessageDialog(
    tools: AppHelper,
    message: String?,
    requestType: RequestStatus? = null,
    errorImage: Int = 0,
    title: String? = null,
    onDismiss: (() -> Unit)? = null
) {
    val (messageTitle, body) = splitTitleBody(tools, message ?: "")
    showErrorAlert(title ?: messageTitle, body, if (errorImage != 0) errorImage else R.drawable.icon_error_broken_heart) {
        if (requestType == RequestStatus.BLOCKED_ACCOUNT && this is Activity) {
            AppHelper.logoutToLogin(this)
        }
        onDismiss?.invoke()
    }
}

/** The app's error dialog: an image, a title, a text and one OK button that runs [onClose]. */
private fun Context.showErrorAlert(title: String, body: String, iconRes: Int, onClose: () -> Unit) {
    if (this is Activity && (isFinishing || isDestroyed)) return
    AlertDialog.Builder(this)
        .setIcon(iconRes)
        .setTitle(title)
        .setMessage(body)
        .setCancelable(false)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onClose()
        }
        .show()
}

/** [showMessageDialog] under the name some screens use. */
fun Context.showMessageDialogDefaults(
    tools: AppHelper,
    message: String?,
    requestType: RequestStatus? = null,
    errorImage: Int = 0,
    title: String? = null,
    onDismiss: (() -> Unit)? = null
) = showMessageDialog(tools, message, requestType, errorImage, title, onDismiss)

/** [showMessageDialog] for a failed request of the given status. */
fun Context.statusErrorDialog(
    tools: AppHelper,
    message: String?,
    requestType: RequestStatus? = null,
    onDismiss: (() -> Unit)? = null
) = showMessageDialog(tools, message, requestType, onDismiss = onDismiss)

/**
 * Shows a failed request. Session and server-state codes (401, 403, 500, 502, 555) go to
 * [AppHelper.handleErrorCodeSimple] (login or maintenance); anything else shows the error dialog,
 * "no connection" when no response came back, and runs [onDismiss] when it is closed. Every error
 * is recorded.
 */
@JvmOverloads
fun Context.showErrorDialog(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) {
    AppHelper.recordException(error)
    val code = (error as? ANError)?.errorCode ?: 0
    if (code in SERVER_STATE_CODES && this is Activity) {
        tools.handleErrorCodeSimple(this, code.toString())
        return
    }
    val noConnection = code == 0
    showErrorAlert(
        getString(if (noConnection) R.string.no_internet else R.string.gagal),
        getString(if (noConnection) R.string.koneksi_terputus else R.string.please_try_again),
        if (noConnection) R.drawable.no_internet_ss else R.drawable.icon_error_broken_heart
    ) { onDismiss?.invoke() }
}

private val SERVER_STATE_CODES = setOf(401, 403, 500, 502, 555)

/** [showErrorDialog] under the name some screens use. */
fun Context.showErrorDialogDefaults(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) =
    showErrorDialog(tools, error, onDismiss)

/** [showErrorDialog] for an error the screen did not expect. */
fun Context.unexpectedErrorDialog(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) =
    showErrorDialog(tools, error, onDismiss)

/**
 * The plain error handling of a screen: the error is recorded; a response code goes to
 * [AppHelper.handleErrorCodeSimple], no response at all shows the "no connection" dialog.
 */
fun Activity.handleActivityError(tools: AppHelper, error: Throwable) {
    AppHelper.recordException(error)
    if (error is ANError) {
        if (error.errorCode != 0) {
            tools.handleErrorCodeSimple(this, error.errorCode.toString())
        } else {
            tools.showDismissibleFailedDialog(
                this, R.drawable.no_internet_ss,
                getString(R.string.no_internet), getString(R.string.koneksi_terputus)
            )
        }
    }
}

/** Shows a server message, narrowed to the saved language, as the red error toast. */
fun Context.showErrorToast(tools: AppHelper, message: String?) {
    tools.showErrorToast(this, tools.pickLocalizedText(this, message ?: ""))
}

/** [showErrorDialog] from a fragment, on its activity. */
fun Fragment.showFragmentError(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) {
    requireActivity().showErrorDialog(tools, error, onDismiss)
}

/** [showFragmentError] under the name some screens use. */
fun Fragment.showFragmentErrorDefaults(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) =
    showFragmentError(tools, error, onDismiss)

/** [showFragmentError] under the name some screens use. */
fun Fragment.showErrorDefaults(tools: AppHelper, error: Throwable, onDismiss: (() -> Unit)? = null) =
    showFragmentError(tools, error, onDismiss)

/** [showMessageDialog] from a fragment, on its activity. */
fun Fragment.showMessageDefaults(
    tools: AppHelper,
    message: String?,
    requestType: RequestStatus? = null,
    errorImage: Int = 0,
    title: String? = null,
    onDismiss: (() -> Unit)? = null
) = requireActivity().showMessageDialog(tools, message, requestType, errorImage, title, onDismiss)

/** [showMessageDialog] from a fragment, on its activity. */
fun Fragment.showMessageDialog(
    tools: AppHelper,
    message: String?,
    requestType: RequestStatus? = null,
    errorImage: Int = 0,
    title: String? = null,
    onDismiss: (() -> Unit)? = null
) = requireActivity().showMessageDialog(tools, message, requestType, errorImage, title, onDismiss)

/** [showMessageDialog] on [context], in the form the PDAM payment status collector calls it. */
fun showMessageDialogDefaults(context: Context, tools: AppHelper, message: String?, msgTag: RequestStatus? = null) =
    context.showMessageDialog(tools, message, msgTag)

/** [showErrorDialog] on [context], in the form the PDAM payment status collector calls it. */
fun showErrorDialogDefaults(context: Context, tools: AppHelper, error: Throwable) = context.showErrorDialog(tools, error)
