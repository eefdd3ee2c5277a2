/*
 * Exception report tagged with the liveness-detection product type and the fixed version string
 * "2.1.3", filed against the app-wide context.
 */
package app.liveness.detect;

import app.core.AppContext;
import app.report.ExceptionReport;
import app.report.product.ProductType;

public class LivenessSession extends ExceptionReport {
  public LivenessSession(String errorMessage) {
    super(AppContext.context, ProductType.LIVENESS_DETECTION,
                               "2.1.3", errorMessage);
  }
}
