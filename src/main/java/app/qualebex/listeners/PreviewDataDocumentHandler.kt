/*
 * Sends the user back to the custom camera to retake the document shown in PreviewDataCCFragment.
 * The fragment's documentType picks one of four branches. Each branch loads a title and an
 * information string from resources and builds the generated navigation action. It then sets
 * title, information and the matching "from" tag on the action and navigates with the fragment's
 * NavController.
 */
package app.qualebex.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elvera.mbanking.R
import com.elvera.mbanking.view.qualeBex.fragment.PreviewDataCCFragment
import app.util2.actionPreviewDataCCFragmentToCustomCameraFragment

/**
 * Click handler for retaking a document photo from PreviewDataCCFragment
 * Navigates to CustomCameraFragment with appropriate parameters for each document type
 */
class PreviewDataDocumentHandler(
    private val fragment: PreviewDataCCFragment
) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        // When documentType is null the click does nothing.
        val from = fragment.documentType ?: return

        // Matching is exact and case-sensitive, and there is no else branch. Any other value, such
        // as "ktp" or an empty string, also does nothing.
        when (from) {
            "INCOME" -> {
                val title = fragment.resources.getString(R.string.proof_income)
                val information = fragment.resources.getString(R.string.make_sure_income)

                val action = actionPreviewDataCCFragmentToCustomCameraFragment()
                action.withTitle(title)
                action.withInformation(information)
                // The tag given to the camera is the same literal this branch matched, so the
                // document type carries across to the camera screen.
                action.withFrom("INCOME")

                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavHostFragment.
                fragment.findNavController().navigate(action)
            }

            "SIGNATURE" -> {
                val title = fragment.resources.getString(R.string.signature)
                val information = fragment.resources.getString(R.string.make_sure_signature)

                val action = actionPreviewDataCCFragmentToCustomCameraFragment()
                action.withTitle(title)
                action.withInformation(information)
                action.withFrom("SIGNATURE")

                fragment.findNavController().navigate(action)
            }

            "KTP" -> {
                val title = fragment.resources.getString(R.string.national_id)
                val information = fragment.resources.getString(R.string.make_sure_national_id)

                val action = actionPreviewDataCCFragmentToCustomCameraFragment()
                action.withTitle(title)
                action.withInformation(information)
                action.withFrom("KTP")

                fragment.findNavController().navigate(action)
            }

            "NPWP" -> {
                val title = fragment.resources.getString(R.string.npwp)
                val information = fragment.resources.getString(R.string.make_sure_npwp)

                val action = actionPreviewDataCCFragmentToCustomCameraFragment()
                action.withTitle(title)
                action.withInformation(information)
                action.withFrom("NPWP")

                fragment.findNavController().navigate(action)
            }
        }
    }
}
