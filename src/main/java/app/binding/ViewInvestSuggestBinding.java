/*
 * Maps the view_invest_suggest layout, rooted at a BditRoundedCornerView, to its one required
 * child, a FeedInvestSecurityView at vFeedInvestSecurity. inflate builds the view and hands it to
 * bind. bind finds the child, casts the root and returns a new binding, or throws
 * NullPointerException with the child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInvestSuggestBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  @NonNull
  public final FeedInvestSecurityView investSecurity;

  private ViewInvestSuggestBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull FeedInvestSecurityView investSecurity) {
    this.rootView = rootView;
    this.investSecurity = investSecurity;
  }

  /**
   * Returns the root as BditRoundedCornerView, so callers need no cast.
   */
  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvestSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invest_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvestSuggestBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.vFeedInvestSecurity;
      // A view of another class at this id throws ClassCastException on assignment instead of
      // reaching the null check.
      FeedInvestSecurityView investSecurity = ViewBindings.findChildViewById(rootView, id);
      if (investSecurity == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported ahead of a
      // wrong root type.
      return new ViewInvestSuggestBinding((BditRoundedCornerView) rootView, investSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
