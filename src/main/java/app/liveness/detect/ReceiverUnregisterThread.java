/*
 * Thread that runs an RskReporter collection with a null argument, then unregisters that
 * reporter's receiver from the app context.
 */
package app.liveness.detect;

import app.core.AppContext;
import app.device.EnvironmentCollector;

public class ReceiverUnregisterThread extends Thread {
  public ReceiverUnregisterThread(ServiceStarter starter) {
  }

  @Override
  public void run() {
    EnvironmentCollector reporter = new RskReporter();
    reporter.collect(null);

    // unregisterReceiver throws when the receiver is not registered. That failure, and any other,
    // is swallowed.
    try {
      AppContext.context.unregisterReceiver(reporter.receiver);
    } catch (Exception e) {
    }

    super.run();
  }
}
