/*
 * Binds a ConstraintLayout root to a TextView and a SyteVanBusinessAgenciesListView, both found by
 * id in bind after inflate creates the tree from its layout. A missing child ends bind with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanBusinessAgenciesListView;

public final class SyteVanBusinessAgenciesWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvEmptyPartnerList;

  @NonNull
  public final SyteVanBusinessAgenciesListView vAgenciesList;

  private SyteVanBusinessAgenciesWrapperBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvEmptyPartnerList,
      @NonNull SyteVanBusinessAgenciesListView vAgenciesList) {
    this.root = root;
    this.tvEmptyPartnerList = tvEmptyPartnerList;
    this.vAgenciesList = vAgenciesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SyteVanBusinessAgenciesWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; inflate still hands the result
    // straight to bind, so the layout must contain both ids or this call throws.
    View root = inflater.inflate(R.layout.view_boost_manager_business_agencies_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyteVanBusinessAgenciesWrapperBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // tvEmptyPartnerList is checked first; if both children are missing, only its id is reported.
    missingId: {
      id = R.id.tvEmptyPartnerList;
      TextView tvEmptyPartnerList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPartnerList == null) {
        break missingId;
      }

      id = R.id.vAgenciesList;
      SyteVanBusinessAgenciesListView vAgenciesList = ViewBindings.findChildViewById(rootView, id);
      if (vAgenciesList == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new SyteVanBusinessAgenciesWrapperBinding((ConstraintLayout) rootView,
          tvEmptyPartnerList, vAgenciesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
