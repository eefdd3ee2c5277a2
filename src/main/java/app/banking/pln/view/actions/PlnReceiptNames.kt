package app.banking.pln.view.actions

import android.widget.TextView
import com.elvera.mbanking.databinding.PlnReceiptBinding

/** The token (tv_token) of the PLN receipt, the text its copy action copies. */
val PlnReceiptBinding.trxNoText: TextView get() = tvToken
