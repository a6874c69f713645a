/*
 * inflate creates the suggestion dialog account layout, attaches it by hand when asked, and passes
 * the root to bind. bind finds the account view by ID vAccountView and builds the binding. If that
 * ID is absent, the exception message carries its full resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds view_suggestion_dialog_account: a LinearLayout root with one required
 * NormeBexShareAccountView.
 */
public final class SuggestionDialogAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormeBexShareAccountView accountView;

  private SuggestionDialogAccountBinding(@NonNull LinearLayout rootView,
                                         @NonNull NormeBexShareAccountView accountView) {
    this.rootView = rootView;
    this.accountView = accountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionDialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_suggestion_dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionDialogAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vAccountView;
      NormeBexShareAccountView accountView =
          (NormeBexShareAccountView) ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type, even when
      // the account view is present.
      return new SuggestionDialogAccountBinding((LinearLayout) rootView, accountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
