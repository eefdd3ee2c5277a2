package app.common.android.util.ext

import android.content.Context
import app.util2.groupWithSpacesDefaults as groupBy4
import app.util2.parseAmountToLong as parseAmount
import app.util2.showShareSheet as shareSheet
import app.util2.splitAndJoin as titleCase

// The text and share helpers the prepaid receipt imports from this package; here they live in
// app.util2.
fun CharSequence?.groupWithSpacesDefaults(): String = groupBy4()
fun CharSequence?.parseAmountToLong(): Long = parseAmount()
fun String?.splitAndJoin(): String = titleCase()
fun Context.showShareSheet(onAction: (String) -> Unit) = shareSheet(onAction)
