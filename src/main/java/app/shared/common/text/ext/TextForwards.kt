package app.shared.common.text.ext

import app.util2.appendWibSuffix as appendWib
import app.util2.groupWithSpaces as group
import app.util2.parseAmountToLong as parseLong
import app.util2.splitAndJoin as titleCase

// The text helpers the cardless receipt imports from this package; here they live in app.util2.
fun String?.appendWibSuffix(): String = appendWib()
fun CharSequence?.groupWithSpaces(size: Int = 4): String = group(size)
fun CharSequence?.parseAmountToLong(): Long = parseLong()
fun String?.splitAndJoin(): String = titleCase()
