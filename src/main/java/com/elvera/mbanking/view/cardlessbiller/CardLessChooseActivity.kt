/*
 * Lets the user pick between two kinds of cardless transaction and hands the choice to
 * CardLessBillerActivity. createBinding inflates the selection layout and requires every listed
 * view to exist; if one is missing, it fails with that view's name. initViews does nothing, and
 * initListeners wires the two tappable layouts. Each tap passes its label's text, flattened to one
 * line, as the next screen's toolbar title. It also passes the type code "1" or "2", which the
 * biller screen maps to deposit or withdrawal.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.ToolbarRelativeBinding
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar

class CardLessChooseActivity : BaseViewBindingActivity<ViewBinding>() {
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_choose_cardless_transaction, null, false)
        // Tracks the view currently looked up, so a missing one can be reported
        var id = R.id.appBar
        // Fifteen views are looked up, each only after all the earlier ones were found. If, say,
        // rl_cash_withdrawal is missing, id stops at R.id.rl_cash_withdrawal, and sv_product and
        // the text views after it are never searched.
        val appBar = view.findViewById<MNCNewToolbar>(R.id.appBar)
        if (appBar != null) {
            id = R.id.iv_deposit
            val ivDeposit = view.findViewById<ImageView>(R.id.iv_deposit)
            if (ivDeposit != null) {
                id = R.id.iv_error
                val ivError = view.findViewById<ImageView>(R.id.iv_error)
                if (ivError != null) {
                    id = R.id.iv_withdrawal
                    val ivWithdrawal = view.findViewById<ImageView>(R.id.iv_withdrawal)
                    if (ivWithdrawal != null) {
                        id = R.id.ll_error
                        val llError = view.findViewById<LinearLayout>(R.id.ll_error)
                        if (llError != null) {
                            id = R.id.rl_cash_deposit
                            val rlCashDeposit = view.findViewById<RelativeLayout>(R.id.rl_cash_deposit)
                            if (rlCashDeposit != null) {
                                id = R.id.rl_cash_withdrawal
                                val rlCashWithdrawal = view.findViewById<RelativeLayout>(R.id.rl_cash_withdrawal)
                                if (rlCashWithdrawal != null) {
                                    id = R.id.sv_product
                                    val svProduct = view.findViewById<ScrollView>(R.id.sv_product)
                                    if (svProduct != null) {
                                        id = R.id.tv_sub_title_deposit
                                        val tvSubTitleDeposit = view.findViewById<TextView>(R.id.tv_sub_title_deposit)
                                        if (tvSubTitleDeposit != null) {
                                            id = R.id.tv_sub_title_error
                                            val tvSubTitleError = view.findViewById<TextView>(R.id.tv_sub_title_error)
                                            if (tvSubTitleError != null) {
                                                id = R.id.tv_sub_title_withdrawal
                                                val tvSubTitleWithdrawal = view.findViewById<TextView>(R.id.tv_sub_title_withdrawal)
                                                if (tvSubTitleWithdrawal != null) {
                                                    id = R.id.tv_title
                                                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                                                    if (tvTitle != null) {
                                                        id = R.id.tv_title_deposit
                                                        val tvTitleDeposit = view.findViewById<TextView>(R.id.tv_title_deposit)
                                                        if (tvTitleDeposit != null) {
                                                            id = R.id.tv_title_error
                                                            val tvTitleError = view.findViewById<TextView>(R.id.tv_title_error)
                                                            if (tvTitleError != null) {
                                                                id = R.id.tv_title_withdrawal
                                                                val tvTitleWithdrawal = view.findViewById<TextView>(R.id.tv_title_withdrawal)
                                                                if (tvTitleWithdrawal != null) {
                                                                    // If the root view is not a RelativeLayout, the cast
                                                                    // throws a ClassCastException. The argument order
                                                                    // must match ToolbarRelativeBinding's constructor,
                                                                    // because neighbouring parameters share the types
                                                                    // TextView or ImageView and a swap would still
                                                                    // compile.
                                                                    return ToolbarRelativeBinding(
                                                                        view as RelativeLayout, appBar, ivDeposit,
                                                                        ivError, ivWithdrawal, llError, rlCashDeposit,
                                                                        rlCashWithdrawal, svProduct, tvSubTitleDeposit,
                                                                        tvSubTitleError, tvSubTitleWithdrawal, tvTitle,
                                                                        tvTitleDeposit, tvTitleError, tvTitleWithdrawal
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
        }
        // This is reached only when a lookup returned null. id then holds that view's id, and
        // getResourceName turns it into a readable name for the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Nothing is set up here, so the screen shows the layout exactly as inflated.
     */
    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
        (binding as ToolbarRelativeBinding).apply {
            headerLayout.setClickListener {
                // A label that wraps onto two lines, such as "Cash\nDeposit", becomes the
                // single-line title "Cash Deposit". Type "1" makes the biller screen's tap open
                // CardLessDepositActivity.
                startActivity(CardLessBillerActivity.createIntent(this@CardLessChooseActivity, firstText.text.toString().replace("\n", " "), "1"))
            }
            bodyLayout.setClickListener {
                // This works like the first listener, but it uses the second label and type "2",
                // which the biller screen maps to CardLessWithdrawalActivity.
                startActivity(CardLessBillerActivity.createIntent(this@CardLessChooseActivity, secondText.text.toString().replace("\n", " "), "2"))
            }
        }
    }

}
