/*
 * Binds the view_block_paragraph layout to typed fields: a SpannableTextView and its
 * ConstraintLayout, a comment-count TextView and its LinearLayout, and a TeaserReactionsView.
 * inflate creates the layout and passes its root to bind. bind resolves five child views by ID in
 * a fixed order and throws on the first one that is absent. The root must be a LinearLayout, and
 * it is stored twice, as the private root and as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;
import com.meltatra.longtunman.view.reaction.TeaserReactionsView;

public final class BlockParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final SpannableTextView tvDetail;

  @NonNull
  public final LinearLayout vCommentCountLayout;

  @NonNull
  public final ConstraintLayout vDetail;

  @NonNull
  public final TeaserReactionsView vTeaserReactions;

  private BlockParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvCommentCount,
      @NonNull SpannableTextView tvDetail, @NonNull LinearLayout vCommentCountLayout,
      @NonNull ConstraintLayout vDetail, @NonNull TeaserReactionsView vTeaserReactions) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvDetail = tvDetail;
    this.vCommentCountLayout = vCommentCountLayout;
    this.vDetail = vDetail;
    this.vTeaserReactions = vTeaserReactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from that parent
    // while returning the root itself, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_block_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockParagraphBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id on the first
    // missing view and the message below names it; later views are not checked.
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout; no ID check applies to
      // the root itself.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      SpannableTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.vCommentCountLayout;
      LinearLayout vCommentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCommentCountLayout == null) {
        break missingId;
      }

      id = R.id.vDetail;
      ConstraintLayout vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.vTeaserReactions;
      TeaserReactionsView vTeaserReactions = ViewBindings.findChildViewById(rootView, id);
      if (vTeaserReactions == null) {
        break missingId;
      }

      return new BlockParagraphBinding((LinearLayout) rootView, rootContainer, tvCommentCount, tvDetail, vCommentCountLayout, vDetail, vTeaserReactions);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
