/*
 * Runs one collector per incoming intent on the IntentService worker thread and releases the last
 * one when the service is destroyed.
 */
package app.device;

import android.app.IntentService;
import android.content.Intent;

public abstract class ScanIntentService extends IntentService {
    public static final int NO_ERROR = 0;

    public BaseCollector collector;

    public ScanIntentService(String name) {
        super(name);
    }

    public abstract BaseCollector createCollector();

    @Override
    public void onDestroy() {
        try {
            if (collector != null) {
                collector.release();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Kept in a field so onDestroy can release it; any exception here, including a null
            // collector, is swallowed.
            collector = createCollector();

            String eventInfo = null;

            if (intent != null) {
                // A missing intent or extra leaves eventInfo null.
                eventInfo = intent.getStringExtra("eventInfo");
            }

            collector.collect(eventInfo);
        } catch (Exception e) {
        }
    }
}
