/*
 * Holds typed references to the views of the business info screen so callers need no id lookups of
 * their own. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated tree to bind. In both cases bind resolves every required child by id in a fixed
 * order and then builds the holder, whose fields are all final. The layout root must be a
 * LinearLayout, and the first missing child stops binding with a NullPointerException that names
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.DataCopyView;
import com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBusinessInfoBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnEditProfilePhoto;

  /**
   * Holds a binding object for the included toolbar, not the raw included view; bind makes it from
   * the view found under includeToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the view with id vBusinessData.
   */
  @NonNull
  public final DataCopyView businessData;

  @NonNull
  public final ItemWithSelectNextImageView vBusinessName;

  @NonNull
  public final ItemWithSelectNextImageView vDeleteBusiness;

  @NonNull
  public final RoundedCornerLinearLayout vInfo;

  /**
   * Filled from the view with id vProfilePhoto.
   */
  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final ItemWithSelectNextImageView vTaxInvoiceInfo;

  private ActivityBusinessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditProfilePhoto, @NonNull ToolbarBinding toolbar,
      @NonNull DataCopyView vBusinessData, @NonNull ItemWithSelectNextImageView vBusinessName,
      @NonNull ItemWithSelectNextImageView vDeleteBusiness,
      @NonNull RoundedCornerLinearLayout vInfo, @NonNull ProfilePhoto vProfilePhoto,
      @NonNull ItemWithSelectNextImageView vTaxInvoiceInfo) {
    this.root = rootView;
    this.btnEditProfilePhoto = btnEditProfilePhoto;
    this.toolbar = toolbar;
    this.businessData = vBusinessData;
    this.vBusinessName = vBusinessName;
    this.vDeleteBusiness = vDeleteBusiness;
    this.vInfo = vInfo;
    this.profilePhoto = vProfilePhoto;
    this.vTaxInvoiceInfo = vTaxInvoiceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params and the root is
    // added in the next step, and bind still receives the new root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnEditProfilePhoto;
      // Each lookup searches the descendants of rootView and is typed by the local it is assigned
      // to. id is set before each lookup so that a break reports the view that was just searched
      // for.
      MaterialButton btnEditProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfilePhoto == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarBinding.bind never receives a null view.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.vBusinessData;
      DataCopyView vBusinessData = ViewBindings.findChildViewById(rootView, id);
      if (vBusinessData == null) {
        break missingId;
      }

      id = R.id.vBusinessName;
      ItemWithSelectNextImageView vBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (vBusinessName == null) {
        break missingId;
      }

      id = R.id.vDeleteBusiness;
      ItemWithSelectNextImageView vDeleteBusiness = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteBusiness == null) {
        break missingId;
      }

      id = R.id.vInfo;
      RoundedCornerLinearLayout vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      id = R.id.vTaxInvoiceInfo;
      ItemWithSelectNextImageView vTaxInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTaxInvoiceInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityBusinessInfoBinding((LinearLayout) rootView, btnEditProfilePhoto,
          binding_includeToolbar, vBusinessData, vBusinessName, vDeleteBusiness, vInfo,
          vProfilePhoto, vTaxInvoiceInfo);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if vInfo
    // is absent, the five earlier lookups passed and the message carries vInfo's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
