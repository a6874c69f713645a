/*
 * Turns the inflated video layout into typed fields for the player, the mute, share, replay and
 * picture-in-picture touch areas and the end-of-video layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and fails at once on the first
 * one absent. Since the constructor is private and bind passes only views it has found, every
 * field of a built instance refers to a real view.
 */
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
 * exposes the root itself as vVideoMain.
 */
public final class VideoBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that vVideoMain holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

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
  public final LinearLayout videoEndLayout;

  /**
   * The same ConstraintLayout instance as rootView, so a change made through either field affects
   * the one root view.
   */
  @NonNull
  public final ConstraintLayout vVideoMain;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private VideoBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton muteButton,
      @NonNull ImageView shareIcon, @NonNull TextView shareText, @NonNull StyledPlayerView vPlayer,
      @NonNull LinearLayout vReplay, @NonNull LinearLayout vShare, @NonNull LinearLayout vTouchableMute,
      @NonNull LinearLayout vTouchablePIP, @NonNull LinearLayout videoEndLayout,
      @NonNull ConstraintLayout vVideoMain) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.vPlayer = vPlayer;
    this.vReplay = vReplay;
    this.vShare = vShare;
    this.vTouchableMute = vTouchableMute;
    this.vTouchablePIP = vTouchablePIP;
    this.videoEndLayout = videoEndLayout;
    this.vVideoMain = vVideoMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; when attachToParent is true, parent must not be null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding2 bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break reports the first child missing, in the order
    // muteButton to videoEndLayout.
    missingId: {
      // The ids in the layout differ from the field names: ivMute feeds muteButton, ivShare
      // shareIcon, tvShare shareText and vVideoEnd videoEndLayout.
      id = R.id.ivMute;
      ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.vPlayer;
      StyledPlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      id = R.id.vReplay;
      LinearLayout vReplay = ViewBindings.findChildViewById(rootView, id);
      if (vReplay == null) {
        break missingId;
      }

      id = R.id.vShare;
      LinearLayout vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.vTouchableMute;
      LinearLayout vTouchableMute = ViewBindings.findChildViewById(rootView, id);
      if (vTouchableMute == null) {
        break missingId;
      }

      id = R.id.vTouchablePIP;
      LinearLayout vTouchablePIP = ViewBindings.findChildViewById(rootView, id);
      if (vTouchablePIP == null) {
        break missingId;
      }

      id = R.id.vVideoEnd;
      LinearLayout videoEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoEndLayout == null) {
        break missingId;
      }

      // The root view is also exposed as its own field.
      ConstraintLayout vVideoMain = (ConstraintLayout) rootView;

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout; both
      // root fields get the same cast view.
      return new VideoBinding2((ConstraintLayout) rootView, muteButton, shareIcon, shareText, vPlayer,
          vReplay, vShare, vTouchableMute, vTouchablePIP, videoEndLayout, vVideoMain);
    }
    // Reached only through a break, with id still holding the child that failed; getResourceName
    // turns that int into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
