/*
 * Builds a toolbar with a start button, a centre title shown either as text or as an image, and an
 * end button, styled once from XML attributes in the constructor. The start button always gets a
 * click handler. It calls the start listener if one is set and otherwise finishes the hosting
 * activity. The end button gets its handler only when an end icon comes from XML. Both listeners
 * are stored in fields and read at click time, so the setters can run after inflation.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.PartialNewToolbarBinding
import com.elvera.mbanking.R

class MNCNewToolbar(private val mContext: Context, attributeSet: AttributeSet) :
    FrameLayout(mContext, attributeSet) {

    /**
     * Public, so callers can also reach the toolbar's views directly.
     */
    val binding: PartialNewToolbarBinding
            = PartialNewToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var drawableEndListener: DrawableEndClickListener? = null
    private var drawableStartListener: DrawableStartClickListener? = null

    init {
        val typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.MNCNewToolbar)
        // Unset resources and sizes read as 0.
        val title = typedArray.getString(R.styleable.MNCNewToolbar_ntbTitle)
        val startIcon = typedArray.getResourceId(R.styleable.MNCNewToolbar_ntbStartIcon, 0)
        val endIcon = typedArray.getResourceId(R.styleable.MNCNewToolbar_ntbEndIcon, 0)
        val titleIcon = typedArray.getResourceId(R.styleable.MNCNewToolbar_ntbTitleIcon, 0)
        val titleColor = typedArray.getResourceId(R.styleable.MNCNewToolbar_ntbTitleColor, 0)
        val titleSize = typedArray.getDimensionPixelSize(R.styleable.MNCNewToolbar_ntbTitleSize, 0)
        val titleFont = typedArray.getResourceId(R.styleable.MNCNewToolbar_ntbTitleFont, 0)

        // A 0 from any of these attributes means it was absent, so the layout's default color,
        // size or font is kept.
        if (titleColor > 0) {
            binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(mContext, titleColor))
        }
        if (titleSize > 0) {
            // titleSize is already in pixels from getDimensionPixelSize, hence COMPLEX_UNIT_PX;
            // for example 18sp at scale 3 arrives as 54 and is applied as 54px.
            binding.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        }
        if (titleFont > 0) {
            binding.tvToolbarTitle.typeface = ResourcesCompat.getFont(mContext, titleFont)
        }
        // A title icon takes precedence: the image is shown and the text title hidden, and
        // ntbTitle is not applied at all.
        if (titleIcon != 0) {
            binding.imgToolbarTitle.apply {
                setImageResource(titleIcon)
                show()
            }
            binding.tvToolbarTitle.hide()

        } else {
            binding.tvToolbarTitle.apply {
                text = title
                show()
            }
            binding.imgToolbarTitle.hide()
        }

        // Without ntbStartIcon the start button keeps the layout's drawable but still gets the
        // click handler below.
        if (startIcon != 0) {
            binding.imgToolbarStart.setImageResource(startIcon)
        }
        binding.imgToolbarStart.setClickListener {
            if(drawableStartListener != null)
                 drawableStartListener?.onDrawableClicked(it)
            else
            {
                // Without a start listener the button closes the hosting activity
                val context = mContext
                // Only a context that is itself an AppCompatActivity is finished; any other
                // context, such as a wrapper around one, leaves the click without effect.
                if (context !is AppCompatActivity) return@setClickListener
                context.finish()
            }
        }
        // The handler is attached only here, so with no ntbEndIcon in XML a listener set later
        // through setOnToolbarDrawableEndClick is never called.
        if (endIcon != 0) {
            binding.imgToolbarEnd.setImageResource(endIcon)
            binding.imgToolbarEnd.setClickListener {
                drawableEndListener?.onDrawableClicked(it)
            }
        }
        typedArray.recycle()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button frees its space in the layout.
     */
    fun setDrawableEndVisibility(isVisible: Boolean) {
        binding.imgToolbarEnd.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDrawableStartVisibility(isVisible: Boolean) {
        binding.imgToolbarStart.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Same switch as the constructor's title-icon branch; after this call the text title stays
     * hidden even if setText is used.
     */
    fun setToolbarImageTitle(@DrawableRes idDrawable: Int) {
        binding.imgToolbarTitle.apply {
            setImageResource(idDrawable)
            show()
        }
        binding.tvToolbarTitle.hide()
    }

    /**
     * The TextView.textSize setter takes sp, unlike the px the constructor uses, so 18f gives
     * 18sp.
     */
    fun setTitleSize(textSize : Float){
        binding.tvToolbarTitle.textSize = textSize
    }

    fun setText(text : String){
        binding.tvToolbarTitle.text = text
    }

    /** The title text, as the `text` property the screens use ([setText] sets it). */
    var text: String
        /**
         * The JvmName annotations keep the property's setter from taking the JVM signature
         * setText(String), which the setText function above already has.
         */
        @JvmName("getTextValue") get() = binding.tvToolbarTitle.text.toString()
        @JvmName("setTextValue") set(value) = setText(value)

    fun interface DrawableStartClickListener {
        fun onDrawableClicked(view: View?)
    }

    /** [DrawableStartClickListener] under the name the back-button listeners implement. */
    fun interface OnDrawableClickListener : DrawableStartClickListener

    fun interface DrawableEndClickListener {
        fun onDrawableClicked(view: View?)
    }

    /**
     * Also accepts an OnDrawableClickListener, since it extends DrawableStartClickListener; once
     * any listener is set, the start button no longer finishes the activity.
     */
    fun setOnToolbarDrawableStartClick(onToolbarDrawableStartClick: DrawableStartClickListener){
        drawableStartListener = onToolbarDrawableStartClick
    }

    fun setOnToolbarDrawableEndClick(onToolbarDrawableEndClick: DrawableEndClickListener){
        drawableEndListener = onToolbarDrawableEndClick
    }


}
