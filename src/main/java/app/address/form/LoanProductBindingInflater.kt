/*
 * Inflates the loan product layout and returns its view binding only after checking that each
 * required view exists. The root is always inflated detached and added to the parent only when
 * asked. A labeled run block looks up each view in turn; if all are found it returns the binding
 * straight from invoke, otherwise it yields the first missing ID, which becomes a resource name in
 * the thrown exception.
 */
package app.address.form

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.elvera.mbanking.databinding.FragmentKpLoanBinding
import com.elvera.mbanking.R

object LoanProductBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentKpLoanBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentKpLoanBinding {
        val rootView = inflater.inflate(R.layout.fragment_kp_loan, parent, false)

        // parent must be non-null whenever attachToParent is true, or the !! throws.
        if (attachToParent) parent!!.addView(rootView)

        // Yields the ID of the first view that is missing from the layout
        val missingId = run {
            // The looked-up values are never used; each lookup only proves the view exists, and
            // the first null ends the block with that view's ID.
            val btnSubmit: Button = rootView.findViewById<Button>(R.id.btnSubmit) ?: return@run R.id.btnSubmit
            val checkBox: CheckBox = rootView.findViewById<CheckBox>(R.id.chSyarat) ?: return@run R.id.chSyarat
            val imgLogo: ImageView = rootView.findViewById<ImageView>(R.id.imgLogo) ?: return@run R.id.imgLogo
            val radioButton1: RadioButton = rootView.findViewById<RadioButton>(R.id.radio_product1) ?: return@run R.id.radio_product1
            val radioButton2: RadioButton = rootView.findViewById<RadioButton>(R.id.radio_product2) ?: return@run R.id.radio_product2
            val radioButton3: RadioButton = rootView.findViewById<RadioButton>(R.id.radio_product3) ?: return@run R.id.radio_product3
            val radioGroup: RadioGroup = rootView.findViewById<RadioGroup>(R.id.rg_product) ?: return@run R.id.rg_product
            val etLoanPurpose: TextView = rootView.findViewById<TextView>(R.id.tv_loan_purpose) ?: return@run R.id.tv_loan_purpose
            val tenor1: TextView = rootView.findViewById<TextView>(R.id.tv_tenor1) ?: return@run R.id.tv_tenor1
            val tenor2: TextView = rootView.findViewById<TextView>(R.id.tv_tenor2) ?: return@run R.id.tv_tenor2
            val tenor3: TextView = rootView.findViewById<TextView>(R.id.tv_tenor3) ?: return@run R.id.tv_tenor3

            // This returns from invoke, not just from run, so code after the block runs only when
            // a lookup failed.
            return FragmentKpLoanBinding.bind(rootView)
        }

        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the missing view instead of a bare integer.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
