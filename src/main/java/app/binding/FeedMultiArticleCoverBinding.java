/*
 * Binds the view_feed_multi_article_cover layout: a ConstraintLayout root with two image views,
 * two text views and an inner ConstraintLayout. inflate creates the tree and optionally attaches
 * it, then calls bind. bind looks up the five children in order, stops at the first one missing,
 * and reports it by resource name in a NullPointerException.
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

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedMultiArticleCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArticleType;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvQuestionDeleted;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout vCover;

    private FeedMultiArticleCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArticleType, @NonNull ImageView ivPhoto,
            @NonNull TextView tvQuestionDeleted, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout vCover) {
        this.rootView = rootView;
        this.ivArticleType = ivArticleType;
        this.ivPhoto = ivPhoto;
        this.tvQuestionDeleted = tvQuestionDeleted;
        // titleText is filled from the child with id tvTitle.
        this.titleText = tvTitle;
        // vCover is a child found by id, a separate object from rootView even though both are
        // ConstraintLayouts.
        this.vCover = vCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedMultiArticleCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params here; attaching is done by hand below and needs a
        // non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_feed_multi_article_cover, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FeedMultiArticleCoverBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // Children are resolved in field order, so with ivPhoto missing, ivArticleType is found
        // first and the error names ivPhoto.
        missingId: {
            id = R.id.ivArticleType;
            ImageView ivArticleType = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleType == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tvQuestionDeleted;
            TextView tvQuestionDeleted = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionDeleted == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Found by id like the other children, unlike the root, which is cast further down.
            id = R.id.vCover;
            ConstraintLayout vCover = ViewBindings.findChildViewById(rootView, id);
            if (vCover == null) {
                break missingId;
            }

            // All five lookups returned non-null to get here; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new FeedMultiArticleCoverBinding((ConstraintLayout) rootView, ivArticleType,
                    ivPhoto, tvQuestionDeleted, tvTitle, vCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
