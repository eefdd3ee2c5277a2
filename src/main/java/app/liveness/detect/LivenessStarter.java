/*
 * Initialises native tracking, then sends eventInfo for reporting. Below Android O it starts
 * LService as a service with eventInfo as an extra; on O and later it runs a ReportThread instead.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LService;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.AppContext;
import app.device.ScanIntentService;

public class LivenessStarter {
    public static void start2(String eventInfo) {
        final LivenessStarter starter = new LivenessStarter();
        NativeBridge.initTracking();
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            Context context = AppContext.application;
            int requestCode = ScanIntentService.NO_ERROR;
            try {
                Intent intent = new Intent(context, LService.class);
                intent.putExtra("eventInfo", eventInfo);
                // Any exception from startService is caught and ignored, so the event is then
                // dropped without a retry.
                context.startService(intent);
            } catch (Exception ignore) {}
        } else {
            new ReportThread(starter, eventInfo).start();
        }
    }
}
