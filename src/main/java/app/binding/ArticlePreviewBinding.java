/*
 * Gives typed access to the views of the view_article_preview layout, so callers read them as
 * fields instead of looking them up by id. inflate builds the view tree and hands it to bind. bind
 * looks up eleven children in a fixed order, casts the root, and passes everything to the private
 * constructor. The first child that cannot be found stops the lookups and becomes a
 * NullPointerException naming its resource, so a binding object exists only when every child was
 * found.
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

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: every field is final and is set a single time by the private constructor,
 * which only bind calls.
 */
public final class ArticlePreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton btnLorveTo;

    public final ImageView ivAnswer;

    public final LinearLayout ivIcon;

    public final LinearLayout layoutDetail;

    public final TextView tvDescription;

    public final TextView tvTeaser;

    public final TextView txtDisplayName;

    public final View vAlpha;

    public final ConstraintLayout vArticleTeaser;

    public final LinearLayout vComingSoon;

    /**
     * Refers to the same object as rootView, not to a child; bind fills it by casting the root
     * instead of looking it up by id.
     */
    public final LinearLayout viewGroup;

    public final PreviewPhotoView viewPreviewImage;

    private ArticlePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnLorveTo,
            @NonNull ImageView ivAnswer, @NonNull LinearLayout ivIcon, @NonNull LinearLayout layoutDetail,
            @NonNull TextView tvDescription, @NonNull TextView tvTeaser, @NonNull TextView txtDisplayName,
            @NonNull View vAlpha, @NonNull ConstraintLayout vArticleTeaser, @NonNull LinearLayout vComingSoon,
            @NonNull LinearLayout viewGroup, @NonNull PreviewPhotoView viewPreviewImage) {
        this.rootView = rootView;
        this.btnLorveTo = btnLorveTo;
        this.ivAnswer = ivAnswer;
        this.ivIcon = ivIcon;
        this.layoutDetail = layoutDetail;
        this.tvDescription = tvDescription;
        this.tvTeaser = tvTeaser;
        this.txtDisplayName = txtDisplayName;
        this.vAlpha = vAlpha;
        this.vArticleTeaser = vArticleTeaser;
        this.vComingSoon = vComingSoon;
        this.viewGroup = viewGroup;
        this.viewPreviewImage = viewPreviewImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticlePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes root so the inflater can build layout params for the new view, but with
        // attachToRoot false so the view is not added yet; adding happens below only on request.
        View view = inflater.inflate(R.layout.view_article_preview, root, false);
        if (attachToRoot) {
            // root is @Nullable, but when attachToRoot is true it must be non-null, or this call
            // throws a NullPointerException.
            root.addView(view);
        }
        // Both creation paths end in bind, so an inflated layout that lacks a required child fails
        // the same way as binding an existing view.
        return bind(view);
    }

    @NonNull
    public static ArticlePreviewBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed. For example, if tvTeaser is absent, the five earlier lookups succeed and id is
        // R.id.tvTeaser.
        missingId: {
            id = R.id.btnLorveTo;
            ImageButton btnLorveTo = ViewBindings.findChildViewById(rootView, id);
            if (btnLorveTo == null) {
                break missingId;
            }

            id = R.id.ivAnswer;
            ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswer == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            LinearLayout ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layoutDetail;
            LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTeaser;
            TextView tvTeaser = ViewBindings.findChildViewById(rootView, id);
            if (tvTeaser == null) {
                break missingId;
            }

            id = R.id.txtDisplayName;
            TextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (txtDisplayName == null) {
                break missingId;
            }

            id = R.id.vAlpha;
            View vAlpha = ViewBindings.findChildViewById(rootView, id);
            if (vAlpha == null) {
                break missingId;
            }

            id = R.id.vArticleTeaser;
            ConstraintLayout vArticleTeaser = ViewBindings.findChildViewById(rootView, id);
            if (vArticleTeaser == null) {
                break missingId;
            }

            id = R.id.vComingSoon;
            LinearLayout vComingSoon = ViewBindings.findChildViewById(rootView, id);
            if (vComingSoon == null) {
                break missingId;
            }

            // This field is the root itself, cast to LinearLayout. A root of another type throws
            // ClassCastException here, before viewPreviewImage is checked.
            LinearLayout viewGroup = (LinearLayout) rootView;

            id = R.id.viewPreviewImage;
            PreviewPhotoView viewPreviewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewPreviewImage == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null, which is what keeps the
            // @NonNull fields true.
            return new ArticlePreviewBinding((LinearLayout) rootView, btnLorveTo, ivAnswer, ivIcon,
                    layoutDetail, tvDescription, tvTeaser, txtDisplayName, vAlpha, vArticleTeaser, vComingSoon,
                    viewGroup, viewPreviewImage);
        }
        // Converts the numeric id into its readable resource name so the exception message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
