/*
 * Shows a notes screen whose continue button opens the consent terms screen full screen.
 */
package app.address.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvera.mbanking.databinding.FragmentThingsToNoteBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class ThingsToNoteFragment : BaseKpFragment<FragmentThingsToNoteBinding>() {

    /**
     * Setup view
     * - pemasangan listener & UI awal
     */
    override fun setupView() {
        // The action runs from onSafeClick of DebouncedClickListener rather than from a plain
        // click handler.
        binding.continueButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                // Passes TermsFragment, the we_need_your_consent string resource and 0 to the base
                // class's openFragmentFullscreen.
                openFragmentFullscreen(TermsFragment(), R.string.we_need_your_consent, 0)
            }
        })
    }

    /**
     * Create binding inflater
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThingsToNoteBinding = FragmentThingsToNoteBinding::inflate
}
