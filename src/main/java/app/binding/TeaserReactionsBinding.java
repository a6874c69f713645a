/*
 * Binds the teaser reactions layout, which has a linear layout root, to three reaction image slots
 * and a count label. inflate creates the layout and calls bind. bind looks up the four children in
 * order and throws NullPointerException naming the first one missing, and the private constructor
 * then stores them unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class TeaserReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * reaction1 to reaction3 map one to one to ivReaction1 to ivReaction3. Every slot is required,
   * so a layout with fewer than three of these images fails bind.
   */
  @NonNull
  public final ImageView reaction1;

  @NonNull
  public final ImageView reaction2;

  @NonNull
  public final ImageView reaction3;

  /**
   * Bound from R.id.vReactionCount and typed as a TextView.
   */
  @NonNull
  public final TextView reactionCount;

  private TeaserReactionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView reaction1,
      @NonNull ImageView reaction2, @NonNull ImageView reaction3,
      @NonNull TextView reactionCount) {
    this.rootView = rootView;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.reactionCount = reactionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a supplied parent sets layout parameters. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_teaser_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserReactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivReaction2 and vReactionCount are both absent, the message names ivReaction2, since it
    // is checked first.
    missingId: {
      id = R.id.ivReaction1;
      ImageView reaction1 = ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.ivReaction2;
      ImageView reaction2 = ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.ivReaction3;
      ImageView reaction3 = ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.vReactionCount;
      TextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TeaserReactionsBinding((LinearLayout) rootView, reaction1, reaction2, reaction3,
          reactionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
