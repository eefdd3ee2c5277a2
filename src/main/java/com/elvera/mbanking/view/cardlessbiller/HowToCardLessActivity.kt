/*
 * Shows a step-by-step guide for cardless cash-in or cash-out, picking the step set by the toolbar
 * title passed in the launching intent. createBinding inflates the layout and wraps its
 * RecyclerView and toolbar in a ListToolbarBinding. initViews casts the binding back to that type,
 * so the two must stay in step. initViews attaches the adapter, sets the title and submits five
 * HowToCardLessModel items. Each item is a step number, a drawable and a SpannableString built by
 * createHighlightedText from a string array.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.ui.adapter.HowToCardLessAdapter
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.ListToolbarBinding
import app.cardless.model.HowToCardLessModel
import app.ui.callbacks.TypefaceStyleSpan
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.util.AppUtils

class HowToCardLessActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Built on first access, which is the adapter assignment in initViews.
     */
    val adapter by lazy {
        HowToCardLessAdapter()
    }

    override fun createBinding(): ViewBinding {
        val view = this.layoutInflater.inflate(R.layout.activity_how_to_card_less, null, false)
        // Holds the ID of the view being looked up, so the exception below names the view that was
        // missing.
        var id = R.id.rv_how_to_card_less
        val list = view.findViewById<RecyclerView>(R.id.rv_how_to_card_less)
        if (list != null) {
            id = R.id.toolbar_how_to_card_less
            val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar_how_to_card_less)
            if (toolbar != null) {
                // The root is cast to LinearLayout, so the layout's root must be one or a
                // ClassCastException is thrown here.
                return ListToolbarBinding(view as LinearLayout, list, toolbar)
            }
        }
        // Reached only when the list or the toolbar is absent; with the list missing, id is still
        // the list's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(bundle: Bundle?) {
        (binding as ListToolbarBinding).list.adapter = adapter
        // If the extra is absent, nothing below runs: the toolbar keeps its default text and the
        // adapter gets no list.
        val title = intent.getStringExtra("extra_how_to_toolbar_title")
        title?.let {
            (binding as ListToolbarBinding).toolbar.setText(it)
            // The title is compared with localized strings, so the caller must pass exactly the
            // text of how_to_cash_in or how_to_cash_out. Any other title sets the toolbar text but
            // leaves the list empty.
            when (it) {
                getString(R.string.how_to_cash_in) -> {
                    adapter.submitList(
                        arrayListOf(
                            HowToCardLessModel(
                                1,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_in_indomaret_1)
                                ),
                                R.drawable.logo_card_less_indomaret_how_to
                            ),
                            HowToCardLessModel(
                                2,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_in_indomaret_2)
                                ),
                                R.drawable.ic_logo_how_to_card_less_2
                            ),
                            HowToCardLessModel(
                                3,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_in_indomaret_3)
                                ),
                                R.drawable.ic_logo_how_to_card_less_3
                            ),
                            HowToCardLessModel(
                                4,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_in_indomaret_4)
                                ),
                                R.drawable.ic_logo_how_to_card_less_4
                            ),
                            HowToCardLessModel(
                                5,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_in_indomaret_5)
                                ),
                                R.drawable.ic_logo_how_to_card_less_5
                            )
                        )
                    )
                }
                // Both branches submit five steps; they differ in the string arrays and drawables
                // used for the later steps.
                getString(R.string.how_to_cash_out) -> {
                    adapter.submitList(
                        arrayListOf(
                            HowToCardLessModel(
                                1,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_in_indomaret_1)
                                ),
                                R.drawable.logo_card_less_indomaret_how_to
                            ),
                            HowToCardLessModel(
                                2,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_out_indomaret_2)
                                ),
                                R.drawable.ic_logo_how_to_card_less_2
                            ),
                            HowToCardLessModel(
                                3,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_out_indomaret_3)
                                ),
                                R.drawable.ic_logo_how_to_card_less_6
                            ),
                            HowToCardLessModel(
                                4,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_out_indomaret_4)
                                ),
                                R.drawable.ic_logo_how_to_card_less_3
                            ),
                            HowToCardLessModel(
                                5,
                                createHighlightedText(
                                    resources.getStringArray(R.array.how_to_cash_out_indomaret_5)
                                ),
                                R.drawable.ic_logo_how_to_card_less_7
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * No listeners are registered for this screen.
     */
    override fun initListeners() {}

    // Highlights every entry after the first one inside the joined text
    fun createHighlightedText(array: Array<String>): SpannableString {
        // The font is loaded from assets on every call, so each of the five items built in
        // initViews loads it again.
        val typeFace      = Typeface.createFromAsset(assets, "fonts/avenir_next_lt_pro_demi.otf")
        val styleSpan     = TypefaceStyleSpan(typeFace)
        // The array is joined into one text by AppUtils.toCharSequence; the loop then finds each
        // entry's position inside that joined text.
        val cardlessText  = SpannableString(AppUtils.toCharSequence(array))
        // Starts at 1, so the first entry stays unstyled. For a 3-entry array, i runs 1 and 2. A
        // 0- or 1-entry array gives an empty range and no spans.
        for (i in 1..array.lastIndex) {
            // indexOf returns the first match in the joined text, so an entry whose text also
            // appears earlier is styled at that earlier spot. If no match is found it returns -1,
            // and setSpan rejects the negative start.
            val cardlessItemPosition = cardlessText.indexOf(array[i])
            // This is the end offset, not a length. For example, an entry of 5 characters found at
            // 10 gives 15, so the exclusive range 10 to 15 covers exactly those characters.
            val cardlessItemCharLength = cardlessItemPosition + array[i].length
            cardlessText.setSpan(styleSpan, cardlessItemPosition, cardlessItemCharLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A new bold StyleSpan is created on each pass, so every entry after the first gets
            // its own bold range.
            cardlessText.setSpan(StyleSpan(Typeface.BOLD), cardlessItemPosition, cardlessItemCharLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            cardlessText.setSpan(androidx.core.content.ContextCompat.getColor(this, R.color.colorDarkSlateBlue), cardlessItemPosition, cardlessItemCharLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return cardlessText
    }
}
