/*
 * Shows one debit card type option as a card inflated into this FrameLayout, filled first from XML
 * attributes and afterwards through the setters, and starts a card request when it is tapped. The
 * click handler works only through the object given to setOnItemClickCallback: from that holder it
 * reads the product model and the activity of its adapter's ChangeTypeCallback. A digital card
 * type opens DebitRequestConfirmationActivity at once, carrying over any change reason from the
 * activity's own intent. Any other type first shows a ConfirmationBottomSheet with the card cost,
 * and its confirm listener gets the same activity and model.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.DebitCardTypeBinding
import app.ui.callbacks.CardType
import app.ui.callbacks.parseCardType
import app.debit.card.listeners.ChangeTypeCallback
import app.debit.card.listeners.ChangeTypeConfirmListener
import app.debit.cardtype.CardTypeHolder
import app.format.loadImage
import app.format.setClickListener
import app.format.formatCurrency
import app.ui.sheet.ConfirmationBottomSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestConfirmationActivity

class MNCDebitCardType @JvmOverloads constructor(
    private val mContext: Context,
    attributeSet: AttributeSet
) : FrameLayout(mContext, attributeSet) {

    val binding: DebitCardTypeBinding
    /**
     * Stays null until setOnItemClickCallback is called, so a tap before then does nothing.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.custom_debit_card_type, this, false)
        addView(view)

        binding = DebitCardTypeBinding.bind(view)

        // String attributes that are absent come back null and are shown as empty text, while
        // absent resource attributes come back as 0.
        mContext.obtainStyledAttributes(attributeSet, R.styleable.MNCDebitCardType).also { typedArray ->
            val cardTypeTitle  = typedArray.getString(R.styleable.MNCDebitCardType_dctTitle)
            val cardTypeSubTitle = typedArray.getString(R.styleable.MNCDebitCardType_dctSubTitle)
            val cardFeeTitle = typedArray.getString(R.styleable.MNCDebitCardType_dctFeeTitle)
            val cardFee = typedArray.getString(R.styleable.MNCDebitCardType_dctFee)
            val cardType = typedArray.getString(R.styleable.MNCDebitCardType_dctType)

            // Unlike setCardTypeTextColor, this applies an already resolved color value and falls
            // back to colorDarkSlateBlue.
            val cardTypeTextColor = typedArray.getColor(R.styleable.MNCDebitCardType_dctTypeTextColor, ContextCompat.getColor(mContext, R.color.colorDarkSlateBlue))
            val cardTypeTitleBg = typedArray.getResourceId(R.styleable.MNCDebitCardType_dctTypeTitleBackground, 0)
            val debitLogoDrawable = typedArray.getResourceId(R.styleable.MNCDebitCardType_dctLogo, 0)
            val cardTypeBg = typedArray.getResourceId(R.styleable.MNCDebitCardType_dctBackground, 0)

            setCardTypeTitle(cardTypeTitle ?: "")
            setCardTypeSubTitle(cardTypeSubTitle ?: "")
            setCardFeeTitle(cardFeeTitle ?: "")
            setCardFee(cardFee ?: "")
            setCardTypeText(cardType ?: "")
            binding.tvCardType.setTextColor(cardTypeTextColor)
            setCardTypeTitleBg(cardTypeTitleBg)
            binding.imgCardTypeLogo.setImageResource(debitLogoDrawable)
            setCardTypeBg(cardTypeBg)

            // Recycled last, after every attribute has been read.
            typedArray.recycle()
        }

        binding.root.setClickListener {
            // The callback is cast to CardTypeHolder, so the registered callback has to be one for
            // the click to go on.
            itemClickCallback?.let { it as CardTypeHolder }?.also { holder ->
                val adapter = holder.option
                // Without a ChangeTypeCallback on the holder's adapter there is no activity to
                // start from, so the tap is dropped.
                val listener = adapter.onItemClickCallback as ChangeTypeCallback? ?: return@also
                val model = holder.productModel
                val callback = listener.activity
                // For example, a codeCard that parses to CardType.DIGITAL takes the first branch,
                // and anything else goes to the bottom sheet.
                val feature = model.codeCard.parseCardType()
                // Digital cards go straight to confirmation, other cards ask first
                if (feature == CardType.DIGITAL) {

                    // The change reason is read from the hosting activity's intent and forwarded
                    // only when it is present; the other branch sends the model alone.
                    callback.intent.getStringExtra("extra_card_change_reason")?.also {
                        val intent = Intent(callback, DebitRequestConfirmationActivity::class.java)
                        intent.putExtra("extra_debit_product_model", model)
                        intent.putExtra("extra_card_change_reason", it)
                        callback.startActivity(intent)
                    } ?: run {
                        val intent = Intent(callback, DebitRequestConfirmationActivity::class.java)
                        intent.putExtra("extra_debit_product_model", model)
                        callback.startActivity(intent)
                    }
                } else {
                    // The subtitle is formatted with the card cost, so a null costCard passes null
                    // into the string format.
                    val shee = ConfirmationBottomSheet(R.drawable.ic_card_with_birds,
                        callback.getString(R.string.continue_request),
                        callback.getString(R.string.continue_request_subtitle,
                            model.costCard?.formatCurrency()),
                        callback.getString(R.string.batal),
                        callback.getString(R.string.apply)
                    )
                    // setFillListener is called on what show returns, and it attaches a
                    // ChangeTypeConfirmListener built from the same activity and model.
                    shee.show(callback.supportFragmentManager)
                        .setFillListener(
                            ChangeTypeConfirmListener(
                                callback,
                                model
                            )
                        )
                }
            }
        }
    }

    /**
     * A null or empty url sets the placeholder directly; otherwise the image is loaded from url
     * with the placeholder passed along.
     */
    fun loadImage(@DrawableRes placeholder: Int, url: String?) {
        if (!url.isNullOrEmpty()) binding.imgCardTypeLogo.loadImage(url, placeholder)
        else binding.imgCardTypeLogo.setImageResource(placeholder)
    }

    fun setCardFee(fee: String?) {
        binding.tvCardFee.text = fee
    }

    fun setCardFeeTitle(feeTitle: String?) {
        binding.tvTitleCardFee.text = feeTitle
    }

    /**
     * Sets the drawable of the card image view, which the XML setup passes as 0 when dctBackground
     * is absent.
     */
    fun setCardTypeBg(cardTypeBg: Int) {
        binding.imgCardType.setImageResource(cardTypeBg)
    }

    fun setCardTypeSubTitle(cardTypeSubTitle: String?) {
        binding.tvSubTitleCardType.text = cardTypeSubTitle
    }

    fun setCardTypeText(cardType: String?) {
        binding.tvCardType.text = cardType
    }

    /**
     * Takes a color resource id and resolves it, not a color value.
     */
    fun setCardTypeTextColor(cardTypeTextColor: Int) {
        binding.tvCardType.setTextColor(ContextCompat.getColor(mContext, cardTypeTextColor))
    }

    fun setCardTypeTitle(cardTypeTitle: String?) {
        binding.tvTitleCardType.text = cardTypeTitle
    }

    /**
     * Sets the background of the type label, not of the card, and 0 removes it.
     */
    fun setCardTypeTitleBg(cardTypeTitleBg: Int) {
        binding.tvCardType.setBackgroundResource(cardTypeTitleBg)
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.itemClickCallback = onItemClickCallback
    }

    /**
     * Declares no members and serves only as the type that the click handler casts to
     * CardTypeHolder.
     */
    interface OnItemClickCallback
}
