/*
 * Inflates fragment_e_statement and wraps the view in its binding, in the three-argument function
 * form the fragment base class asks for.
 */
package app.estatement

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentEStatementBinding

object EStatementInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEStatementBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEStatementBinding {
        val view = inflater.inflate(R.layout.fragment_e_statement, container, false)
        // A true attachToParent needs a non-null container, because the view is then added to it
        // by hand.
        if (attachToParent) container!!.addView(view)
        return FragmentEStatementBinding.bind(view)
    }
}
