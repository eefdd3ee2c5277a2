/*
 * Base screen for confirming a payment. It inflates one fixed layout, builds the presenter and
 * then calls the optional setup hooks, and fills the source, beneficiary, total and detail-list
 * views from a confirmation model. Tapping pay opens a PIN entry sheet, and the activity itself
 * listens for that sheet's events.
 */
package app.debit.detail.listener

import android.os.Bundle
import app.format.setClickListener
import app.format.show
import app.payment.model.detail.GeneralUIConfirmationModel
import app.ui.adapter.ConfirmationAdapter
import com.elvera.mbanking.databinding.ActivityBaseConfirmationBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet

abstract class BaseConfirmationActivity : BaseViewBindingActivity<ActivityBaseConfirmationBinding>(),
    PinInputSheet.Listener {

    private var detailsAdapter: ConfirmationAdapter? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    @JvmField var isProcessing = false

    /**
     * initPresenter runs before the two hooks, so overrides of setupViews and setupObservers may
     * rely on what it set up.
     */
    override fun initViews(arguments: Bundle?) {
        initPresenter(arguments)
        setupViews() // Optional override
        setupObservers() // Optional override
    }

    override fun initListeners() {
        val binding = getBinding()

        binding.layoutDropDownTransactionDetails.setOnClickListener(ExpandToggleListener(this, binding))

        binding.btnPay.setClickListener {
            showPinDialog()
        }
    }

    abstract fun initPresenter(arguments: Bundle?)

    open fun setupViews() {}


    open fun setupObservers() {}

    /**
     * Each value is applied only when non-null, so a null model or null field leaves that view as
     * the layout defined it. The fourth source and beneficiary lines become visible only when they
     * have text. Icons are converted with toInt and used as drawable resource ids. When a detail
     * list is present, each call creates a new adapter, but an empty list is not submitted, so the
     * dropdown stays blank.
     */
    protected fun bindTransaction(transaction: GeneralUIConfirmationModel?) {
        val binding = getBinding()
        transaction?.sourceAccTitle?.let { binding.tvTitleSource.text = it }
        transaction?.sourceIcon?.let { binding.ivSourceIcon.setImageResource(it.toInt()) }
        transaction?.sourceLine1?.let { binding.tvSourceLine1.text = it }
        transaction?.sourceLine2?.let { binding.tvSourceLine2.text = it }
        transaction?.sourceLine3?.let { binding.tvSourceLine3.text = it }
        transaction?.sourceLine4?.let {
            binding.tvSourceLine4.apply {
                text = it
                show()
            }
        }
        transaction?.beneAccTitle?.let { binding.tvTitleBene.text = it }
        transaction?.beneAccountIcon?.let { binding.ivBeneIcon.setImageResource(it.toInt()) }
        transaction?.beneLine1?.let { binding.tvBeneLine1.text = it }
        transaction?.beneLine2?.let { binding.tvBeneLine2.text = it }
        transaction?.beneLine3?.let { binding.tvBeneLine3.text = it }
        transaction?.beneLine4?.let {
            binding.tvBeneLine4.apply {
                text = it
                show()
            }
        }
        transaction?.titleDetail?.let { binding.tvDropdownTitle.text = it }
        transaction?.titleTotalAmount?.let { binding.tvTotalTransactionTitle.text = it }
        transaction?.totalAmount?.let { binding.tvTotalTransaction.text = it }
        transaction?.listDetailPayment?.let {
            detailsAdapter = ConfirmationAdapter()
            binding.subLayoutDropDownTransactionDetails.adapter = detailsAdapter
            detailsAdapter?.apply {
                if (it.isNotEmpty()) submitList(it)
            }
        }
    }

    override fun createBinding(): ActivityBaseConfirmationBinding {
        return ActivityBaseConfirmationBinding.inflate(layoutInflater)
    }

    /**
     * A new sheet is created on every tap, and the activity is registered on the value that show
     * returns, so PinInputSheet.Listener callbacks arrive here.
     */
    fun showPinDialog() {
        val sheet = PinInputSheet()
        sheet.show(supportFragmentManager)
            .setListener(this)
    }

    /**
     * Closing the PIN sheet needs no action on this screen, and subclasses may override this to
     * react.
     */
    override fun onClose() {

    }
}
