/*
 * View, dialog and image helpers used across screens. They build custom snackbars by inflating a
 * layout into the snackbar's own layout, and a terms dialog that renders HTML in a web view.
 * Others toggle visibility and enabled state, animate height for expand and collapse, wire
 * debounced clicks, hide the keyboard and clear focus, load images through Glide and rotate
 * bitmaps by EXIF orientation. toggleExpand drives expand or collapse together with rotateArrow.
 * Several functions are plain aliases of others, so screens can use differing names for the same
 * behaviour.
 */
@file:JvmName("ViewExtensionsKt")

package app.format

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.elvera.mbanking.R

import java.nio.charset.StandardCharsets

import app.model.AccountDetail
import app.ui.binding.BalanceBinding
import app.ui.binding.FavoriteItemBinding
import app.ui.binding.WebViewBinding5
import app.util2.parseAmountToLong
import app.util2.pickAvatarColor
import app.util2.toInitials
import app.util3.AppHelper
import app.util3.DebouncedClickListener

/**
 * Makes a snackbar with empty text, then puts the inflated success layout in front of its content
 * over a transparent background, so only the custom view shows.
 */
fun View.showSuccessSnackbar(title: String, subTitle: String) {

    val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_SHORT)
    val snackbarView: View =
        View.inflate(snackbar.context, R.layout.custom_layout_success_snack_bar, null)
    // Throws the same error a view binding raises for a missing child view.
    fun missingView(id: Int): Nothing = throw NullPointerException(
        "Missing required view with ID: " + snackbarView.resources.getResourceName(id)
    )
    snackbarView.findViewById<ImageView>(R.id.iv_check) ?: missingView(R.id.iv_check)
    val tvFavoriteSubName = snackbarView.findViewById<TextView>(R.id.tv_favorite_sub_name)
        ?: missingView(R.id.tv_favorite_sub_name)
    val tvSnackBarTitle = snackbarView.findViewById<TextView>(R.id.tv_snack_bar_title)
        ?: missingView(R.id.tv_snack_bar_title)
    tvSnackBarTitle.text = title
    tvFavoriteSubName.text = subTitle
    val baseSnackbar = snackbar as Snackbar
    baseSnackbar.view.setBackgroundColor(Color.TRANSPARENT)
    val content =
        baseSnackbar.view as Snackbar.SnackbarLayout
    // Padding is in pixels: 70 on each side and 150 at the bottom.
    content.setPadding(70, 0, 70, 150)
    // Index 0 places the custom view before the snackbar's own content layout.
    content.addView(snackbarView, 0)
    snackbar.show()

}

/**
 * Like the success snackbar, but it binds through FavoriteItemBinding with a caller-chosen
 * background and icon, and an empty title or subtitle hides that text view instead of showing it
 * blank.
 */
fun View.showFavoriteSnackbar(
    backgroundId: Int,
    iconId: Int,
    title: String,
    subTitle: String,
    isSmallText: Boolean = false
) {
    val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_SHORT)
    val snackbarLayout = snackbar.view
    val snackbarView: View = View.inflate(
        snackbarLayout.context,
        R.layout.custom_layout_success_add_favorite,
        null
    )
    val binding = FavoriteItemBinding.bind(snackbarView)
    binding.llMain.setBackgroundResource(backgroundId)
    binding.ivCheck.setImageResource(iconId)
    if (title == "") {
        binding.tvFavoriteName.hide()
    } else {
        binding.tvFavoriteName.text = title
    }

    if (subTitle == "") {
        binding.tvFavoriteSubName.hide()
    } else {
        binding.tvFavoriteSubName.text = subTitle
    }
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
    val content = snackbarLayout as Snackbar.SnackbarLayout
    // Small text gets 30 px side padding instead of 70, giving the content more width; the bottom
    // padding is 200 px in both cases.
    val padding = if (isSmallText) {
        30
    } else {
        70
    }
    content.setPadding(padding, 0, padding, 200)
    content.addView(snackbarView, 0)
    snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
    // Only show when the snackbar is neither shown nor queued yet.
    val isShownOrQueued = snackbar.isShownOrQueued
    if (!isShownOrQueued) {
        snackbar.show()
    }
}

/**
 * Shows a cancelable dialog whose web view renders the description as HTML. The checkbox change
 * goes to CheckboxEnableListener, the primary button to DismissOnClickListener, and the secondary
 * button to AgreeDialogClickListener carrying onAgree.
 */
fun Context.showTermsDialog(
    description: String?,
    title: String? = null,
    onAgree: () -> Unit
) {

    val viewTnC = View.inflate(this, R.layout.terms_conditions_layout, null)
    // Throws the same error a view binding raises for a missing child view.
    fun missingView(id: Int): Nothing = throw NullPointerException(
        "Missing required view with ID: " + viewTnC.resources.getResourceName(id)
    )
    val btnCancel = viewTnC.findViewById<Button>(R.id.btn_cancel) ?: missingView(R.id.btn_cancel)
    val btnOk = viewTnC.findViewById<Button>(R.id.btn_ok) ?: missingView(R.id.btn_ok)
    val cbTnc = viewTnC.findViewById<CheckBox>(R.id.cb_tnc) ?: missingView(R.id.cb_tnc)
    val scrollViewTnc = viewTnC.findViewById<ScrollView>(R.id.scrollView_tnc)
        ?: missingView(R.id.scrollView_tnc)
    val tvTncTitle = viewTnC.findViewById<TextView>(R.id.tv_tnc_title) ?: missingView(R.id.tv_tnc_title)
    val webViewTnc = viewTnC.findViewById<WebView>(R.id.webView_tnc) ?: missingView(R.id.webView_tnc)
    // The root is cast to RelativeLayout, so a layout with any other root type throws
    // ClassCastException here.
    val webViewBinding = WebViewBinding5(
        viewTnC as RelativeLayout,
        btnCancel,
        btnOk,
        cbTnc,
        scrollViewTnc,
        tvTncTitle,
        webViewTnc
    )
    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
    builder.setView(viewTnC)
    builder.setCancelable(true)
    val webviewDialog = builder.create()
    val fontPath = "fonts/avenir_medium.otf"
    val tf: Typeface = Typeface.createFromAsset(assets, fontPath)
    // The description is placed raw inside the body, so any markup it carries is rendered as HTML;
    // a null description becomes the text "null".
    val text = "<html>" + "<head><style>@font-face {font-family: 'verdana';" +
            "src: url('file://" + tf + "/verdana.ttf');" +
            "}body {font-family: 'verdana';}</style></head>" + "<body>" + description + "</body></html>"
    webViewBinding.webView.setBackgroundColor(Color.TRANSPARENT)
    webViewBinding.webView.settings.defaultFontSize = 14
    // Without a title, the title view keeps the text from the layout.
    title?.let { webViewBinding.contentText.text = it }
    try {
        // Base64 encoding, with the matching encoding argument, lets loadData accept characters
        // such as '#' and '%' without URL-escaping them.
        webViewBinding.webView.loadData(
            Base64.encodeToString(
                text.toByteArray(StandardCharsets.UTF_8),
                Base64.DEFAULT
            ), "text/html; charset=UTF-8", "base64"
        )
    } catch (e: Exception) {
        // A load failure is recorded, and the dialog is still wired and shown.
        AppHelper.recordException(e)
        val err = "showTnCDialog: $e"
    }
    webViewBinding.agreeCheckBox.setOnCheckedChangeListener(CheckboxEnableListener(webViewBinding))
    webViewBinding.primaryButton.setOnClickListener(DismissOnClickListener(webviewDialog))
    webViewBinding.secondaryButton.setOnClickListener(
        AgreeDialogClickListener(
            webviewDialog,
            onAgree
        )
    )
    val window = webviewDialog.window
    // A transparent window background lets the inflated layout's own shape show instead of the
    // default dialog frame.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    webviewDialog.show()

}


/**
 * Shows the initials of text on a tinted background, with both colours taken from pickAvatarColor
 * for seed. The view needs a background drawable, because its tint is set directly.
 */
fun TextView.setStyledText(text: String?, seed: String?) {
    val themeColor = pickAvatarColor(context, seed)
    // A null text leaves the view empty.
    this.text = text?.toInitials()
    this.background.setTint(themeColor.backgroundColor)
    this.setTextColor(themeColor.textColor)
}

/**
 * With a URL, Glide loads it and shows the placeholder resource while it loads. With a null URL,
 * the placeholder resource itself is loaded as the image.
 */
fun ImageView.loadImage(url: String?, placeholder: Int) {
    val request = if (url != null) {
        com.bumptech.glide.Glide.with(this.getContext()).asDrawable().load(url).placeholder(placeholder)
    } else {
        com.bumptech.glide.Glide.with(this.getContext()).load(placeholder)
    }
    request.into(this)
}

fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Rotates the arrow and animates the height together: true expands, false collapses.
 */
fun View.toggleExpand(isExpanded: Boolean, imageView: ImageView) {
    imageView.rotateArrow(isExpanded)
    if (isExpanded) {
        expand()
    } else {
        collapse()
    }
}

fun ImageView.rotateArrow(isExpanded: Boolean) {
    // The rotation is absolute, so a repeated call with the same flag leaves the arrow where it
    // is.
    val moveTo = if (isExpanded) 180f else 0f
    // The property animator starts on its own, so no start call is needed.
    this.animate()
        .rotation(moveTo)
        .setDuration(300)
}

/**
 * Turns off the pending activity transition, plays the Lottie resource, and runs onDelayed 1500 ms
 * later on this view's queue, whatever the animation's own length.
 */
fun LottieAnimationView.playAnimationThenRun(
    activity: Activity,
    animationResId: Int,
    onDelayed: () -> Unit
) {
    activity.overridePendingTransition(0, 0)
    this.setAnimation(animationResId)
    this.playAnimation()
    this.postDelayed({ onDelayed() }, 1500)
}

fun LottieAnimationView.playAfterFadeOut(view: View, animationResId: Int) {
    // The fade and the Lottie animation start together; fadeOut only runs an animation and sets no
    // visibility.
    view.fadeOut()
    this.setAnimation(animationResId)
    this.playAnimation()
}

/**
 * Clears focus from every EditText at any depth below this group.
 */
fun ViewGroup.clearGroupFocus(){
    clearEditTextFocusRecursive(this)
}

/**
 * Shrinks the view from its current measured height to zero and then hides it.
 */
fun View.collapse() {
    val initialHeight = measuredHeight
    val collapseAnimation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            // At the final frame the view becomes GONE instead of being given height 0.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // The duration is 1 ms per dp of height: 300 px at density 2 is 150 dp, which gives 150 ms.
    collapseAnimation.duration =
        (initialHeight / context.resources.displayMetrics.density).toInt()
            .toLong()
    startAnimation(collapseAnimation)
}

fun View.disable() {
    this.isEnabled = false
}

fun Button.setButtonEnabled(isEnabled: Boolean) {
    if (isEnabled) {
        enable()
    } else {
        disable()
    }
}

fun View.enable() {
    this.isEnabled = true
}

/**
 * Measures the view at the parent's width with unbounded height to learn its full height, then
 * grows it from 1 px to that height.
 */
fun View.expand() {
    // Throws ClassCastException when the parent is not a View, as happens for a window's root
    // view.
    val parent = (this.parent as View)
    this.measure(
        View.MeasureSpec.makeMeasureSpec(
            parent.width,
            View.MeasureSpec.EXACTLY
        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val expandedHeight = this.measuredHeight
    // The height is set to 1 px before the view becomes VISIBLE, so it does not show at its old
    // height before the first animation frame.
    layoutParams.height = 1
    visibility = View.VISIBLE
    val expandAnimation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (expandedHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // The same 1 ms per dp rule as collapse.
    expandAnimation.duration =
        (expandedHeight / context.resources.displayMetrics.density).toInt()
            .toLong()
    startAnimation(expandAnimation)
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Hides the soft keyboard for this view's window. Focus is cleared first only when asked, so
 * otherwise the view keeps focus.
 */
fun View.hideKeyboard(isClearedFocus: Boolean=false) {
    if(isClearedFocus){
        this.clearFocus()
    }
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE

}

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View {
    // This group supplies the layout params, but the view is not attached; the caller adds it.
    return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
}

fun View.fadeOut() {
    this.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fade_out))
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}


/**
 * Hides the given views, saves this layout as an image, then makes the views visible again and
 * calls onSuccess. Because both steps are in finally, they also run after an exception.
 */
fun LinearLayout.runWithViewsHidden(
    tools: AppHelper,
    flag: String,
    view: Array<out View>,
    onSuccess: (List<View>) -> Unit
) {
    try {
        view.forEach {
            it.setVisible(false)
        }
        AppHelper.saveLayoutAsImage(context, this, flag)
        // Only flag "d" shows the download dialog afterwards; the same flag is also passed to
        // saveLayoutAsImage.
        if (flag == "d") {
            tools.showGlobalDialog(
                context,
                "Yeah",
                context.getString(R.string.download_berhasil)
            )
        }
    } catch (e: Exception) {
        AppHelper.recordException(e)
    } finally {
        view.forEach {
            it.setVisible(true)
        }
        // onSuccess receives the same views, as a list, after they are visible again.
        onSuccess(view.toList())
    }
}

/**
 * Walks the children depth-first. A nested ViewGroup is searched but never cleared itself; only
 * EditText children lose focus.
 */
fun clearEditTextFocusRecursive(viewGroup: ViewGroup) {
    for (i in 0 until viewGroup.childCount) {
        val child = viewGroup.getChildAt(i)

        if (child is ViewGroup) {

            clearEditTextFocusRecursive(child)

        } else if (child is EditText) {
            child?.clearFocus()

        }
    }
}

/**
 * Reads the EXIF orientation of the file at selectedImage and returns a copy turned by it: 6 gives
 * 90, 3 gives 180 and 8 gives 270 degrees.
 */
fun Bitmap.rotateBitmapByExif(selectedImage: String?): Bitmap {
    val exif = selectedImage?.let { androidx.exifinterface.media.ExifInterface(it) }
    // The tag defaults to 1, which no branch rotates, as do a null path and any other value.
    val orientation = exif?.getAttributeInt("Orientation", 1)
    val matrix = Matrix()
    when (orientation) {
        6 -> matrix.postRotate(90f)
        3 -> matrix.postRotate(180f)
        8 -> matrix.postRotate(270f)
    }
    // Scaling to the same width and height keeps the size; all of the turning comes from the
    // matrix.
    val scale = Bitmap.createScaledBitmap(this, this.width, this.height, true)
    return Bitmap.createBitmap(scale, 0, 0, scale.width, scale.height, matrix, true)
}

/**
 * Wraps action in DebouncedClickListener; isConsumed is passed through unchanged.
 */
fun View.setClickListener(
    isConsumed: Boolean = false,
    action: (View) -> Unit
) {
    this.setOnClickListener(
        object : DebouncedClickListener(isConsumed) {
            override fun onSafeClick(v: View?) {
                // The !! throws if the debounced listener ever passes a null view.
                action(v!!)
            }

        }
    )
}

/** [setClickListener] with the action named listener, as the transfer method screen passes it. */
fun View.setClickListener(listener: (View) -> Unit, isConsumed: Boolean = false) = setClickListener(isConsumed, listener)

fun EditText.setOnDoneAction() {
    // Installs ClearFocusOnDoneListener for this field as its editor-action handler.
    this.setOnEditorActionListener(ClearFocusOnDoneListener(this))
}

/**
 * Parses the balance text to a long and formats it into the title. It shows the product name as
 * the type, then hides the subtitle and shows the title and the balance layout.
 */
fun BalanceBinding.bindAccountBalance(accountData: AccountDetail) {
    val balanceParsed = parseAmountToLong(accountData.accBal)
    titleView.text = balanceParsed.formatAmount()
    typeView.text = accountData.accProdName
    subtitleView.hide()
    titleView.show()
    balanceLayout.show()
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/** [show] under the name some screens use. */
fun View.visible() = show()

/** [show] under the name some screens use. */
fun View.makeVisible() = show()

/** [hide] under the name some screens use. */
fun View.gone() = hide()

/** [hide] under the name some screens use. */
fun View.makeGone() = hide()

/** [rotateArrow] under the name the drop-down rows use. */
fun ImageView.rotateDropDown(isExpanded: Boolean) = rotateArrow(isExpanded)

/** [toggleExpand] under the name some screens use. */
fun View.toggleExpandable(isExpanded: Boolean, imageView: ImageView) = toggleExpand(isExpanded, imageView)

/**
 * Shows the view growing out of its centre (a circular reveal). A view that is not laid out yet
 * is simply made visible.
 */
fun View.reveal() {
    visibility = View.VISIBLE
    // A reveal cannot run on a detached or zero-sized view, so such a view is only made visible.
    if (!isAttachedToWindow || width == 0 || height == 0) return
    // The radius is the full diagonal, which covers every corner from the centre: a 300 by 400
    // view gets 500.
    val radius = Math.hypot(width.toDouble(), height.toDouble()).toFloat()
    ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, 0f, radius).start()
}

/**
 * Asks the user to confirm [title] (for [subtitle], if any); the positive button runs [onConfirm].
 */
fun Context.showConfirmationDialog(title: String, subtitle: String?, onConfirm: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(subtitle)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed before onConfirm runs.
            onConfirm()
        }
        .setNegativeButton(R.string.batal) { dialog, _ -> dialog.dismiss() }
        .show()
}

/** [setClickListener] under the names some screens use. */
fun View.click(isConsumed: Boolean = false, clicker: (View) -> Unit) = setClickListener(isConsumed, clicker)

/** [setClickListener] under the names some screens use. */
fun View.setSafeClickListener(isConsumed: Boolean = false, onClick: (View) -> Unit) = setClickListener(isConsumed, onClick)

/** [setClickListener] under the names some screens use. */
fun View.setSafeOnClickListener(isConsumed: Boolean = false, onClick: (View) -> Unit) = setClickListener(isConsumed, onClick)

/** [playAfterFadeOut] under the name the checklist screens use. */
fun LottieAnimationView.setAnimationAfterGone(view: View, animationResId: Int) = playAfterFadeOut(view, animationResId)

/** Puts [text] on the clipboard as plain text. */
fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    // "text" is only the clip's label; the copied content is text.
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
}

/** A short toast with [message], shown from this view's context. */
fun View.showToast(message: String) {
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
}
