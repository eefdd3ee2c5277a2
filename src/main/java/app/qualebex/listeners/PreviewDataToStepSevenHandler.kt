package app.qualebex.listeners

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.elvera.mbanking.R
import com.elvera.mbanking.view.qualeBex.fragment.PreviewDataCCFragment

/**
 * Click handler for next button to navigate to StepSevenFragment
 * Passes image path and document type using HashMap approach
 */
class PreviewDataToStepSevenHandler(
    private val fragment: PreviewDataCCFragment
) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        // Using HashMap approach for bundle arguments
        val bundle = HashMap<String, String>()
        // A null path or document type becomes an empty string, so both keys are always set and
        // the destination never receives null.
        bundle["path"] = fragment.imagePath ?: ""
        bundle["from"] = fragment.documentType ?: ""

        // The keys path and from form the argument contract with the step seven screen; renaming
        // either here breaks what it reads.
        fragment.findNavController().navigate(
            R.id.action_previewDataCCFragment_to_stepSevenCCFragment,
            Bundle().apply {
                if (bundle.containsKey("path")) {
                    putString("path", bundle["path"])
                } else {
                    putString("path", "")
                }
                if (bundle.containsKey("from")) {
                    putString("from", bundle["from"])
                } else {
                    putString("from", "")
                }
            }
        )
    }
}
