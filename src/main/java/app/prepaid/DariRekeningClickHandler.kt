/*
 * Click handler for the source account field. When more than one source account exists, it enables
 * the hint text and calls A6 on accountSheet with c5() and the sheet's K. Otherwise it disables
 * the hint.
 */
package app.prepaid

import app.format.disable
import app.format.enable
import app.ui.binding.ScrollRecyclerBinding

class DariRekeningClickHandler(private val fragment: PrepaidFragment, private val binding: ScrollRecyclerBinding) : (android.view.View) -> Unit /* kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> */ {
    override fun invoke(view: android.view.View){
        if(fragment.accountSourceList.size > 1){
            enable(binding.hintText)
            // If accountSheet is null, nothing is called here.
            fragment.accountSheet?.A6(fragment.c5(), fragment.accountSheet?.K)
        }else{
            disable(binding.hintText)
        }
    }
}
