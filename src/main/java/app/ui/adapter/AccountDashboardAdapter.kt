/*
 * Shows a list of account summary cards followed, when switched on, by one loading footer row, and
 * lets the user show or mask the balances. The kind of each row comes from its position alone:
 * indices below list.size are cards and the one index past the end is the footer, so getItemCount
 * and getItemViewType must agree through footerVisible. Every card shares the adapter-wide
 * balanceHidden field. Each card bind reloads it from stored preferences, and each eye-icon click
 * flips it, passes it to GlobalPrefs and then rebinds every row. Taps on the eye icon, the copy
 * image and the left layout are reported by position to the optional listener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.setClickListener
import app.format.setVisible
import app.model.AccountDetail
import app.ui.binding.LoadingPagingBinding
import com.elvera.mbanking.databinding.SummaryCardBinding
import app.util3.GlobalPrefs
import app.util3.PreferencesProvider
import com.elvera.mbanking.R

class AccountDashboardAdapter(
    private val mContext: Context?, private val list: List<AccountDetail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; when it is null, an eye tap still toggles the balance, but no click is reported
     * anywhere.
     */
    @JvmField var listener: AccountActionListener? = null
    /**
     * When true, getItemCount adds one extra row past the list; it changes only through setFooter.
     */
    private var footerVisible: Boolean = false
    /**
     * Passed to the footer view's setVisible on bind, so the footer row can take up a slot while
     * its content is hidden.
     */
    private var footerEnabled: Boolean = true
    /**
     * One value for the whole adapter, not one per card, and it is overwritten each time any card
     * binds.
     */
    private var balanceHidden = false
    private val settings = GlobalPrefs.getInstance()

    override fun getItemViewType(position: Int): Int {
        // Example: with three accounts, positions 0 to 2 are TYPE_ITEM, and position 3 is
        // TYPE_FOOTER; position 3 only exists when footerVisible adds it.
        return if (position < list.size) TYPE_ITEM else TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = SummaryCardBinding.bind(
                    inflater.inflate(
                        R.layout.item_view_pager_rekening_dashboard, parent, false
                    )
                )
                AccountHolder(binding)
            }
            else -> {
                FooterHolder(LoadingPagingBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ITEM) {
            (holder as AccountHolder).bind(list[position])
        } else (holder as FooterHolder).binding.root.setVisible(footerEnabled)
    }

    override fun getItemCount(): Int {
        return if (footerVisible) {
            list.size + 1
        } else {
            list.size
        }
    }

    /**
     * Both flags are set together and every row is rebound, because both the row count and the
     * footer's visibility may change.
     */
    fun setFooter(visible: Boolean, enabled: Boolean = true) {
        this.footerVisible = visible
        this.footerEnabled = enabled
        notifyDataSetChanged()
    }

    inner class AccountHolder(val binding: SummaryCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(account: AccountDetail) {
            with(binding) {
                textB.text = account.accNo
                // The balance shown is the IDR-converted amount, so its unit is always "Rp ".
                textA.text = "Rp "
                // When the stored flag is true the balance is shown with the "eye close" icon
                balanceHidden = lazy {
                    // The stored flag is read again on each bind, and a missing key reads as
                    // false; mContext must be non-null by the time item rows are bound.
                    PreferencesProvider(
                        mContext!!, "globalsSharePref"
                    )
                }.value.getBoolean("KEY_GLO_IS_EYE_REKENING_CLOSE", false)
                // When true, the real accBalIdr text is shown beside the closed-eye icon; when
                // false, the bullet string resource is shown beside the open-eye icon.
                if (balanceHidden) {
                    textC.text = account.accBalIdr
                    imageB.setImageResource(R.drawable.ic_new_eye_close)
                } else {
                    textC.text = mContext?.getString(R.string.bullet_bullet)
                    imageB.setImageResource(R.drawable.ic_new_eye_open)
                }

                imageB.setClickListener {
                    // The listener hears the tap before the state flips, and it gets the holder's
                    // position at the moment of the tap.
                    listener?.onAccountClick(adapterPosition)
                    if (balanceHidden) {
                        textC.text = mContext?.getString(R.string.bullet_bullet)
                        balanceHidden = false
                        imageB.setImageResource(R.drawable.ic_new_eye_open)
                    } else {
                        textC.text = account.accBalIdr
                        balanceHidden = true
                        imageB.setImageResource(R.drawable.ic_new_eye_close)
                    }

                    // settings may be null, and then the new state is not handed on; the rebind
                    // that follows makes every card re-read the stored flag instead of keeping the
                    // value set here.
                    settings?.setEyeRekeningClosed(balanceHidden, mContext)
                    notifyDataSetChanged()
                }
                imageA.setOnClickListener {
                    listener?.onCopyClick(adapterPosition)
                }

                layoutLeft.setOnClickListener {
                    listener?.onDetailClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Holds the loading footer, which is bound only with footerEnabled and never with list data.
     */
    inner class FooterHolder(val binding: LoadingPagingBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface AccountActionListener {
        fun onAccountClick(position: Int)
        fun onCopyClick(position: Int)
        fun onDetailClick(position: Int)
    }


    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 0
    }
}
