package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_chat_room_account.xml} layout file
 */
public final class ChatRoomAccountBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final RelativeLayout root;
  @NonNull public final ComposerAccountView account;

  private ChatRoomAccountBinding(
      @NonNull RelativeLayout root,
      @NonNull ComposerAccountView account
  ) {
    this.root = root;
    this.account = account;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to ChatRoomAccountBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static ChatRoomAccountBinding bind(@NonNull View rootView) {
    // With a single required view the labeled block is not needed: the same id serves the lookup
    // and the error message. This fully qualified R is the same class as the imported one.
    ComposerAccountView account = ViewBindings.findChildViewById(rootView, com.meltatra.longtunman.R.id.vAccount);
    if (account == null) {
      String missingId = rootView.getResources().getResourceName(com.meltatra.longtunman.R.id.vAccount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ChatRoomAccountBinding((RelativeLayout) rootView, account
    );
  }

  /**
   * ViewBinding for {@link R.layout#view_chat_room_account}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static ChatRoomAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false returns the inflated view rather than the parent, which is what bind needs.
    // Attaching happens below.
    View view = inflater.inflate(R.layout.view_chat_room_account, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
