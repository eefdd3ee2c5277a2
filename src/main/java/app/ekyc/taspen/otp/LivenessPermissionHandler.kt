/*
 * Starts the liveness check on click by first initialising the liveness SDK. With camera
 * permission it verifies the licence for the fragment's referenceId, then either launches
 * LivenessActivity through livenessLauncher or shows loading and calls fetchCatalog. Without
 * permission it only requests the camera permission, so the user must click again after granting
 * it.
 */
package app.ekyc.taspen.otp

import ai.advance.liveness.sdk.activity.LivenessActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.AppUtils

class LivenessPermissionHandler(
    private val fragment: EkycUploadFragment
) : Function1<View?, Unit> {
    override fun invoke(v: View?) {
        AppUtils.initLivenessSdk(fragment.activity?.application)
        // A null context counts as not granted, which leads to the permission request.
        val hasPermission = arrayOf(Manifest.permission.CAMERA).all {
            ContextCompat.checkSelfPermission(
                fragment.context ?: return@all false,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (hasPermission) {
            //start to check the license
            val licence = AppUtils.verifyLicense(fragment.referenceId)
            // The licence result is compared ignoring case; any value other than "success" shows
            // loading and asks the bank for a licence (onReceived launches then).
            if (licence.equals("success", true)) {
                fragment.livenessLauncher.launch(
                    Intent(
                        AppUtils.applySavedLanguage(fragment.context),
                        LivenessActivity::class.java
                    )
                )
            } else {
                fragment.showLoading(true)
                fragment.ekycService.fetchCatalog()
            }
        } else {
            fragment.activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        }
        // Runs on every path, after any launch, fetch or permission request has been started.
        fragment.updateNextButtonState()
    }
}
