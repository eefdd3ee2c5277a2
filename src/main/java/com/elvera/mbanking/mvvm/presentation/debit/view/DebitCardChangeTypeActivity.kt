/*
 * Shows debit card products in a RecyclerView that sits in a LinearLayout root. The card type and
 * status launch extras decide, before any data arrives, whether the adapter gets a preselected
 * category: this happens only when the type is DIGITAL and the status is not NO_CARD. Then it
 * pushes the toggled saved language code to the view model and collects its non-null product list
 * states, passing each one to a ChangeTypeCollector built on this activity.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.debit.card.listeners.ChangeTypeCollector
import app.debit.cardtype.DebitCardProductAdapter
import app.debit.viewmodel.DebitCardViewModel
import app.ui.binding.ListBinding
import app.ui.callbacks.CardStatus
import app.ui.callbacks.CardType
import app.ui.extensions.observeWithLifecycle
import app.util2.getSavedLanguage
import app.ui.listener.BaseViewBindingActivity
import app.util2.toggleLanguageCode
import com.elvera.mbanking.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.EmptyCoroutineContext

class DebitCardChangeTypeActivity : BaseViewBindingActivity<ViewBinding>() {

    private val viewModel: DebitCardViewModel by viewModel()

    /**
     * The adapter is built on the first read of value, so setting cardCategory in initViews may be
     * what creates it.
     */
    val changeTypeState = lazy {
        DebitCardProductAdapter()
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent, so the cast at the return needs the layout's root to be a
        // LinearLayout, or a ClassCastException is thrown.
        val view = layoutInflater.inflate(R.layout.activity_debit_card_change_type, null, false)
        // A layout without this id fails at once with the resource name in the message.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_card_product)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_card_product)
            )
        return ListBinding(view as LinearLayout, recyclerView)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Both the type and status extras must be present for a category to be set; either missing
        // skips this block.
        val cardType = intent.getStringExtra(EXTRA_CARD_TYPE)
        if (cardType != null) {
            val cardStatusExtra = intent.getStringExtra(EXTRA_CARD_STATUS)
            cardStatusExtra?.let { cardStatus ->
                // An existing digital card preselects its current category
                if (CardType.valueOf(cardType) == CardType.DIGITAL) {
                    // valueOf throws IllegalArgumentException unless the extra is an exact
                    // constant name, for example "DIGITAL".
                    if (CardStatus.valueOf(cardStatus) != CardStatus.NO_CARD) {
                        changeTypeState.value.cardCategory = CardType.valueOf(cardType)
                    }
                }
            }
        }
        // Emits the toggled result, not the saved language code itself.
        viewModel.languageCodes.tryEmit(getSavedLanguage().toggleLanguageCode())
        val changeTypeCollector = ChangeTypeCollector(this)
        lifecycleScope.launch(EmptyCoroutineContext) {
            // filterNotNull drops null states, so the collector only receives actual product
            // lists.
            observeWithLifecycle(viewModel.productListState.filterNotNull(), this@DebitCardChangeTypeActivity, Lifecycle.State.CREATED) {
                changeTypeCollector(it)
            }
        }
    }

    override fun initListeners() {

    }

    companion object {
        private const val EXTRA_CARD_STATUS = "extra_card_status"
        private const val EXTRA_CARD_TYPE = "extra_card_type"
        const val DEFAULT_FLAG = 0
        private const val EXTRA_CARD_CHANGE_REASON = "extra_card_change_reason"

        @JvmStatic
        fun createIntent(context: Context, cardStatus: String, cardType: String): Intent =
            Intent(context, DebitCardChangeTypeActivity::class.java).apply {
                putExtra(EXTRA_CARD_TYPE, cardType)
                putExtra(EXTRA_CARD_STATUS, cardStatus)
            }

        @JvmStatic
        fun createIntentWithReason(
            context: Context,
            cardStatus: String,
            cardType: String,
            changeReason: String
        ): Intent =
            Intent(context, DebitCardChangeTypeActivity::class.java).apply {
                putExtra(EXTRA_CARD_TYPE, cardType)
                putExtra(EXTRA_CARD_STATUS, cardStatus)
                putExtra(EXTRA_CARD_CHANGE_REASON, changeReason)
            }
    }
}
