package app.ekyc.ui

import android.view.View
import app.util3.DebouncedClickListener

class ClearReferralClickListener(private val fragment: ReferralCodeFragment) : DebouncedClickListener() {

    /**
     * Called when a safe click is detected.
     */
    override fun onSafeClick(v: View?) {
        // The binding is read with !!, so this must run only while ReferralCodeFragment has its
        // view.
        val binding = fragment.binding!!
        // Clearing the text also triggers the ReferralTextWatcher attached in
        // ReferralCodeFragment.
        binding.etRefCode.setText("")
    }

}
