/*
 * Binds the fragment_invest_security_follow_bottom_sheet_dialog layout, a LinearLayout root that
 * holds a FrameLayout host and a title TextView. The single inflate overload takes a parent and an
 * attach flag, then calls bind. bind resolves both children in order and throws if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvestSecurityFollowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView tvTitle;

  private InvestSecurityFollowBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestSecurityFollowBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root gets layout params for that parent, while attaching
    // happens only in the branch below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_invest_security_follow_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestSecurityFollowBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment;
      // fragment is checked before tvTitle, so when both are absent the exception names
      // R.id.fragment.
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new InvestSecurityFollowBottomSheetBinding((LinearLayout) rootView, fragment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
