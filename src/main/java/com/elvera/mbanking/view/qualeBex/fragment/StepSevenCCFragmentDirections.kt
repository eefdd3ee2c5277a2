package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvera.mbanking.R

/**
 * Directions out of StepSevenCCFragment (nav_cc_online): to the camera with its title,
 * information and from arguments, and back to the confirmation step.
 */
class StepSevenCCFragmentDirections private constructor() {

    class ActionStepSevenCCFragmentToCustomCameraFragment : NavDirections {
        private var title = ""
        private var information = ""
        private var from = ""

        fun setTitle(title: String) = apply { this.title = title }
        fun setInformation(information: String) = apply { this.information = information }
        fun setFrom(from: String) = apply { this.from = from }

        override val actionId: Int = R.id.action_stepSevenCCFragment_to_customCameraFragment
        override val arguments: Bundle
            get() = bundleOf("title" to title, "information" to information, "from" to from)
    }

    companion object {
        @JvmStatic
        fun actionStepSevenCCFragmentToCustomCameraFragment() = ActionStepSevenCCFragmentToCustomCameraFragment()

        @JvmStatic
        fun actionStepSevenCCFragmentToNavStepConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_stepSevenCCFragment_to_nav_step_confirmation)
    }
}
