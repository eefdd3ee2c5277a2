/*
 * Starts background scanning only when NativeBridge reports it is not already running and
 * LivenessJNI's check passes. Below Android O it launches RService directly with a null eventInfo
 * extra. On O and later it runs ReceiverUnregisterThread instead.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;
import ai.advance.liveness.lib.RService;

import android.content.Context;
import android.content.Intent;

import app.core.AppContext;
import app.device.ScanIntentService;

public class ServiceStarter {
  public static void startService() {
    ServiceStarter svcStarter = new ServiceStarter();
    if (!NativeBridge.isServiceRunning() && (LivenessJNI.a ? LivenessJNI.OOOOOOooO() : false)) {
      int currentapiVersion = android.os.Build.VERSION.SDK_INT;
      // The stored tracking value is replayed before either path.
      NativeBridge.initTracking();
      // From Android O, startService from the background can throw IllegalStateException, so newer
      // versions take the thread path.
      if (currentapiVersion < android.os.Build.VERSION_CODES.O) {
        // Any failure to start the service is swallowed.
        try {
          Context context = AppContext.context;
          int status = ScanIntentService.NO_ERROR;
          Intent intent = new Intent(context, RService.class);
          intent.putExtra("eventInfo", (String) null);
          context.startService(intent);
        } catch (Exception e) {

        }
      } else {
        ReceiverUnregisterThread unregisterThread = new ReceiverUnregisterThread(svcStarter);
        unregisterThread.start();
      }
    }
  }
}
