/*
 * Wraps a layout whose root is itself the single exposed view, so no child lookups happen and bind
 * cannot report a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class InvestSuggestSeeAllBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  /**
   * Same object as rootView; both fields are filled from the one root view.
   */
  @NonNull
  public final BditRoundedCornerView vRoot;

  private InvestSuggestSeeAllBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull BditRoundedCornerView vSeeAll) {
    this.rootView = rootView;
    this.vRoot = vSeeAll;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestSuggestSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the root as the return value; attachToParent true adds it below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_invest_suggest_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestSuggestSeeAllBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // be stored in fields marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    BditRoundedCornerView vSeeAll = (BditRoundedCornerView) rootView;

    return new InvestSuggestSeeAllBinding((BditRoundedCornerView) rootView, vSeeAll);
  }
}
