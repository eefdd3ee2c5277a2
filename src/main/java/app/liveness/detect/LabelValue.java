/*
 * Mutable pair of a label string and a value string, stored in ResultCache.pairCache.
 */
package app.liveness.detect;

public class LabelValue {
  public String label;
  public String value;

  public LabelValue(String label, String value) {
    this.value = value;
    this.label = label;
  }
}
