package app.general.helper.common.util

import android.content.Context
import app.util3.AppHelper
import app.util2.getSavedLanguage
import app.util2.groupWithSpacesDefaults as groupBy4
import app.util2.parseAmountToLong as parseAmount
import app.util2.showShareSheet as shareSheet
import app.util2.splitAndJoin as titleCase

// The language, text and share helpers the PDAM receipt imports from this package; here they live
// in app.util2.
object CommonUtils {
    /** The app's saved language code ("en" or "id"). */
    fun getMotionLanguage(context: Context): String = getSavedLanguage(context)
}

fun CharSequence?.groupWithSpacesDefaults(): String = groupBy4()
fun CharSequence?.parseAmountToLong(): Long = parseAmount()
fun String?.splitAndJoin(): String = titleCase()
fun showShareSheet(context: Context, onAction: (String) -> Unit) = shareSheet(context, onAction)

/** This date text from [inputFormat] into [outputFormat] (app.util3's reformatDate). */
fun String?.reformatDate(inputFormat: String, outputFormat: String): String = AppHelper.reformatDate(this, inputFormat, outputFormat)
