/*
 * Binds the view_reaction layout: a LinearLayout root holding two ImageViews and a TextView. bind
 * resolves the three children by id, then casts the root and passes it both as rootView and as
 * container, so container and getRoot return the same view. A missing child ends bind with a
 * NullPointerException naming its resource id.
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

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView selectedDotImage;

  @NonNull
  public final TextView reactionText;

  @NonNull
  public final ImageView reactionImv;

  private ReactionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imvSelectedDot, @NonNull TextView reactionText,
      @NonNull ImageView reactionImv) {
    this.rootView = rootView;
    this.container = container;
    // selectedDotImage holds the view found under R.id.imvSelectedDot.
    this.selectedDotImage = imvSelectedDot;
    this.reactionText = reactionText;
    this.reactionImv = reactionImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    // Lookups run in the order imvSelectedDot, reactionImv, reactionText, which is not the
    // constructor's order. The first one that is missing decides the id in the message.
    missingId: {
      id = R.id.imvSelectedDot;
      ImageView imvSelectedDot = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectedDot == null) {
        break missingId;
      }

      id = R.id.reactionImv;
      ImageView reactionImv = ViewBindings.findChildViewById(rootView, id);
      if (reactionImv == null) {
        break missingId;
      }

      id = R.id.reactionText;
      TextView reactionText = ViewBindings.findChildViewById(rootView, id);
      if (reactionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // reactionImv is found before reactionText but passed after it, to match the constructor's
      // parameters, which assign each to its own field.
      return new ReactionBinding((LinearLayout) rootView, container, imvSelectedDot, reactionText,
          reactionImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
