/*
 * Binds the fragment_remaining_energy layout to six views: three text views, a RemainingEnergyView
 * and two LinearLayoutCompat containers. inflate creates the tree and passes the root to bind.
 * bind checks the views one after another in a fixed order and builds the holder only when all six
 * are present. The first absent view stops the chain, and its id becomes the resource name in the
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RemainingEnergyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRemainingEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView subscriptionDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final RemainingEnergyView remainingEnergy;

  @NonNull
  public final LinearLayoutCompat standardContainer;

  @NonNull
  public final LinearLayoutCompat subscriptionContainer;

  private FragmentRemainingEnergyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description3, @NonNull TextView subscriptionDetail, @NonNull TextView title,
      @NonNull RemainingEnergyView remainingEnergy,
      @NonNull LinearLayoutCompat standardContainer,
      @NonNull LinearLayoutCompat subscriptionContainer) {
    this.rootView = rootView;
    this.description3 = description3;
    this.subscriptionDetail = subscriptionDetail;
    this.title = title;
    this.remainingEnergy = remainingEnergy;
    this.standardContainer = standardContainer;
    this.subscriptionContainer = subscriptionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemainingEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the check below. A null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_remaining_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemainingEnergyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so a break always reports the view just
      // searched. For example, if only tvTitle is absent, the first two lookups succeed and the
      // message names tvTitle.
      id = R.id.tvDescription3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDetail;
      TextView subscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vRemainingEnergy;
      // The generic lookup is cast to RemainingEnergyView on assignment. A view of another class
      // under this id therefore throws ClassCastException rather than reaching the missing-view
      // path.
      RemainingEnergyView remainingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (remainingEnergy == null) {
        break missingId;
      }

      id = R.id.vStandardContainer;
      LinearLayoutCompat standardContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardContainer == null) {
        break missingId;
      }

      id = R.id.vSubscriptionContainer;
      LinearLayoutCompat subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      // The arguments follow the lookup order. The root cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new FragmentRemainingEnergyBinding((LinearLayout) rootView, description3,
          subscriptionDetail, title, remainingEnergy, standardContainer, subscriptionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
