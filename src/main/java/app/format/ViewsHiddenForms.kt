package app.format

import android.view.View
import android.widget.LinearLayout
import app.util3.AppHelper

/**
 * [runWithViewsHidden] on [layout], with the views to hide listed one by one (as the PDAM receipt
 * calls it).
 */
fun runWithViewsHidden(layout: LinearLayout, tools: AppHelper, flag: String, vararg views: View, action: (List<View>) -> Unit) =
    layout.runWithViewsHidden(tools, flag, views, action)
