/*
 * Shows four product cards and opens a matching activity when one is tapped. createBinding
 * inflates the layout, checks that the toolbar, each card and each detail label exist, and only
 * then wraps the view in the generated binding. initListeners reads that binding back through
 * getBinding and attaches a listener to each card. No state is kept besides the binding.
 */
package com.elvera.mbanking.view.productMotion

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityProductMotionBinding
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.view.deposito.DepositoActivity
import com.elvera.mbanking.view.etb.ETBThingsToNoteActivity
import com.elvera.mbanking.view.kpr.KPRActivity
import com.elvera.mbanking.view.kta.KTAActivity

/**
 * The type argument is the general ViewBinding, so code that needs the concrete views must cast.
 */
class ProductMotionActivity : BaseViewBindingActivity<ViewBinding>() {
    // Inflates the layout and binds every required view, failing on the first missing one.
    override fun createBinding(): ViewBinding {
        // With a null parent the view is built unattached, and the root's own layout parameters
        // are not resolved against any container.
        val view: View = layoutInflater.inflate(R.layout.activity_product_motion, null, false)
        // id is updated just before each lookup, so when a lookup fails it still holds that view's
        // ID. For example, if cv_kpr is absent, id equals R.id.cv_kpr when control reaches the
        // throw.
        var id = R.id.appBar
        val appBar = view.findViewById<MNCNewToolbar>(R.id.appBar)
        if (appBar != null) {
            id = R.id.cv_deposit
            val cvDeposit = view.findViewById<CardView>(R.id.cv_deposit)
            if (cvDeposit != null) {
                id = R.id.cv_etb
                val cvEtb = view.findViewById<CardView>(R.id.cv_etb)
                if (cvEtb != null) {
                    id = R.id.cv_kpr
                    val cvKpr = view.findViewById<CardView>(R.id.cv_kpr)
                    if (cvKpr != null) {
                        id = R.id.cv_kta
                        val cvKta = view.findViewById<CardView>(R.id.cv_kta)
                        if (cvKta != null) {
                            id = R.id.tv_lihat_detail_deposito
                            val tvLihatDetailDeposito = view.findViewById<TextView>(R.id.tv_lihat_detail_deposito)
                            if (tvLihatDetailDeposito != null) {
                                id = R.id.tv_lihat_detail_etb
                                val tvLihatDetailEtb = view.findViewById<TextView>(R.id.tv_lihat_detail_etb)
                                if (tvLihatDetailEtb != null) {
                                    id = R.id.tv_lihat_detail_kpr
                                    val tvLihatDetailKpr = view.findViewById<TextView>(R.id.tv_lihat_detail_kpr)
                                    if (tvLihatDetailKpr != null) {
                                        id = R.id.tv_lihat_detail_kta
                                        val tvLihatDetailKta = view.findViewById<TextView>(R.id.tv_lihat_detail_kta)
                                        if (tvLihatDetailKta != null) {
                                            // The generated binding's constructor is private: bind() looks up the same views.
                                            return ActivityProductMotionBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Nothing is restored from savedInstanceState, so every launch shows the same static menu.
     */
    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        // The cast holds only because createBinding returns ActivityProductMotionBinding; any
        // other binding type would throw ClassCastException here.
        val binding = getBinding() as ActivityProductMotionBinding
        // Each card starts its target with an explicit intent and no extras, and this activity is
        // not finished, so Back returns to the menu.
        binding.cvEtb.setClickListener {
            startActivity(Intent(this@ProductMotionActivity, ETBThingsToNoteActivity::class.java))
        }
        binding.cvDeposit.setClickListener {
            val intent = Intent(this@ProductMotionActivity, DepositoActivity::class.java)
            startActivity(intent)
        }
        binding.cvKpr.setClickListener {
            startActivity(
                Intent(
                    this@ProductMotionActivity,
                    KPRActivity::class.java
                )
            )
        }
        // The KTA card follows the same pattern, opening KTAActivity with no extras.
        binding.cvKta.setClickListener {
            startActivity(
                Intent(
                    this@ProductMotionActivity,
                    KTAActivity::class.java
                )
            )
        }
    }
}
