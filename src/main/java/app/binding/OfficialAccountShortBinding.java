/*
 * Binds view_official_account_short, a LinearLayout root with two ImageViews,
 * ivFinancialInstitution and ivListedCompany. inflate creates the views and defers to bind, which
 * requires both images and also stores the root as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfficialAccountShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinancialInstitution;

  @NonNull
  public final ImageView ivListedCompany;

  @NonNull
  public final LinearLayout container;

  /**
   * bind hands container and rootView the same LinearLayout, so the two fields never differ.
   */
  private OfficialAccountShortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFinancialInstitution, @NonNull ImageView ivListedCompany,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ivFinancialInstitution = ivFinancialInstitution;
    this.ivListedCompany = ivListedCompany;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialAccountShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is the layout's own root.
    // Attaching is a separate step, so bind always receives that root.
    View root = inflater.inflate(R.layout.view_official_account_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivFinancialInstitution is checked before ivListedCompany, so if both are missing the
      // exception names ivFinancialInstitution.
      id = R.id.ivFinancialInstitution;
      ImageView ivFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivFinancialInstitution == null) {
        break missingId;
      }

      id = R.id.ivListedCompany;
      ImageView ivListedCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivListedCompany == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new OfficialAccountShortBinding((LinearLayout) rootView, ivFinancialInstitution,
          ivListedCompany, container);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
