/*
 * Binds the view_invest_security_create_discussion layout: a LinearLayout root holding an
 * ImageView, a TextView and a BditRoundedCornerView. bind looks up the three children by ID in a
 * fixed order and throws on the first one it cannot find, naming it by resource name. inflate
 * builds the tree unattached, optionally adds it to the parent, then hands the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

public final class InvestSecurityCreateDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final TextView createText;

  @NonNull
  public final BditRoundedCornerView vCreate;

  /**
   * The last parameter, createView, fills the field vCreate. The other two keep their names.
   */
  private InvestSecurityCreateDiscussionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createImage, @NonNull TextView createText,
      @NonNull BditRoundedCornerView createView) {
    this.rootView = rootView;
    this.createImage = createImage;
    this.createText = createText;
    this.vCreate = createView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static InvestSecurityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the new root, which is what bind expects.
    View root = inflater.inflate(R.layout.view_invest_security_create_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestSecurityCreateDiscussionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is ivCreate, then tvCreate, then vCreate. When more than one is absent, the
      // message names the first of these.
      id = R.id.ivCreate;
      ImageView createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.vCreate;
      // If a view exists under vCreate but is not a BditRoundedCornerView, the generic return is
      // cast here and throws a ClassCastException, not the NullPointerException below.
      BditRoundedCornerView createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though all three children
      // were found.
      return new InvestSecurityCreateDiscussionBinding((LinearLayout) rootView, createImage,
          createText, createView);
    }
    // Reached only through a break. id still holds the ID that failed, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
