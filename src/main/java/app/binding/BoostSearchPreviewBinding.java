/*
 * Binds the view_boost_search_preview layout under a LinearLayout root. inflate creates the tree
 * and hands it to bind. bind finds five children by id (two plain Views, two CardViews and an
 * AccountCacheView) and keeps them in final fields. A child that cannot be found stops binding
 * with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.user.AccountCacheView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostSearchPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for ivProfile and ivProfile2 without
   * this binding changing.
   */
  @NonNull
  public final View ivProfile;

  @NonNull
  public final View ivProfile2;

  @NonNull
  public final CardView tvName;

  @NonNull
  public final CardView tvUsername;

  /**
   * Set from the child with id vAccount; the field name differs from the id.
   */
  @NonNull
  public final AccountCacheView accountView;

  private BoostSearchPreviewBinding(@NonNull LinearLayout rootView, @NonNull View ivProfile,
      @NonNull View ivProfile2, @NonNull CardView tvName, @NonNull CardView tvUsername,
      @NonNull AccountCacheView vAccount) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivProfile2 = ivProfile2;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
    this.accountView = vAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostSearchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_boost_search_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostSearchPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Checks follow this order: ivProfile, ivProfile2, tvName, tvUsername, vAccount. The earliest
    // absent one is the id put in the exception.
    missingId: {
      id = R.id.ivProfile;
      View ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile2;
      View ivProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      CardView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      CardView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.vAccount;
      AccountCacheView vAccount = ViewBindings.findChildViewById(rootView, id);
      if (vAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout; this happens only
      // after all five children were found.
      return new BoostSearchPreviewBinding((LinearLayout) rootView, ivProfile, ivProfile2, tvName,
          tvUsername, vAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
