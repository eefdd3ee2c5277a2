/*
 * Runs the welcome screen: a swipeable walkthrough of slides built from stored JSON, a language
 * switch and a side drawer of help shortcuts. onCreate schedules a repeating timer task built from
 * a main-looper Handler and a BannerAutoScroller for this activity. It also colours the language
 * labels, wires the drawer shortcuts, keeps currentPage in step with the pager and resets two
 * stored flags. initViews reads the welcome array from GlobalPrefs, picks English or
 * default-language text for each slide from the saved language and hands the slides to
 * IntroSliderAdapter. Most click handling is delegated to listener objects that receive the
 * activity, and onDestroy cancels the timer so it stops firing once the screen is gone.
 */
package com.elvera.mbanking.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.WrapContentViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.BannerAutoScroller
import app.ui.listener.IntroDrawerToggleListener
import app.ui.listener.HandlerRunnableTask
import app.ui.listener.DepositSimulationIntroClickListener
import app.ui.listener.IntroLocationAtmHandler
import app.ui.listener.IntroCallPhoneHandler
import app.ui.listener.IntroAdditionalInfoHandler
import app.ui.listener.IntroEnglishLanguageHandler
import app.ui.listener.IntroIndonesianLanguageHandler
import app.ui.listener.IntroOnboardingHandler
import app.ui.listener.IntroSecondaryHandler
import app.ui.listener.IntroRegisterHandler
import app.ui.listener.PrivacyPolicyClickListener2
import app.ui.listener.FaqClickListener2
import app.ui.adapter.IntroSliderAdapter
import app.ui.binding.DrawerPagerBinding
import app.ui.binding.HelpMenuBinding
import app.format.setClickListener
import app.model.IntroSlide
import app.util2.getSavedLanguage
import app.util2.setAppLocale
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import org.json.JSONArray
import org.json.JSONException
import java.util.Timer

class IntroActivity : BaseViewBindingActivity<ViewBinding>(), PopupMenu.OnMenuItemClickListener {

    /**
     * Read from the "onboarding" intent extra in onCreate; false when the extra is absent.
     */
    var fromOnboarding = false

    /**
     * Single timer for the banner task; it is scheduled once in onCreate and cancelled in
     * onDestroy, after which a java.util.Timer cannot be scheduled again.
     */
    private val bannerTimer = Timer()

    /**
     * Index of the most recently selected pager page, updated by the page-change listener and
     * starting at INITIAL_PAGE.
     */
    @JvmField var currentPage = INITIAL_PAGE

    /**
     * Slides passed to the pager adapter; initViews clears and refills this list each time it
     * runs.
     */
    @JvmField val walkthroughItems: MutableList<IntroSlide> = ArrayList()

    /**
     * Source of the stored welcome JSON read in initViews.
     */
    private val languageStore: Lazy<GlobalPrefs> = lazy(
        LanguageStoreFactory
    )

    /**
     * Created on first use; maps each slide's ws_image_path through getPath before the path goes
     * into an IntroSlide.
     */
    private val cryptor: Lazy<CryptoHelper> = lazy(
        CryptorFactory
    )

    /**
     * Lazy, so the SecurePrefs instance is only created when onCreate first writes the two flags.
     */
    private val calroRenPrefs: Lazy<SecurePrefs> = lazy {
        SecurePrefs(
            context = this,
            baseName = "calroRenSharedPref"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fromOnboarding = intent.getBooleanExtra("onboarding", false)

        // First run after 500 ms and then every 4000 ms. Timer runs its tasks on its own
        // background thread, so the task is given a Handler bound to the main looper along with
        // the BannerAutoScroller.
        bannerTimer.schedule(
            HandlerRunnableTask(
                Handler(Looper.getMainLooper()),
                BannerAutoScroller(this)
            ),
            500L, 4000L
        )

        updateLanguageFonts()

        with(getBinding() as DrawerPagerBinding) {
            this.welcomeNavDrawer.footerBinding.textView.text =
                getString(R.string.name_version_path_side_bar, "2.6.8")

            // Drawer shortcuts are wired here in onCreate, while the remaining buttons and the
            // drawer's other items are wired in initListeners.
            welcomeNavDrawer.imgSimulasi.setClickListener(
                action = DepositSimulationIntroClickListener(
                    this@IntroActivity,
                ))

            welcomeNavDrawer.imgFind.setClickListener(
                action = IntroLocationAtmHandler(this@IntroActivity)
            )

            welcomeNavDrawer.imgCallCenter.setClickListener(
                action = IntroCallPhoneHandler(this@IntroActivity)
            )

            welcomeNavDrawer.imgMoreInfo.setClickListener(
                action = IntroAdditionalInfoHandler(this@IntroActivity)
            )

            // Keeps up to 10 pages on each side of the current one attached, so slide views are
            // not rebuilt while swiping through short walkthroughs.
            viewPager.offscreenPageLimit = 10

            // Only onPageSelected does any work; the scroll callbacks are left empty.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        // Both CalroRen flags are set back to false every time this screen is created.
        calroRenPrefs.value.putBoolean(
            key = "Is Hit CalroRen Link Status",
            value = false
        )
        calroRenPrefs.value.putBoolean(
            key = "Is Status Linked",
            value = false
        )
    }

    /**
     * Uses the same lookup chain as a hand-written view binding: missingId names the view
     * currently being looked up, so any absent view surfaces as a NullPointerException carrying
     * its resource name.
     */
    override fun createBinding(): ViewBinding {
        val binding = layoutInflater.inflate(R.layout.activity_intro, null, false)
        var missingId = R.id.btn_activate_account
        val firstButton = binding.findViewById<Button>(R.id.btn_activate_account)
        if (firstButton != null) {
            missingId = R.id.btn_open_account
            val secondButton = binding.findViewById<Button>(R.id.btn_open_account)
            if (secondButton != null) {
                // The root must be a DrawerLayout; it is passed to DrawerPagerBinding twice.
                val rootDrawer = binding as DrawerLayout
                missingId = R.id.imgMenu
                val image = binding.findViewById<ImageView>(R.id.imgMenu)
                if (image != null) {
                    missingId = R.id.indicator
                    val dotsIndicator = binding.findViewById<DotsIndicator>(R.id.indicator)
                    if (dotsIndicator != null) {
                        missingId = R.id.tv_en
                        val firstText = binding.findViewById<TextView>(R.id.tv_en)
                        if (firstText != null) {
                            missingId = R.id.tv_id
                            val secondText = binding.findViewById<TextView>(R.id.tv_id)
                            if (secondText != null) {
                                missingId = R.id.tv_slash
                                val slash = binding.findViewById<TextView>(R.id.tv_slash)
                                if (slash != null) {
                                    missingId = R.id.tv_welcome
                                    val welcomeText = binding.findViewById<TextView>(R.id.tv_welcome)
                                    if (welcomeText != null) {
                                        missingId = R.id.viewPager
                                        val viewPager = binding.findViewById<WrapContentViewPager>(R.id.viewPager)
                                        if (viewPager != null) {
                                            missingId = R.id.welcome_nav_drawer
                                            val includedBinding = binding.findViewById<View>(R.id.welcome_nav_drawer)
                                            if (includedBinding != null) {
                                                // The included drawer layout gets its own
                                                // HelpMenuBinding, which becomes the
                                                // welcomeNavDrawer used in onCreate and
                                                // initListeners.
                                                val includedBindingRoot = HelpMenuBinding.bind(includedBinding)

                                                return DrawerPagerBinding(
                                                    rootDrawer,
                                                    firstButton,
                                                    secondButton,
                                                    rootDrawer,
                                                    image,
                                                    dotsIndicator,
                                                    firstText,
                                                    secondText,
                                                    slash,
                                                    welcomeText,
                                                    viewPager,
                                                    includedBindingRoot
                                                )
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
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The loading dialog shown here is dismissed on both the success path and the JSON-error
        // path.
        tools.showLoading(this@IntroActivity)

        walkthroughItems.clear()

        try {
            // An exact "en" selects the English fields of each slide. updateLanguageFonts compares
            // ignoring case, so a saved "EN" highlights the English label while the slides still
            // use the default-language fields.
            val selectedLanguage = getSavedLanguage(this)

            languageStore.value.getWelcome(this@IntroActivity)
            val welcomeData =
                languageStore.value.getWelcome(this@IntroActivity)

            // Every element must be an object holding all five ws_ keys. A missing key or
            // malformed JSON throws JSONException, which skips the adapter setup below, so the
            // pager gets no adapter on that run.
            val welcomePayload = JSONArray(welcomeData)

            for (i in 0 until welcomePayload.length()) {
                val welcomePages = welcomePayload.getJSONObject(i)

                val wsTitle = welcomePages.getString("ws_title")
                val wsTitleEn = welcomePages.getString("ws_title_en")
                val wsText = welcomePages.getString("ws_text")
                val wsTextEn = welcomePages.getString("ws_text_en")
                val wsImagePath = welcomePages.getString("ws_image_path")
                val imagePath = cryptor.value.getPath(wsImagePath)

                if (selectedLanguage == "en") {
                    walkthroughItems.add(
                        IntroSlide(
                            title = wsTitleEn,
                            text = wsTextEn,
                            image = imagePath
                        )
                    )
                } else {

                    walkthroughItems.add(
                        IntroSlide(
                            title = wsTitle,
                            text = wsText,
                            image = imagePath
                        )
                    )
                }

            }

            // The adapter, pager and dots indicator are linked only after the loop has added every
            // slide.
            val adapter: PagerAdapter = IntroSliderAdapter(applicationContext, walkthroughItems)
            val viewPager = (getBinding() as DrawerPagerBinding).viewPager
            viewPager.adapter = adapter
            (getBinding() as DrawerPagerBinding).dotsIndicator.setViewPager(viewPager)

            adapter.notifyDataSetChanged()
            tools.dismissDialog()

        } catch (e: JSONException) {
            // The error is recorded and the screen stays up, just without slides.
            AppHelper.recordException(e)
            tools.dismissDialog()
        }
        tools.dismissDialog()
    }

    override fun initListeners() {
        with(getBinding() as DrawerPagerBinding) {
            tvEn.setClickListener(
                action = IntroEnglishLanguageHandler(this@IntroActivity)
            )

            tvId.setClickListener(
                action = IntroIndonesianLanguageHandler(this@IntroActivity)
            )

            btnOpenAccount.setClickListener(
                action = IntroOnboardingHandler(this@IntroActivity)
            )

            welcomeNavDrawer.imgWhatsapp.setClickListener(
                action = IntroSecondaryHandler(this@IntroActivity)
            )

            btnActivateAccount.setClickListener(
                action = IntroRegisterHandler(this@IntroActivity)
            )

            welcomeNavDrawer.imgPrivacyPolicy.setClickListener(
                action = PrivacyPolicyClickListener2(this@IntroActivity)
            )

            welcomeNavDrawer.imgFAQ.setClickListener(
                action = FaqClickListener2(this@IntroActivity)
            )

            image.setOnClickListener(
                IntroDrawerToggleListener(this@IntroActivity)
            )
        }
    }

    /**
     * Sets the app locale to "en" or "in" according to the chosen popup item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.language_en -> {
                setAppLocale(this, language = "en")
                return true
            }

            R.id.language_in -> {
                setAppLocale(this, language = "in")
            }

        }

        return false
    }

    /**
     * Shows the saved language's label in the dark colour with the demi font and the other label
     * greyed with the regular font. Any saved value other than "en", in any case, highlights tvId.
     */
    fun updateLanguageFonts() {
        with(getBinding() as DrawerPagerBinding) {
            val selectedLanguage =
                getSavedLanguage(this@IntroActivity)

            if (selectedLanguage.equals("en", true)) {
                tvEn.setTextColor(
                    ContextCompat.getColor(
                        this@IntroActivity,
                        R.color.colorDarkSlateBlue
                    )
                )

                tvEn.typeface = ResourcesCompat.getFont(
                    this@IntroActivity,
                    R.font.avenir_next_lt_pro_demi
                )

                tvId.setTextColor(
                    ContextCompat.getColor(
                        this@IntroActivity,
                        R.color.colorGrayishBlue
                    )
                )

                tvId.typeface = ResourcesCompat.getFont(
                    this@IntroActivity,
                    R.font.avenir_next_lt_pro_regular
                )

            } else {
                tvEn.setTextColor(
                    ContextCompat.getColor(
                        this@IntroActivity,
                        R.color.colorGrayishBlue
                    )
                )

                tvEn.typeface = ResourcesCompat.getFont(
                    this@IntroActivity,
                    R.font.avenir_next_lt_pro_regular
                )

                tvId.setTextColor(
                    ContextCompat.getColor(
                        this@IntroActivity,
                        R.color.colorDarkSlateBlue
                    )
                )

                tvId.typeface = ResourcesCompat.getFont(
                    this@IntroActivity,
                    R.font.avenir_next_lt_pro_demi
                )
            }
        }
    }

    /**
     * Stops the banner ticks before the activity goes away and closes any loading dialog that is
     * still showing.
     */
    override fun onDestroy() {
        bannerTimer.cancel()
        tools.dismissDialog()
        super.onDestroy()
    }

    companion object {

        /**
         * Page index that currentPage starts from.
         */
        const val INITIAL_PAGE = 0

    }

    /**
     * Initializer handed to lazy() for languageStore; it returns the shared GlobalPrefs instance.
     */
    private object LanguageStoreFactory : Function0<GlobalPrefs> {

        override fun invoke(): GlobalPrefs = GlobalPrefs.getInstance()

    }

    /**
     * Each call builds a new CryptoHelper, but the lazy delegate for cryptor calls it at most once
     * per activity instance.
     */
    private object CryptorFactory : Function0<CryptoHelper> {

        override fun invoke(): CryptoHelper = CryptoHelper()

    }

}
