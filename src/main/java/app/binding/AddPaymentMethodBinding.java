/*
 * Binds the view_add_payment_method layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the icon and the text by ID and wraps them, with the root, in a final
 * holder. The root LinearLayoutCompat is also exposed as vAddCardContainer, so getRoot and that
 * field return the same view. A missing child makes bind throw NullPointerException naming the
 * missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class AddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView addCardIcon;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final LinearLayoutCompat vAddCardContainer;

  private AddPaymentMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView addCardIcon, @NonNull TextView addCardText,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.addCardIcon = addCardIcon;
    this.addCardText = addCardText;
    this.vAddCardContainer = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching happens below and only
    // when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed; for
    // example, if only tvAddCard is absent, the message names R.id.tvAddCard.
    int id;
    missingId: {
      id = R.id.ivAddCard;
      ImageView addCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCardIcon == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView addCardText = ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      // The root view doubles as the container.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat;
      // the container is not looked up by ID, so it never triggers the missing-ID path.
      return new AddPaymentMethodBinding((LinearLayoutCompat) rootView, addCardIcon, addCardText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
