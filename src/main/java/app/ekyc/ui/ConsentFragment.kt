/*
 * Shows the things-to-note consent screen and moves onboarding on to the terms screen when
 * Continue is tapped. The binding exists only between onCreateView and onDestroyView, so the
 * listener set in onViewCreated reads a non-null binding.
 */
package app.ekyc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingFragment
import app.ui.binding.ThingsToNoteBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class ConsentFragment : OnboardingFragment() {

    private var binding: ThingsToNoteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThingsToNoteBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on; any binding!! access after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.continueButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                // Continue opens the terms (TermsFragment) under the consent title, at step 0.
                openFragmentWithStack(TermsFragment(), R.string.your_consent_is_important, 0)
            }
        })
    }
}
