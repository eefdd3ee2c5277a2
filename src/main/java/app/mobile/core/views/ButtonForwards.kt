package app.mobile.core.views

import android.widget.Button
import app.format.setButtonEnabled as setEnabledState

// The button helper the PDAM form imports from this package; here it lives in app.format.
fun Button.setButtonEnabled(isEnabled: Boolean) = setEnabledState(isEnabled)
