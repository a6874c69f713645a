/*
 * Binds the view_feed_page_profile_header_about layout to typed fields. It holds an expandable
 * about text, a created-date text, a telephone text, a web text and three LinearLayout rows.
 * inflate creates the layout and calls bind. bind resolves seven children by ID in a fixed order;
 * the first one not found ends the lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView;

public final class FeedPageProfileHeaderAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView tvAbout;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final SpannableTextView tvWeb;

  @NonNull
  public final LinearLayout vAboutLayout;

  @NonNull
  public final LinearLayout vTelLayout;

  @NonNull
  public final LinearLayout vWebLayout;

  private FeedPageProfileHeaderAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView tvAbout, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvTel, @NonNull SpannableTextView tvWeb,
      @NonNull LinearLayout vAboutLayout, @NonNull LinearLayout vTelLayout,
      @NonNull LinearLayout vWebLayout) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvCreatedDate = tvCreatedDate;
    this.tvTel = tvTel;
    this.tvWeb = tvWeb;
    this.vAboutLayout = vAboutLayout;
    this.vTelLayout = vTelLayout;
    this.vWebLayout = vWebLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPageProfileHeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent only lends
    // layout parameters, and addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.view_feed_page_profile_header_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPageProfileHeaderAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the first view not found,
    // and the remaining lookups never run.
    missingId: {
      id = R.id.tvAbout;
      // findChildViewById is generic, so a view of a different class under this ID passes the
      // lookup and fails with ClassCastException at this assignment.
      ExpandableTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      SpannableTextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.vAboutLayout;
      LinearLayout vAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAboutLayout == null) {
        break missingId;
      }

      id = R.id.vTelLayout;
      LinearLayout vTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTelLayout == null) {
        break missingId;
      }

      id = R.id.vWebLayout;
      LinearLayout vWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWebLayout == null) {
        break missingId;
      }

      // The root is cast here, after all seven children were found, so a wrong root type surfaces
      // as a ClassCastException only at this point.
      return new FeedPageProfileHeaderAboutBinding((LinearLayout) rootView, tvAbout, tvCreatedDate,
          tvTel, tvWeb, vAboutLayout, vTelLayout, vWebLayout);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
