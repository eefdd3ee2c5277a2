/*
 * Click handler that, given a non-null view, navigates with the action to the terms-and-conditions
 * destination; a null view does nothing.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.view.View
import androidx.navigation.findNavController
import com.elvera.mbanking.R

object NavigateToTermsAndConditions : (View?) -> Unit {
    override fun invoke(v: View?) {
        v?.let { view->
            view.findNavController()
                .navigate(R.id.action_nav_thing_to_note_to_termsAndConditionCCFragment, null)
        }
    }
}
