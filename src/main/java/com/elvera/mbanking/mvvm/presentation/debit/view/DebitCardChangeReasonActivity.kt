/*
 * Shows the reasons a debit card can be changed. On start it emits the toggled saved language code
 * to the view model, then passes each non-null requestReasonsState to ChangeReasonCollector. The
 * ReasonAdapter is created lazily, on first use.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.debit.card.listeners.ChangeReasonCollector
import app.debit.cardtype.ReasonAdapter
import app.debit.viewmodel.DebitCardViewModel
import app.ui.extensions.observeWithLifecycle
import app.ui.listener.BaseViewBindingActivity
import app.util2.toggleLanguageCode
import app.util2.getSavedLanguage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import com.elvera.mbanking.databinding.ActivityDebitCardChangeReasonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebitCardChangeReasonActivity : BaseViewBindingActivity<ViewBinding>() {
    val viewModel: DebitCardViewModel by viewModel()

    /**
     * This property holds a Lazy wrapper rather than the adapter, so callers must read .value,
     * which builds the adapter on first access.
     */
    val reasonAdapter = lazy { ReasonAdapter() }

    override fun createBinding(): ViewBinding {
        return ActivityDebitCardChangeReasonBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The language code is emitted before collection of the reasons starts.
        viewModel.languageCodes.tryEmit(getSavedLanguage().toggleLanguageCode())
        val changeReasonCollector = ChangeReasonCollector(this)
        lifecycleScope.launch {
            observeWithLifecycle(viewModel.requestReasonsState.filterNotNull(), this@DebitCardChangeReasonActivity, Lifecycle.State.CREATED) {
                changeReasonCollector(it)
            }
        }
    }

    override fun initListeners() {

    }
}
