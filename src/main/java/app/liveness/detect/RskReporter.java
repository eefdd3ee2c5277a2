/*
 * EnvironmentCollector bound to the app-wide context. Its encode step hands all arguments to
 * LivenessJNI and gives null when LivenessJNI.a is false. Its files use the ".rsk" suffix, and
 * reset does nothing.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessJNI;

import android.content.Context;

import app.core.AppContext;
import app.device.EnvironmentCollector;

public class RskReporter extends EnvironmentCollector {

  @Override public Context getContext() {
    return AppContext.context;
  }

  @Override public void reset() {
  }

  @Override public String encode(String scanJson, String deviceInfoCache, String measurements,
                                 String startRecord, long totalTime, long time) {
    return LivenessJNI.a ? LivenessJNI.Oo0o0(scanJson, deviceInfoCache, measurements,
                                             startRecord, totalTime, time) : null;
  }

  @Override public String getFileSuffix() {
    return ".rsk";
  }


}
