/*
 * Shows the things-to-note screen. The base class inflates the layout through BindingInflater, and
 * once the view is ready the toolbar's start icon and the continue button get their handlers.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvera.mbanking.databinding.FragmentThingsToNoteCCBinding
import app.api2.ViewBindingFragment
import app.format.setClickListener
import app.qualebex.listeners.ThingsToNoteBackListener

class ThingsToNoteCCFragment : ViewBindingFragment<FragmentThingsToNoteCCBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThingsToNoteCCBinding =
        BindingInflater

    override fun onViewReady(v: View, savedInstanceState: Bundle?) {
        // Handlers are wired only when the binding exists; a null binding leaves both controls
        // without listeners.
        binding?.let {
            it.layoutAppbar.setOnToolbarDrawableStartClick(ThingsToNoteBackListener(this@ThingsToNoteCCFragment))
            it.btnContinue.setClickListener(action = NavigateToTermsAndConditions)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
