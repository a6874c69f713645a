/*
 * Binds the series header layout: a ConstraintLayout holding a bookmark toggle, a cover image,
 * title, episode, introduction and description texts, the article-type view, and a description
 * area with its Barrier. Its inflate takes an explicit parent and passes the new root to bind.
 * bind checks nine child ids in order and throws on the first one missing. The root is exposed
 * twice, through getRoot and through the layout field, and both point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.view.SeriesArticleTypesView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeriesHeaderBinding implements ViewBinding {
    /**
     * Same object as layout; kept private and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ToggleButton bookmarkButton;

    /**
     * A Barrier is a ConstraintLayout helper that positions other views; it is still a required
     * view here, so removing it from the layout makes bind throw.
     */
    public final Barrier descriptionBarrier;

    public final ImageLoaderView coverPhoto;

    public final TextView episodeText;

    public final TextView descriptionText;

    public final TextView introductionText;

    public final TextView titleText;

    public final ConstraintLayout descriptionLayout;

    public final SeriesArticleTypesView articleTypesView;

    /**
     * Public alias of the root; bind passes the one cast view for both this field and rootView, so
     * the two never differ.
     */
    public final ConstraintLayout layout;

    private SeriesHeaderBinding(
            ConstraintLayout rootView,
            ToggleButton bookmarkButton,
            Barrier descriptionBarrier,
            ImageLoaderView coverPhoto,
            TextView episodeText,
            TextView descriptionText,
            TextView introductionText,
            TextView titleText,
            ConstraintLayout descriptionLayout,
            SeriesArticleTypesView articleTypesView,
            ConstraintLayout layout) {
        this.rootView = rootView;
        this.bookmarkButton = bookmarkButton;
        this.descriptionBarrier = descriptionBarrier;
        this.coverPhoto = coverPhoto;
        this.episodeText = episodeText;
        this.descriptionText = descriptionText;
        this.introductionText = introductionText;
        this.titleText = titleText;
        this.descriptionLayout = descriptionLayout;
        this.articleTypesView = articleTypesView;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SeriesHeaderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // when attachToParent is false, parent may be null.
        View root = inflater.inflate(R.layout.view_series_header, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeriesHeaderBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the constructor and reaches the throw with id left at
        // the failed lookup; a missing tvSeriesTitle is reported even if vSeriesArticleType is
        // also missing, because the title is checked first.
        missingId: {
            id = R.id.btnBookmark;
            ToggleButton bookmarkButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkButton == null) {
                break missingId;
            }

            id = R.id.descriptionBarrier;
            Barrier descriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (descriptionBarrier == null) {
                break missingId;
            }

            id = R.id.imvSeriesCoverPhoto;
            ImageLoaderView coverPhoto = (ImageLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (coverPhoto == null) {
                break missingId;
            }

            id = R.id.tvEpisode;
            TextView episodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (episodeText == null) {
                break missingId;
            }

            id = R.id.tvSeriesDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvSeriesIntroduction;
            TextView introductionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (introductionText == null) {
                break missingId;
            }

            id = R.id.tvSeriesTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vDescriptionLayout;
            ConstraintLayout descriptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.vSeriesArticleType;
            SeriesArticleTypesView articleTypesView = (SeriesArticleTypesView) ViewBindings.findChildViewById(rootView, id);
            if (articleTypesView == null) {
                break missingId;
            }

            // The root itself is not looked up by id; it is cast once and reused for both root
            // parameters, and the cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new SeriesHeaderBinding(layout, bookmarkButton, descriptionBarrier, coverPhoto,
                    episodeText, descriptionText, introductionText, titleText, descriptionLayout,
                    articleTypesView, layout);
        }
        // getResourceName yields the id's full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
