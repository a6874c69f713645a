/*
 * Wraps the short audio feed item layout in a holder for its seven child views plus the root.
 * inflate builds the tree and delegates to bind. bind checks each required child in order and
 * throws NullPointerException naming the first missing id. Because the root cast sits partway
 * through the sequence, the order of lookups decides which error a malformed tree produces.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.sponsor.view.SponsorCTAView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedAudioShortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView playTime;

    @NonNull
    public final TextView teaser;

    /**
     * This is the root ConstraintLayout itself, the same object getRoot returns, not a nested
     * container.
     */
    @NonNull
    public final ConstraintLayout vFeedAudioShortContainer;

    @NonNull
    public final PreviewPhotoView previewPhoto;

    @NonNull
    public final SponsorCTAView vSponsorCTA;

    private FeedAudioShortBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                  @NonNull ImageView play, @NonNull ProgressBar progress, @NonNull TextView playTime,
                                  @NonNull TextView teaser, @NonNull ConstraintLayout layout,
                                  @NonNull PreviewPhotoView previewPhoto, @NonNull SponsorCTAView sponsorCta) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.play = play;
        this.progress = progress;
        this.playTime = playTime;
        this.teaser = teaser;
        this.vFeedAudioShortContainer = layout;
        this.previewPhoto = previewPhoto;
        this.vSponsorCTA = sponsorCta;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedAudioShortBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the root's layout params. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_feed_audio_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedAudioShortBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so the code after this block can report exactly which
        // view was missing. Only the first missing view is named.
        missingId: {
            id = R.id.barrier;
            // The Barrier is required like every other child. A view with this id that is not a
            // Barrier throws ClassCastException at the assignment.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.pbProgress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvPlayTime;
            TextView playTime = ViewBindings.findChildViewById(rootView, id);
            if (playTime == null) {
                break missingId;
            }

            id = R.id.tvTeaser;
            TextView teaser = ViewBindings.findChildViewById(rootView, id);
            if (teaser == null) {
                break missingId;
            }

            // The cast runs between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, before vPreviewPhoto and vSponsorCTA are checked, even if
            // those views are also missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.vPreviewPhoto;
            PreviewPhotoView previewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (previewPhoto == null) {
                break missingId;
            }

            id = R.id.vSponsorCTA;
            SponsorCTAView sponsorCta = ViewBindings.findChildViewById(rootView, id);
            if (sponsorCta == null) {
                break missingId;
            }

            // Every argument was checked above, which matches the @NonNull contract on the public
            // fields.
            return new FeedAudioShortBinding((ConstraintLayout) rootView, barrier, play, progress,
                    playTime, teaser, layout, previewPhoto, sponsorCta);
        }
        // getResourceName turns the numeric id into a readable package:type/entry string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
