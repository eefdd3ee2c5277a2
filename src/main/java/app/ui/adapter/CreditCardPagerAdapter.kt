/*
 * Builds one credit-card page per CardInfo for a classic ViewPager, picking the background from
 * the card's active state and number prefix and showing either the credit limit or bullets,
 * depending on a flag read from GlobalPrefs. Tapping the eye icon flips that flag, writes it back
 * to GlobalPrefs and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * every page is then rebuilt and rereads the shared flag, so all cards show or hide their balance
 * together. No page state is kept across save and restore.
 */
package app.ui.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.format.setClickListener
import app.model.CardInfo
import app.util2.isRiAccount
import app.util3.AppHelper
import app.util3.GlobalPrefs
import com.elvera.mbanking.R

class CreditCardPagerAdapter(
    private val context: Context?,
    private val resultList: List<CardInfo?>?
) : PagerAdapter() {
    var cardHelper: GlobalPrefs? = null
    private var isVisibilityBalance = false
    var listener: OnCardClickListener? = null

    interface OnCardClickListener {
        fun onCardClick(position: Int)
    }

    /**
     * Null and empty lists both give zero pages.
     */
    override fun getCount(): Int = if (!resultList.isNullOrEmpty()) resultList.size else 0

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context)
                .inflate(R.layout.item_view_pager_credit_dashboard, container, false)
        val ivSeeSaldo = view.findViewById<ImageView>(R.id.iv_see_saldo)
        val layoutCc = view.findViewById<LinearLayout>(R.id.layout_cc_background)
        val tvSaldo = view.findViewById<TextView>(R.id.tv_saldo)
        val tvNama = view.findViewById<TextView>(R.id.tv_nama)
        val tvNoCc = view.findViewById<TextView>(R.id.tv_no_cc)
        val tvType = view.findViewById<TextView>(R.id.tv_type)
        val tvCurrency = view.findViewById<TextView>(R.id.tv_curr)

        // The pager only asks for positions below getCount, so get stays in bounds; a null element
        // leaves every item-derived text null.
        val item = resultList?.get(position)

        /** type currency */
        tvCurrency.text = if (item?.cardCurr == "IDR") "Rp" else item?.cardCurr

        /** type non active card */
        cardHelper = GlobalPrefs.getInstance()
        val isNonActiveCard = isRiAccount(item)
        // Inactive cards get one fixed background; otherwise the first six characters of
        // cardNumber pick one of three backgrounds, and any other prefix or a null number keeps
        // the layout's default.
        if (isNonActiveCard) {
            layoutCc.setBackgroundResource(R.drawable.ic_cc_not_active)
        } else {
            /** set type card */
            when (item?.cardNumber?.substring(0, 6)) {
                "512630" -> { //Gold
                    layoutCc.setBackgroundResource(R.drawable.ic_cc_gold_new)
                }

                "426750" -> { //Platinum
                    layoutCc.setBackgroundResource(R.drawable.ic_cc_platinum_new)
                }

                "432443" -> {
                    layoutCc.setBackgroundResource(R.drawable.ic_cc_mastercard_new)
                }
            }
        }

        /** type primary */
        tvType.setText(if (item?.relation == "P") R.string.primary else R.string.supplementary)
        tvNama.text = item?.cardHolderShortName
        tvNoCc.text = AppHelper.maskCardNumber(item?.cardNumber)

        /** Hide or show credit limit balance */
        isVisibilityBalance = cardHelper?.isEyeCreditClosed(context) ?: false
        if (isVisibilityBalance) {
            tvSaldo.text = item?.creditLimitBalanceIdr
            ivSeeSaldo.setImageResource(R.drawable.ic_new_eye_close)
        } else {
            tvSaldo.text = context?.getString(R.string.bullet_bullet)
            ivSeeSaldo.setImageResource(R.drawable.ic_new_eye_open)
        }

        // instantiateItem must attach the page to the container itself before returning it.
        container.addView(view, 0)

        /** Click see credit limit balance */
        ivSeeSaldo.setClickListener(true) {
            // The listener gets the position before the toggle; the new state is then stored and
            // notifyDataSetChanged rebuilds every page from it.
            listener?.onCardClick(position)

            // This field is shared by all pages, but each page sets it from the same preference
            // when built, so it reflects the state shown here before flipping.
            if (isVisibilityBalance) {
                tvSaldo.text = context?.getString(R.string.bullet_bullet)
                isVisibilityBalance = false
                ivSeeSaldo.setImageResource(R.drawable.ic_new_eye_open)
            } else {
                tvSaldo.text = resultList?.get(position)?.creditLimitBalanceIdr
                isVisibilityBalance = true
                ivSeeSaldo.setImageResource(R.drawable.ic_new_eye_close)
            }

            cardHelper?.setEyeCreditClosed(isVisibilityBalance, context)
            notifyDataSetChanged()
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the page view itself, as isViewFromObject expects, so removing it undoes
        // the addView from instantiateItem.
        container.removeView(obj as View)
    }

    override fun saveState(): Parcelable? = null

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    /**
     * POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages, which is how
     * one toggle refreshes the balance on the other cards.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
