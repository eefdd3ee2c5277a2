/*
 * Shows a list of credit cards as RecyclerView rows, optionally followed by one footer row.
 * Positions below the list size bind as card rows. The position just past the end binds as the
 * footer, which exists only while showFooter is true and is shown or hidden by footerVisible. Card
 * rows display currency, card art, holder role, masked number and a limit balance behind a shared
 * eye toggle whose state is kept in GlobalPrefs. Tapping the toggle on any row saves the new state
 * and redraws every row, so all cards agree.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.setClickListener
import app.format.setVisible
import app.model.CardInfo
import app.ui.binding.LoadingPagingBinding
import com.elvera.mbanking.databinding.TransactionItemBinding
import app.util2.isNonActiveCard
import app.util3.AppHelper
import app.util3.GlobalPrefs
import com.elvera.mbanking.R

class CreditCardAdapter(
    private val mContext: Context?,
    private val creditLists: List<CardInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val privacyManager = GlobalPrefs.getInstance()
    /**
     * One flag for the whole adapter, not one per row; each bind reloads it from GlobalPrefs
     * before using it.
     */
    private var isBalanceVisible = false
    private var showFooter = false
    var footerVisible: Boolean = true
    /** The shown list, filled in place by the fragment (which passes an ArrayList). */
    val items: MutableList<CardInfo> get() = creditLists as MutableList<CardInfo>

    /**
     * Changes whether a footer position exists and whether it is visible, then redraws everything
     * because the item count may change by one.
     */
    fun setFooterState(showFooter: Boolean, footerVisible: Boolean = true) {
        this.showFooter = showFooter
        this.footerVisible = footerVisible
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val Holder = (holder as CreditCardHolder)
            val item: CardInfo = creditLists[position]
            // Currency code IDR shows as Rp; any other code shows as it is.
            Holder.binding.textTitle.text = if (item.getCardCurr() == "IDR") "Rp" else item.getCardCurr()
            // Inactive cards get the inactive art. Otherwise the first six characters of the card
            // number pick one of three backgrounds, so the number must have at least six
            // characters, and a prefix matching none of them leaves the background unchanged.
            if (isNonActiveCard(item)) Holder.binding.layoutRow
                .setBackgroundResource(R.drawable.ic_cc_not_active) else when (item.getCardNumber()
                .substring(0, 6)) {
                "432443" -> Holder.binding.layoutRow.setBackgroundResource(R.drawable.ic_cc_mastercard_new)
                "426750" -> Holder.binding.layoutRow.setBackgroundResource(R.drawable.ic_cc_platinum_new)
                "512630" -> Holder.binding.layoutRow.setBackgroundResource(R.drawable.ic_cc_gold_new)
            }
            // Relation P means primary holder; every other value, null included, is shown as
            // supplementary.
            if (item.getRelation() == "P") {
                Holder.binding.textStatus.setText(R.string.primary)
            } else {
                Holder.binding.textStatus.setText(R.string.supplementary)
            }

            Holder.binding.textSubtitle.setText(item.getCardHolderShortName())
            Holder.binding.textAmount.setText(AppHelper.maskCardNumber(item.getCardNumber()))
            // True here means the balance is shown with the closed-eye icon; false shows the
            // bullet placeholder with the open-eye icon.
            isBalanceVisible = privacyManager.isEyeCreditClosed(mContext)
            if (isBalanceVisible) {
                Holder.binding.textDate.text = item.getCreditLimitBalanceIdr()
                Holder.binding.imageIcon.setImageResource(R.drawable.ic_new_eye_close)
            } else {
                Holder.binding.textDate
                    .setText(if (mContext != null) mContext.getString(R.string.bullet_bullet) else null)
                Holder.binding.imageIcon.setImageResource(R.drawable.ic_new_eye_open)
            }
            // Flips the shared flag, stores it, then calls notifyDataSetChanged so rows bound
            // earlier with the old state are rebound to the new one.
            Holder.binding.imageIcon.setClickListener(false) {
                if (isBalanceVisible) {
                    Holder.binding.textDate
                        .setText(if (mContext != null) mContext.getString(R.string.bullet_bullet) else null)
                    isBalanceVisible = false
                    Holder.binding.imageIcon.setImageResource(R.drawable.ic_new_eye_open)
                } else {
                    Holder.binding.textDate.text = item.getCreditLimitBalanceIdr()
                    isBalanceVisible = true
                    Holder.binding.imageIcon.setImageResource(R.drawable.ic_new_eye_close)
                }

                if (privacyManager != null) {
                    privacyManager.setEyeCreditClosed(isBalanceVisible, mContext)
                }
                notifyDataSetChanged()
            }

        } else {
            val Holder = (holder as AddCardHolder)
            Holder.binding.getRoot().setVisible(footerVisible)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding: TransactionItemBinding = TransactionItemBinding.inflate(inflater, parent, false)
            CreditCardHolder(binding)
        } else {
            val binding: LoadingPagingBinding = LoadingPagingBinding.inflate(inflater, parent, false)
            AddCardHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // Example: three cards with showFooter true give four items, and position 3 is the footer.
        return if (showFooter) creditLists.size + 1 else creditLists.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < creditLists.size) 1 else 0
    }

    inner class CreditCardHolder(val binding: TransactionItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class AddCardHolder(val binding: LoadingPagingBinding) : RecyclerView.ViewHolder(binding.root)
}
