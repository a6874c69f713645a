/*
 * Binds the text-to-speech player layout. Its ConstraintLayout root holds close, play and
 * previous-block image views, a teaser photo, a teaser title and a photo container. inflate
 * creates the tree detached and hands it to bind. bind resolves the six children in order and
 * throws on the first absent one. The root is exposed twice, through getRoot() and through the
 * container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

public final class TextToSpeechPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from R.id.btnPlay. The constructor and bind call the same view playButton.
   */
  @NonNull
  public final ImageView btnPlay;

  /**
   * Filled from R.id.btnReadPreviousBlock.
   */
  @NonNull
  public final ImageView previousBlockButton;

  @NonNull
  public final ImageLoaderView teaserPhoto;

  @NonNull
  public final TextView teaserTitle;

  @NonNull
  public final BditRoundedCornerView photoContainer;

  /**
   * Same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  private TextToSpeechPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView playButton,
      @NonNull ImageView previousBlockButton, @NonNull ImageLoaderView teaserPhoto,
      @NonNull TextView teaserTitle, @NonNull BditRoundedCornerView photoContainer,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.btnPlay = playButton;
    this.previousBlockButton = previousBlockButton;
    this.teaserPhoto = teaserPhoto;
    this.teaserTitle = teaserTitle;
    this.photoContainer = photoContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToSpeechPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_to_speech_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextToSpeechPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is btnClose, btnPlay, btnReadPreviousBlock, imvTeaserPhoto, tvTeaserTitle,
      // vPhotoContainer. With the first three present and imvTeaserPhoto absent, the block is left
      // with id set to that photo's id. The title and container are then never looked up.
      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btnReadPreviousBlock;
      ImageView previousBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (previousBlockButton == null) {
        break missingId;
      }

      id = R.id.imvTeaserPhoto;
      // findChildViewById is generic, so the found view is cast on assignment. A view of another
      // type under this id throws ClassCastException here instead of reaching the missing-view
      // path.
      ImageLoaderView teaserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (teaserPhoto == null) {
        break missingId;
      }

      id = R.id.tvTeaserTitle;
      TextView teaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaserTitle == null) {
        break missingId;
      }

      id = R.id.vPhotoContainer;
      BditRoundedCornerView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new TextToSpeechPlayerBinding((ConstraintLayout) rootView, closeButton, playButton,
          previousBlockButton, teaserPhoto, teaserTitle, photoContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
