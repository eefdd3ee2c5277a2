package app.ui.adapter

import com.elvera.mbanking.utils.BaseLangguage

/**
 * The activity the user currently sees, as the application tracks it in BaseLangguage.topActivity
 * (the last resumed session-timeout screen). Null before the application has started one.
 */
object AppStack {
    val currentBritishActivity: Any?
        get() = (BaseLangguage.appContext as? BaseLangguage)?.topActivity
}
