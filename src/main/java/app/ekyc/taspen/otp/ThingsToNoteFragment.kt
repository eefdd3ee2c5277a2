/*
 * Shows the Taspen notes screen and, on Apply, fetches the terms for the OBTASPEN code in the
 * current app language. TncPresenter answers through the TncView callbacks. showTncList passes the
 * first entry as JSON to TncTaspenFragment, and the error and message callbacks show the standard
 * sheets. The presenter is disposed when the view is destroyed.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.kvision.transaction.list.TncPresenter
import app.tnc.model.TncDetailRequest
import app.tnc.model.TncModel
import app.tnc.view.TncView
import app.util2.isSelectedLanguageEnglish
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentThingsToNoteTaspenBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ThingsToNoteFragment : BaseBindingFragment<FragmentThingsToNoteTaspenBinding>(), TncView{

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThingsToNoteTaspenBinding
        get() = FragmentThingsToNoteTaspenBinding::inflate

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        binding.btnApply.setClickListener(action = {
            val json =
                if (isSelectedLanguageEnglish(context)) "en"
                else "id"

            viewModel2.fetchTncDetail(
                TncDetailRequest(json, "OBTASPEN")
            )
        })

    }

    /**
     * Lazily injected with this fragment as its parameter, so the presenter reports back through
     * this TncView.
     */
    private val viewModel2: TncPresenter by inject { parametersOf(this) }

    override fun onDestroyView() {
        // Disposed before super so no request answers after the view is gone.
        viewModel2.dispose()
        super.onDestroyView()
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        showFragmentErrorDefaults(utils, error)

    }

    override fun updateTncList(tncList: List<TncModel>) {

    }

    override fun showTncList(tncList: List<TncModel>) {
        // Only the first entry is forwarded, so the list must hold at least one item, or this
        // throws.
        val detail = Gson().toJson(tncList[0])
        // TncTaspenFragment reads the terms from the "data_tnc_taspen" argument; its
        // TaspenClickListener then leads to LetsStartFragment.
        showFragmentInActivity(TncTaspenFragment().apply {
            arguments = Bundle().apply {
               putString("data_tnc_taspen",detail)
            }
        }, R.string.taspen, 0)
    }

    /**
     * Server messages reuse the broken-heart image of the shared message sheet.
     */
    override fun onMessage(value: String, requestType: RequestStatus) {
        showMessageDefaults(utils, value, errorImage = R.drawable.icon_error_broken_heart)
    }

}
