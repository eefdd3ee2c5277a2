/*
 * Sends one event through a new LivenessReporter on a separate thread, then clears ResultCache.
 * Any exception is swallowed, and if sending throws, the clearing step is skipped.
 */
package app.liveness.detect;

public class ReportThread extends Thread {
    public final String eventInfo;
    public ReportThread(LivenessStarter starter, String eventInfo) {
        this.eventInfo = eventInfo;
    }

    @Override
    public void run() {
        try {
            LivenessReporter reporter = new LivenessReporter();
            reporter.sendEvent(eventInfo);
            ResultCache.clearCaches();
        } catch (Exception ignore) {}

        super.run();
    }
}
