/*
 * Lists the debit e-statement periods for one account and downloads a chosen statement as a PDF.
 * initViews reads the account from the "tabungan_model" extra and registers a PdfDownloader to
 * receive download-complete broadcasts. onResume builds a ValraNexReq and calls the presenter's
 * fetchByMonth, and the overridden ValraNexView methods then update the screen. showDates fills
 * the list, showError swaps in the error layout, showTransactions opens RecentValraNexActivity,
 * and showStatement names the file and hands its path to saveOrDownloadPdf. The receiver
 * registered in initViews is unregistered in onDestroy, so those two steps must stay paired.
 */
package com.elvera.mbanking.view.valraNex

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.WebViewActivity
import com.elvera.mbanking.view.recentValraNex.RecentValraNexActivity
import app.ui.adapter.CasaStatementAdapter
import app.ui.listener.BaseViewBindingActivity
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ActivityEstatementDebitBinding as ListHeaderBinding
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.feature.listener.RequestStatus
import app.estatement.PdfDownloader
import app.mutation.history.ValraNexView
import app.mutation.history.ItemClickHandler
import valraNex.model.ValraNexMutationResp
import valraNex.model.ValraNexReq
import valraNex.model.ValraNexResp
import valraNex.model.GetValraNexResp
import app.valranex.presenter.ValraNexPresenter
import app.ui.callbacks.JsonHelper
import app.ui.sheet.ErrorSheet
import app.ui.sheet.HowOpenValraNexSheet
import app.util3.DateFormats
import app.util3.RealmHelper
import app.util3.AppHelper
import app.util2.showErrorDialogDefaults
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Serves as the presenter's view, the ErrorSheet listener and the PdfDownloader callback, so the
 * results of all three land on this one screen.
 */
class ValraNexActivity : BaseViewBindingActivity<ViewBinding>(), ValraNexView, ErrorSheet.ErrorSheetListener, PdfDownloader.DownloadCallback {


    // ========================
// PRESENTER / SERVICE
// ========================
    val statementService: ValraNexPresenter by inject { parametersOf(this) }

    /**
     * Opened lazily with the application context the first time helper is used.
     */
    val realm by lazy { RealmHelper.getRealm(applicationContext) }

    /**
     * Supplies the two stored preference values that onResume puts into every request.
     */
    val helper by lazy { RealmHelper(realm) }


    // ========================
// ADAPTER
// ========================
    val statementAdapter by lazy {
        // Created on first access, which is in initViews when it is attached to the RecyclerView.
        CasaStatementAdapter(ItemClickHandler(this))
    }

    // ========================
// UI
// ========================

    lateinit var bottomSheetError: BottomSheetDialogFragment

    // ========================
// DOWNLOAD / PERMISSION
// ========================
    var pendingPdfUrl: String = ""
    /**
     * Together with pendingPdfUrl, this holds the download that is waiting for the permission
     * dialog, so the launcher callback can start it afterwards.
     */
    var pendingFileName: String = ""
    /**
     * Registered as a field initializer, before the activity starts, which
     * registerForActivityResult requires. If permission is denied, nothing is downloaded and the
     * pending values are left as they are.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                downloadReceiver.downloadPdf(pendingPdfUrl, pendingFileName, false)
            }
        }

    /**
     * Copied from the account in onResume and forwarded to RecentValraNexActivity as
     * "account_curr".
     */
    var accountCurrency: String = ""
    /**
     * Created and registered in initViews, cancelled and unregistered in onDestroy, and used for
     * every PDF download.
     */
    lateinit var downloadReceiver: PdfDownloader

    // ========================
// STATE DARI INTENT / LOGIC
// ========================
    var account: AccountDetail? = null

    /**
     * The period that showStatement reformats, expected in PLAY_VISION_PERIOD_BEFORE_FORMAT.
     */
    var periodDate: String = ""


    override fun initViews(savedInstanceState: Bundle?) {
        (binding as ListHeaderBinding).llInfo.hide()
        // Double-checked creation of the shared JsonHelper instance. The same block is repeated in
        // showTransactions.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        // A missing extra becomes an empty string before parsing. If account ends up null,
        // onResume fetches nothing.
        account = jsonHelper
            .fromJson(intent.getStringExtra("tabungan_model").orEmpty(), AccountDetail::class.java)

        downloadReceiver = PdfDownloader(this)
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Listens for ACTION_DOWNLOAD_COMPLETE so PdfDownloader can react when DownloadManager
        // finishes a download.
        registerReceiver(downloadReceiver, intentFilter)
        // Routes the downloader's results to openPdf, onDownloadFailed and onDownloadError below.
        downloadReceiver.setDownloadCallback(this)
        (binding as ListHeaderBinding).rvEStatement.adapter = statementAdapter
    }

    override fun initListeners() {
        with(binding as ListHeaderBinding) {
            imgBack.setClickListener { onBackPressCallback() }

            // Shows the how-to sheet with an empty fragment tag.
            howOpenEStatementTextView.setClickListener {
                HowOpenValraNexSheet().show(supportFragmentManager, "")
            }
        }

    }

    /**
     * Releases the presenter, cancels any running download and unregisters the receiver from
     * initViews, all before the base teardown.
     */
    override fun onDestroy() {
        statementService.dispose()
        downloadReceiver.cancelDownload()
        unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    /**
     * Runs on every resume, including the return from RecentValraNexActivity, so the list
     * is fetched again each time. Nothing is fetched when the account is null or has no account
     * number.
     */
    override fun onResume() {
        super.onResume()
        account?.let { account ->
            if (!account.acc_no.isNullOrEmpty()) {
                // The request carries the two stored preference values and then the account
                // number.
                val request = ValraNexReq(
                    helper.getPref("6d24"),
                    helper.getPref("c318"),
                    account.acc_no,

                    )
                // Stored before the fetch so that showTransactions can forward it.
                accountCurrency = account.acc_curr
                statementService.fetchByMonth(request)
            }
        }
    }

    override fun openPdf(intent: Intent) {
        startActivity(intent)

    }


    /**
     * Cancels the failed download, then opens the same PDF URL in WebViewActivity as a fallback.
     */
    override fun onDownloadFailed(errorMessage: String, pdfUrl: String) {
        downloadReceiver.cancelDownload()
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url_web", pdfUrl)
        startActivity(intent)

    }

    override fun onDownloadError(errorMessage: String) {

        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only a non-empty list leaves this screen. It is serialized to JSON and sent with the account
     * number and currency; an empty list does nothing.
     */
    override fun showTransactions(response: List<ValraNexMutationResp>) {

        if (response.isNotEmpty()) {

            val tabunganResp = account
            // When account is null, this yields the text "null".
            val noTabungan = tabunganResp?.acc_no.toString()
            val noTabunganCurrency = accountCurrency
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            val jsonHelper = JsonHelper.instance!!
            startActivity(
                Intent(this, RecentValraNexActivity::class.java)
                    .putExtra("mutation_model", jsonHelper.toJson(response))
                    .putExtra("account_number", noTabungan)
                    .putExtra("account_curr", noTabunganCurrency)
            )
        }

    }

    override fun showStatement(statementDigital: GetValraNexResp) {
        statementDigital?.let {
            // For example, a periodDate that parses under the "before" format is printed again in
            // CASA_ESTATEMENT_FORMAT. An empty periodDate gives an empty dateText, and an
            // unparsable one is recorded and kept unchanged.
            var dateText = periodDate
            val dateIstemplate = DateFormats.CASA_ESTATEMENT_FORMAT
            val isSdf = DateFormats.PLAY_VISION_PERIOD_BEFORE_FORMAT
            // Converts the period from the "before" format into the e-statement file name format
            dateText = try {
                if (!dateText.isNullOrEmpty()) {
                    val parsedDate = SimpleDateFormat(isSdf).parse(dateText)
                    val formatter = SimpleDateFormat(dateIstemplate)
                    // If parse returns null, the let yields null and toString turns it into
                    // "null".
                    parsedDate?.let { formatter.format(it) }.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                // The exception is recorded, and the raw period text is used in the file name.
                AppHelper.recordException(e)
                dateText.toString()
            }


            // The server path and the formatted date go on to build the file name and start the
            // download.
            saveOrDownloadPdf(it.path, dateText)
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            tools.showLoading(this@ValraNexActivity)
        } else {
            tools.dismissDialog()
        }
    }

    /**
     * Picks the localized variant of the message, then extracts its "t" part as the title and its
     * "b" part as the body.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {

        val loc = tools.pickLocalizedText(this, errorMessage)
        val title = tools.extractMessage(this, loc, "t")
        val body = tools.extractMessage(this, loc, "b")
        // ON_PROCESS shows the pending-time icon; every other status shows group_15.
        bottomSheetError = ErrorSheet(
            titleError = title,
            detail = body,
            imageResId = if (requestType == RequestStatus.ON_PROCESS) R.drawable.ic_pending_time else R.drawable.group_15,
            listener = this
        )
        // Kept in bottomSheetError because onClose dismisses it. Since the field is lateinit,
        // onClose needs an earlier onMessage.
        bottomSheetError.show(supportFragmentManager, bottomSheetError.tag)

    }

    /**
     * Allowing state loss lets the dismiss go through even after the activity state has been
     * saved.
     */
    override fun onClose() {
        bottomSheetError.dismissAllowingStateLoss()
    }

    /**
     * Makes the list, info and how-to views visible and hides the error layout, the exact opposite
     * of showError.
     */
    override fun showDates(model: List<ValraNexResp>) {

        with(binding as ListHeaderBinding) {
            llInfo.show()
            howOpenEStatementTextView.show()
            rvEStatement.show()
            layoutError.hide()
            txvInfo.text = getString(R.string.msg_debit_e_statement)
        }
        // Data is set after the views are shown, so the list appears with its rows.
        statementAdapter.setData(model)
    }

    /**
     * Throwable errors go to the shared default error dialog rather than to the ErrorSheet.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun showError(errorMessage: String?, requestType: RequestStatus?) {
        with(binding as ListHeaderBinding) {
            llInfo.hide()
            txvInfo.text = getString(R.string.msg_debit_no_e_statement)
            rvEStatement.hide()
            layoutError.show()
            howOpenEStatementTextView.hide()
        }

    }

    /**
     * Inflates without a parent and checks each view the binding needs, one after another.
     * missingId always holds the id currently being checked, so the exception names the first
     * missing view.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_estatement_debit, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.headerTitle
        val headerTitle = view.findViewById<TextView>(R.id.headerTitle)
        if (headerTitle != null) {
            missingId = R.id.howOpenEStatementTextView
            val howOpenEStatementTextView = view.findViewById<TextView>(R.id.howOpenEStatementTextView)
            if (howOpenEStatementTextView != null) {
                missingId = R.id.imgBack
                val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
                if (imgBack != null) {
                    missingId = R.id.iv_error
                    val ivError = view.findViewById<ImageView>(R.id.iv_error)
                    if (ivError != null) {
                        missingId = R.id.layout_error
                        val layoutError = view.findViewById<RelativeLayout>(R.id.layout_error)
                        if (layoutError != null) {
                            missingId = R.id.llInfo
                            val llInfo = view.findViewById<LinearLayout>(R.id.llInfo)
                            if (llInfo != null) {
                                missingId = R.id.rvEStatement
                                val rvEStatement = view.findViewById<RecyclerView>(R.id.rvEStatement)
                                if (rvEStatement != null) {
                                    missingId = R.id.tv_error
                                    val tvError = view.findViewById<TextView>(R.id.tv_error)
                                    if (tvError != null) {
                                        missingId = R.id.tv_error_message
                                        val tvErrorMessage = view.findViewById<TextView>(R.id.tv_error_message)
                                        if (tvErrorMessage != null) {
                                            missingId = R.id.txvInfo
                                            val txvInfo = view.findViewById<TextView>(R.id.txvInfo)
                                            if (txvInfo != null) {
                                                // Reached only when all ten lookups have found their
                                                // views.
                                                return ListHeaderBinding.bind(view)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_error is absent, the loop stops with missingId set to R.id.iv_error,
        // and its resource name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Downloads directly on Android 10 and later. On older versions, it first asks for
     * WRITE_EXTERNAL_STORAGE and defers the download until the permission is granted.
     */
    fun saveOrDownloadPdf(url: String, dateText: String) {

        // The name is built as product name, "_eStatement_", the date text, "-", then the account
        // number. With a null account, both account slots read "null".
        val filename = "${account?.getAccProdName()}_eStatement_$dateText-${account?.acc_no}"

        // ========================
        // Android 10+
        // ========================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 on, no storage permission is requested before downloading.
            downloadReceiver.downloadPdf(url, filename, false)
            return
        }

        // ========================
        // Android < 10
        // ========================
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Saved so that the launcher callback can resume this exact download.
            pendingPdfUrl = url
            pendingFileName = filename

            // The result arrives in requestPermissionLauncher, which downloads only when the
            // permission is granted.
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }

        // The permission is already granted, so the download starts at once.
        downloadReceiver.downloadPdf(url, filename, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
