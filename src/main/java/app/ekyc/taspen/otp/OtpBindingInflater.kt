/*
 * Supplies the fragment's binding inflater for the OTP layout. It inflates fragment_otp without
 * attaching it, adds the view to the container only when attachToRoot is true, then binds the
 * generated binding to that view.
 */
package app.ekyc.taspen.otp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import com.elvera.mbanking.databinding.FragmentOtpBinding

object OtpBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtpBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentOtpBinding {
        // Passing false and adding by hand means the view is added to the container only when
        // asked. With attachToRoot true, the container must be non-null or `!!` throws.
        val view = inflater.inflate(R.layout.fragment_otp, container, false)

        if (attachToRoot) {
            container!!.addView(view)
        }

        return FragmentOtpBinding.bind(view)
    }

    // A missing child view fails with its resource name
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
