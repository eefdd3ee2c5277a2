/*
 * Shows one merchant screen for a cardless transaction. The toolbar title and the transaction type
 * arrive as intent extras set by createIntent. createBinding inflates the layout and checks the
 * required views in a fixed order. initViews puts the title into the toolbar. initListeners sends
 * a tap on the binding's relativeLayout to the deposit or withdrawal screen, depending on the type
 * string. Both later methods cast binding to RelativeToolbarBinding, the type that createBinding
 * returns.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.RelativeToolbarBinding
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar

class CardLessBillerActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        const val EXTRA_CARD_LESS_TITLE = "card_less_toolbar_title_extra"
        const val EXTRA_CARD_LESS_TYPE = "extra_card_less_type"

        @JvmStatic
        fun createIntent(context: Context, cardLessTitle: String, cardLessType: String): Intent {
            val intent = Intent(context, CardLessBillerActivity::class.java)
            intent.putExtra(EXTRA_CARD_LESS_TITLE, cardLessTitle)
            intent.putExtra(EXTRA_CARD_LESS_TYPE, cardLessType)
            return intent
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_cardless_biller, null, false)
        // Tracks the view currently looked up, so a missing one can be reported
        var id = R.id.guideline
        // Views are looked up one after another, and the first null result ends the chain. For
        // example, if imgLogo is absent, id is left at R.id.imgLogo and the views after it are
        // never searched.
        val guideline = view.findViewById<Guideline>(R.id.guideline)
        if (guideline != null) {
            id = R.id.imgArrow
            val imgArrow = view.findViewById<AppCompatImageView>(R.id.imgArrow)
            if (imgArrow != null) {
                id = R.id.imgLogo
                val imgLogo = view.findViewById<AppCompatImageView>(R.id.imgLogo)
                if (imgLogo != null) {
                    id = R.id.rl_indomaret
                    val rlIndomaret = view.findViewById<RelativeLayout>(R.id.rl_indomaret)
                    if (rlIndomaret != null) {
                        id = R.id.toolbar_card_less
                        val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar_card_less)
                        if (toolbar != null) {
                            id = R.id.tvIndomaret
                            val tvIndomaret = view.findViewById<TextView>(R.id.tvIndomaret)
                            if (tvIndomaret != null) {
                                // If the layout's root is not a LinearLayout, this cast throws a
                                // ClassCastException instead of the NullPointerException below.
                                return RelativeToolbarBinding(
                                    view as LinearLayout, guideline, imgArrow, imgLogo,
                                    rlIndomaret, toolbar, tvIndomaret
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. getResourceName turns the stored id into its
        // full resource name, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // With no title extra, setText is never called and the toolbar keeps the text it was
        // inflated with.
        intent.getStringExtra(EXTRA_CARD_LESS_TITLE)?.let { (binding as RelativeToolbarBinding).toolbar.setText(it) }
    }

    override fun initListeners() {
        (binding as RelativeToolbarBinding).relativeLayout.setClickListener {
            // The type is read when the tap happens. A missing extra, or any value other than "1"
            // or "2", makes the tap do nothing.
            val cardLessType = intent.getStringExtra(EXTRA_CARD_LESS_TYPE)
            if (cardLessType != null) {
                when(cardLessType) {
                    "1" -> { // Deposit
                        // The merchant name passed on is whatever
                        // tvSndetailToDetailTransactionErrTitle shows at the moment of the tap.
                        // Inside this branch, the local intent shadows the activity's intent
                        // property.
                        val merchantName = (binding as RelativeToolbarBinding).tvSndetailToDetailTransactionErrTitle.text.toString()
                        val intent = Intent(this, CardLessDepositActivity::class.java)
                        intent.putExtra("extra_merchant_name", merchantName)
                        startActivity(intent)
                    }
                    "2" -> { // Withdrawal
                        val merchantName = (binding as RelativeToolbarBinding).tvSndetailToDetailTransactionErrTitle.text.toString()
                        val intent = Intent(this, CardLessWithdrawalActivity::class.java)
                        intent.putExtra("extra_merchant_name", merchantName)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
