/*
 * Builds a menu tile from an icon, a title, a badge and a counter, and sets each part once from
 * XML attributes in the constructor. After that, screens change each part through the setters,
 * which write straight to the bound views and keep no copy of their own. A click on the root
 * layout goes to the listener in clickListener. That field is read when the click happens, so the
 * callback may be set after inflation.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.format.hide
import app.format.makeInvisible
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.CustomMncIconTextBinding
import com.elvera.mbanking.R

class MNCIconText(mContext: Context, attributeSet: AttributeSet) :
    FrameLayout(mContext, attributeSet) {

    /**
     * Inflated with attachToParent true and declared before the init block, so the views already
     * exist and are attached when init configures them.
     */
    private val binding: CustomMncIconTextBinding =
        CustomMncIconTextBinding.inflate(LayoutInflater.from(context), this, true)

    val iconRoot: ConstraintLayout
        get() = binding.root

    /**
     * Reads the TextView on each access, so it reflects the last setIconTitle call, and a null
     * title comes back as an empty string.
     */
    val iconTitle: String
        get() {
            return binding.tvTitleMenu.text.toString()
        }

    private var clickListener: IconClickListener? = null

    init {
        val typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.MNCIconText)
        // A missing title reads as null, which the TextView shows as empty.
        val title = typedArray.getString(R.styleable.MNCIconText_mitTitle)
        // 0 when mitIcon is unset; the value is passed to setImageResource as it is.
        val icon = typedArray.getResourceId(R.styleable.MNCIconText_mitIcon, 0)
        val isNewMenu = typedArray.getBoolean(R.styleable.MNCIconText_mitNewMenu, false)
        val showCounter = typedArray.getBoolean(R.styleable.MNCIconText_mitShowCounter, false)
        // Tiles start enabled unless mitEnabled is explicitly false.
        val isEnable = typedArray.getBoolean(R.styleable.MNCIconText_mitEnabled, true)

        // Same branching as setBadgeVisibility: the badge uses makeInvisible, while the counter
        // below uses hide.
        if (isNewMenu) {
            binding.tvBadge.show()
        } else {
            binding.tvBadge.makeInvisible()
        }

        if (showCounter) {
            setCounterVisibility(true)
        } else {
            setCounterVisibility(false)
        }

        if (isEnable) {
            setupEnable(true)
        } else {
            setupEnable(false)
        }

        binding.imgLogo.setImageResource(icon)
        binding.tvTitleMenu.text = title

        // The lambda looks up clickListener when the click happens, so with no listener set the
        // click is simply ignored.
        binding.root.setClickListener {
            clickListener?.onIconClicked(it)
        }
        // Recycled only after every attribute has been read into locals.
        typedArray.recycle()
    }

    /**
     * Only the root's enabled flag changes; the child views and clickListener are left as they
     * are.
     */
    fun setupEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.root.apply {
                isEnabled = true
            }
        } else {
            binding.root.apply {
                isEnabled = false
            }
        }
    }

    fun setBadgeVisibility(isNewMenu: Boolean) {
        if (isNewMenu) {
            binding.tvBadge.show()
        } else {
            binding.tvBadge.makeInvisible()
        }
    }

    fun setCounterVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.tvCounter.show()
        } else {
            binding.tvCounter.hide()
        }
    }

    fun setCounterText(text: CharSequence?) {
        binding.tvCounter.text = text
    }

    /**
     * The size is taken in sp, so 10f becomes 10sp and scales with the user's font setting.
     */
    fun setCounterTextSize(size: Float) {
        binding.tvCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setIconResource(@DrawableRes imageRes: Int) {
        binding.imgLogo.setImageResource(imageRes)
    }

    fun setIconTitle(title: CharSequence?) {
        binding.tvTitleMenu.text = title
    }

    fun setOnIconClickCallback(onIconClickCallback: IconClickListener) {
        clickListener = onIconClickCallback
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda to setOnIconClickCallback.
     */
    fun interface IconClickListener {
        fun onIconClicked(view: View)
    }
}
