/*
 * Binds the view_composer_account layout to typed fields: a LinearLayoutCompat root plus seven
 * children, including a ComposerAccountItemView and a VerifiedView. inflate creates the tree
 * without attaching it, optionally adds it to parent, then defers to bind, the only place the
 * fields are resolved. bind looks the children up one at a time and stops at the first missing
 * one, turning its id into a resource name for the exception message.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposerAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout accountDetailLayout;

  @NonNull
  public final ImageView ivFinancialInstitution;

  @NonNull
  public final ComposerAccountItemView selectedAccountView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final VerifiedView vVerified;

  private ComposerAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout accountDetailLayout, @NonNull ImageView ivFinancialInstitution,
      @NonNull ComposerAccountItemView selectedAccountView, @NonNull TextView tvDescription,
      @NonNull TextView tvDisplayName, @NonNull TextView tvLocation,
      @NonNull VerifiedView vVerified) {
    this.rootView = rootView;
    this.accountDetailLayout = accountDetailLayout;
    this.ivFinancialInstitution = ivFinancialInstitution;
    this.selectedAccountView = selectedAccountView;
    // descriptionText and displayNameText are filled from R.id.tvDescription and
    // R.id.tvDisplayName, so edits to the layout must keep those ids.
    this.descriptionText = tvDescription;
    this.displayNameText = tvDisplayName;
    this.tvLocation = tvLocation;
    this.vVerified = vVerified;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent, and the cast in
    // bind depends on that. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_composer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposerAccountBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    // The seven lookups run in declaration order. For example, if both tvLocation and vVerified
    // are absent, id still equals R.id.tvLocation at the break, so only that name is reported.
    missingId: {
      id = R.id.accountDetailLayout;
      LinearLayout accountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailLayout == null) {
        break missingId;
      }

      id = R.id.ivFinancialInstitution;
      ImageView ivFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }

      id = R.id.selectedAccountView;
      ComposerAccountItemView selectedAccountView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.vVerified;
      VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
      if (vVerified == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all children were found.
      return new ComposerAccountBinding((LinearLayoutCompat) rootView, accountDetailLayout,
          ivFinancialInstitution, selectedAccountView, tvDescription, tvDisplayName, tvLocation,
          vVerified);
    }
    // getResourceName turns the int id into a package:type/name string for the message. This line
    // is reached only through a break, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
