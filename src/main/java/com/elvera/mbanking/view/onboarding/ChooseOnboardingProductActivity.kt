/*
 * Lets the user pick an onboarding product and sends each choice to its next screen. setUpViews
 * shows the title for the saved language, prepares the product list, opens a loading dialog and
 * asks the RegistrationContract to loadProfile. The outcome comes back through StatementListView:
 * showStatementList fills the list, while onMessage and onError swap in the error layout, and each
 * of them dismisses the dialog. Both collaborators are resolved lazily from Koin, and the contract
 * receives this activity as its parameter. A product click branches on the product code, and
 * onDestroy clears the contract's disposables.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity

import org.koin.core.parameter.parametersOf
import kotlin.jvm.internal.Ref
import androidx.fragment.app.DialogFragment
import app.ui.adapter.ProductOnboardAdapter
import app.ui.adapter.ProductOnboardAdapter.OnProductClickListener
import app.ui.listener.BindingActivity
import api.model.OnboardingProductModel
import app.ui.binding.ToolbarListBinding3
import app.format.hide
import app.format.show
import app.onboarding.DialogCloseListener
import app.onboarding.StatementListView
import app.calroren.additionaldata.CalroRenOffer
import app.feature.listener.RequestStatus
import app.ui.sheet.ErrorSheet
import app.ui.sheet.OfferSheet
import app.util3.AppHelper
import app.util2.getSavedLanguage
import androidx.viewbinding.ViewBinding

class ChooseOnboardingProductActivity : BindingActivity<ViewBinding>(), StatementListView,
    OnProductClickListener {

    /**
     * Builds Koin parameters holding this activity each time it is called, so the contract's
     * definition can receive the activity that requests it.
     */
    private val activityContextProvider = { parametersOf(this) }
    /**
     * Resolved on the first read of value, which happens in setUpViews; SYNCHRONIZED makes
     * concurrent first reads share one instance.
     */
    val productViewModelLazy =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ProductViewModelProvider(
                this,
                null,
                activityContextProvider
            )
        )
    /**
     * Read only from the offer sheet buttons, to write openAccountLabel before
     * CreateAccountActivity starts, so it is resolved at the first such click.
     */
    val accountViewModelLazy =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            AccountViewModelProvider(
                this, null, null
            )
        )

    /**
     * Null until setUpViews creates it; showStatementList uses a safe call, so items delivered
     * before then are dropped.
     */
    var productAdapter: ProductOnboardAdapter? = null
    /**
     * Copied from the "onboarding" extra in setUpViews, defaulting to false when the extra is
     * absent, and forwarded to whichever screen a product click opens.
     */
    var isOnboarding: Boolean = false

    /**
     * Inflates the layout with no parent and looks up each required view in a fixed order. It
     * returns a ToolbarListBinding3 only when every view is present; the first absent view stops
     * the chain and leads to the exception below.
     */
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_choose_product_onboarding, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.appBar
        val toolbar: MNCNewToolbar? = view.findViewById(R.id.appBar)
        if (toolbar != null) {
            missingId = R.id.iv_error
            val ivError: ImageView? = view.findViewById(R.id.iv_error)
            if (ivError != null) {
                missingId = R.id.iv_motion_logo
                val ivMotionLogo: AppCompatImageView? = view.findViewById(R.id.iv_motion_logo)
                if (ivMotionLogo != null) {
                    missingId = R.id.iv_motion_logo_en
                    val ivMotionLogoEn: AppCompatImageView? = view.findViewById(R.id.iv_motion_logo_en)
                    if (ivMotionLogoEn != null) {
                        missingId = R.id.ll_error
                        val llError: LinearLayout? = view.findViewById(R.id.ll_error)
                        if (llError != null) {
                            missingId = R.id.rl_title_en
                            val rlTitleEn: RelativeLayout? = view.findViewById(R.id.rl_title_en)
                            if (rlTitleEn != null) {
                                missingId = R.id.rl_title_id
                                val rlTitleId: RelativeLayout? = view.findViewById(R.id.rl_title_id)
                                if (rlTitleId != null) {
                                    missingId = R.id.rv_product
                                    val rvProduct: RecyclerView? = view.findViewById(R.id.rv_product)
                                    if (rvProduct != null) {
                                        missingId = R.id.sv_product
                                        val svProduct: ScrollView? = view.findViewById(R.id.sv_product)
                                        if (svProduct != null) {
                                            missingId = R.id.tv_choose_en
                                            val tvChooseEn: TextView? = view.findViewById(R.id.tv_choose_en)
                                            if (tvChooseEn != null) {
                                                missingId = R.id.tv_product
                                                val tvProduct: TextView? = view.findViewById(R.id.tv_product)
                                                if (tvProduct != null) {
                                                    missingId = R.id.tv_product_en
                                                    val tvProductEn: TextView? = view.findViewById(R.id.tv_product_en)
                                                    if (tvProductEn != null) {
                                                        missingId = R.id.tv_sub_title_error
                                                        val tvSubTitleError: TextView? =
                                                            view.findViewById(R.id.tv_sub_title_error)
                                                        if (tvSubTitleError != null) {
                                                            missingId = R.id.tv_title_error
                                                            val tvTitleError: TextView? =
                                                                view.findViewById(R.id.tv_title_error)
                                                            if (tvTitleError != null) {
                                                                // The root view is cast to RelativeLayout, so the
                                                                // layout's root must be one or this throws
                                                                // ClassCastException.
                                                                return ToolbarListBinding3(
                                                                    view as RelativeLayout, toolbar, ivError,
                                                                    ivMotionLogo, ivMotionLogoEn, llError,
                                                                    rlTitleEn, rlTitleId, rvProduct, svProduct,
                                                                    tvChooseEn, tvProduct, tvProductEn,
                                                                    tvSubTitleError, tvTitleError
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
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so if ll_error were absent the
        // message would end with id/ll_error after the package name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setUpViews(bundle: Bundle?) {
        // The cast relies on getBinding returning what createBinding built, which is always a
        // ToolbarListBinding3 when it returns at all.
        with(getBinding() as ToolbarListBinding3) {
            // Only the exact value "en" shows the first title layout; any other saved language
            // shows the second.
            if (getSavedLanguage(this@ChooseOnboardingProductActivity) == "en") {
                relativeFirst.show()
                relativeSecond.hide()
            } else {
                relativeFirst.hide()
                relativeSecond.show()
            }

            isOnboarding = intent.getBooleanExtra("onboarding", false)

            // The adapter is attached before loading starts, so a result delivered to
            // showStatementList has a list to fill.
            productAdapter = ProductOnboardAdapter(this@ChooseOnboardingProductActivity)
            recyclerView.layoutManager = LinearLayoutManager(this@ChooseOnboardingProductActivity)
            recyclerView.adapter = productAdapter

            // The dialog opened here is dismissed by whichever of showStatementList, onMessage or
            // onError the contract calls back. The read of the lazy on the next line is its first,
            // so it also creates the contract.
            setLoading(true)
            productViewModelLazy.value.loadProfile()
        }
    }

    override fun setUpListeners() {

    }

    /**
     * Success path: dismisses the loading dialog and passes the loaded products to the adapter,
     * which is null only if setUpViews has not run.
     */
    override fun showStatementList(item: List<OnboardingProductModel>) {
        setLoading(false)
        productAdapter?.addItems(item);
    }

    /**
     * Failure path: shows the error layout first, then logs the message, then dismisses the
     * loading dialog.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showErrorState()
        AppHelper.logMessage(errorMessage)

        setLoading(false)
    }

    /**
     * Same steps as onMessage, but it logs the throwable's message, which may be null.
     */
    override fun onError(throwable: Throwable, requestType: RequestStatus) {
        showErrorState()
        AppHelper.logMessage(throwable.message)

        setLoading(false)
    }

    /**
     * Hides the product list and shows the error container; nothing in this class shows the list
     * again, so the screen stays in the error state.
     */
    fun showErrorState() {
        with(getBinding() as ToolbarListBinding3) {
            recyclerView.hide()
            container.show()
        }
    }

    /**
     * Branches on product.code; a code that matches none of the three cases does nothing.
     */
    override fun onProductClick(product: OnboardingProductModel, position: Int) {
        when (product.code) {
            "DIGITAL_ONBOARDING" -> {
                // Two benefit rows, each a drawable with a title string and a description string,
                // listed inside the offer sheet.
                val listOffer = ArrayList<CalroRenOffer>().apply {
                    add(
                        CalroRenOffer(
                            R.drawable.ic_balance,
                            resources.getString(R.string.view_calroren_balance),
                            resources.getString(R.string.view_calroren_balance_in_motion_bank)
                        )
                    )
                    add(
                        CalroRenOffer(
                            R.drawable.ic_linked,
                            resources.getString(R.string.calroren_linked),
                            resources.getString(R.string.ewallet_will_be_automatically_linked)
                        )
                    )
                }
                val title = resources.getString(R.string.open_calroren_account_offer)
                val question = resources.getString(R.string.whats_benefit)
                val textButtonFilled = resources.getString(R.string.open_savings_calroren_account)
                val textButtonOutline = resources.getString(R.string.skip_offer)
                (OfferSheet().apply {
                    // The texts and the offer list reach the sheet as fragment arguments under
                    // these exact keys.
                    setArguments(
                        Bundle().apply {
                            putString("TITLE", title)
                            putString("QUESTION", question)
                            putParcelableArrayList("LIST OFFERS", ArrayList(listOffer))
                            putString("TEXT BUTTON FILLED", textButtonFilled)
                            putString("TEXT BUTTON OUTLINE", textButtonOutline)
                        }
                    )
                }.show(supportFragmentManager) as OfferSheet).listener = object : OfferSheet.OfferListener {
                    // The listener is set on the value returned by show, cast to OfferSheet. Both
                    // buttons open CreateAccountActivity with the same onboarding flag and differ
                    // only in the label string written to openAccountLabel first.
                    override fun onPrimaryClick() {
                        val intent =
                            Intent(
                                this@ChooseOnboardingProductActivity,
                                CreateAccountActivity::class.java
                            )
                        intent.putExtra("onboarding", isOnboarding)
                        // The label is written to GlobalPrefs before startActivity, so it is
                        // already stored when the next screen is launched.
                        accountViewModelLazy.value.openAccountLabel = "MotionBank X CalroRen"
                        startActivity(intent)
                    }

                    // Skipping the offer still continues to account creation, only with the other
                    // label.
                    override fun onSecondaryClick() {
                        val intent =
                            Intent(this@ChooseOnboardingProductActivity, CreateAccountActivity::class.java)
                        intent.putExtra("onboarding", isOnboarding)
                        accountViewModelLazy.value.openAccountLabel = "Acme"
                        startActivity(intent)
                    }

                }
            }
            "TASPEN" -> {
                // This product goes to a separate flow. The whole model is serialized to JSON with
                // Gson, and the onboarding flag is sent under IS_ALREADY_PROCESS instead of
                // onboarding.
                val intent = Intent(this@ChooseOnboardingProductActivity, TPCreateAccountActivity::class.java)
                intent.putExtra("PRODUCT_MODEL", com.google.gson.Gson().toJson(product))
                intent.putExtra("IS_ALREADY_PROCESS", isOnboarding)
                startActivity(intent)
            }
            "KP" -> {
                // The listener reads the sheet through this holder once it is assigned below
                val sheet = Ref.ObjectRef<ErrorSheet>()
                // Shows a maintenance notice instead of opening a flow. The holder has to exist
                // before the sheet does, because DialogCloseListener takes it at construction
                // while the sheet is still being built.
                val errorSheet = ErrorSheet(
                    getString(R.string.title_maintenance_apologize),
                    getString(R.string.desc_maintenance_feature),
                    R.drawable.bg_maintenance_new,
                    DialogCloseListener(sheet)
                )
                // Filled in before show, so the holder is not empty once the sheet is visible.
                sheet.element = errorSheet
                // The sheet is added to the fragment manager under its own sheetTag.
                errorSheet.show(
                    supportFragmentManager,
                    (sheet.element as ErrorSheet).sheetTag
                )
            }
        }
    }

    /**
     * Shows or dismisses the loading dialog through preferenceHelper; the true call in setUpViews
     * is paired with a false from one of the three contract callbacks.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) preferenceHelper.showLoading(this)
        else preferenceHelper.dismissDialog()
    }

    /**
     * Clears the contract's disposables before the superclass teardown; reading value here creates
     * the contract if setUpViews never ran.
     */
    override fun onDestroy() {
        productViewModelLazy.value.clearDisposables()
        super.onDestroy()
    }
}
