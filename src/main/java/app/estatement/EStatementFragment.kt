/*
 * Shows a card's e-statement list and downloads a chosen statement as a PDF. In onViewReady the
 * fragment builds a CardPresenterImpl over a Realm-backed CardApiImpl and passes itself in as the
 * presenter's view. It also attaches an EStatementAdapter and registers a PdfDownloader as a
 * receiver for DownloadManager completion broadcasts. Only when the relation argument is "P" does
 * it ask the presenter to check the card number; otherwise it calls hideProgress at once. Adapter
 * taps arrive in onDownloadClick, and download outcomes come back through the DownloadCallback
 * methods. The receiver is unregistered in onDestroy, and any running download is cancelled in
 * onDestroyView.
 */
package app.estatement

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.api2.ViewBindingFragment
import app.card.CardApiImpl
import app.card3.CardPresenter
import app.card3.CardPresenterImpl
import app.format.hide
import app.format.isVisible
import app.format.show
import app.ui.adapter.EStatementAdapter
import app.util3.RealmHelper
import com.androidnetworking.error.ANError
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.WebViewActivity
import com.elvera.mbanking.databinding.FragmentEStatementBinding
import statement.StatementModel

class EStatementFragment : ViewBindingFragment<FragmentEStatementBinding>(), EStatementCCView, EStatementAdapter.EStatementListener , PdfDownloader.DownloadCallback{

    /**
     * Serves both as the broadcast receiver passed to registerReceiver and as the object that
     * starts and cancels downloads; it is only assigned in onViewReady when a context is
     * available.
     */
    private lateinit var downloadReceiver : PdfDownloader
    private var downloadPresenter: CardPresenter? = null
    private var statementAdapter: EStatementAdapter? = null

    /**
     * Filled from the "relation" argument, and left empty when that argument is missing, which
     * takes the non-"P" path in onViewReady.
     */
    private var cardType: String = ""
    private var cardNumber: String = ""

    companion object {
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before any view exists, so that onViewReady can already choose the
        // empty-view message and decide whether to query the presenter.
        arguments?.let { bundle ->
            cardType = bundle.getString("relation") ?: ""
            cardNumber = bundle.getString("cardNumber") ?: ""
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        context?.run {
            // The Realm opened here backs the card API that the presenter uses for the card-number
            // check.
            val realmHelper = RealmHelper(RealmHelper.openRealm(this))
            downloadPresenter = CardPresenterImpl(CardApiImpl(realmHelper), this@EStatementFragment)
            statementAdapter = EStatementAdapter(this@EStatementFragment)
            downloadReceiver = PdfDownloader(context!!)
        }
        // "P" marks the primary card; other cards get the secondary-card message
        binding?.eStatementEmptyView?.setMessage(
            if (cardType == "P") getString(R.string.msg_empty_e_statement)
            else getString(R.string.msg_empty_e_statement_secondary_card)
        )

        binding?.howOpenEStatementTextView?.setOnClickListener{
            InfoDialogOpener(this@EStatementFragment).onClick(it)
        }

        binding?.eStatementRecyclerView?.adapter = statementAdapter

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registers the receiver for DOWNLOAD_COMPLETE on the activity; it stays registered until
        // onDestroy, not just until the view goes away.
        activity?.registerReceiver(downloadReceiver, filter)
        // The callback has to be set before onDownloadClick starts any download, or errors and
        // failures would have nowhere to go.
        downloadReceiver.setDownloadCallback(this)
        if (cardType == "P") {
            downloadPresenter?.checkCardNumber(cardNumber)
        } else {
            hideProgress()
        }

    }


    override fun hideProgress() {
        binding?.run {
            // Switches to the empty view only while it is hidden, so repeated calls leave the
            // layout unchanged.
            if (!eStatementEmptyView.isVisible()) {
                eStatementEmptyView.show()
                eStatemetDataView.hide()
            }
        }
    }

    override fun showProgress() {
        util.dismissDialog()
    }

    override fun showEmptyState() {
        context?.let { util.showLoading(it) }
    }

    override fun openPdf(intent: Intent) {
        startActivity(intent)
    }

    override fun showStatement(anError: ANError) {
        val errorCode = anError.errorCode
        // A non-zero code goes to the shared error handler as text; a code of zero gets the
        // no-internet dialog instead.
        if (errorCode != 0) {
            util.handleErrorCodeSimple(activity, errorCode.toString())
        } else {
            util.showDismissibleFailedDialog(context,
                R.drawable.no_internet_ss,
                getString(R.string.no_internet),
                getString(R.string.koneksi_terputus))
        }
    }


    override fun showStatementList(eStatements: List<StatementModel>) {
        statementAdapter?.run {
            // The first delivery appends to an empty adapter, and later deliveries replace its
            // contents with setItems.
            if (items.size == 0) {
                addItems(eStatements)
            } else {
                setItems(eStatements)
            }
        }
    }

    override fun onDownloadClick(url: String, fileName: String) {
        // Below Android 10 a missing storage permission is requested with code 15 and the method
        // returns, so the user has to tap download again after granting it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    15
                )
                return
            }
        }
        PdfDownloader.INITIAL_STATE
        downloadReceiver.downloadPdf(url, fileName, true)
    }

    override fun onDownloadError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onDownloadFailed(errorMessage: String, pdfUrl: String) {
        // After cancelling the download, the same PDF URL is opened in WebViewActivity under the
        // "url_web" extra so the statement can still be viewed.
        downloadReceiver.cancelDownload()
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url_web", pdfUrl)
        startActivity(intent)
    }

    override fun onDestroy() {
        downloadPresenter?.dispose()
        // Undoes the registerReceiver call made in onViewReady.
        activity?.unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    /**
     * A running download goes on while the fragment pauses; it is cancelled when its view is destroyed.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the download once the view that would show its result has been
        // torn down.
        downloadReceiver.cancelDownload()
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEStatementBinding =
        EStatementInflater


}
