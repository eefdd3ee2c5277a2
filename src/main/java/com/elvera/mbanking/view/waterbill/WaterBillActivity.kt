/*
 * An Activity screen that builds its own view binding, then wires a dialog that lists rekeningList
 * accounts, a dialog that lists billerProducts, and a text field whose contents gate the main
 * button. Callbacks from AccountSummaryPresenter are each wrapped in a task object from
 * app.waterbill.ui and run through runOnUiThread, so any view work happens on the main thread.
 * Both dialogs share the single dialog field: opening one replaces the reference, and
 * dismissDialog closes whichever one is current. The button is enabled only when pdamSelected,
 * billLoaded and hasCustomerNumber are all true, and every change to one of those flags in this
 * class is followed by updateButtonState.
 */
package com.elvera.mbanking.view.waterbill

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.help.GoEditText
import app.account.summary.AccountSummaryPresenter
import app.biller.model.BillerProductItem
import app.biller.model.BillerProviderItem
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import app.parse.config.PdamBillApiImpl
import app.ui.adapter.AccountAdapter
import app.ui.adapter.DividerItemDecoration
import app.ui.adapter.WaterBillProductAdapter
import app.ui.binding.LinearRecyclerBinding2
import app.ui.listener.BaseViewBindingActivity
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import app.waterbill.ui.VoucherView
import app.waterbill.ui.WaterBillCloseClickListener
import app.waterbill.ui.WaterBillErrorTask
import app.waterbill.ui.WaterBillListTask
import app.waterbill.ui.WaterBillMessageTask
import app.waterbill.ui.WaterBillPayClickListener
import app.waterbill.ui.WaterBillProductTask
import app.waterbill.ui.WaterBillRefreshTask
import app.waterbill.ui.WaterBillRetryClickListener
import app.waterbill.ui.WaterBillSelectListener

/**
 * Silences the lint warning for inflating layouts with a null parent, which createBinding and both
 * dialog builders do.
 */
@SuppressLint("InflateParams")
class WaterBillActivity : BaseViewBindingActivity<ViewBinding>(), WaterBillProductAdapter.OnProductSelectedListener, VoucherView {
    /**
     * Holds whichever picker dialog was opened last; dismissDialog and onDestroy rely on it to
     * close that dialog.
     */
    var dialog: AlertDialog? = null
    /**
     * Replaced with a new vertical LinearLayoutManager each time the product dialog is opened.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Set to true by onProductSelected and never reset here, even when the selected model is null.
     */
    var billLoaded = false
    @JvmField var pdamSelected = false
    /**
     * Tracks whether the customer-number field is non-empty; the text watcher keeps it current.
     */
    var hasCustomerNumber = false

    /**
     * Source list for the product dialog; while it is empty, the dialog shows its empty layout and
     * the adapter gets no listener.
     */
    @JvmField var billerProducts: List<BillerProductItem> = listOf()
    @JvmField var rekeningList: List<AccountDetail> = listOf()

    /**
     * Built on first access, not at construction, because applicationContext and the Realm opened
     * from it are only usable once the Activity is attached; the default lazy is synchronized, so
     * one presenter is created.
     */
    @JvmField val presenter: Lazy<AccountSummaryPresenter> = lazy {
        AccountSummaryPresenter(
            this,
            PdamBillApiImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        applicationContext
                    )
                )
            )
        )
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a container.
        val view = layoutInflater.inflate(R.layout.activity_water_bill, null, false)
        // Binds every required view; the id of the first missing one is reported
        var id = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            id = R.id.btnNext
            val btnNext = view.findViewById<Button>(R.id.btnNext)
            if (btnNext != null) {
                id = R.id.et_no_pelanggan
                val etNoPelanggan = view.findViewById<GoEditText>(R.id.et_no_pelanggan)
                if (etNoPelanggan != null) {
                    id = R.id.imgBack
                    val imgBack = view.findViewById<ImageView>(R.id.imgBack)
                    if (imgBack != null) {
                        id = R.id.imgNon
                        val imgNon = view.findViewById<ImageView>(R.id.imgNon)
                        if (imgNon != null) {
                            id = R.id.ll_balance
                            val llBalance = view.findViewById<LinearLayout>(R.id.ll_balance)
                            if (llBalance != null) {
                                id = R.id.recyclerHistory
                                val recyclerHistory = view.findViewById<RecyclerView>(R.id.recyclerHistory)
                                if (recyclerHistory != null) {
                                    id = R.id.relaErrorTelp
                                    val relaErrorTelp = view.findViewById<RelativeLayout>(R.id.relaErrorTelp)
                                    if (relaErrorTelp != null) {
                                        id = R.id.relaNoStatement
                                        val relaNoStatement = view.findViewById<RelativeLayout>(R.id.relaNoStatement)
                                        if (relaNoStatement != null) {
                                            id = R.id.rl_recylerview
                                            val rlRecylerview = view.findViewById<RelativeLayout>(R.id.rl_recylerview)
                                            if (rlRecylerview != null) {
                                                id = R.id.tv_balance
                                                val tvBalance = view.findViewById<TextView>(R.id.tv_balance)
                                                if (tvBalance != null) {
                                                    id = R.id.tv_DariRekening
                                                    val tvDariRekening = view.findViewById<TextView>(R.id.tv_DariRekening)
                                                    if (tvDariRekening != null) {
                                                        id = R.id.tv_pilih_pdam
                                                        val tvPilihPdam = view.findViewById<TextView>(R.id.tv_pilih_pdam)
                                                        if (tvPilihPdam != null) {
                                                            id = R.id.txtDari
                                                            val txtDari = view.findViewById<TextView>(R.id.txtDari)
                                                            if (txtDari != null) {
                                                                id = R.id.txtErrorTelp
                                                                val txtErrorTelp = view.findViewById<TextView>(R.id.txtErrorTelp)
                                                                if (txtErrorTelp != null) {
                                                                    id = R.id.txtTitle
                                                                    val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                                                                    if (txtTitle != null) {
                                                                        // The root is cast to LinearLayout, so a layout
                                                                        // whose root is any other type fails here with
                                                                        // ClassCastException.
                                                                        val b = LinearRecyclerBinding2(
                                                                            view as LinearLayout, appBar,
                                                                            btnNext, etNoPelanggan, imgBack, imgNon, llBalance,
                                                                            recyclerHistory, relaErrorTelp, relaNoStatement, rlRecylerview, tvBalance,
                                                                            tvDariRekening, tvPilihPdam, txtDari, txtErrorTelp, txtTitle
                                                                        )
                                                                        return b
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread(WaterBillRefreshTask(this, ))
    }

    /**
     * Presenter callbacks such as this one may arrive off the main thread, so each is handed to
     * runOnUiThread instead of touching views directly.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        runOnUiThread(
            WaterBillErrorTask(
                this, e, requestType
            )
        )
    }

    override fun showVoucherList(list: List<AccountDetail>?) {
        runOnUiThread(WaterBillListTask(this, list,))
    }

    override fun showVoucherDetail(data: BillerProviderItem?) {
        runOnUiThread(WaterBillProductTask(this, data,))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(WaterBillMessageTask(this, errorMessage, requestType))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the dialog here keeps a dialog that is still showing from outliving its
        // Activity, which Android reports as a leaked window.
        dismissDialog()
    }

    /**
     * Called by WaterBillProductAdapter once this Activity is set as its listener; a null model
     * leaves the text empty but still marks the bill as loaded.
     */
    override fun onProductSelected(model: BillerProductItem?) {
        billLoaded = true
        (binding as LinearRecyclerBinding2).secondTextView.text = model?.title
        updateButtonState()
        // Closes the product dialog the selection came from, because that dialog is the one held
        // in the dialog field.
        dismissDialog()
    }

    override fun initListeners() {
        val binding = this.binding as LinearRecyclerBinding2
        binding.imageView.setOnClickListener(WaterBillCloseClickListener(this, ))
        // Opens the account picker. A new dialog and adapter are built on every click, so the list
        // reflects rekeningList as it is at that moment.
        binding.textView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(view: View?) {
                    val mDialogBuilder = AlertDialog.Builder(this@WaterBillActivity)
                    val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val mAlertView = mInflater.inflate(R.layout.alert_mnc_rekening, null)
                    mDialogBuilder.setView(mAlertView)
                    mDialogBuilder.setCancelable(true)
                    val recycRekening = mAlertView.findViewById<RecyclerView>(R.id.recycRekening)
                    val imgClose = mAlertView.findViewById<ImageView>(R.id.imgClose)
                    val relaNoRek = mAlertView.findViewById<RelativeLayout>(R.id.relaNoRek)
                    imgClose.setOnClickListener(WaterBillRetryClickListener(this@WaterBillActivity, ))
                    // The "no account" layout is shown only for an empty list; the adapter is
                    // still attached, with zero rows.
                    if (rekeningList.size == 0) {
                        relaNoRek.visibility = View.VISIBLE
                    } else {
                        relaNoRek.visibility = View.GONE
                    }
                    val mrekeningAdapter = AccountAdapter(rekeningList, WaterBillSelectListener(this@WaterBillActivity, ))
                    recycRekening.layoutManager = LinearLayoutManager(
                        this@WaterBillActivity, LinearLayoutManager.VERTICAL, false
                    )
                    recycRekening.adapter = mrekeningAdapter
                    // Overwrites any earlier reference, so only this newest dialog can be closed
                    // through dismissDialog.
                    dialog = mDialogBuilder.create()
                    // Swapping the window's default background for a transparent one means only
                    // the inflated layout is drawn.
                    if (dialog?.window != null) {
                        dialog!!.window!!
                            .setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    }
                    dialog?.show()
                }
            })
        // Opens the product picker, which is rebuilt from billerProducts on each click in the same
        // way as the account picker.
        binding.secondTextView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(view: View?) {
                    val mDialogBuilder = AlertDialog.Builder(this@WaterBillActivity)
                    val mInflater =  getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val mAlertView = mInflater.inflate(R.layout.alert_biller_product_list, null)
                    mDialogBuilder.setView(mAlertView)
                    mDialogBuilder.setCancelable(true)
                    val rv_biller_product =
                        mAlertView.findViewById<RecyclerView>(R.id.rv_biller_product)
                    val imgClose = mAlertView.findViewById<ImageView>(R.id.img_close)
                    val tvEmpty = mAlertView.findViewById<LinearLayout>(R.id.layout_empty_product)
                    imgClose.setOnClickListener(WaterBillPayClickListener(this@WaterBillActivity, ))
                    if (billerProducts.isEmpty()) {
                        tvEmpty.visibility = View.VISIBLE
                    } else {
                        tvEmpty.visibility = View.GONE
                    }
                    val mPlnImagesAdapter = WaterBillProductAdapter()
                    // With an empty list, the adapter keeps its default products and gets no
                    // listener, so onProductSelected cannot fire from this dialog.
                    if (billerProducts.isNotEmpty()) {
                        mPlnImagesAdapter.products = billerProducts.toMutableList()
                        mPlnImagesAdapter.listener = this@WaterBillActivity
                    }
                    mPlnImagesAdapter.notifyDataSetChanged()
                    layoutManager =
                        LinearLayoutManager(this@WaterBillActivity, LinearLayoutManager.VERTICAL, false)
                    rv_biller_product.layoutManager = layoutManager
                    rv_biller_product.adapter = mPlnImagesAdapter
                    // The decoration is added to a freshly inflated RecyclerView each time, so
                    // dividers do not pile up across openings.
                    rv_biller_product.addItemDecoration(
                        DividerItemDecoration(
                            this@WaterBillActivity
                        )
                    )
                    dialog = mDialogBuilder.create()
                    if (dialog?.window != null) {
                        dialog!!.window!!
                            .setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    }
                    dialog?.show()
                }
            })
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int, i1: Int, i2: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Any non-empty text counts, including whitespace: typing " " sets hasCustomerNumber
            // to true, and clearing the field sets it back to false.
            override fun afterTextChanged(editable: Editable) {
                hasCustomerNumber = editable.toString().isNotEmpty()
                updateButtonState()
            }
        })
        // Clicks on the main button do nothing at this level, whatever its enabled state.
        binding.button.setOnClickListener(NoOpClickListener(  ))
    }

    /**
     * Recomputes the button from the three flags on every call. For example, with pdamSelected and
     * billLoaded true but an empty field, the button is disabled and drawn with button_opacity.
     */
    fun updateButtonState() {
        val binding = this.binding as LinearRecyclerBinding2
        if (pdamSelected && billLoaded && hasCustomerNumber) {
            binding.button.isEnabled = true
            binding.button.setBackgroundResource(R.drawable.button)
        } else {
            binding.button.isEnabled = false
            binding.button.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    companion object {
        /** R8's class-initialisation marker, which the Java helpers (app.waterbill.ui) read. */
        @JvmField val `$r8$clinit`: Int = 0
    }

    /**
     * Accepts a null or already hidden dialog. The field is cleared afterwards, so a later call,
     * such as the one from onDestroy, does nothing.
     */
    fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing()) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        }
        dialog = null
    }
}
