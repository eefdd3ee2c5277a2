/*
 * Dispatches a choice from the source-type image sheet by its numeric id. Id 1 leads to the device
 * contacts, id 2 asks the presenter for TRANSFER favorites, and any other id does nothing.
 */
package app.requestmoney.listener

import android.Manifest
import requestmoney.source.SourceType
import app.ui.sheet.ListImageSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class SourceTypeHandler(
    private val activity: RequestMoneyDetailRequestActivity
) : ListImageSheet.ListItemClickListener {
    override fun onItemClick(sourceType: SourceType) {
        when (sourceType.id) {
            1 -> {
                // Open the contact picker if allowed, otherwise ask for the permission first
                if (AppHelper.isPermissionGranted(
                        activity,
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    // launch(null) passes no input, and if contactPickerLauncher is null the ?.
                    // call skips it without any feedback.
                    activity.contactPickerLauncher?.launch(null)
                } else {
                    // Only the permission is requested in this branch, and the picker itself is
                    // not launched here.
                    activity.permissionLauncher?.launch(Manifest.permission.READ_CONTACTS)
                }
            }

            2 -> {
                activity.getPresenter().loadFavorites("TRANSFER")
            }
        }
    }
}
