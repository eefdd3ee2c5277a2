/*
 * Shows a scrolling card screen in onboarding. Its button opens ThingsToNoteFragment on the back
 * stack, and taps on the container go to FeatureToggleListener. The binding is created in
 * onCreateView and set to null in onDestroyView, so it is valid only between those two calls.
 */
package app.address.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingFragment
import com.elvera.mbanking.databinding.ScrollCardBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.CreateAccountActivity

class KpBundlingFragment : OnboardingFragment() {
    @JvmField var binding: ScrollCardBinding? = null
    @JvmField var isSubmitting = false

    companion object {
        const val defaultCode = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep destroyed views while it stays on the
        // back stack.
        binding=null
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = ScrollCardBinding.inflate(inflater, group, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as CreateAccountActivity).updateHeader()
        binding!!.button.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                openFragmentWithStack(
                    ThingsToNoteFragment(),
                    R.string.things_to_note,
                    0
                )
            }
        })

        binding!!.container.setOnClickListener(FeatureToggleListener(this))
    }
}
