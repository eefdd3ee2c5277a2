/*
 * Handles a click by initialising the liveness SDK and then checking camera permission and the
 * license. With permission and a license result of "success", it opens LivenessActivity through
 * the fragment's launcher. With permission but another license result, it shows loading and
 * refreshes the loan repository. Without permission, it asks for the camera permission.
 */
package app.address.form

import ai.advance.liveness.sdk.activity.LivenessActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util2.initLivenessSdk
import app.util2.verifyLicense

class LivenessPermissionHandler(private val page: EkycFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        initLivenessSdk(page.activity?.application)
        val listPermission = arrayOf<String?>(Manifest.permission.CAMERA)
        // Permission counts as granted only if every entry is non-null and a context exists,
        // because a null context makes the comparison fail.
        val result = listPermission.all { permission ->
            permission != null &&
                page.context?.let { ContextCompat.checkSelfPermission(it, permission) } == PackageManager.PERMISSION_GRANTED
        }
        if (result) {
            if (verifyLicense(page.livenessResult).equals("success", ignoreCase = true)) {
                val activity = page.activity
                // A fragment with no activity launches nothing.
                if (activity != null) {
                    val intent = Intent(activity, LivenessActivity::class.java)
                    page.livenessLauncher.launch(intent)
                }
            } else {
                // The match ignores case, so "SUCCESS" also opens the liveness screen; any other
                // result leads here.
                page.setLoading(true)
                page.loanRepo.refresh()
            }
        } else {
            val activity = page.activity
            if (activity != null) {
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.CAMERA), 1
                )
            }
        }
    }
}
