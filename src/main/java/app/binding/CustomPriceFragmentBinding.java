/*
 * Binds the fragment_custom_price layout, whose root is a LinearLayout, to typed fields for a
 * confirm button, a PrintableEditText input and an error TextView. inflate creates the tree and
 * calls bind. bind searches for the three children in order and either returns a fully populated
 * instance or throws naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPriceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The field name differs from the layout id, because it is looked up under R.id.edtCustomPrice.
   */
  @NonNull
  public final PrintableEditText customPriceInput;

  /**
   * Looked up under R.id.tvPriceHintError.
   */
  @NonNull
  public final TextView priceHintError;

  private CustomPriceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull PrintableEditText customPriceInput,
      @NonNull TextView priceHintError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customPriceInput = customPriceInput;
    this.priceHintError = priceHintError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added to parent
    // by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_custom_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPriceFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks to the throw below with id still set to the view just searched for.
    // For example, if btnConfirm is found but edtCustomPrice is not, the message names
    // edtCustomPrice.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtCustomPrice;
      PrintableEditText customPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (customPriceInput == null) {
        break missingId;
      }

      id = R.id.tvPriceHintError;
      TextView priceHintError = ViewBindings.findChildViewById(rootView, id);
      if (priceHintError == null) {
        break missingId;
      }

      return new CustomPriceFragmentBinding((LinearLayout) rootView, btnConfirm, customPriceInput,
          priceHintError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
