/*
 * Static wrappers that each call one StatusBarUtils method between two System.currentTimeMillis
 * reads. Each prints the difference with an "ms)" suffix only when it passes a fixed threshold.
 * The two height queries return the StatusBarUtils result unchanged. No state is kept between
 * calls, so the methods can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class TimedSdkCalls {

  public static void measureActivityInit(Activity activity) {
    final long startTime = System.currentTimeMillis();
    // Sets the status bar to light mode for the given activity.
    StatusBarUtils.setLightStatusBarMode(activity);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
  }

  public static void measureActivityUpdate(Activity activity) {
    final long startTime = System.currentTimeMillis();
    StatusBarUtils.setTranslucentStatusBar(activity);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
  }

  public static void measureViewAttach(Context context, View view) {
    final long startTime = System.currentTimeMillis();
    // Passes the context and view to setViewHeightToStatusBar.
    StatusBarUtils.setViewHeightToStatusBar(context, view);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
  }

  public static void measureWindowSetup(Window window) {
    final long startTime = System.currentTimeMillis();
    StatusBarUtils.setWindowFullscreen(window);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
  }

  /**
   * Uses getStatusBarHeightCompat, while measureResourcesLookup below uses getStatusBarHeight; the
   * two helpers can give different values.
   */
  public static int measureResourcesQuery(Resources resources) {
    final long startTime = System.currentTimeMillis();
    int result = StatusBarUtils.getStatusBarHeightCompat(resources);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
    return result;
  }

  public static void measureActivityFlag(Activity activity, boolean enableFullscreen) {
    final long startTime = System.currentTimeMillis();
    // The flag is passed unchanged as the second argument of setStatusBarColor.
    StatusBarUtils.setStatusBarColor(activity, enableFullscreen);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
  }

  public static int measureResourcesLookup(Resources resources) {
    final long startTime = System.currentTimeMillis();
    int result = StatusBarUtils.getStatusBarHeight(resources);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
    return result;
  }

  public static void measureActivityConfig(@NonNull Activity activity, boolean darkFont, int color, int systemUiFlags) {
    final long startTime = System.currentTimeMillis();
    StatusBarUtils.applyStatusBarStyle(activity, darkFont, color, systemUiFlags);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549529162L) {
      System.out.println((endTime - startTime) + "ms)");
    }
  }
}
