/*
 * Click listener for the terms screen that opens ContactInfoFragment full screen with the
 * create-account title and 1.
 */
package app.address.form

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class NextStepClickListener(private val fragment: TermsFragment) : DebouncedClickListener() {
  override fun onSafeClick(v: View?) {
    fragment.openFragmentFullscreen(ContactInfoFragment(), R.string.create_account, 1)
  }
}
