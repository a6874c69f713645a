package app.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class LifecycleChecks {

  /**
   * A null fragment counts as detached.
   */
  public static final boolean isFragmentDetached(Fragment fragment) {
    return fragment != null ? fragment.isDetached() : true;
  }

  /**
   * A null activity counts as destroyed.
   */
  public static final boolean isActivityDestroyed(Activity activity) {
    return activity != null ? activity.isDestroyed() : true;
  }

  /**
   * A null activity counts as gone, as does one that is finishing.
   */
  public static final boolean isDestroyedOrFinishing(Activity activity) {
    return activity == null || activity.isDestroyed() || activity.isFinishing();
  }

}
