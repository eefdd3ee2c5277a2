package com.app.core.ui.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import app.shared.ui.common.ext.currentLanguage
import app.util2.showFragmentError as showError
import app.util2.showMessageDefaults
import app.util3.AppHelper

// The screen helpers the credit-card application's relation step imports from this package; here
// they live in app.util2 / app.shared.ui.common.ext.
fun Activity.getSwitchLanguageCode(): String = currentLanguage()

fun Fragment.showFragmentError(tools: AppHelper, error: Throwable) = showError(tools, error)

fun Fragment.showMessage(tools: AppHelper, message: String?) = showMessageDefaults(tools, message)
