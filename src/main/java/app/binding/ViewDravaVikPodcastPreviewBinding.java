/*
 * Binds R.layout.view_article_composer_podcast_preview, whose ConstraintLayout root holds
 * cover-image controls, a duration label, an ImageLoaderView thumbnail and an included layout
 * exposed as an UploadProgressBinding. bind walks eight ids in a fixed order. The included layout
 * is converted through UploadProgressBinding.bind as soon as it is found, so its own checks run
 * before the thumbnail is looked up. Any failure stops the walk, and the holder is built only when
 * every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDravaVikPodcastPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Comes from R.id.ivAddCover. Every field here is named differently from its id, so map fields
     * to views through bind rather than by name.
     */
    public final ImageView addCoverImage;

    public final ImageView insertCoverImage;

    public final ConstraintLayout addCoverLayout;

    public final TextView addCoverText;

    public final MaterialButton changeCoverButton;

    public final TextView durationText;

    /**
     * A nested binding, not a view; its root is the view found under R.id.vLoadingLayout.
     */
    public final UploadProgressBinding loadingLayout;

    public final ImageLoaderView thumbnail;

    private ViewDravaVikPodcastPreviewBinding(
            ConstraintLayout rootView, ImageView addCoverImage, ImageView insertCoverImage,
            ConstraintLayout addCoverLayout, TextView addCoverText,
            MaterialButton changeCoverButton, TextView durationText,
            UploadProgressBinding loadingLayout, ImageLoaderView thumbnail) {
        this.rootView = rootView;
        this.addCoverImage = addCoverImage;
        this.insertCoverImage = insertCoverImage;
        this.addCoverLayout = addCoverLayout;
        this.addCoverText = addCoverText;
        this.changeCoverButton = changeCoverButton;
        this.durationText = durationText;
        this.loadingLayout = loadingLayout;
        this.thumbnail = thumbnail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewDravaVikPodcastPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_article_composer_podcast_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDravaVikPodcastPreviewBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.ivAddCover;
            ImageView addCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (addCoverImage == null) {
                break missingId;
            }

            id = R.id.ivInsertCover;
            ImageView insertCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (insertCoverImage == null) {
                break missingId;
            }

            id = R.id.layoutAddCover;
            ConstraintLayout addCoverLayout = ViewBindings.findChildViewById(rootView, id);
            if (addCoverLayout == null) {
                break missingId;
            }

            id = R.id.tvAddCover;
            TextView addCoverText = ViewBindings.findChildViewById(rootView, id);
            if (addCoverText == null) {
                break missingId;
            }

            id = R.id.tvChangeCover;
            // The id R.id.tvChangeCover is read as a MaterialButton. The assignment casts the
            // generic lookup result, so a view of an unrelated class fails with
            // ClassCastException.
            MaterialButton changeCoverButton = ViewBindings.findChildViewById(rootView, id);
            if (changeCoverButton == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.vLoadingLayout;
            View vLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (vLoadingLayout == null) {
                break missingId;
            }
            // An exception from UploadProgressBinding.bind propagates out unchanged, so a failure
            // inside the included layout is reported before a missing vThumbnail.
            UploadProgressBinding binding_vLoadingLayout = UploadProgressBinding.bind(vLoadingLayout);

            id = R.id.vThumbnail;
            ImageLoaderView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast is reached only after all eight
            // lookups have passed.
            return new ViewDravaVikPodcastPreviewBinding((ConstraintLayout) rootView, addCoverImage,
                    insertCoverImage, addCoverLayout, addCoverText, changeCoverButton, durationText,
                    binding_vLoadingLayout, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
