/*
 * Wraps the view_series_stat layout, whose root is itself a StatCacheView. bind needs no child
 * lookups: it rejects a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.StatCacheView;
import androidx.viewbinding.ViewBinding;

public final class SeriesStatBinding implements ViewBinding {
  private final StatCacheView rootView;

  /**
   * Holds the same object as rootView, giving callers a named field for the root.
   */
  public final StatCacheView vStat;

  private SeriesStatBinding(StatCacheView rootView, StatCacheView statCacheView) {
    this.rootView = rootView;
    this.vStat = statCacheView;
  }

  @Override
  public StatCacheView getRoot() {
    return rootView;
  }

  public static SeriesStatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_series_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SeriesStatBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Throws ClassCastException when the root passed in is not a StatCacheView.
      StatCacheView statCacheView = (StatCacheView) rootView;

      return new SeriesStatBinding((StatCacheView) rootView, statCacheView);
  }
}
