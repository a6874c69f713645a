package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meltatra.longtunman.R;

/**
 * Binding for view_video. It has nine required children under a ConstraintLayout root, and it also
 * exposes the root itself as vVideoLayout.
 */
public final class VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivMute;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final StyledPlayerView vPlayer;

  @NonNull
  public final LinearLayout vReplay;

  @NonNull
  public final LinearLayout vShare;

  @NonNull
  public final LinearLayout vTouchableMute;

  @NonNull
  public final LinearLayout vTouchablePIP;

  @NonNull
  public final LinearLayout vVideoEnd;

  /**
   * The same instance as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout vVideoLayout;

  /**
   * Private, so only bind constructs this, and every argument has already been checked for null.
   */
  private VideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivMute,
      @NonNull ImageView ivShare, @NonNull TextView tvShare, @NonNull StyledPlayerView vPlayer,
      @NonNull LinearLayout vReplay, @NonNull LinearLayout vShare, @NonNull LinearLayout vTouchableMute,
      @NonNull LinearLayout vTouchablePIP, @NonNull LinearLayout vVideoEnd,
      @NonNull ConstraintLayout vVideoLayout) {
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.ivShare = ivShare;
    this.tvShare = tvShare;
    this.vPlayer = vPlayer;
    this.vReplay = vReplay;
    this.vShare = vShare;
    this.vTouchableMute = vTouchableMute;
    this.vTouchablePIP = vTouchablePIP;
    this.vVideoEnd = vVideoEnd;
    this.vVideoLayout = vVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach, so bind receives the new view rather than parent. attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break reports the first child missing, in the order
    // ivMute to vVideoEnd.
    missingId: {
      id = R.ResourceIds.ivMute;
      ImageButton ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.ResourceIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.ResourceIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.ResourceIds.vPlayer;
      StyledPlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      id = R.ResourceIds.vReplay;
      LinearLayout vReplay = ViewBindings.findChildViewById(rootView, id);
      if (vReplay == null) {
        break missingId;
      }

      id = R.ResourceIds.vShare;
      LinearLayout vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.ResourceIds.vTouchableMute;
      LinearLayout vTouchableMute = ViewBindings.findChildViewById(rootView, id);
      if (vTouchableMute == null) {
        break missingId;
      }

      id = R.ResourceIds.vTouchablePIP;
      LinearLayout vTouchablePIP = ViewBindings.findChildViewById(rootView, id);
      if (vTouchablePIP == null) {
        break missingId;
      }

      id = R.ResourceIds.vVideoEnd;
      LinearLayout vVideoEnd = ViewBindings.findChildViewById(rootView, id);
      if (vVideoEnd == null) {
        break missingId;
      }

      // The root view is also exposed as its own field.
      ConstraintLayout vVideoLayout = (ConstraintLayout) rootView;

      // Throws ClassCastException if the root is not a ConstraintLayout. The root itself is not
      // checked for an id, since findChildViewById never returns the root.
      return new VideoBinding((ConstraintLayout) rootView, ivMute, ivShare, tvShare, vPlayer,
          vReplay, vShare, vTouchableMute, vTouchablePIP, vVideoEnd, vVideoLayout);
    }
    // Reached only by a break. It resolves the id held at that point into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
