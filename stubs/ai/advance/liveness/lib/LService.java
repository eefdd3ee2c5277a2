// Stand-in for the ai.advance liveness SDK's LService (vendor SDK not served): the background
// service that would send the SDK's event report to the vendor; nothing is sent anywhere here.
package ai.advance.liveness.lib;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class LService extends IntentService {
    public LService() {
        super("Liveness-LService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) Log.i("LService", "event not sent: " + intent.getStringExtra("eventInfo"));
    }
}
