/*
 * Gives typed access to the single account-suggest view in the R.layout.view_boost_suggest_preview
 * layout. inflate inflates the layout and defers to bind. bind returns a binding only when
 * vFeedItemAccountSuggest is present, and otherwise throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display account suggestion preview
 *
 */
public final class BoostSuggestPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedItemAccountSuggestView accountSuggestView;

  private BoostSuggestPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedItemAccountSuggestView accountSuggestView) {
    this.rootView = rootView;
    this.accountSuggestView = accountSuggestView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostSuggestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_suggest_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostSuggestPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vFeedItemAccountSuggest;
      FeedItemAccountSuggestView accountSuggestView =
          (FeedItemAccountSuggestView) ViewBindings.findChildViewById(rootView, id);
      if (accountSuggestView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after the lookup, so a root of another type
      // fails with ClassCastException.
      return new BoostSuggestPreviewBinding((ConstraintLayout) rootView, accountSuggestView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
