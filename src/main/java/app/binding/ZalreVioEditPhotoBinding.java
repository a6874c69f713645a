/*
 * Binds the topic log edit-photo layout: a ConstraintLayout holding a header, a description area,
 * previous and updated photo views, an arrow image, and update date and updater name texts.
 * inflate builds the tree and hands the root to bind. bind resolves seven children by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Every field is
 * final and set by the private constructor, which only bind calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalreVioEditPhotoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView arrowImage;

    /**
     * previousPhoto and updatePhoto share the TopicPreviewPhotoView type and differ only in the id
     * they were found under, ivPreviousPhoto and ivUpdatePhoto.
     */
    public final TopicPreviewPhotoView previousPhoto;

    public final TopicPreviewPhotoView updatePhoto;

    public final TextView updateDateText;

    /**
     * Field name tvUpdaterName and constructor parameter updaterNameText refer to the same view,
     * found under R.id.tvUpdaterName.
     */
    public final TextView tvUpdaterName;

    public final ConstraintLayout descriptionLayout;

    public final LinearLayout headerLayout;

    private ZalreVioEditPhotoBinding(ConstraintLayout rootView,
            ImageView arrowImage, TopicPreviewPhotoView previousPhoto,
            TopicPreviewPhotoView updatePhoto, TextView updateDateText,
            TextView updaterNameText, ConstraintLayout descriptionLayout,
            LinearLayout headerLayout) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.previousPhoto = previousPhoto;
        this.updatePhoto = updatePhoto;
        this.updateDateText = updateDateText;
        this.tvUpdaterName = updaterNameText;
        this.descriptionLayout = descriptionLayout;
        this.headerLayout = headerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZalreVioEditPhotoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachment happens through addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_topic_log_edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZalreVioEditPhotoBinding bind(View rootView) {
        int id;
        // Each null lookup breaks to the throw with id still set to that lookup's id, so when
        // vDesc and vHeader are both missing the message names vDesc, which is checked first.
        missingId: {
            id = R.id.ivArrow;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.ivPreviousPhoto;
            TopicPreviewPhotoView previousPhoto = (TopicPreviewPhotoView) ViewBindings.findChildViewById(rootView, id);
            if (previousPhoto == null) {
                break missingId;
            }

            id = R.id.ivUpdatePhoto;
            TopicPreviewPhotoView updatePhoto = (TopicPreviewPhotoView) ViewBindings.findChildViewById(rootView, id);
            if (updatePhoto == null) {
                break missingId;
            }

            id = R.id.tvUpdateDate;
            TextView updateDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateDateText == null) {
                break missingId;
            }

            id = R.id.tvUpdaterName;
            TextView updaterNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updaterNameText == null) {
                break missingId;
            }

            id = R.id.vDesc;
            ConstraintLayout descriptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.vHeader;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // All seven views were found; the root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new ZalreVioEditPhotoBinding((ConstraintLayout) rootView, arrowImage, previousPhoto,
                    updatePhoto, updateDateText, updaterNameText, descriptionLayout, headerLayout);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
