/*
 * Click handler that starts the liveness check: it initializes the SDK and checks camera
 * permission, then launches LivenessActivity through the fragment's launcher, asks the repository
 * for catalog data while loading is shown, or requests the permission.
 */
package app.ekyc.ui

import ai.advance.liveness.sdk.activity.LivenessActivity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.AppUtils.initLivenessSdk
import app.util.AppUtils.verifyLicense

class LivenessStarter(private val fragment: EkycFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.activity
        initLivenessSdk(context?.application)
        val fullPerm = arrayOf("android.permission.CAMERA")
        val allowed = fullPerm.all {
            // If the fragment has no context, the comparison is null against GRANTED, so the
            // permission counts as not granted.
            fragment.context?.let { fragmentContext -> ContextCompat.checkSelfPermission(fragmentContext, it) } == PackageManager.PERMISSION_GRANTED
        }
        if (allowed) {
            // The result of verifyLicense is compared case-insensitively, so SUCCESS or Success
            // also take the launch path.
            if (verifyLicense(fragment.transactionStatus).equals("success", ignoreCase = true)) {
                fragment.activity?.let {
                    val intent = Intent(it, LivenessActivity::class.java)
                    fragment.livenessLauncher.launch(intent, null)
                }
            } else {
                fragment.setLoading(true)
                fragment.kycRepository.fetchCatalog()
            }
        } else {
            val permissions = arrayOf("android.permission.CAMERA")
            fragment.activity?.let { activity -> ActivityCompat.requestPermissions(activity, permissions, 1) }
        }
    }
}
