/*
 * Builds the default name-on-card for step five from the stored ktp_name, keeping it within 20
 * characters, then moves on to step six. onCreate must run first: it copies tempUserData from
 * GlobalPrefs into userData, which onViewReady reads for the default name and the Next button
 * writes name_on_card into.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentStepFiveCcBinding
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp
import app.api2.ViewBindingFragment
import app.qualebex.listeners.StepFiveBackListener
import app.qualebex.listeners.StepFiveFieldListener
import app.format.setClickListener
import app.util3.GlobalPrefs
import org.koin.android.ext.android.inject

class StepFiveCCFragment : ViewBindingFragment<FragmentStepFiveCcBinding>() {
    private val sessionData: GlobalPrefs by inject()
    /**
     * Null when GlobalPrefs holds no temp data; every use below goes through ?.apply, so then no
     * default name is set and Next only navigates.
     */
    private var userData: UserDataSaveTemp? = null
    var nameEdited: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = sessionData.tempUserData
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            imgBack.setOnToolbarDrawableStartClick(StepFiveBackListener(this@StepFiveCCFragment))
            userData?.apply {
                // Uppercased, trimmed and split on single spaces, so "andi setiawan" gives [ANDI,
                // SETIAWAN]; a blank name gives one empty word and takes the single-word branch.
                val ktpName = ktp_name.uppercase().trim().split(" ")
                var finalName = ""

                // The name on the card is limited to 20 characters
                if (ktpName.size > 1) {
                    for ((index, name) in ktpName.withIndex()) {
                        finalName += if (index != ktpName.lastIndex) {
                            "$name "
                        } else {
                            "$name"
                        }

                        // Stops at the first word that pushes the length past 20; the text built
                        // before that word was at most 20 characters and ends in a space.
                        if (finalName.length > 20) {
                            // Index 19 is the 20th character. Example: ANDI SETIAWAN PRATAMAPUTRA
                            // reaches 26 characters on its third word, and position 19 is the M
                            // inside PRATAMAPUTRA, so "ANDI SETIAWAN " (14) plus P gives "ANDI
                            // SETIAWAN P".
                            if (finalName[19].toString() != " ") {
                                // The limit falls inside this word: shorten it to its initial
                                finalName = finalName.substring(0, finalName.lastIndexOf(ktpName[index])) +
                                    "${ktpName[index].first()}"

                                break
                            }
                            // Here the 20th character is the space after a whole word, so cutting
                            // at 20 keeps only full words; trim() removes that space before
                            // display.
                            finalName = finalName.substring(0, 20)

                            break
                        }
                    }
                } else {
                    // A single word keeps at most its first 20 characters.
                    finalName = if (ktpName[0].length >= 20)
                        ktpName[0].substring(0, 20)
                    else
                        ktpName[0]
                }

                edtCardName.setText(finalName.trim())
            }

            edtCardName.setOnTextChangeListener(StepFiveFieldListener(this@StepFiveCCFragment, this))

            btnNext.setClickListener {
                userData?.apply {
                    // The field's current text is stored, so any edit the user made replaces the
                    // generated default.
                    name_on_card = edtCardName.text
                }
                androidx.navigation.fragment.NavHostFragment.findNavController(this@StepFiveCCFragment).navigate(R.id.action_nav_step_five_to_nav_step_six, null)
            }
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepFiveCcBinding =
        FragmentStepFiveCcBinding::inflate

    companion object {
        const val initialIndex = 0
    }
}
