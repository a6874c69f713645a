/*
 * Wraps the account-selector fragment layout, whose root must be a LinearLayout, and exposes its
 * sender RecyclerView as a typed field. inflate builds the view tree and hands it to bind, which
 * looks the child up by id and either returns a new binding or throws an exception naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class AccountSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView senderList;

  private AccountSelectorBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView senderList) {
    this.rootView = rootView;
    this.senderList = senderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; attaching is done by hand
    // below, so the root is added at most once.
    final View root = inflater.inflate(R.layout.fragment_account_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectorBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    final int id;
    missingId: {
      id = R.id.lvSelectSender;
      final RecyclerView senderList = ViewBindings.findChildViewById(rootView, id);
      if (senderList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AccountSelectorBinding((LinearLayout) rootView, senderList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
