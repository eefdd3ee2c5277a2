/*
 * A debounced click handler whose onSafeClick does nothing, so any click it receives is ignored.
 */
package com.elvera.mbanking.view.waterbill

import android.view.View
import app.util3.DebouncedClickListener

class NoOpClickListener() : DebouncedClickListener() {
    override fun onSafeClick(view: View?) {
        // no op
    }
}
