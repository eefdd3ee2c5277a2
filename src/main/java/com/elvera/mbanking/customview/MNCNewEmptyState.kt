/*
 * Shows an empty-state panel with an image, a title, a subtitle and an action button that comes in
 * a filled and an outline variant. The constructor reads the XML attributes and applies font,
 * color and size overrides only when they were given. It then decides which button variant is
 * visible. Both variants report clicks to onButtonClickListener, which is read at click time, so
 * setOnButtonClickCallback may be called after inflation. The public setters change the image,
 * texts and button later without inflating again.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.format.hide
import app.format.setClickListener
import app.format.setVisible
import com.elvera.mbanking.databinding.LayoutMncNewEmptyStateBinding
import com.elvera.mbanking.R

class MNCNewEmptyState(mContext: Context, attributeSet: AttributeSet) :
    FrameLayout(mContext, attributeSet) {

    private val binding: LayoutMncNewEmptyStateBinding =
        LayoutMncNewEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Internal, so code in the same module can assign it directly as well as through
     * setOnButtonClickCallback.
     */
    internal var onButtonClickListener: ButtonClickListener? = null
    var onOutlineButtonClickListener: OutlineButtonClickListener? = null


    init {
        val typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.MNCNewEmptyState)
        // Unset resources and dimensions read as 0.
        val icon = typedArray.getResourceId(R.styleable.MNCNewEmptyState_nesIcon, 0)
        val title = typedArray.getString(R.styleable.MNCNewEmptyState_nesTitle)
        val subTitle = typedArray.getString(R.styleable.MNCNewEmptyState_nesSubTitle)
        val buttonTitle = typedArray.getString(R.styleable.MNCNewEmptyState_nesButtonTitle)
        val isOutline = typedArray.getBoolean(R.styleable.MNCNewEmptyState_nesOutlineButton, false)

        val titleFont = typedArray.getResourceId(R.styleable.MNCNewEmptyState_nesTitleFont, 0)
        val subTitleFont = typedArray.getResourceId(R.styleable.MNCNewEmptyState_nesSubTitleFont, 0)
        val titleColor = typedArray.getResourceId(R.styleable.MNCNewEmptyState_nesTitleColor, 0)
        val subTitleColor = typedArray.getResourceId(R.styleable.MNCNewEmptyState_nesSubTitleColor, 0)
        // getDimensionPixelSize converts the attribute to whole pixels, for example 16sp at a
        // density scale of 2 gives 32.
        val titleSize =
            typedArray.getDimensionPixelSize(R.styleable.MNCNewEmptyState_nesTitleSize, 0)
        val subTitleSize = typedArray.getDimensionPixelSize(R.styleable.MNCNewEmptyState_nesSubTitleSize, 0)

        // A resource id of 0 means the attribute was absent, so the layout's own font, color and
        // size stay in place.
        if (titleFont > 0) {
            binding.tvEmptyTitle.typeface = ResourcesCompat.getFont(context, titleFont)
        }
        if (subTitleFont > 0) {
            binding.tvEmptySubTitle.typeface = ResourcesCompat.getFont(context, subTitleFont)
        }
        if (titleColor > 0) {
            binding.tvEmptyTitle.setTextColor(ContextCompat.getColor(context, titleColor))
        }
        if (subTitleColor > 0) {
            binding.tvEmptySubTitle.setTextColor(ContextCompat.getColor(context, subTitleColor))
        }
        if (titleSize > 0) {
            // Applied in px because titleSize is already converted; applying it as sp would scale
            // it a second time, turning 32 into 64 at scale 2.
            binding.tvEmptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        }
        if (subTitleSize > 0) {
            binding.tvEmptySubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize.toFloat())
        }



        binding.imgLogo.setImageResource(icon)
        binding.tvEmptyTitle.text = title
        binding.tvEmptySubTitle.text = subTitle

        // When no button title is given, both buttons keep whatever visibility the layout defines.
        if (buttonTitle != null) {
            binding.btnAction.text = buttonTitle
            binding.btnActionOutline.text = buttonTitle

            // Exactly one variant is shown: isOutline true shows the outline button, false shows
            // the filled one.
            binding.btnAction.setVisible(!isOutline)
            binding.btnActionOutline.setVisible(isOutline)
        }
            // Recycled once all attributes are read; the click handlers below don't use it.
            typedArray.recycle()

        binding.btnAction.setClickListener {
            onButtonClickListener?.onActionClicked()
        }

        // Routed to the same onButtonClickListener as the filled button.
        binding.btnActionOutline.setClickListener {
            onButtonClickListener?.onActionClicked()
        }
    }

    /**
     * Follows the constructor's button logic, but a null text hides both variants instead of
     * leaving them as the layout has them.
     */
    fun setActionText(text: CharSequence?,isOutline: Boolean) {
        if (text != null) {
            binding.btnAction.text = text
            binding.btnActionOutline.text = text

            binding.btnAction.setVisible(!isOutline)
            binding.btnActionOutline.setVisible(isOutline)
        } else {
            binding.btnAction.hide()
            binding.btnActionOutline.hide()
        }
    }

    interface ButtonClickListener {
        fun onActionClicked()
    }

    interface OutlineButtonClickListener

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnButtonClickCallback(onButtonClickCallback: ButtonClickListener) {
        onButtonClickListener = onButtonClickCallback
    }

    fun setOnOutlineButtonClickCallback(onOutlineButtonClickCallback: OutlineButtonClickListener) {
        onOutlineButtonClickListener = onOutlineButtonClickCallback
    }

    fun setEmptyStateDrawable(@DrawableRes drawable: Int) {
        binding.imgLogo.setImageResource(drawable)
    }

    fun setEmptyStateTitle(title: CharSequence) {
        binding.tvEmptyTitle.text = title
    }

    fun setEmptyStateSubTitle(subTitle: CharSequence) {
        binding.tvEmptySubTitle.text = subTitle
    }

}
