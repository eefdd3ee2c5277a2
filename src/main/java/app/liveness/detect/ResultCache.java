/*
 * Process-wide static caches: a thread-safe list of LabelValue pairs and four JSON arrays of
 * strings. clearCaches empties the list and replaces all four arrays. loadCaches rebuilds arrays
 * C, D and E from string lists.
 */
package app.liveness.detect;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class ResultCache {
  public static CopyOnWriteArrayList<LabelValue> pairCache = new CopyOnWriteArrayList<LabelValue>();
  public static JSONArray jsonCacheB = new JSONArray();
  public static JSONArray jsonCacheC = new JSONArray();
  public static JSONArray jsonCacheD = new JSONArray();
  public static JSONArray jsonCacheE = new JSONArray();

  /**
   * Arrays are replaced rather than emptied, so references taken earlier still see the old
   * contents.
   */
  public static void clearCaches() {
    pairCache.clear();
    jsonCacheB = new JSONArray();
    jsonCacheC = new JSONArray();
    jsonCacheD = new JSONArray();
    jsonCacheE = new JSONArray();
  }

  /**
   * Each non-null list fully replaces its array with the list's items in order. A null list leaves
   * that array as it was, so loadCaches(null, d, null) rebuilds only D. jsonCacheB is not touched
   * here.
   */
  public static void loadCaches(ArrayList<String> listC, ArrayList<String> listD, ArrayList<String> listE) {
    if (listC != null) {
      // If filling fails partway, the array keeps the items added so far.
      try {
        jsonCacheC = new JSONArray();
        for (int i = 0; i < listC.size(); i++) {
          jsonCacheC.put(listC.get(i));
        }
      } catch (Exception e) {
      }
    }

    if (listD != null) {
      try {
        jsonCacheD = new JSONArray();
        for (int i = 0; i < listD.size(); i++) {
          jsonCacheD.put(listD.get(i));
        }
      } catch (Exception e) {
      }
    }

    if (listE != null) {
      try {
        jsonCacheE = new JSONArray();
        for (int i = 0; i < listE.size(); i++) {
          jsonCacheE.put(listE.get(i));
        }
      } catch (Exception e) {
      }
    }
  }
}
