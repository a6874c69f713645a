/*
 * Binds the view_reaction_summary layout. Its ConstraintLayout root holds two reaction icons, a
 * reaction label and count, a reaction row and two underline views. inflate builds the tree and
 * calls bind, which resolves the seven children in a fixed order, uses the root itself for the
 * lannoVelLayout field, and throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LannoVelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReaction;

  @NonNull
  public final ImageView ivReactionDetail;

  @NonNull
  public final ConstraintLayout lannoVelLayout;

  @NonNull
  public final TextView tvReaction;

  @NonNull
  public final TextView reactionCountText;

  @NonNull
  public final LinearLayout reactionLayout;

  @NonNull
  public final View vUnderline;

  @NonNull
  public final View vUnderlineFull;

  /**
   * Parameters arrive in the order bind finds them. The container parameter becomes lannoVelLayout
   * and is the same object as rootView.
   */
  private LannoVelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reactionIcon, @NonNull ImageView reactionDetailIcon,
      @NonNull ConstraintLayout container, @NonNull TextView reactionText,
      @NonNull TextView reactionCountText, @NonNull LinearLayout reactionLayout,
      @NonNull View underlineView, @NonNull View underlineFullView) {
    this.rootView = rootView;
    this.ivReaction = reactionIcon;
    this.ivReactionDetail = reactionDetailIcon;
    this.lannoVelLayout = container;
    this.tvReaction = reactionText;
    this.reactionCountText = reactionCountText;
    this.reactionLayout = reactionLayout;
    this.vUnderline = underlineView;
    this.vUnderlineFull = underlineFullView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannoVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_reaction_summary without attaching, so the parent only affects layout
    // parameters. The branch below adds the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reaction_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannoVelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivReaction;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = R.id.ivReactionDetail;
      ImageView reactionDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetailIcon == null) {
        break missingId;
      }

      // The root serves as lannoVelLayout with no lookup, so it can never be the view reported as
      // missing. It must be a ConstraintLayout or this cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvReaction;
      TextView reactionText = ViewBindings.findChildViewById(rootView, id);
      if (reactionText == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView reactionCountText = ViewBindings.findChildViewById(rootView, id);
      if (reactionCountText == null) {
        break missingId;
      }

      id = R.id.vReaction;
      LinearLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
        break missingId;
      }

      id = R.id.vUnderline;
      // vUnderline and vUnderlineFull are typed as plain View, so any widget with these ids
      // satisfies the lookup.
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      id = R.id.vUnderlineFull;
      View underlineFullView = ViewBindings.findChildViewById(rootView, id);
      if (underlineFullView == null) {
        break missingId;
      }

      return new LannoVelBinding((ConstraintLayout) rootView, reactionIcon,
          reactionDetailIcon, container, reactionText, reactionCountText, reactionLayout,
          underlineView, underlineFullView);
    }
    // Example: if every view through vReaction exists but vUnderline is absent, id still holds
    // vUnderline's value and the message names it. vUnderlineFull is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
