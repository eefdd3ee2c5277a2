/*
 * Connects four view-model state flows of the card screen to the views. Each flow is collected in
 * its own coroutine by a collector that swaps a shimmer placeholder with real content, binds data
 * on success and opens dialogs on error or failure. Three collectors drive the
 * shimmerRootLayout/svContent pair and bind the balance, the card detail, or both. The fourth
 * drives the separate shimmerCardDetail/llRootDetailCard pair and fills the expiry and CVV fields.
 * Collection lasts until the given scope is cancelled.
 */
package app.debit.card.listeners

import androidx.core.content.ContextCompat
import app.debit.model.DebitCVVModel
import app.debit.model.DebitCardModel
import app.debit.model.DebitHoldBalanceModel
import app.format.disable
import app.format.hide
import app.format.show
import com.elvera.mbanking.databinding.CardDetailBinding
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Only CardDetailCollector receives the injected binding; the other three collectors re-read the
 * activity's binding on every emission.
 */
class CollectDataCoroutine2(
    private val scope: CoroutineScope,
    private val activity: MyCardActivity,
    private val binding: CardDetailBinding
) {

    /**
     * Each flow gets its own launch because collecting a flow suspends until it ends, so one
     * launch would never reach the later flows. Calling this twice starts duplicate collectors
     * writing to the same views.
     */
    fun collect() {
        scope.launch {
            activity.getCardViewModel().cardLimits.collect(CardStatusCollector(activity))
        }

        scope.launch {
            activity.getCardViewModel().cardModelState.collect(SecondaryStateCollector(activity))
        }

        scope.launch {
            activity.getCardViewModel().cardWithHoldState.collect(PairStateCollector(activity))
        }

        scope.launch {
            activity.getCardViewModel().cvvState.collect(CardDetailCollector(binding, activity))
        }

    }

    /**
     * Handles cardLimits. A Success payload must be a DebitHoldBalanceModel; any other type throws
     * ClassCastException inside the collecting coroutine and stops it.
     */
    private class CardStatusCollector(
        private val activity: MyCardActivity
    ) : FlowCollector<UiState<*>> {
        override suspend fun emit(value: UiState<*>) {
            // The cast fails if the activity's binding is not a CardDetailBinding.
            val binding = activity.getBinding() as CardDetailBinding
            with (value) {
                // The state checks are independent ifs, each keyed to one UiState subtype. Loading
                // hides the content behind the shimmer, and every other handled state reverses
                // that before acting.
                if (this is UiState.Loading) {
                    binding.shimmerRootLayout.show()
                    binding.svContent.hide()
                }
                if (this is UiState.Error) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    // Errors pass FinishMyCardAction to the dialog, while Failed states below pass
                    // CloseMyCardAction as the dismiss handler.
                    activity.showErrorDialog(activity.tools, throwable, FinishMyCardAction(activity))
                }
                if (this is UiState.Failed) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        failedMessage,
                        requestType,
                        onDismiss = CloseMyCardAction(activity)
                    )
                }
                if (this is UiState.Success) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    with (this.data as DebitHoldBalanceModel) {
                        MyCardActivity.bindBalance(activity, this)
                    }
                }
            }
        }
    }

    /**
     * Handles cardModelState the same way, but a Success payload must be a DebitCardModel and is
     * bound as card detail.
     */
    private class SecondaryStateCollector(
        private val activity: MyCardActivity
    ) : FlowCollector<UiState<*>> {
        override suspend fun emit(value: UiState<*>) {
            val binding = activity.getBinding() as CardDetailBinding
            with (value) {
                if (this is UiState.Loading) {
                    binding.shimmerRootLayout.show()
                    binding.svContent.hide()
                }
                if (this is UiState.Error) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    activity.showErrorDialog(activity.tools, throwable, FinishMyCardAction(activity))
                }
                if (this is UiState.Failed) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        failedMessage,
                        requestType,
                        onDismiss = CloseMyCardAction(activity)
                    )
                }
                if (this is UiState.Success) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    with (this.data as DebitCardModel) {
                        MyCardActivity.bindCardDetail(activity, this)
                    }
                }
            }
        }
    }

    /**
     * Handles cardWithHoldState, whose Success carries the card and its hold balance together.
     * Both are bound from one emission.
     */
    private class PairStateCollector(
        private val activity: MyCardActivity
    ) : FlowCollector<UiState<*>> {
        override suspend fun emit(value: UiState<*>) {
            val binding = activity.getBinding() as CardDetailBinding
            with (value) {
                if (this is UiState.Loading) {
                    binding.shimmerRootLayout.show()
                    binding.svContent.hide()
                }
                if (this is UiState.Error) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    activity.showErrorDialog(activity.tools, throwable, FinishMyCardAction(activity))
                }
                if (this is UiState.Failed) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        failedMessage,
                        requestType,
                        onDismiss = CloseMyCardAction(activity)
                    )
                }
                if (this is UiState.Success) {
                    binding.shimmerRootLayout.hide()
                    binding.svContent.show()
                    // Only the Pair type is checked here because generic arguments are erased. An
                    // element of the wrong type fails at the bind call that receives it.
                    with (this.data as Pair<DebitCardModel, DebitHoldBalanceModel>) {
                        MyCardActivity.bindCardDetail(activity, this.first)
                        MyCardActivity.bindBalance(activity, this.second)
                    }
                }
            }
        }
    }

    /**
     * Uses its own shimmer and layout pair, so loading the expiry and CVV does not hide the rest
     * of the screen.
     */
    private class CardDetailCollector(
        private val binding: CardDetailBinding,
        private val activity: MyCardActivity
    ) : FlowCollector<UiState<*>> {
        override suspend fun emit(value: UiState<*>) {
            with (value) {
                if (this is UiState.Loading) {
                    binding.shimmerCardDetail.show()
                    binding.llRootDetailCard.hide()
                }
                if (this is UiState.Error) {
                    binding.shimmerCardDetail.hide()
                    binding.llRootDetailCard.show()
                    // Unlike the other collectors, this error dialog gets no dismiss action.
                    activity.showErrorDialog(activity.tools, throwable)
                }
                if (this is UiState.Failed) {
                    // A Failed state here must carry a DebitCVVModel as failedData. Its dismiss is
                    // handled by MyCardPasscodeErrorHandler, which receives the requestType.
                    with (this.failedData as DebitCVVModel) {
                        binding.shimmerCardDetail.hide()
                        binding.llRootDetailCard.show()
                        activity.showMessageDialogDefaults(
                            activity.tools, failedMessage, requestType,
                            onDismiss = MyCardPasscodeErrorHandler(requestType, activity)
                        )
                    }
                }
                if (this is UiState.Success) {
                    binding.shimmerCardDetail.hide()
                    binding.llRootDetailCard.show()
                    with (this.data as DebitCVVModel) {
                        // Shortens the last part of the expiry date (the year) to two digits
                        val formatedExpDate: String? = this.cardExpiredDate?.run {
                            var value = this
                            if (contains("/") && this.isNotEmpty()) {
                                value = split("/").toMutableList().run {
                                    // takeLast keeps a year that is already two digits, such as
                                    // "08/27", unchanged. A trailing slash yields an empty last
                                    // part, so "08/" stays "08/".
                                    val year = last().takeLast(2)
                                    set(lastIndex, year)
                                    joinToString("/")
                                }
                            }
                            value
                        }
                        binding.tvExpiredDate.text = formatedExpDate
                        // Letter spacing is set to zero when the real expiry date is shown.
                        binding.tvExpiredDate.letterSpacing = 0f
                        binding.tvCvv.text = this.cardCVV
                        // The CVV text colour is set to black and the view is disabled once the
                        // real value is shown.
                        binding.tvCvv.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                        binding.tvCvv.disable()
                    }
                }
            }
        }
    }
}
