/*
 * Binds an official account block: a LinearLayout root with one text for financial institution
 * pages and one for listed company pages. inflate creates the layout and forwards it to bind. bind
 * resolves both texts by id and either returns a full binding or throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_official_account}.
 */
public final class OfficialAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvPageFinancialInstitution;

  @NonNull
  public final TextView tvPageListedCompany;

  /**
   * Same object as root, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  private OfficialAccountBinding(@NonNull LinearLayout root,
      @NonNull TextView financialInstitutionText, @NonNull TextView listedCompanyText,
      @NonNull LinearLayout container) {
    this.root = root;
    this.tvPageFinancialInstitution = financialInstitutionText;
    this.tvPageListedCompany = listedCompanyText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfficialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only borrows the parent's layout params. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_official_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvPageFinancialInstitution, then tvPageListedCompany. If the first is missing,
    // the second is never looked up and only the first is reported.
    missingId: {
      id = R.id.tvPageFinancialInstitution;
      TextView financialInstitutionText = ViewBindings.findChildViewById(rootView, id);
      if (financialInstitutionText == null) {
        break missingId;
      }

      id = R.id.tvPageListedCompany;
      TextView listedCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (listedCompanyText == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new OfficialAccountBinding((LinearLayout) rootView, financialInstitutionText,
          listedCompanyText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
