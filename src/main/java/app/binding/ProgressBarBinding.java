package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The root is itself the bound view, so appProgressBar (also progressBar and progressView) and getRoot() return the same RelativeLayout.
 */
public final class ProgressBarBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout appProgressBar;

  /** The same root, under the names other callers read. */
  public final RelativeLayout progressBar, progressView;

  private ProgressBarBinding(RelativeLayout root, RelativeLayout progressBar) {
    this.root = root;
    this.appProgressBar = this.progressBar = this.progressView = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * A null rootView throws NullPointerException; a root of any other type throws
   * ClassCastException at the cast.
   */
  public static ProgressBarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout progressBar = (RelativeLayout) rootView;

    return new ProgressBarBinding((RelativeLayout) rootView, progressBar);
  }
}
