/*
 * Shows a merchant's detail screen: a title, an image, subtitle and footer text, an HTML
 * description in a WebView, and icons for website, phone and social links. createBinding inflates
 * the layout into a WebViewBinding3, and initViews then reads the intent extras and takes one of
 * two loading paths. If no PIN is set and an "id" extra is present, it sends a NewNotifRequest
 * through the presenter, and the result arrives in showResults. Otherwise it posts an encrypted
 * JSON request to URL.MERCHANT_DETAIL, handled by MerchantDetailResponseListener. Both showResults
 * and parseSocialLinks fill the five link fields that onClick later passes to openLink.
 */
package com.elvera.mbanking.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.OnClickListener
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.SocialLinksBinding
import app.ui.binding.WebViewBinding3
import app.feature.listener.RequestStatus
import m.i.a.e0.notif.NewNotifRequest
import m.i.a.e0.notif.ResultsDetailNotif
import m.i.a.e0.notif.SocialMediaData
import app.billing.handlers.NotifRequestUseCase
import app.billing.handlers.NotifRequestUseCaseImpl
import app.billing.json.NotifRepositoryImpl
import m.i.a.e0.notif.view.NotifView
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.MerchantDetailLoadRunnable
import app.ui.listener.MerchantDetailResetRunnable
import app.ui.listener.MerchantDetailResponseListener
import app.ui.listener.MerchantDetailRunnable
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import app.util2.handleActivityError
import app.util2.showMessageDialogDefaults
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.restfulapi.URL
import io.realm.Realm
import com.androidnetworking.common.ANRequest.PostRequestBuilder
import com.bumptech.glide.Glide
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener for the header buttons and link icons, and as the NotifView that
 * the presenter reports back to.
 */
class MerchantDetailActivity : BaseViewBindingActivity<ViewBinding>(), OnClickListener, NotifView {

    /**
     * Opened in initViews. Reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  sessionStore: Realm
    /**
     * Wraps sessionStore. It supplies the decrypted value placed in the Authorization header of
     * the merchant request.
     */
    private lateinit var  authManager: RealmHelper

    private var extras: Bundle? = null

    @JvmField var backPressed: Boolean = false

    private val globals by lazy {
        GlobalPrefs.getInstance()
    }

    /**
     * These stay empty until showResults or parseSocialLinks finds the matching key. An icon that
     * is never made visible keeps its link empty.
     */
    private var websiteUrl = ""
    private var contactNumber = ""
    private var facebookUrl = ""
    private var twitterUrl = ""
    private var instagramUrl = ""

    /**
     * Built on first use. It opens its own Realm through RealmHelper.openRealm(this), separate
     * from sessionStore, and reports results and errors back to this activity.
     */
    private val presenter: NotifRequestUseCase by lazy {
        NotifRequestUseCaseImpl(
            NotifRepositoryImpl(
                RealmHelper(RealmHelper.openRealm(this))
            ),
            this
        )
    }

    /**
     * With a PIN set, one press just finishes this screen. Without one, the first press shows a
     * toast and sets backPressed. A second press before the reset fires, for example at 1.5 s,
     * calls finishAffinity. A press at 2.5 s shows the toast again.
     */
    override fun onBackPressCallback() {
        if (globals.isPinSet) {
            finish()
        } else if (backPressed) {
            finishAffinity()
        } else {
            preferenceHelper.showInfoToast(
                this@MerchantDetailActivity,
                this@MerchantDetailActivity.getString(R.string.msg_back_2)
            )
            backPressed = true
            Handler(Looper.getMainLooper()).postDelayed(
                MerchantDetailResetRunnable(this),
                2000
            )
        }
    }

    // Callback when the API call is successful
    override fun showResults(notif: ResultsDetailNotif) {
        // Fills the screen from the presenter's response. Note that the footer text comes from
        // notif.endDate.
        val bind = binding as WebViewBinding3
        val descTitle = notif?.merchantTitle
        val merchantTitleDesc = notif?.merchantTitleDesc
        val merchantContact = notif?.endDate
        val socialMediaList = notif?.socialMediaList

        // Keys other than the five handled ones are ignored. If a key appears twice, the later
        // value overwrites the earlier one, while the icon simply stays visible.
        if (!socialMediaList.isNullOrEmpty()) {
            for (data: SocialMediaData in socialMediaList) {
                try {
                    val model3 = (binding as WebViewBinding3).includeBinding

                    var key = data.key
                    var value = data.value
                    when (key) {
                        "website" -> {
                            model3.webIcon.visibility = View.VISIBLE
                            websiteUrl = value
                        }

                        "contact" -> {
                            model3.contactIcon.visibility = View.VISIBLE
                            contactNumber = value
                        }

                        "facebook" -> {
                            model3.facebookIcon.visibility = View.VISIBLE
                            facebookUrl = value
                        }

                        "twitter" -> {
                            model3.twitterIcon.visibility = View.VISIBLE
                            twitterUrl = value
                        }

                        "instagram" -> {
                            model3.instagramIcon.visibility = View.VISIBLE
                            instagramUrl = value
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        val pathimage = notif?.merchantImgUrl

        // Glide is only called for a non-null, non-empty path, so a blank URL leaves the image
        // view as it was.
        if (pathimage != null) {
            if (pathimage != "") {
                StringBuilder("onCreate: title").append(title).append(", pathimage: ")
                    .append(pathimage)
                    .toString()
                Glide.with(this@MerchantDetailActivity).asDrawable().load(pathimage)
                    .into(bind.imageThird)
            }
        }

        bind.footerText.setText(merchantContact)
        bind.subtitleText.setText(merchantTitleDesc)
        // The description field is passed as HTML and wrapped by loadDescriptionHtml.
        loadDescriptionHtml(descTitle)
    }

    /**
     * Builds the binding by hand. Each required view missing from the layout makes missingView
     * throw, naming the resource ID. The root must be a LinearLayout, or the cast at the return
     * throws ClassCastException.
     */
    override fun createBinding(): ViewBinding {
        val rootView: View = layoutInflater.inflate(R.layout.activity_merchant_detail, null, false)

        val appBar: AppBarLayout = rootView.findViewById(R.id.appBar)
                ?: missingView(rootView,
            R.id.appBar
        )


        val imageFirst: ImageView = rootView.findViewById(R.id.imgBack)
                ?: missingView(rootView,
            R.id.imgBack
        )


        val imageSecond: ImageView = rootView.findViewById(R.id.imgClose)
                ?: missingView(rootView,
            R.id.imgClose
        )


        val imageThird: ImageView = rootView.findViewById(R.id.iv_image)
                ?: missingView(rootView,
            R.id.iv_image
        )


        val layoutSocialMedia: View = rootView.findViewById(R.id.layout_social_media)
                ?: missingView(rootView, R.id.layout_social_media)
        // Binds the included social-media layout, which holds the five link icons shown later by
        // showResults or parseSocialLinks.
        val includeMerchantDetail: SocialLinksBinding = SocialLinksBinding.bind(
            layoutSocialMedia
        )


        val subtitleText: TextView = rootView.findViewById(R.id.tv_name_voucher)
                ?: missingView(rootView, R.id.tv_name_voucher)


        val titleText: TextView = rootView.findViewById(R.id.tv_title_desc)
                ?: missingView(rootView, R.id.tv_title_desc)


        val footerText: TextView = rootView.findViewById(R.id.tv_validuntil)
                ?: missingView(rootView,
            R.id.tv_validuntil
        )


        val txtTitle: TextView = rootView.findViewById(R.id.txtTitle)
                ?: missingView(rootView, R.id.txtTitle)


        val webView: WebView = rootView.findViewById(R.id.webSK)
                ?: missingView(rootView, R.id.webSK)


        return WebViewBinding3(
            rootView as LinearLayout, appBar, imageFirst, imageSecond, imageThird,
            includeMerchantDetail, subtitleText, titleText, footerText, txtTitle, webView
        )
    }

    /**
     * Opens the Realm stores first, because the request branch below reads authManager to build
     * the Authorization header.
     */
    override fun initViews(intent: Bundle?) {
        preferenceHelper = AppHelper()
        sessionStore = RealmHelper.openRealm(applicationContext)
        authManager = RealmHelper(sessionStore)

        extras = getIntent().extras

        if (extras != null) {
            val bind = binding as WebViewBinding3
            // Clears the shared extras in GlobalPrefs once this screen has its own copy from the
            // intent.
            globals.extras = null
            val title = extras?.getString("title")
            val pathimage = extras?.getString("pathimage")

            bind.titleText.setText(title)
            // With a PIN set, the back arrow (imgBack, which finishes) is shown. Otherwise the
            // close icon (imgClose, which calls finishAffinity) is shown instead.
            if (globals.isPinSet) {
                bind.imageFirst.setVisibility(View.VISIBLE)
                bind.imageSecond.setVisibility(View.GONE)
            } else {
                bind.imageFirst.setVisibility(View.GONE)
                bind.imageSecond.setVisibility(View.VISIBLE)
            }

            // The presenter path needs both no PIN and an "id" extra. Every other case falls
            // through to the direct POST request.
            if (!globals.isPinSet && extras?.getString("id") != null) {
                val id1 = extras?.getString("id")
                try {
                    // The "id" extra must be a numeric string for toInt; "42" becomes 42, which is
                    // set as the notification ID.
                    val id = id1?.toInt()
                    val request = NewNotifRequest()
                    request.setNotificationId(id)
                    presenter.execute(request, URL.NOTIF_DETAIL)
                } catch (e: JSONException) {
                    AppHelper.recordException(e)
                }
            } else {
                if (pathimage != null) {
                    if (pathimage != "") {
                        Glide.with(this@MerchantDetailActivity).asDrawable().load(pathimage)
                            .into(bind.imageThird)
                    }
                }
                runOnUiThread(MerchantDetailLoadRunnable(this))

                // The request body carries the title from the extras under "merchant_title" and is
                // encrypted by AppHelper.encryptJson before sending.
                val identityObj = JSONObject()
                try {
                    identityObj.put("merchant_title", title)
                } catch (e: JSONException) {
                    AppHelper.recordException(e)
                }

                identityObj.toString()
                val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>(URL.MERCHANT_DETAIL)
                // Sets the request headers, including a bearer token read from authManager.
                request.addHeaders("Host", "MBANKING")
                request.addHeaders("Authorization", "Bearer " + authManager.getDecryptedPref("363a"))
                request.addJSONObjectBody(AppHelper.encryptJson(identityObj))
                request.setPriority(Priority.HIGH)
                request.setOkHttpClient(AppHelper.createDefaultHttpClient())
                // The request runs asynchronously. Its JSON reply goes to
                // MerchantDetailResponseListener, which holds a reference to this activity.
                request.build().getAsJSONObject(MerchantDetailResponseListener(this))
            }
        }
    }

    override fun onError(t: Throwable, requestType: RequestStatus) {
        // Presenter errors and messages are routed to AppHelper-based dialogs through
        // preferenceHelper.
        handleActivityError(preferenceHelper, t)
    }

    override fun showLoading() {
        preferenceHelper.dismissDialog()
    }

    override fun hideLoading() {
        runOnUiThread(MerchantDetailRunnable(this))
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        showMessageDialogDefaults(preferenceHelper, message)
    }

    override fun onClick(v: View) {
        // Code 1 opens a link as a URL and code 2 dials a number. An icon whose link was never
        // filled passes an empty string.
        when (v.id) {
            R.id.imgBack -> finish()
            R.id.imgClose -> finishAffinity()
            R.id.ivWeb -> openLink(websiteUrl, 1)
            R.id.ivContact -> openLink(contactNumber, 2)
            R.id.ivFacebook -> openLink(facebookUrl, 1)
            R.id.ivTwitter -> openLink(twitterUrl, 1)
            R.id.ivIg -> openLink(instagramUrl, 1)
        }
    }

    override fun onDestroy() {
        // Dismisses any open dialog before the activity is torn down.
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }

    override fun initListeners() {
        (binding as WebViewBinding3).imageFirst.setOnClickListener(this)
        (binding as WebViewBinding3).includeBinding.webIcon.setOnClickListener(this)
        (binding as WebViewBinding3).includeBinding.contactIcon.setOnClickListener(this)
        (binding as WebViewBinding3).includeBinding.facebookIcon.setOnClickListener(this)
        (binding as WebViewBinding3).includeBinding.twitterIcon.setOnClickListener(this)
        (binding as WebViewBinding3).includeBinding.instagramIcon.setOnClickListener(this)
        (binding as WebViewBinding3).imageSecond.setOnClickListener(this)
    }

    /**
     * Any code other than 1 or 2 does nothing.
     */
    private fun openLink(link: String, code: Int) {
        when (code) {
            1 -> AppHelper.openUrl(link, this@MerchantDetailActivity)
            2 -> AppHelper.callPhone(link, this)
        }
    }

    /**
     * Concatenates htmlString directly, so a null argument renders as the literal text "null". For
     * example, "<p>Hi</p>" becomes "<html><head>…</head><body><p>Hi</p></body></html>".
     */
    fun loadDescriptionHtml(htmlString: String?) {
        val typeface = Typeface.createFromAsset(assets, "fonts/avenir_medium.otf")
        val font_css =
            "<head><style>@font-face {font-family: 'verdana';src: url('file://" + typeface + "/verdana.ttf');}body {font-family: 'verdana';}</style></head>"

        val description = "<html>" + font_css + "<body>" + htmlString + "</body></html>"
        (binding as WebViewBinding3).webView.loadData(
            description,
            "text/html; charset=UTF-8",
            null
        )
        (binding as WebViewBinding3).webView.setBackgroundColor(Color.TRANSPARENT)
        val webSettings = (binding as WebViewBinding3).webView.settings
        // Sets 14 as the WebView's default font size.
        webSettings.defaultFontSize = 14
    }

    /**
     * Declared to return Nothing, so each Elvis branch in createBinding type-checks.
     * getResourceName yields a name such as "package:id/webSK" for the message.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val name: String? = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    companion object {
        /**
         * Index checked by parseSocialLinks before it reads the array.
         */
        const val ZERO_VALUE = 0

        // Shows the icon of each social media entry in the array and keeps its link
        @JvmStatic
        fun parseSocialLinks(
            activity: MerchantDetailActivity,
            jsonArray: JSONArray
        ) {
            // Called with the activity explicitly because a companion function has no instance. It
            // writes straight into the activity's private link fields.
            val socialMediaList = jsonArray

            // isNull(0) is true for an empty array and also when the first element is JSON null.
            // Either way nothing is parsed, so [] and [null, {…}] both leave every icon hidden.
            if (!socialMediaList.isNull(ZERO_VALUE)) {
                val socialMediaArray = socialMediaList
                for (i in 0 until socialMediaArray.length()) {
                    try {
                        val model3 = (activity.binding as WebViewBinding3).includeBinding

                        // getJSONObject and getString throw JSONException for a non-object entry
                        // or a missing "key" or "value". The catch is inside the loop, so only
                        // that entry is skipped and the rest are still read.
                        val data = socialMediaArray.getJSONObject(i)
                        val key = data.getString("key")
                        val value = data.getString("value")
                        when (key) {
                            "website" -> {
                                model3.webIcon.visibility = View.VISIBLE
                                activity.websiteUrl = value
                            }

                            "contact" -> {
                                model3.contactIcon.visibility = View.VISIBLE
                                activity.contactNumber = value
                            }

                            "facebook" -> {
                                model3.facebookIcon.visibility = View.VISIBLE
                                activity.facebookUrl = value
                            }

                            "twitter" -> {
                                model3.twitterIcon.visibility = View.VISIBLE
                                activity.twitterUrl = value
                            }

                            "instagram" -> {
                                model3.instagramIcon.visibility = View.VISIBLE
                                activity.instagramUrl = value
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }
}
