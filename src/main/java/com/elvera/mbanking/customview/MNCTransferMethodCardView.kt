/*
 * A transfer method card that fills its inflated layout from MNCTransferMethodCardView XML
 * attributes: type name, logo text and colors, arch image, card background, fee, detail,
 * processing time and maximum transfer. After inflation, only callers change the card.
 * updateTransferTypeState grays it out, and the fee and limit setters and getters read and write
 * the TextViews directly. The extension properties at the end wrap those setters and getters.
 * getTransferFeeAmount derives the amount part of the fee text by stripping the currency prefix.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.CustomTransferMethodCardViewBinding
import app.util3.AppHelper.sanitizeData
class MNCTransferMethodCardView(context: Context, private val attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val cardBinding = CustomTransferMethodCardViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes without a value leave their text empty, and an absent logo background gives
        // the logo no background. The logo text color, arch image and card background fall back to
        // the green color and the instant-transfer drawables.
        with(getContext().obtainStyledAttributes(attributeSet, R.styleable.MNCTransferMethodCardView)) {
            cardBinding.tvTransferType.text = getString(R.styleable.MNCTransferMethodCardView_tmcTransferType)
            cardBinding.tvTransferTypeLogo.text = getString(R.styleable.MNCTransferMethodCardView_tmcTypeLogoText)
            cardBinding.tvTransferTypeLogo.setTextColor(getColor(R.styleable.MNCTransferMethodCardView_tmcTypeLogoTextColor, ContextCompat.getColor(getContext(), R.color.colorTextGreen)))
            cardBinding.tvTransferTypeLogo.background = getDrawable(R.styleable.MNCTransferMethodCardView_tmcTypeLogoBackground)
            cardBinding.imgArch.setImageResource(getResourceId(R.styleable.MNCTransferMethodCardView_tmcArchImage, R.drawable.arch_tf_instant))
            cardBinding.layoutUtama.setBackgroundResource(
                    getResourceId(
                            R.styleable.MNCTransferMethodCardView_tmcCardBackground,
                            R.drawable.ic_background_method_realtime
                    )
            )
            cardBinding.tvTransferFee.text = getString(R.styleable.MNCTransferMethodCardView_tmcFee)
            cardBinding.tvTfDetailInfo.text = getString(R.styleable.MNCTransferMethodCardView_tmcDetailInfo)
            cardBinding.tvTfProcessTime.text = getString(R.styleable.MNCTransferMethodCardView_tmcProcessTime)
            cardBinding.tvMaxTransfer.text = getString(R.styleable.MNCTransferMethodCardView_tmcMaxTransfer)
            cardBinding.tvMaxTransferTitle.text = getString(R.styleable.MNCTransferMethodCardView_tmcMaxTransferTitle)
        }
    }

    /**
     * Switches the card to its disabled look. resId picks the disabled arch image for the instant,
     * RTGS or SKN card. Any other id keeps the current arch image but still grays the logo, texts
     * and icons.
     */
    fun updateTransferTypeState(resId: Int) {
        resId.run {
            when (this) {
                R.id.cv_instant ->
                    cardBinding.imgArch.setImageResource(R.drawable.arch_tf_instant_disabled)

                R.id.cv_rtgs ->
                    cardBinding.imgArch.setImageResource(R.drawable.arch_tf_rtgs_disabled)

                R.id.cv_skn ->
                    cardBinding.imgArch.setImageResource(R.drawable.arch_tf_skn_disabled)
            }

            cardBinding.tvTransferTypeLogo.setBackgroundResource(R.drawable.bg_rectangle_disabled)
            cardBinding.tvTransferTypeLogo.setTextColor(Color.parseColor("#9d9d9d"))
            cardBinding.tvTransferFee.setTextColor(Color.parseColor("#9d9d9d"))
            cardBinding.tvTfDetailInfo.setTextColor(Color.parseColor("#929292"))
            cardBinding.imgTime.setImageResource(R.drawable.ic_time_gray)
            cardBinding.tvTfProcessTime.setTextColor(Color.parseColor("#929292"))
            cardBinding.imgMaxTransfer.setImageResource(R.drawable.ic_max_transfer_disabled)
            cardBinding.tvMaxTransfer.setTextColor(Color.parseColor("#929292"))
        }

        // The gray foreground overlay is only set on API 23 (M) and above, where
        // View.setForeground is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cardBinding.root.foreground = ContextCompat.getDrawable(context, R.drawable.fg_rounded_gray)
        }
    }

    /** [updateTransferTypeState] under the name the transfer method screen uses. */
    fun setDisabledState(resId: Int) = updateTransferTypeState(resId)

    /**
     * Keeps the text after the first "IDR" and trims it before calling sanitizeData. For example,
     * "IDR 6.500" passes "6.500", and fee text without "IDR" is passed whole.
     */
    fun getTransferFeeAmount(): String {
        val fee = cardBinding.tvTransferFee.text.toString()
        return sanitizeData(fee.substringAfter("IDR").trim(), "string")
    }

    fun setTransferFee(fee: String) {
        cardBinding.tvTransferFee.text = fee
    }

    fun setTransferLimit(limit: String) {
        cardBinding.tvMaxTransfer.text = limit
    }

    /**
     * Returns the displayed text unchanged, prefix included, unlike getTransferFeeAmount.
     */
    fun getTransferFee(): String = cardBinding.tvTransferFee.text.toString()

    /**
     * Reads the maximum-transfer label as shown, whether it came from the tmcMaxTransfer attribute
     * or from setTransferLimit.
     */
    fun getTransferLimit(): String = cardBinding.tvMaxTransfer.text.toString()


}

/** The card's fee text, as the transfer method screen reads and writes it. */
var MNCTransferMethodCardView.transferFee: String
    get() = getTransferFee()
    set(fee) = setTransferFee(fee)

/** The card's maximum-transfer text, as the transfer method screen writes it. */
var MNCTransferMethodCardView.transferLimit: String
    get() = getTransferLimit()
    set(limit) = setTransferLimit(limit)

/** [MNCTransferMethodCardView.getTransferFeeAmount] as the method cards' click listeners read it. */
val MNCTransferMethodCardView.transferFeeAmount: String
    get() = getTransferFeeAmount()
