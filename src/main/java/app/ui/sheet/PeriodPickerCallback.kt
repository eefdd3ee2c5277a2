/*
 * Forwards a tapped period to PeriodSheet via PeriodSelectRunnable, posted on the main thread 100
 * ms later.
 */
package app.ui.sheet

import android.os.Handler
import android.os.Looper
import app.ui.adapter.PeriodListAdapter

class PeriodPickerCallback(private val parent: PeriodSheet) : PeriodListAdapter.OnPeriodClickListener {
    override fun onPeriodClick(period: String) {
        Handler(Looper.getMainLooper()).postDelayed(PeriodSelectRunnable(parent, period), 100)
    }
}
