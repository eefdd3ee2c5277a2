/*
 * Process-wide static settings for detection: registered action callbacks, two timeouts, a thread
 * count, a process mode, a difficulty and a debug flag. Every caller shares the same values.
 */
package app.liveness.detect;

import app.core.AppContext;
import app.liveness.detect.DetectionState.ActionType;
import app.liveness.detect.config.DifficultyLevel;
import unnamed.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class DetectConfig extends AppContext {

  public static List<ActionType> listeners = new ArrayList<>();

  public static long timeoutMillis = 10000L;
  /**
   * The default is read from DebugLog when the class loads.
   */
  public static int maxThreads = DebugLog.getDefaultThreadCount();

  public static enum Difficulty { EASY, NORMAL, HARD };
  public static ProcessMode processMode = ProcessMode.FULL_PROCESS;
  public static int timeoutSeconds = 60;
  public static DifficultyLevel difficulty = DifficultyLevel.MIDDLE;

  public static boolean debug;
}
