/*
 * Shows an image-and-text bottom sheet whose content area, when tapped, dismisses the sheet and,
 * if a listener is set, opens the system app-details settings screen. The listener is cast to
 * StepSevenCallbackListener, and its fragment supplies the URI scheme (PERMISSION_PACKAGE), the
 * package name and the context that starts the settings activity.
 */
package app.ui.sheet

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.viewbinding.ViewBinding
import app.qualebex.listeners.StepSevenCallbackListener
import app.format.setClickListener
import com.elvera.mbanking.databinding.ImageTextBinding

/**
 * Modul bottomsheet untuk dialog error.
 */
class CameraErrorSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ViewBinding>() {

    /**
     * Marker type with no members; the click handler only uses it after casting it to
     * StepSevenCallbackListener.
     */
    interface SettingsListener

    /**
     * When set, it must also be a StepSevenCallbackListener, or the cast in the click handler
     * throws; null only dismisses.
     */
    var listener: SettingsListener? = null

    override fun createBinding(): ViewBinding = ImageTextBinding.inflate(layoutInflater)

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun setupContent() {
        (binding as ImageTextBinding).contentLayout.setClickListener(
            action = {
                bottomSheet.dismiss()
                listener?.let {
                    // Opens the system app-details settings page from the host fragment
                    val fragment = (it as StepSevenCallbackListener).fragment
                    val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts(
                        fragment.PERMISSION_PACKAGE,
                        fragment.activity?.packageName,
                        null
                    )
                    settings.data = uri
                    // Started from the host fragment because this sheet was dismissed just before.
                    fragment.startActivity(settings)
                }
            }
        )
    }
}
