/*
 * Binds the view_merchant_item layout. bind finds the account name, the rounded photo container
 * and the icon by id, and exposes the ConstraintLayout root twice: through getRoot and as
 * vContainer. A missing child stops binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MerchantItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView accountName;

  /**
   * Filled from the view whose id is vAccountPhotoContainer, not photoContainer.
   */
  public final BditRoundedCornerView photoContainer;

  public final ConstraintLayout vContainer;

  public final ImageLoaderView vIcon;

  private MerchantItemBinding(ConstraintLayout rootView, TextView accountName,
      BditRoundedCornerView photoContainer, ConstraintLayout contentLayout, ImageLoaderView icon) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.photoContainer = photoContainer;
    this.vContainer = contentLayout;
    this.vIcon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MerchantItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MerchantItemBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // Example: if accountName and vAccountPhotoContainer exist but vIcon does not, id ends as
    // R.id.vIcon and the message names it.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.vAccountPhotoContainer;
      BditRoundedCornerView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // The content layout is the root itself, cast rather than looked up, so it can never trigger
      // the missing-view path. A non-ConstraintLayout root throws ClassCastException here, before
      // vIcon is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vIcon;
      ImageLoaderView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new MerchantItemBinding((ConstraintLayout) rootView, accountName, photoContainer,
          contentLayout, icon);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
