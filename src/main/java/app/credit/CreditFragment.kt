/*
 * Drives the credit card screen. It loads the user's cards page by page through the credit
 * presenter and shows them in a horizontal snapping list, or else shows an application-status
 * card, a no-account panel or an error panel. The presenter answers through the overridden
 * callbacks (showCardList, showCardDetail, onMessage, onError), which share the paging fields
 * currentPage, lastLoadedPage, isRequestInFlight and isLastPage with reloadCredits. onViewReady
 * ends with reloadCredits, and swipe refresh, the check-status button and the result launchers all
 * come back through it. Pending requests are cleared on stop and restarted on resume when a load
 * was cut off.
 */
package app.credit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.coachmark.kredit.CoachMarkCreditActiveActivity
import com.elvera.mbanking.view.otp.ActivationCreditCardOTPActivity
import app.ui.adapter.CreditCardAdapter
import com.elvera.mbanking.databinding.FragmentCreditBinding as CardBinding
import app.api2.ViewBindingFragment
import app.util3.GlobalPrefs
import app.util3.PageIndicatorDecoration
import app.util3.RealmHelper
import app.util3.DateFormats
import app.util3.AppHelper
import app.model.CardInfo
import app.model.CoachCreditModel
import app.card.model.StatusCCRequest
import app.card.model.StatusCCResp
import app.transfer.TransferOption
import app.transfer2.TransferContract
import app.transfer2.TransferPresenter
import app.card.handler.CreditCardPresenter
import app.card.handler.CreditCardPresenterImpl
import app.api.account.AccountApiImpl
import app.api.transfer.HistoryApiImpl
import app.ui.callbacks.JsonHelper
import app.torlevia.TorleViaMessageView
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.format.showFavoriteSnackbar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import org.json.JSONObject
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import app.util2.applySavedLanguage
import app.util2.handleActivityError
import app.util2.isNonActiveCard
import app.util2.isUnauthorized
import app.util2.showErrorToast

class CreditFragment : ViewBindingFragment<CardBinding>(),
    CardListView,
    TorleViaMessageView,
    SwipeRefreshLayout.OnRefreshListener{

    /**
     * Used here to read a decrypted preference for the status request and to save values under
     * short keys.
     */
    private val analyticsTracker: RealmHelper by inject()
    private val sessionManager: GlobalPrefs by inject()
    private val tools: AppHelper get() = util
    /**
     * Created on first access with the activity's Realm. onStop and onDestroy are the only places
     * in this class that touch it, to cancel and dispose it.
     */
    private val transferContract: TransferContract by lazy {
        val activity = requireActivity()
        TransferPresenter(this, AccountApiImpl(RealmHelper(RealmHelper.getRealm(activity.applicationContext))))
    }
    /**
     * Created on first access with this fragment as its view; its results arrive in the override
     * methods below.
     */
    internal val creditPresenter: CreditCardPresenter by lazy {
        val activity = requireActivity()
        CreditCardPresenterImpl(this, HistoryApiImpl(RealmHelper(RealmHelper.getRealm(activity.applicationContext))))
    }

    /**
     * Holds the same cards in the same order as the adapter's items, so selectedCardIndex indexes
     * both. Both are cleared together on a first-page load.
     */
    @JvmField var creditCards: MutableList<CardInfo> = ArrayList()
    internal lateinit var creditPagingAdapter: CreditCardAdapter

    // paging more data
    internal var currentPage: Int = INITIAL_PAGE + 1
    /**
     * The page of the last response accepted. A repeated response for it is not appended twice,
     * and a failed later page rolls currentPage back to it. Both fields start at 1 (INITIAL_PAGE +
     * 1), which also marks the first-page state.
     */
    private var lastLoadedPage: Int = INITIAL_PAGE + 1
    /**
     * Cleared by showCardList, onMessage and onError. reloadCredits(true) checks it to clear a
     * pending request, and onStop uses it to decide on a reload at resume.
     */
    internal var isRequestInFlight = false
    internal var isLastPage = false
    /**
     * Kept so that an empty last page can move the indicator to its final dot.
     */
    private var pageIndicatorDecoration: PageIndicatorDecoration? = null
    /**
     * Set in onStop when a load was still pending, consumed in onResume, and cleared by
     * reloadCredits.
     */
    private var reloadOnResume = false
    /**
     * Number of indicator dots: the first page's card count capped at 9. It is separate from the
     * server page total passed into updateCreditList.
     */
    private var totalPages = 0
    /**
     * Index of the card whose state picks the active or not-yet-active menu; reset to 0 on each
     * first-page load.
     */
    @JvmField var selectedCardIndex: Int = 0
    internal var loadingDialog: Dialog? = null
    /**
     * Returning from OTP activation or from the coachmark reloads without resetting paging, so the
     * current page is requested again.
     */
    private val otpActivation   = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()) {
        reloadCredits()
    }
    private val coachmark   = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()) {
        reloadCredits()
    }
    /**
     * Its result reloads with a full paging reset, unlike the two launchers above.
     */
    @JvmField val refreshLauncher   = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()) {
        reloadCredits(true)
    }

    /**
     * Merges one page of cards into creditCards and the adapter. On the first page it clears both,
     * reattaches the adapter (reloadCredits(true) detaches it) and sizes the indicator. After that
     * it appends unless the response repeats the last accepted page, then records that page. The
     * only caller passes this as fragment.
     */
    private fun updateCreditList(
            listCard: List<CardInfo>,
            fragment: CreditFragment,
            totalPages: Int?,
            isHasNext: Boolean?,
            page: Int?
    ) {
        val optionsList: MutableList<CardInfo> = listCard.toMutableList()
        // if this is the first load, clear everything first
        if (fragment.currentPage == INITIAL_PAGE + 1){
            fragment.selectedCardIndex = 0
            fragment.creditPagingAdapter.items.clear()
            fragment.creditPagingAdapter.notifyDataSetChanged()
            fragment.creditCards.clear()
            fragment.totalPages = if (optionsList.size <= 9) optionsList.size else 9
            fragment.binding?.rvCreditList?.adapter = fragment.creditPagingAdapter

            // The indicator needs at least two cards on this page and more than one page reported
            // by the server.
            if (fragment.totalPages > 1 && totalPages != null && totalPages > 1){
                fragment.pageIndicatorDecoration = PageIndicatorDecoration(
                    ContextCompat.getColor(fragment.requireContext(), R.color.gray_dashboard),
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorDarkSlateBlue),
                    totalPages,
                    fragment.totalPages
                )

                val rvCredit = fragment.binding?.rvCreditList
                // Added only when the list has no decoration yet, so repeated first-page loads do
                // not stack indicators.
                if(rvCredit != null && rvCredit.itemDecorationCount == 0){
                    rvCredit.addItemDecoration(fragment.pageIndicatorDecoration!!)
                }
            }
        }

        // no more data to load
        if (isHasNext == false) {
            // Only an explicit false reaches this branch; a null isHasNext goes to the else branch
            // and is treated as more pages to come.
            fragment.isLastPage = true

            // add load last page's list
            if (fragment.lastLoadedPage == INITIAL_PAGE + 1 || page == null || fragment.lastLoadedPage != page){
                fragment.creditCards.addAll(listCard)
                fragment.creditPagingAdapter.items.addAll(optionsList)
                fragment.creditPagingAdapter.notifyDataSetChanged()
            }

            // Hides the paging footer because nothing more will load.
            fragment.creditPagingAdapter.setFooterState(showFooter = false)
            // A null page is recorded as 1, the same as the reset value.
            fragment.lastLoadedPage = page ?: 1
        } else {
            // load next page
            if (fragment.lastLoadedPage == INITIAL_PAGE + 1 || page == null || fragment.lastLoadedPage != page){
                fragment.creditCards.addAll(listCard)
                fragment.creditPagingAdapter.items.addAll(optionsList)
                fragment.creditPagingAdapter.notifyDataSetChanged()
            }

            fragment.lastLoadedPage = page ?: 1
        }
    }

    /**
     * Replaces the card area with one of two panels and stops the refresh spinner. isError true
     * shows the no-account panel. false shows the error panel, filling title and body from the
     * localized message through extractMessage with keys "t" and "b". Does nothing once the view
     * is gone.
     */
    private fun showStatusMessage(isError: Boolean, message: String) {

        val binding = binding ?: return
        binding.swipeContainer.isRefreshing = false
        binding.layoutUtama.visibility = View.GONE
        if (isError) {
            binding.layoutError.visibility = View.GONE
            binding.layoutBelumAdaAkun.visibility = View.VISIBLE
        }else{
            var bodyMessage: String
            var titleMessage: String
            // An empty message, or an empty extracted part, leaves the layout's own text in place.
            if (message != "") {
                val messageLangConverted = tools.pickLocalizedText(context, message)
                titleMessage = tools.extractMessage(context, messageLangConverted, "t")
                bodyMessage = tools.extractMessage(context, messageLangConverted, "b")
            } else {
                titleMessage = ""
                bodyMessage = ""
            }

            binding.layoutError.visibility = View.VISIBLE
            binding.layoutBelumAdaAkun.visibility = View.GONE

            if (bodyMessage != "") {
                // The body is rendered as compact HTML, with the localized retry hint appended
                // after two line breaks.
                binding.tvBody.text = HtmlCompat.fromHtml(
                        "$bodyMessage<br><br>${applySavedLanguage(BaseLangguage.appContext).getString(R.string.please_try_again_or_come_back_again_later)}",
                        HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            if (titleMessage != "") {
                binding.tvTitle.text = titleMessage
            }
        }
    }

    /**
     * Requests the application status for the stored card value. The request is serialized through
     * the shared JsonHelper and passed to the presenter as a JSONObject.
     */
    override fun refreshCards() {
        val creditCardNumber = analyticsTracker.getDecryptedPref("c318")
        val creditStatusRequest = StatusCCRequest(creditCardNumber)
        // create the shared JsonHelper on first use
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        val jsonObject = jsonHelper.toJson(creditStatusRequest)
        creditPresenter.saveCards(JSONObject(jsonObject))

    }

    /**
     * Puts the screen into its loading state (shimmer shown, list and every status panel hidden,
     * menu disabled) and requests currentPage. With resetPage it first clears any in-flight
     * request and rewinds paging to page 1, so the response is handled as a first load. Without
     * resetPage the current page is requested again.
     */
    fun reloadCredits(resetPage: Boolean = false) {
        reloadOnResume = false
        binding?.let {
            it.swipeContainer.isRefreshing = false
            it.shimmerLayoutViewPager.visibility = View.VISIBLE
            it.rvCreditList.hide()
            setMenuClickable(false)
            it.layoutUtama.visibility = View.VISIBLE
            it.layoutError.visibility = View.GONE
            it.layoutBelumAdaAkun.visibility = View.GONE
            it.layoutActivasi.visibility = View.GONE
            it.layoutApplyStatusCc.layoutStatusCc.visibility = View.GONE
        }

        sessionManager.getSecureToken(context)
        // A secure token waiting in the session is copied into the stored preferences once and
        // then cleared, so later reloads skip this step.
        if (sessionManager.getSecureToken(context) != ""){
            analyticsTracker.savePref(TransferOption("363a",
                sessionManager.getSecureToken(context)))
            sessionManager.setSecureToken("",context)
        }
        if (resetPage) {
            if(isRequestInFlight) {
                creditPresenter.clear()
            }
            isRequestInFlight = false
            isLastPage = false
            currentPage = INITIAL_PAGE + 1
            lastLoadedPage = INITIAL_PAGE + 1
            // Detaching the adapter here is undone by updateCreditList, which sets it again on the
            // first page.
            binding?.let{it.rvCreditList.adapter = null}
        }

        creditPresenter.loadCard(currentPage)
    }

    /**
     * Releases both presenters before the fragment goes away and drops the loading dialog
     * reference.
     */
    override fun onDestroy(){
        loadingDialog = null
        transferContract.dispose()
        creditPresenter.detach()
        super.onDestroy()
    }

    /**
     * Fills and shows the apply-status card, then hides the main layout. creditNumber receives the
     * status code ("1" on process in orange, "2" rejected in red, "3" approved in green; any other
     * value leaves the status label unchanged). creditType receives the submission number, shown
     * as the application id, and currentLimit receives the card type.
     */
    private fun showCardStatus(
        logo: Int,
        title: Int,
        desc: Int,
        rsStatus: Int,
        creditNumber: String,
        creditType: String?,
        creditDate: String,
        currentLimit: String?,
        showError: Boolean
    ) {
        binding?.let { binding ->
            with(binding.layoutApplyStatusCc) {
                layoutStatusCc.show()
                imgStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), logo))
                tvTitleMessage.text = resources.getString(title)
                tvBodyMessage.text = resources.getString(desc)

                val rs = tvApplicationStatus
                val statusContext = requireContext()
                val rsText = resources.getString(rsStatus)
                when (creditNumber) {
                    "1" -> {
                        rs.text = rsText
                        rs.setTextColor(ContextCompat.getColor(statusContext, R.color.colorBrownishOrange3))
                        rs.setBackgroundResource(R.drawable.bg_application_on_process)
                    }
                    "2" -> {
                        rs.text = rsText
                        rs.setTextColor(ContextCompat.getColor(statusContext, R.color.colorRedF1372B))
                        rs.setBackgroundResource(R.drawable.bg_application_rejected)
                    }
                    "3" -> {
                        rs.text = rsText
                        rs.setTextColor(
                            ContextCompat.getColor(statusContext,R.color.colorTextGreen3))
                        rs.setBackgroundResource(R.drawable.bg_application_approved)
                    }
                }

                tvApplicationId.text = creditType
                tvApplicationDate.text = creditDate
                tvCreditCardType.text = currentLimit

                // showError true (the rejected case) hides the check-status button. Otherwise the
                // button reloads without a paging reset.
                if (showError) {
                    btnCheckLatestStatus.hide()
                } else {
                    btnCheckLatestStatus.show()
                    btnCheckLatestStatus.setClickListener {
                        reloadCredits()
                    }
                }

                binding.layoutUtama.hide()
            }
        }
    }

    /**
     * Shows a failure snackbar while the cards already loaded stay visible. Any exception while
     * showing it is recorded and dropped, so the calling callback still finishes.
     */
    private fun showLoadError() {
        try {
            binding?.let {
                it.root?.rootView?.showFavoriteSnackbar(
                    R.drawable.bg_border_red_failed,
                    R.drawable.ic_cross_red_small,
                    getString(R.string.cannot_load_data),
                    getString(R.string.please_try_again_and_refresh)
                )
            }
        } catch (e: Exception){
            AppHelper.recordException(e)
            e.message
        }
    }

    /**
     * Pending work is dropped when the fragment stops. The result launchers reload on return, and
     * a load dropped here is started again on resume.
     */
    override fun onStop() {
        // A load counts as unfinished when a request is pending, or when the shimmer still covers
        // the visible main layout, which is the state reloadCredits leaves until a result arrives.
        reloadOnResume = isRequestInFlight ||
            (binding?.layoutUtama?.visibility == View.VISIBLE &&
                binding?.shimmerLayoutViewPager?.visibility == View.VISIBLE)
        creditPresenter.clear()
        transferContract.cancel()
        super.onStop()
    }

    /**
     * An unauthorized error opens login and closes this task's activities. For a failed later
     * page, currentPage rolls back to lastLoadedPage (for example, page 3 fails after page 2, so
     * currentPage becomes 2) and a snackbar appears while the cards stay. A failed first page
     * swaps in the error panel with its default texts.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        isRequestInFlight = false

        if (e.isUnauthorized()){
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finishAffinity()
        } else {
            binding?.swipeContainer?.isEnabled = true

            if (currentPage > INITIAL_PAGE + 1) {
                currentPage = lastLoadedPage

                creditPagingAdapter.setFooterState(
                        showFooter = true,
                        footerVisible = false
                )

                showLoadError()
            } else {
                showStatusMessage(false,"")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        sessionManager.setFromRek(false, context)
        // Restarts from page 1 when onStop found a load that had been cut off.
        if (reloadOnResume) {
            reloadCredits(true)
        }
    }

    /**
     * Dismisses the loading dialog and saves the OTP session under its key. Then it opens the OTP
     * screen with the card number, birth date and expiry; that screen's result reloads the list.
     */
    override fun showCardInfo(cardNumber: String, birthDate: String, otpSession: String, expiredDate: String) {
        dismissLoading()
        analyticsTracker.savePref(TransferOption("d54b",otpSession))
        val intent = Intent(activity, ActivationCreditCardOTPActivity::class.java)
        intent.putExtra("creditCardNumberKey", cardNumber)
        intent.putExtra("creditCardBirthDateKey", birthDate)
        intent.putExtra("creditCardExpireDateKey", expiredDate)
        otpActivation.launch(intent)
    }

    /**
     * Routes presenter messages by type. EMPTY_CARD shows the no-account panel and MB_RI_ERROR the
     * error panel with the message text. Anything else follows the same page-rollback rule as
     * onError, and puts the message on the error panel only for a first page.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        binding?.swipeContainer?.isEnabled = true
        isRequestInFlight = false

        when(requestType) {
            RequestStatus.EMPTY_CARD -> {
                    showStatusMessage(true, errorMessage)
            }
            RequestStatus.MB_RI_ERROR -> {
                showStatusMessage(false, errorMessage)
            }
            else ->     if (currentPage > INITIAL_PAGE + 1){
                currentPage = lastLoadedPage
                creditPagingAdapter.setFooterState(
                    showFooter = true,
                    footerVisible = false
                )

                showLoadError()
            } else {
                showStatusMessage(false, errorMessage)
            }
        }
    }

    /**
     * Reformats the submission date between the two DateFormats patterns and shows the status card
     * for codes "1" to "3". Code "0" disables pull-to-refresh and shows the no-account panel. A
     * null response, a null status or any other code changes nothing.
     */
    override fun showCardDetail(statusCCResp: StatusCCResp?) {
        val binding = binding ?: return
        val date = statusCCResp?.submissionDate
        val newFormat = DateFormats.TRANSFER_DATE_AFTER_FORMAT
        val oldFormat = DateFormats.RECEIPT_DEPOSIT_BEFORE_FORMAT
        var applicationDate: String
        try {
            // A null or empty date shows as an empty string; a date that fails to parse is
            // recorded and shown as received.
            applicationDate = if (!date.isNullOrEmpty()) {
                val sdf = SimpleDateFormat(oldFormat)
                val d = sdf.parse(date)
                val format = SimpleDateFormat(newFormat)
                (if (d != null) format.format(d) else null).toString()
            } else {
                ""
            }
        } catch (ex: ParseException) {
            AppHelper.recordException(ex)
            applicationDate = java.lang.String.valueOf(date)
        }

        val status = statusCCResp?.status
        if (statusCCResp != null && status != null) {
            when (status) {
                "1" -> {
                    showCardStatus(R.drawable.icon_on_process, R.string.apply_on_process_title, R.string.apply_on_process_body, R.string.apply_on_process_status, statusCCResp.status, statusCCResp.submissionNumber, applicationDate, statusCCResp.cardType, false)
                }
                "2" -> {
                    showCardStatus(R.drawable.icon_error_broken_heart, R.string.apply_rejected_title, R.string.apply_rejected_body, R.string.apply_rejected_status, statusCCResp.status, statusCCResp.submissionNumber, applicationDate, statusCCResp.cardType, true)
                }
                "3" -> {
                    showCardStatus(R.drawable.icon_success_card, R.string.apply_approved_title, R.string.apply_approved_body, R.string.apply_approved_status, statusCCResp.status, statusCCResp.submissionNumber, applicationDate, statusCCResp.cardType, false)
                }
                "0" -> {
                    binding.swipeContainer.isEnabled = false
                    binding.swipeContainer.isRefreshing = false
                    showStatusMessage(true,"")
                }
            }
        }
    }

    /**
     * Handles one page of cards. Until the coachmark preference reads "1", it opens the coachmark
     * screen with the cards as JSON and returns without rendering; that screen's result reloads
     * the list. Otherwise non-empty data is merged and shown, and the menu variant follows the
     * selected card's activation state.
     */
    override fun showCardList(
        data: List<CardInfo>,
        isHasNext: Boolean?,
        totalPages: Int?,
        page: Int?
    ) {
        tools.dismissDialog()
        isRequestInFlight = false
        binding?.swipeContainer?.isEnabled = true
        try {
            sessionManager.getCoachmarkIdCredit(context)
            if (sessionManager.getCoachmarkIdCredit(context) != "1")  {
                val coachCreditModel = CoachCreditModel()
                coachCreditModel.list = data
                val json = Gson().toJson(coachCreditModel)
                context?.let {
                    val creditCoachmark = Intent(it, CoachMarkCreditActiveActivity::class.java)
                    creditCoachmark.putExtra("VIEW_PAGER",json)
                    coachmark.launch(creditCoachmark)
                }
                return
            }

            Gson().toJson(data)

            if (data.isNotEmpty()) {
                updateCreditList(data, this, totalPages, isHasNext, page)
                binding?.let {
                    it.swipeContainer.isRefreshing = false
                    it.shimmerLayoutViewPager.visibility = View.GONE
                    it.rvCreditList.show()
                    it.layoutUtama.visibility = View.VISIBLE
                    setMenuClickable(true)

                    // Reads from creditCards, which updateCreditList has just filled, so index 0
                    // after a first-page reset points at a loaded card.
                    val isNonActiveCard = isNonActiveCard(creditCards[selectedCardIndex])
                    if (isNonActiveCard){
                        it.layoutActivasi.visibility = View.VISIBLE
                        it.layoutMenuBelumAktif.visibility = View.VISIBLE
                        it.layoutMenuSudahAktif.visibility = View.GONE
                    } else {
                        it.layoutActivasi.visibility = View.GONE
                        it.layoutMenuBelumAktif.visibility = View.GONE
                        it.layoutMenuSudahAktif.visibility = View.VISIBLE
                    }
                }
            } else {

                // An empty first page means there are no cards, so the no-account panel appears.
                // With more pages reported, it skips ahead: an empty page 2 with isHasNext true
                // requests page 3. Otherwise it closes paging and moves the indicator to its last
                // dot (9 dots give index 8).
                if (page == 1 || currentPage == INITIAL_PAGE + 1) {
                    showStatusMessage(true,"")
                } else if (isHasNext == true) {
                    currentPage += 1
                    creditPresenter.loadCard(currentPage)
                    lastLoadedPage = page ?: 1
                } else {
                    isLastPage = true

                    pageIndicatorDecoration?.activePageIndex = this.totalPages - 1
                    creditPagingAdapter.setFooterState(showFooter = false)
                    lastLoadedPage = page ?: 1
                }
            }
        } catch (e: Exception) {
            // Any failure while rendering falls back to opening the coachmark screen with the same
            // cards.
            e.message
            val coachCreditModel = CoachCreditModel()
            coachCreditModel.list = data
            val json = Gson().toJson(coachCreditModel)
            context?.let {
                val creditCoachmark = Intent(it, CoachMarkCreditActiveActivity::class.java)
                creditCoachmark.putExtra("VIEW_PAGER",json)
                coachmark.launch(creditCoachmark)
            }
            return
        }
    }

    /**
     * Sets up the list, refresh and menu once the view exists, then starts the first load. A
     * logged-out session opens the login screen and finishes this task's activities.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val activity:FragmentActivity? = activity
        if(GlobalPrefs.getInstance().isLoggedOut && activity != null){
            val context:Context = activity
            val intent = Intent(
                context, LoginActivity::class.java
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
            activity.finishAffinity()
        }

        val context:Context? = context

        // The adapter starts empty; updateCreditList attaches it to the list on the first page.
        creditPagingAdapter = CreditCardAdapter(context, ArrayList())

        val snapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding?.let {
            with(it.rvCreditList) {
                // attachToRecyclerView throws IllegalStateException when the list already has an
                // OnFlingListener, hence the check.
                if (onFlingListener == null) snapHelper.attachToRecyclerView(this)
                this.layoutManager = layoutManager
                addOnScrollListener(CreditScrollListener(layoutManager, this@CreditFragment))
            }
        }

        binding?.swipeContainer?.setOnRefreshListener(this)

        binding?.let {
            // Each tile builds its handler with this fragment on every click; the activation
            // button also gets the binding.
            it.ivAturPin.setClickListener { clicked -> OpenInstallmentClick(this@CreditFragment).invoke(clicked) }

            it.ivCicilan.setClickListener { clicked -> OpenEventListClick(this@CreditFragment).invoke(clicked) }

            it.ivAturPinBelumAktif.setClickListener { clicked -> EnableCardClick(this@CreditFragment).invoke(clicked) }

            it.ivCicilanBelumAktif.setClickListener { clicked -> CardNotActivatedErrorClick(this@CreditFragment).invoke(clicked) }

            it.ivDetailKartu.setClickListener { clicked -> OpenCreditCardDetailClick(this@CreditFragment).invoke(clicked) }

            it.ivBayarKartuCc.setClickListener { clicked -> OpenCCPaymentClick(this@CreditFragment).invoke(clicked) }

            it.ivSelfService.setClickListener { clicked -> SelfServiceClickListener(this@CreditFragment).invoke(clicked) }

            it.ivEStatement.setClickListener { clicked -> EStatementClickListener(this@CreditFragment).invoke(clicked) }

            it.ivVoucher.setClickListener { clicked -> VoucherClickListener(this@CreditFragment).invoke(clicked) }

            it.ivEvent.setClickListener { clicked -> OpenMerchantListClick(this@CreditFragment).invoke(clicked) }

            it.ivPromosi.setClickListener { clicked -> OpenQualeBexClick(this@CreditFragment).invoke(clicked) }

            it.btnRefresh.setClickListener { clicked -> RefreshClick(this@CreditFragment).invoke(clicked) }

            it.btnBukaAkun.setClickListener { clicked -> OpenCreatePinClick(this@CreditFragment).invoke(clicked) }

            it.btnAktivasiCc.setClickListener { clicked -> ActivateCardClick(this@CreditFragment, it).invoke(clicked) }
        }
        // Paging is still at its initial page 1 here, so this is handled as a first load.
        reloadCredits(false)
    }


    /**
     * Menu tiles are made unclickable while loading and clickable again once cards are shown.
     */
    private fun setMenuClickable(isClickable: Boolean) {
        binding?.let{
            it.ivCicilanBelumAktif.isClickable= isClickable
            it.ivCicilan.isClickable= isClickable
            it.ivAturPinBelumAktif.isClickable= isClickable
            it.ivAturPin.isClickable= isClickable
            it.ivDetailKartu.isClickable= isClickable
            it.ivEvent.isClickable= isClickable
            it.ivVoucher.isClickable= isClickable
            it.ivPromosi.isClickable= isClickable
            it.ivEStatement.isClickable= isClickable
            it.ivSelfService.isClickable= isClickable
            it.ivBayarKartuCc.isClickable= isClickable
        }
    }

    override fun showError(e: Throwable) {
        dismissLoading()
        requireActivity().handleActivityError(tools, e)
    }

    /**
     * Goes through runOnActivity, so the dismissal runs on the UI thread and is skipped when there
     * is no live activity.
     */
    private fun dismissLoading() {
        runOnActivity(Runnable {
            loadingDialog?.dismiss()
        })
    }

    /**
     * Does nothing when the fragment is detached or its activity is finishing.
     */
    fun runOnActivity(runnable: Runnable) {
        if (activity != null && !requireActivity().isFinishing) {
            val activity = activity
            activity?.runOnUiThread(runnable)
        }
    }

    override fun showPasscodeMessage(sessionKey: String?) {}

    override fun showErrorMessage(message: String?) {
        dismissLoading()
        requireActivity().showErrorToast(tools, message)
    }

    /**
     * Supplies CreditBindingInflater as this screen's binding factory.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CardBinding {
        return CreditBindingInflater
    }

    /**
     * Pull-to-refresh always restarts paging from page 1.
     */
    override fun onRefresh() {
        reloadCredits(true)
    }

    companion object {
        /**
         * Requests are numbered from 1. INITIAL_PAGE + 1 is the first page and also the reset
         * value of the paging fields.
         */
        const val INITIAL_PAGE = 0
    }
}
