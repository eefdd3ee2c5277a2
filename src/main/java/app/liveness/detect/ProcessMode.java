/*
 * Chooses how much of a detection run happens. DetectConfig defaults it to FULL_PROCESS.
 */
package app.liveness.detect;

public enum ProcessMode {
  JUST_PREPARE, JUST_ACTION, FULL_PROCESS
}
