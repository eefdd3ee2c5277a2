/*
 * Intent service named "Liveness-RService" whose createCollector hands the ScanIntentService base
 * a new RskReporter on every call.
 */
package ai.advance.liveness.lib;

import app.liveness.detect.RskReporter;
import sdk.core.service.BaseCollector;
import app.device.ScanIntentService;

public class RService extends ScanIntentService {
    public RService() {
        super("Liveness-RService");
    }

    @Override
    public BaseCollector createCollector() {
        return new RskReporter();
    }
}
