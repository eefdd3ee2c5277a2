/*
 * Builds the binding for the things-to-note layout by inflating it, optionally attaching it, and
 * checking that each required child view exists before binding. The lookups run in a fixed chain,
 * and each step records the id it is about to search for, so when a lookup returns null the thrown
 * exception names exactly that view. The object itself is the inflater function that the fragment
 * hands to its base class.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.databinding.FragmentThingsToNoteCCBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentThingsToNoteCCBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentThingsToNoteCCBinding {
        // Inflation never attaches here; attaching is done by hand below, so the same view is used
        // whether or not it joins the container.
        val v = inflater.inflate(R.layout.fragment_things_to_note_c_c, container, false)
        if (attachToParent) {
            // When attachToParent is true the container must be non-null, otherwise the !! throws
            // before any view check runs.
            container!!.addView(v)
        }
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.btn_continue
        // Each lookup is nested inside the previous success, so checking stops at the first
        // missing view. For example, if btn_continue and layout_age are found but layout_appbar is
        // not, missingId already holds layout_appbar and the message reports it.
        val btnContinue = v.findViewById<Button>(R.id.btn_continue)
        if (btnContinue != null) {
            missingId = R.id.layout_age
            val layoutAge = v.findViewById<LinearLayout>(R.id.layout_age)
            if (layoutAge != null) {
                missingId = R.id.layout_appbar
                val layoutAppbar = v.findViewById<MNCNewToolbar>(R.id.layout_appbar)
                if (layoutAppbar != null) {
                    missingId = R.id.layout_ktp
                    val layoutKtp = v.findViewById<LinearLayout>(R.id.layout_ktp)
                    if (layoutKtp != null) {
                        missingId = R.id.layout_minimum_income
                        val layoutMinimumIncome = v.findViewById<LinearLayout>(R.id.layout_minimum_income)
                        if (layoutMinimumIncome != null) {
                            missingId = R.id.layout_nationality
                            val layoutNationality = v.findViewById<LinearLayout>(R.id.layout_nationality)
                            if (layoutNationality != null) {
                                missingId = R.id.layout_npwp
                                val layoutNpwp = v.findViewById<LinearLayout>(R.id.layout_npwp)
                                if (layoutNpwp != null) {
                                    missingId = R.id.layout_proof_income
                                    val layoutProofIncome = v.findViewById<LinearLayout>(R.id.layout_proof_income)
                                    if (layoutProofIncome != null) {
                                        missingId = R.id.layout_signature
                                        val layoutSignature = v.findViewById<LinearLayout>(R.id.layout_signature)
                                        if (layoutSignature != null) {
                                            missingId = R.id.tv_document_requirements
                                            val tvDocumentRequirements = v.findViewById<TextView>(R.id.tv_document_requirements)
                                            if (tvDocumentRequirements != null) {
                                                missingId = R.id.tv_make_sure
                                                val tvMakeSure = v.findViewById<TextView>(R.id.tv_make_sure)
                                                if (tvMakeSure != null) {
                                                    missingId = R.id.tv_personal_requirements
                                                    val tvPersonalRequirements = v.findViewById<TextView>(R.id.tv_personal_requirements)
                                                    if (tvPersonalRequirements != null) {
                                                        missingId = R.id.tv_things_to_note
                                                        val tvThingsToNote = v.findViewById<TextView>(R.id.tv_things_to_note)
                                                        if (tvThingsToNote != null) {
                                                            // This is reached only when all thirteen views are
                                                            // present, and the layout root must be a
                                                            // ConstraintLayout or this cast throws
                                                            // ClassCastException.
                                                            return FragmentThingsToNoteCCBinding.bind(v as ConstraintLayout)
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
        // getResourceName returns the full package:type/entry name of the id, so the message
        // identifies the view. If the view was attached earlier, it stays in the container when
        // this throws.
        throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(missingId)))
    }
}
