package com.app.core.util

import android.view.View
import app.format.setClickListener
import app.format.setVisible as setViewVisible

// The view helpers the VA bill confirmation imports from this package; here they live in
// app.format.
fun View.setVisible(isVisible: Boolean) = setViewVisible(isVisible)

/** A click listener that ignores a second tap coming right after the first ([setClickListener]). */
fun View.setOnDelayedClickListener(action: (View) -> Unit) = setClickListener(action = action)
