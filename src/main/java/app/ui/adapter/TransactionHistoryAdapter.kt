/*
 * Shows a transaction history list that mixes date header rows (StringHolder) and transaction rows
 * (TransactionData). getItemViewType picks the row kind from each element's class, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder casts the element, binds it,
 * and sets each transaction row's divider from the element that follows it.
 * TransactionViewHolder.bind fills the row in passes, and later steps overwrite earlier ones. A
 * default amount and status come first, then overrides chosen by payment method and trxType, with
 * QRIS and referral rows handed to helper binders. Tapping a row runs ReceiptOpenAction with this
 * adapter, which reads listener.
 */
package app.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.CurrencyFormatter
import app.format.setClickListener
import app.model.StringHolder
import app.model.TransactionData
import com.elvera.mbanking.databinding.CustomChildListHistoryBodyBinding
import com.elvera.mbanking.databinding.LabelRowBinding
import app.ui.callbacks.StatusMapper
import app.util2.getSavedLanguage
import app.util2.parseDoubleAmount
import app.util3.AppHelper
import app.util3.DateFormats
import com.elvera.mbanking.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter never modifies modelList; the item count and every view type come straight from it,
 * and each element is expected to be a StringHolder or a TransactionData.
 */
class TransactionHistoryAdapter(
    val context: Context,
    private val modelList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from outside and exposed through listener, so it may still be null when a row is
     * tapped.
     */
    var itemCallback: ItemCallback? = null

    /** [itemCallback], as the receipt opener (ReceiptOpenAction) reads it. */
    val listener: ItemCallback? get() = itemCallback
    lateinit var intent: Intent

    /**
     * Header types get the label row layout, while transaction and unknown types both get the
     * transaction row layout, so a holder is always returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                LabelRowBinding.inflate(LayoutInflater.from(context), parent, false)
            )
            TYPE_ITEM -> TransactionViewHolder(
                CustomChildListHistoryBodyBinding.inflate(LayoutInflater.from(context), parent, false)
            )
            else -> TransactionViewHolder(
                CustomChildListHistoryBodyBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

    /**
     * Switches on holder.itemViewType rather than recomputing it. A holder of type -1 matches
     * neither branch, so it keeps the contents of its freshly inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                val header = modelList[position] as StringHolder
                (holder as HeaderViewHolder).bind(context, header)
            }
            TYPE_ITEM -> {
                val data = modelList[position] as TransactionData
                (holder as TransactionViewHolder).bind(data)
                // The divider under a row shows only when another transaction directly follows it,
                // and is hidden before a header or at the end of the list. For [header, tx, tx,
                // header, tx], position 1 shows it, while positions 2 and 4 hide it.
                try {
                    holder.setBottomVisibility(
                        if (position < modelList.size - 1 && modelList[position + 1] !is StringHolder)
                            View.VISIBLE else View.GONE
                    )
                } catch (e: Exception) {
                    // If the check throws, the divider is shown.
                    holder.setBottomVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Decided by the runtime class of each element; an element of any other class yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            modelList[position] is StringHolder -> TYPE_HEADER
            modelList[position] is TransactionData -> TYPE_ITEM
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    /**
     * Referral statuses treat 1 as success, whereas transaction status codes treat 0 as success.
     * Any other value, including 0, shows failed in red.
     */
    private fun setReferralStatus(status: Int, view: TextView) {
        if (status == 1) {
            view.text = context.getString(R.string.success_tanpa_pentung)
            view.setTextColor(ContextCompat.getColor(context, R.color.new_status_green))
        } else {
            view.text = context.getString(R.string.failed)
            view.setTextColor(ContextCompat.getColor(context, R.color.lipstickRed))
        }
    }

    inner class HeaderViewHolder(
        private val binding: LabelRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The code must match DateFormats.longMonthDay with English month names. The same pattern
         * then prints it in the Indonesian locale, so only locale-dependent parts such as month
         * names change.
         */
        fun bind(context: Context, stringHolder: StringHolder) {
            val pattern = DateFormats.longMonthDay
            val date = stringHolder.code
            // When AppHelper.isNotEmpty rejects the code, the header is set to an empty string.
            var headerText = ""
            if (AppHelper.isNotEmpty(date)) {
                // Header dates are shown in Indonesian unless the saved language is English
                headerText = try {
                    val sourceFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
                    if (!"en".equals(getSavedLanguage(context), ignoreCase = true)) {
                        val targetFormat = SimpleDateFormat(pattern, Locale("in", "ID"))
                        val parsed = sourceFormat.parse(date)
                        // If parsing returns null or throws, the raw code string is shown
                        // unchanged.
                        if (parsed != null) targetFormat.format(parsed) else date
                    } else {
                        date
                    }
                } catch (e: Exception) {
                    date
                }
            }
            binding.txtHeader.text = headerText
        }
    }

    inner class TransactionViewHolder(
        private val binding: CustomChildListHistoryBodyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is written on each call because RecyclerView reuses holders. The work runs in
         * passes where later assignments replace earlier ones: a default amount and status first,
         * then QRIS, referral or per-type overrides.
         */
        fun bind(data: TransactionData) {
            // Set beneficiary name and account number
            val beneficiaryName = data.beneficiaryName

            // Picks the row title. E-wallet payments whose productId starts with one of two driver
            // prefixes (case-insensitive) get a fixed string, with line breaks turned into spaces
            // so it reads on one line. Cash in and cash out get fixed titles, and everything else
            // shows beneficiaryName.
            val beneficiaryNameToShow = when (data.trxType) {
                "PAYMENT-EWALLET" -> {
                    val productId = data.productId

                    when {
                        productId.startsWith("gopay-driver", true) ->
                            context.getString(R.string.gopay_driver).replace("\n", " ")

                        productId.startsWith("grab-driver", true) ->
                            context.getString(R.string.grab_driver).replace("\n", " ")

                        else -> beneficiaryName
                    }
                }

                "CASH IN" -> context.getString(R.string.cash_in_history_title)
                "CASH OUT" -> context.getString(R.string.cash_out_history_title)

                else -> beneficiaryName
            }

            binding.txtTime.text = beneficiaryNameToShow
            binding.txtBank.text = data.beneficiaryAccNo

            // Format transaction amount
            binding.txtAmount.text = CurrencyFormatter.formatCurrency(
                parseDoubleAmount(data.trxAmount),
                "IDR"
            )

            // Format transaction date
            binding.txtDate.text = AppHelper.formatTime(DateFormats.dateTimeFormat, data.trxDate)

            // Set amount with raw formatting
            binding.txtAmount.text = CurrencyFormatter.getCurrencyFormat("IDR").format(
                parseDoubleAmount(data.trxAmount)
            )

            // The final default amount is the IDR currency format of trxAmount with a leading
            // minus; cash in, Break Deposito Berjangka and QRIS rows may replace it later. The
            // color is set after this because bindReferral may have turned a reused holder's
            // amount yellow.
            try {
                binding.txtAmount.text = "-" + binding.txtAmount.text.toString()
            } catch (e: Exception) {
                AppHelper.recordException(e)
            }

            // Default color for debit transactions
            binding.txtAmount.setTextColor(
                ContextCompat.getColor(context, R.color.colorDarkSlateBlue)
            )

            // Format transaction date
            binding.txtDate.text = AppHelper.formatTime(DateFormats.dateTimeFormat, data.trxDate)
            val productId = data.productId
            // Set transaction status with color
            binding.txtStatus.text = ""
            // Clearing the status text just above keeps a reused holder from showing the previous
            // row's status. This first pass maps 0 to success in green, 85 to an in-process or
            // pending label, and any other number to failed in red. The second pass below may
            // replace the result.
            data.statusCode?.let { statusCode ->
                if (statusCode.isNotEmpty()) {
                    try {
                        // A non-numeric code goes to the catch and shows as failed in red. A null
                        // or empty statuscd skips this block and leaves the status text blank.
                        val status = statusCode.toInt()
                        val (statusText, statusColor) = when (status) {
                            0 -> context.getString(R.string.success_tanpa_pentung) to
                                    R.color.new_status_green

                            // For code 85, driver e-wallet and pdam product ids get the in-process
                            // receipt message and all others get the pending label, both in
                            // colorIcon6.
                            85 -> {
                                val processText = when {
                                    productId.startsWith(
                                        "gopay-driver",
                                        ignoreCase = true
                                    ) -> context.getString(R.string.receipt_message_process)

                                    productId.startsWith("grab-driver", ignoreCase = true) ->
                                        context.getString(R.string.receipt_message_process)

                                    productId.startsWith("pdam", ignoreCase = true) ->
                                        context.getString(R.string.receipt_message_process)

                                    else -> context.getString(R.string.pending)
                                }
                                processText to R.color.colorIcon6

                            }

                            else -> context.getString(R.string.gagal) to
                                    R.color.lipstickRed
                        }
                        binding.txtStatus.text = statusText
                        binding.txtStatus.setTextColor(ContextCompat.getColor(context, statusColor))
                    } catch (e: Exception) {
                        binding.txtStatus.text = context.getString(R.string.gagal)
                        binding.txtStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.lipstickRed
                            )
                        )

                    }

                }
            }

            // Set default icon
            binding.imgIcon.setImageResource(R.drawable.ic_inbox_trx_keluar)

            // Handle different transaction types with their respective icons and labels
            val transactionType = data.trxType
            val paymentMethod = data.paymentMethod

            // A payment method containing QRIS in any letter case goes to the QRIS binder and
            // skips all type-based status and icon logic. Otherwise a non-null trxType takes the
            // per-type path, and a null trxType falls through to the referral binder.
            if (paymentMethod != null && !paymentMethod.equals("", ignoreCase = true) &&
                paymentMethod.lowercase(Locale.ROOT).contains("QRIS".lowercase(Locale.ROOT))
            ) {
                bindQrisTransaction(data)
            } else if (transactionType != null) {
                val beneficiary = data.beneficiaryBank
                // Set status text with color
                val statusCode: String = data.statusCode
                // This second status pass runs only for a non-empty code.
                if (statusCode != "") {
                    try {
                        // Types with their own status mapping
                        if (StatusMapper.isCashTransaction(transactionType)) {
                            binding.txtStatus.text = StatusMapper.getStatusLabel(
                                context,
                                statusCode
                            )
                            binding.txtStatus.setTextColor(
                                StatusMapper.getStatusColor(context, statusCode)
                            )
                        } else {
                            // A non-numeric code throws here, and the catch then shows failed in
                            // red.
                            val status = statusCode.toInt()
                            val text: String
                            val colorType: Int
                            // Transaction type REFERRAL
                            if (transactionType == "REFERRAL") {
                                if (status == 1) {
                                    text = context.getString(R.string.success_tanpa_pentung)
                                    colorType = 1       // green
                                } else {
                                    text = context.getString(R.string.gagal)
                                    colorType = 3       // red
                                }
                            }
                            // Transaction "Deposito Berjangka"
                            else if (transactionType.lowercase(Locale.ROOT)
                                    .contains("Deposito Berjangka".lowercase(Locale.ROOT))
                            ) {
                                // Matches any type containing Deposito Berjangka,
                                // case-insensitive, including the break variant. Code 0 shows
                                // inactive in red, 1 to 4 show success in green, and anything else
                                // shows failed in red.
                                when (status) {
                                    0 -> {
                                        text = context.getString(R.string.inactive)
                                        colorType = 3       // red
                                    }

                                    1, 2, 3, 4 -> {
                                        text = context.getString(R.string.success_tanpa_pentung)
                                        colorType = 1       // green
                                    }

                                    else -> {
                                        text = context.getString(R.string.failed)
                                        colorType = 3       // red
                                    }
                                }

                            }
                            // Default (tidak tampilkan apa-apa)
                            else {
                                // Other types set no text, so the guard below skips them and the
                                // first-pass status stays on screen.
                                text = ""
                                colorType = 0
                            }

                            if (text != "" && colorType != 0) {

                                binding.txtStatus.text = text

                                // colorType 1 maps to green and 2 to colorIcon6; every other value
                                // maps to red.
                                val colorRes = when (colorType) {
                                    1 -> R.color.new_status_green
                                    2 -> R.color.colorIcon6
                                    else -> R.color.lipstickRed
                                }

                                binding.txtStatus.setTextColor(
                                    ContextCompat.getColor(context, colorRes)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception in this pass, including a parse failure, overwrites the
                        // status with failed in red.
                        binding.txtStatus.text = context.getString(R.string.gagal)
                        binding.txtStatus.setTextColor(
                            ContextCompat.getColor(context, R.color.lipstickRed)
                        )
                    }
                }
                // Set icon based on transaction type; null keeps the current icon
                val icon: Int? = when (transactionType) {
                    "TRANSFER VA" -> {
                        // For virtual account transfers, a beneficiary bank containing one of the
                        // listed finance, insurance, leasing or life keywords gets the service
                        // icon. A bank containing the listed university keyword gets the
                        // university icon, and any other or null bank gets the generic virtual
                        // account icon.
                        if (beneficiary?.uppercase(Locale.ROOT)?.let { str ->
                                str.contains("MNC FINANCE") || str.contains("MNC INSURANCE") || str.contains(
                                    "LEASING"
                                ) || str.contains("LIFE")
                            } == true) {
                            R.drawable.ic_inbox_mnc_service
                        } else if (beneficiary?.uppercase(Locale.ROOT)
                                ?.contains("MNC UNIVERSITY") == true
                        ) {
                            R.drawable.ic_inbox_univ
                        } else {
                            R.drawable.ic_inbox_va
                        }
                    }

                    "TRANSFER REALTIME", "TRANSFER ON US" -> {
                        // The card icon is set directly when the beneficiary bank contains the
                        // listed digit string. Null is returned either way, so otherwise the
                        // default outgoing icon stays.
                        if (beneficiary?.lowercase(Locale.ROOT)?.contains("666") == true) {
                            binding.imgIcon.setImageResource(R.drawable.ic_inbox_cc)
                        }
                        null
                    }

                    "PAYMENT-EWALLET" -> {
                        when {
                            // The order matters: a product id containing both "calroren" and a
                            // driver prefix gets the CalroRen icon.
                            productId.lowercase(Locale.ROOT).contains("calroren") -> R.drawable.ic_inbox_calroren
                            productId.lowercase(Locale.ROOT).contains("gopay-driver") -> R.drawable.ic_gojek
                            productId.lowercase(Locale.ROOT).contains("grab-driver") -> R.drawable.ic_grab
                            else -> R.drawable.ic_inbox_trx_keluar
                        }
                    }

                    "PAYMENT-PDAM" -> R.drawable.ic_pdam_without_background_circles
                    "PURCHASE-PLN_PREPAID" -> R.drawable.ic_inbox_pln_prepaid
                    "PAYMENT-PLN_POSTPAID" ->  R.drawable.pln_post_paid_logo

                    "PAYMENT-MOBILE_POSTPAID" -> R.drawable.ic_inbox_postpaid
                    "PURCHASE-TELECOM" -> R.drawable.ic_inbox_prepaid
                    "PURCHASE-PACKAGE_DATA" -> R.drawable.ic_inbox_package_data
                    "PAYMENT-BPJS_BPU" -> R.drawable.ic_bpjs_colorfull
                    "PAYMENT-MNC_SERVICESPRE" ->
                        // handle productId yang mengandung "981"
                        if (productId?.lowercase(Locale.ROOT)?.contains("981") == true) {
                            R.drawable.k_vision_logo_small
                        } else {
                            // Other product ids keep the icon already set.
                            null
                        }

                    "PAYMENT-MNC_SERVICES" -> {
                        // kalau productId mengandung "960" atau "959" → warna-warni
                        if ((productId?.lowercase(Locale.ROOT)
                                ?.contains("960") == true) || (productId?.lowercase(Locale.ROOT)
                                ?.contains("959") == true)
                        ) {
                            R.drawable.ic_inbox_mnc_warna_warni
                        } else {
                            null
                        }
                    }


                    else ->
                        when {
                            // Types containing Deposito Berjangka set the deposit icon directly
                            // and return null, so the final icon step leaves it alone.
                            transactionType.lowercase(Locale.ROOT)
                                .contains("Deposito Berjangka".lowercase(Locale.ROOT)) -> {
                                // Set icon
                                binding.imgIcon.setImageResource(R.drawable.ic_inbox_deposito)

                                // Handle khusus "Break Deposito Berjangka"
                                if (transactionType.lowercase(Locale.ROOT).contains("Break Deposito Berjangka".lowercase(Locale.ROOT))) {
                                    // Amount is taken from the first part of the description
                                    val amountStr = data.description.split("|")[0]
                                    // This replaces the minus-prefixed amount with an unsigned
                                    // one. For a description "1000000|...", only "1000000" is
                                    // parsed; a description with no '|' is parsed whole.
                                    binding.txtAmount.text = CurrencyFormatter.formatCurrency(
                                        parseDoubleAmount(amountStr), "IDR")
                                }

                                null
                            }

                            "REFERRAL" == transactionType -> R.drawable.ic_inbox_referal
                            "PURCHASE-EWALLET" == transactionType -> {
                                when {
                                    // A null productId keeps the current icon. The checks run in
                                    // order, so the first wallet name found in the productId wins.
                                    productId == null -> null
                                    productId.lowercase(Locale.ROOT).contains("go-pay") -> R.drawable.go_pay_logo
                                    productId.lowercase(Locale.ROOT)
                                        .contains("linkaja") -> R.drawable.link_aja_logo

                                    productId.lowercase(Locale.ROOT).contains("ovo") -> R.drawable.ovo_logo
                                    productId.lowercase(Locale.ROOT)
                                        .contains("shopee-pay") -> R.drawable.shopee_logo

                                    productId.lowercase(Locale.ROOT).contains("dana") -> R.drawable.dana_logo
                                    else -> R.drawable.ic_inbox_trx_keluar
                                }
                            }
                            "CASH OUT" == transactionType -> R.drawable.ic_inbox_tarik_tunai
                            "CASH IN" == transactionType -> {
                                // Cash in sets its icon directly and rewrites the amount without
                                // the minus sign.
                                binding.imgIcon.setImageResource(R.drawable.ic_inbox_setor_tunai)
                                binding.txtAmount.text = CurrencyFormatter.getCurrencyFormat("IDR").format(parseDoubleAmount(data.trxAmount))
                                null
                            }

                            // A trxType of QRIS in any letter case reaches the QRIS binder here
                            // when the payment method did not route it there.
                            transactionType.uppercase(Locale.ROOT) == "QRIS" -> {
                                bindQrisTransaction(data)
                                null
                            }

                            "TRX_DCM" == transactionType -> {
                                // Debit card request rows get a fixed icon and a fixed title in
                                // place of the beneficiary name.
                                binding.imgIcon.setImageResource(R.drawable.ic_request_debit_card_menu)
                                binding.txtTime.text = context.getString(R.string.request_card)
                                null
                            }

                            "" == transactionType -> {
                                // An empty trxType is bound as a referral, the same as a null one.
                                bindReferral(data)
                                null
                            }

                            else -> null
                        }
                }
                // Only a non-null icon is applied; branches that set the image themselves return
                // null so their choice is not overwritten.
                if (icon != null) {
                    binding.imgIcon.setImageResource(icon)
                }
            } else {
                // A null trxType is bound as a referral.
                bindReferral(data)
            }

            // The handler captures this row's data, and ReceiptOpenAction receives the adapter so
            // it can read listener.
            binding.linearHistory.setClickListener {
                ReceiptOpenAction(this@TransactionHistoryAdapter, data).invoke(it)
            }
        }

        /**
         * Overrides the icon, title, amount, date and status for QRIS rows. When a tip is present,
         * tipAmount and trxAmount are added as integers: a tip of "2000" and an amount of "50000"
         * give formatRupiahPrefixed("52000") with a leading minus.
         */
        fun bindQrisTransaction(data: TransactionData) {
            binding.imgIcon.setImageResource(R.drawable.ic_inbox_qris)
            binding.txtTime.text = context.getString(R.string.pembayaran_qris)

            // Calculate total amount with tip
            val tipAmount = data.tipAmount
            // Without a tip, the amount is formatted as given and gets no minus sign.
            if (tipAmount.isNullOrEmpty() || tipAmount.equals("", ignoreCase = true)) {
                binding.txtAmount.text = AppHelper.formatRupiahPrefixed(data.trxAmount)
            } else {
                try {
                    // If either string is not a plain integer, for example "50000.00", toInt
                    // throws and the amount text set earlier in bind stays.
                    val totalAmount = tipAmount.toInt() + data.trxAmount.toInt()
                    binding.txtAmount.text = AppHelper.formatRupiahPrefixed(totalAmount.toString())
                    try {
                        binding.txtAmount.text = "-" + binding.txtAmount.text.toString()
                    } catch (e: Exception) {
                        AppHelper.recordException(e)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            // The date is rewritten here so QRIS rows use the same format as other rows.
            binding.txtDate.text = AppHelper.formatTime(DateFormats.dateTimeFormat, data.trxDate)

            // Set status text with color
            AppHelper.setStatusText(data.statusCode, binding.txtStatus, context)
        }

        /**
         * Returns early when receiverName or createdDate is null or empty, which leaves the views
         * as bind already set them. Otherwise it shows the receiver as the title, the created
         * date, the statusId through setReferralStatus, and a yellow "Referral" label in place of
         * an amount.
         */
        private fun bindReferral(data: TransactionData) {
            if (data.receiverName.isNullOrEmpty() || data.createdDate.isNullOrEmpty()) return
            binding.imgIcon.setImageResource(R.drawable.ic_inbox_referal)
            binding.txtTime.text = data.receiverName
            binding.txtDate.text = AppHelper.formatTime(
                DateFormats.dateTimeFormat,
                data.createdDate
            )
            setReferralStatus(data.statusId, binding.txtStatus)
            binding.txtAmount.text = "Referral"
            binding.txtAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorYellow_c3a701
                )
            )
        }

        /**
         * Called from onBindViewHolder with the visibility worked out from the following element.
         */
        fun setBottomVisibility(visibility: Int) {
            binding.divider.visibility = visibility
        }
    }

    /**
     * Declares no members here; it only gives a type to itemCallback and listener.
     */
    interface ItemCallback

    companion object {
        /**
         * View type ids returned by getItemViewType; elements of any other class get -1.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }
}
