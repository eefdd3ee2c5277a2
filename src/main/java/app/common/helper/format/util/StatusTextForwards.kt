package app.common.helper.format.util

import android.content.Context
import app.util2.getSavedLanguage
import app.util2.appendWibSuffix as wib
import app.util2.groupWithSpacesDefaults as groupBy4
import app.util2.parseAmountToLong as parseAmount
import app.util2.splitAndJoin as titleCase

// The language and text helpers the PDAM payment status imports from this package; here they live
// in app.util2.
fun getMotionLanguage(context: Context): String = getSavedLanguage(context)
fun String?.appendWibSuffix(): String = wib()
fun CharSequence?.groupWithSpacesDefaults(): String = groupBy4()
fun CharSequence?.parseAmountToLong(): Long = parseAmount()
fun String?.splitAndJoin(): String = titleCase()
