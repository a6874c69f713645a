/*
 * Binds the tax invoice info screen: six form text fields, a description text and two included
 * layouts, each included layout wrapped in its own binding. bind looks them up in the order the
 * fields are declared. The includes are found as plain Views and handed to BaseLoadingBinding.bind
 * and ToolbarBinding.bind, whose own checks can also throw. The first failure ends the process, so
 * a returned instance had every looked-up view present. The extra one-argument inflate serves
 * callers with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusinessTaxInvoiceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FormTextField edtAddress;

  @NonNull
  public final FormTextField edtCity;

  @NonNull
  public final FormTextField edtCountry;

  @NonNull
  public final FormTextField edtName;

  @NonNull
  public final FormTextField edtPostCode;

  @NonNull
  public final FormTextField edtTaxId;

  /**
   * Holds a nested binding built from the view found under the includeProgressBar id, so the
   * included layout's parts are reached through this object rather than directly.
   */
  @NonNull
  public final BaseLoadingBinding includeProgressBar;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvDesc;

  private BusinessTaxInvoiceInfoBinding(@NonNull RelativeLayout root,
      @NonNull FormTextField edtAddress, @NonNull FormTextField edtCity,
      @NonNull FormTextField edtCountry, @NonNull FormTextField edtName,
      @NonNull FormTextField edtPostCode, @NonNull FormTextField edtTaxId,
      @NonNull BaseLoadingBinding includeProgressBar, @NonNull ToolbarBinding includeToolbar,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtName = edtName;
    this.edtPostCode = edtPostCode;
    this.edtTaxId = edtTaxId;
    this.includeProgressBar = includeProgressBar;
    this.includeToolbar = includeToolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessTaxInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to generate layout params from, so the
    // root's layout_ attributes are not applied; the false flag keeps parent.addView from running
    // on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessTaxInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_tax_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessTaxInvoiceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtAddress;
      FormTextField edtAddress = (FormTextField) ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      FormTextField edtCity = (FormTextField) ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      FormTextField edtCountry = (FormTextField) ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtName;
      FormTextField edtName = (FormTextField) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPostCode;
      FormTextField edtPostCode = (FormTextField) ViewBindings.findChildViewById(rootView, id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.edtTaxId;
      FormTextField edtTaxId = (FormTextField) ViewBindings.findChildViewById(rootView, id);
      if (edtTaxId == null) {
        break missingId;
      }

      // An include tag's id replaces the id of the included layout's root, so this lookup finds
      // that root View itself, which is then passed whole to the nested bind.
      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates from here directly, so the later
      // includeToolbar and tvDesc lookups never run and the missingId path is not used.
      BaseLoadingBinding binding_includeProgressBar = BaseLoadingBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new BusinessTaxInvoiceInfoBinding((RelativeLayout) rootView, edtAddress, edtCity,
          edtCountry, edtName, edtPostCode, edtTaxId, binding_includeProgressBar,
          binding_includeToolbar, tvDesc);
    }
    // For example, if edtCity is missing, id still holds R.id.edtCity here, the message names it,
    // and edtCountry onward were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
