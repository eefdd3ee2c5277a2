package app.zendevo.listeners

import android.widget.TextView
import com.elvera.mbanking.databinding.ActivityBillVaconfirmationBinding

/** The billing name shown on the VA bill confirmation, as its PIN listener reads it. */
val ActivityBillVaconfirmationBinding.billingNameText: TextView get() = tvBillingName
