/*
 * Shows the details of a completed top-up. The topup_detail layout is inflated and each required
 * view is checked before it is bound, and the other methods read the binding field as
 * TopupDetailBinding, the type createBinding returns. init fills the text views from the intent
 * extras result_json, no_hp and nominal, where result_json is parsed into a VATransferResponse
 * through a shared JsonHelper. Pressing back opens HomeActivity and finishes this task's
 * activities. The base context is wrapped by applySavedLanguage.
 */
package com.elvera.mbanking.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util2.applySavedLanguage
import app.util2.replaceDelimitedPart
import app.util2.toTitleCase
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.TopupHomeClickListener
import app.ui.listener.TopupShareClickListener
import com.elvera.mbanking.databinding.TopupDetailBinding
import app.ui.callbacks.JsonHelper
import app.model.VATransferItemModel
import app.model.VATransferResponse
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import java.text.ParseException

class TopupDetailActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** No transition animation (0), as the Topup listeners read it. */
        const val NO_FLAGS = 0
    }

    /**
     * Built only on first access, with this activity as the dialog's context.
     */
    val dialogBuilder by lazy { AlertDialog.Builder(this) }

    /**
     * Looks up every required view in a fixed order and returns the binding only if all are found;
     * otherwise it reports the first one missing.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.topup_detail, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.btn_ok
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        if (btnOk != null) {
            id = R.id.fullDetailLayout
            val fullDetailLayout = view.findViewById<LinearLayout>(R.id.fullDetailLayout)
            if (fullDetailLayout != null) {
                id = R.id.ivShare
                val ivShare = view.findViewById<ImageView>(R.id.ivShare)
                if (ivShare != null) {
                    // The layout root must be a ScrollView; any other root throws
                    // ClassCastException here rather than the missing-view error below.
                    val scrollView = view as ScrollView
                    id = R.id.linearDetail
                    val linearDetail = view.findViewById<LinearLayout>(R.id.linearDetail)
                    if (linearDetail != null) {
                        id = R.id.tv_method_tf
                        val tvMethodTf = view.findViewById<TextView>(R.id.tv_method_tf)
                        if (tvMethodTf != null) {
                            id = R.id.tvTitleMessage
                            val tvTitleMessage = view.findViewById<TextView>(R.id.tvTitleMessage)
                            if (tvTitleMessage != null) {
                                id = R.id.tv_title_trx
                                val tvTitleTrx = view.findViewById<TextView>(R.id.tv_title_trx)
                                if (tvTitleTrx != null) {
                                    id = R.id.txtAdministrasi
                                    val txtAdministrasi = view.findViewById<TextView>(R.id.txtAdministrasi)
                                    if (txtAdministrasi != null) {
                                        id = R.id.txtNoSpin
                                        val txtNoSpin = view.findViewById<TextView>(R.id.txtNoSpin)
                                        if (txtNoSpin != null) {
                                            id = R.id.txtNominal
                                            val txtNominal = view.findViewById<TextView>(R.id.txtNominal)
                                            if (txtNominal != null) {
                                                id = R.id.txtPesan
                                                val txtPesan = view.findViewById<TextView>(R.id.txtPesan)
                                                if (txtPesan != null) {
                                                    id = R.id.txtRef
                                                    val txtRef = view.findViewById<TextView>(R.id.txtRef)
                                                    if (txtRef != null) {
                                                        id = R.id.txtRek
                                                        val txtRek = view.findViewById<TextView>(R.id.txtRek)
                                                        if (txtRek != null) {
                                                            id = R.id.txtStatus
                                                            val txtStatus = view.findViewById<TextView>(R.id.txtStatus)
                                                            if (txtStatus != null) {
                                                                id = R.id.txtTanggal
                                                                val txtTanggal = view.findViewById<TextView>(R.id.txtTanggal)
                                                                if (txtTanggal != null) {
                                                                    id = R.id.txtWaktu
                                                                    val txtWaktu = view.findViewById<TextView>(R.id.txtWaktu)
                                                                    if (txtWaktu != null) {
                                                                        // Reached only when every lookup above returned a
                                                                        // view; the binding wraps the same root ScrollView.
                                                                        return TopupDetailBinding.bind(scrollView)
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
        // id still holds the last view looked up, which is the first one missing; if txtRef were
        // absent, the message would name txtRef's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A ParseException escaping init is recorded instead of crashing the screen.
     */
    override fun initViews(extras: Bundle?) {
        // Replaces any earlier VM policy with one built from an empty builder, which has no
        // detections or penalties.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        try {
            init()
        } catch (e: ParseException) {
            AppHelper.recordException(e)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden share icon and OK button take no layout space when
     * the transaction did not succeed.
     */
    fun setButtonsVisible(isTransactionSuccess: Boolean) {
        (binding as TopupDetailBinding).btnOk.visibility = if (isTransactionSuccess) View.VISIBLE else View.GONE
        (binding as TopupDetailBinding).ivShare.visibility = if (isTransactionSuccess) View.VISIBLE else View.GONE
    }

    /**
     * Both listeners receive this activity; what they do on click lives in those classes.
     */
    override fun initListeners() {
        (binding as TopupDetailBinding).ivShare.setOnClickListener(TopupShareClickListener(this))
        (binding as TopupDetailBinding).btnOk.setOnClickListener(TopupHomeClickListener(this))
    }

    /**
     * Back never returns to the previous screen: HomeActivity is started first, then
     * finishAffinity finishes this activity and those below it in the task with the same affinity.
     */
    override fun onBackPressCallback() {
        startActivity(
            Intent(
                this@TopupDetailActivity,
                HomeActivity::class.java
            )
        )
        finishAffinity()
    }

    /**
     * The context passed to super is the one returned by applySavedLanguage, so this activity's
     * resources are looked up through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }

    /**
     * With no extras nothing is filled in and the views keep their layout values.
     */
    fun init() {
        val extras = intent.extras
        if (extras != null) {
            val jsonData =
                extras.getString("result_json")
            val noHp = extras.getString("no_hp")
            val nominal = extras.getString("nominal")

            try {
                // create the shared JsonHelper instance on first use
                if (JsonHelper.instance == null) {
                    // The lock and the second null check stop two threads from each creating an
                    // instance; the outer check skips the lock once one exists.
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                // Non-null here, because the block above sets the instance whenever it is missing.
                val gson: JsonHelper = JsonHelper.instance!!
                // A missing result_json extra makes !! throw, which the outer catch records,
                // leaving every view unfilled.
                val reserContohItemModel = gson.fromJson(
                    jsonData!!,
                    VATransferResponse::class.java
                )
                // The nullable cast lets a null results pass; a results of another type throws
                // ClassCastException, caught below.
                val item = reserContohItemModel?.results as VATransferItemModel?
                if (item != null) {
                    (binding as TopupDetailBinding).txtTanggal.text = tools.formatDateByPattern(item.trxDate, "dq")
                    (binding as TopupDetailBinding).txtWaktu.text = tools.formatDateByPattern(item.trxTime, "t")

                    // A non-empty phone number from the extras takes priority; a null or empty one
                    // falls back to the billing name.
                    if (noHp != null && noHp.isNotEmpty()) {
                        (binding as TopupDetailBinding).txtNoSpin.text = noHp
                    } else {
                        // If formatting the billing name throws, the raw billing name is shown
                        // instead; a null billing name leaves the field empty.
                        try {
                            val txtNoSpin = (binding as TopupDetailBinding).txtNoSpin
                            val billingName = item.billingName
                            txtNoSpin.text =
                                if (billingName != null)
                                    // The name is title-cased first, then replaceDelimitedPart is
                                    // given a space delimiter, 4 and ToLowerCaseFunction.
                                    billingName.toTitleCase().replaceDelimitedPart(
                                        " ", 4, ToLowerCaseFunction
                                    )
                                else null
                        } catch (e: Exception) {
                            (binding as TopupDetailBinding).txtNoSpin.text = item.billingName
                        }

                    }

                    (binding as TopupDetailBinding).txtNominal.text = AppHelper.formatRupiahPrefixed(nominal)
                    (binding as TopupDetailBinding).txtAdministrasi.text = AppHelper.formatRupiahPrefixed(item.trxFee)
                    (binding as TopupDetailBinding).txtRef.text = item.referenceNo
                    (binding as TopupDetailBinding).tvMethodTf.text = item.trxType
                    // toString on a null value gives the text null, so a missing goods name or VA
                    // number shows as null; goods X and number 123 give "X - 123".
                    val title = item.goodsName.toString() + " - " + item.vaNo.toString()
                    (binding as TopupDetailBinding).tvTitleTrx.text = title
                }
            } catch (e: Exception) {
                // Views set before a failure keep their new values; the rest stay as the layout
                // left them.
                AppHelper.recordException(e)
            }
        }
    }

}
