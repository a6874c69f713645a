/*
 * Binds the author row of a question or topic feed item: profile and topic photos, name, dot,
 * location and time texts, join, subscribe and an extra image button, plus a layout barrier.
 * inflate creates the view from its layout and optionally adds it to the parent, then calls bind.
 * bind checks thirteen child ids one after another and builds the binding only when every one is
 * found. It also exposes the root a second time as vFeedQuestionTopicAuthor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedQuestionTopicAuthorBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper, but it carries an id and is looked up like any other
     * child, so removing it from the layout makes bind throw.
     */
    public final Barrier barrierEnd;

    public final ImageButton btnLorveTo;

    public final MaterialButton btnJoin;

    public final MaterialButton btnSubscribe;

    /**
     * Holds the same object as rootView, typed for direct use; it is not looked up by id.
     */
    public final ConstraintLayout vFeedQuestionTopicAuthor;

    public final TextView tvAuthorName;

    public final TextView tvDot;

    public final TextView tvDotAuthorName;

    public final TextView tvLocation;

    public final TextView tvTime;

    public final LinearLayout vNameAndDesc;

    public final PreviewPhotoView vProfilePhoto;

    public final TextView vTopicName;

    public final TopicPreviewPhotoView vTopicPhoto;

    /**
     * contentLayout comes after tvTime in the parameter list, unlike in the field order, and is
     * stored into vFeedQuestionTopicAuthor.
     */
    private FeedQuestionTopicAuthorBinding(
            ConstraintLayout rootView,
            Barrier barrierEnd,
            ImageButton btnLorveTo,
            MaterialButton btnJoin,
            MaterialButton btnSubscribe,
            TextView tvAuthorName,
            TextView tvDot,
            TextView tvDotAuthorName,
            TextView tvLocation,
            TextView tvTime,
            ConstraintLayout contentLayout,
            LinearLayout vNameAndDesc,
            PreviewPhotoView vProfilePhoto,
            TextView vTopicName,
            TopicPreviewPhotoView vTopicPhoto) {
        this.rootView = rootView;
        this.barrierEnd = barrierEnd;
        this.btnLorveTo = btnLorveTo;
        this.btnJoin = btnJoin;
        this.btnSubscribe = btnSubscribe;
        this.tvAuthorName = tvAuthorName;
        this.tvDot = tvDot;
        this.tvDotAuthorName = tvDotAuthorName;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.vFeedQuestionTopicAuthor = contentLayout;
        this.vNameAndDesc = vNameAndDesc;
        this.vProfilePhoto = vProfilePhoto;
        this.vTopicName = vTopicName;
        this.vTopicPhoto = vTopicPhoto;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FeedQuestionTopicAuthorBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params. Attaching is done
        // separately below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_feed_question_topic_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedQuestionTopicAuthorBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each null result jumps straight to the exception below. The remaining ids are not
        // searched, and only one missing child is ever reported.
        missingId: {
            id = R.id.barrierEnd;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }


            id = R.id.btnLorveTo;
            ImageButton btnLorveTo = ViewBindings.findChildViewById(rootView, id);
            if (btnLorveTo == null) {
                break missingId;
            }


            id = R.id.btnJoin;
            MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }


            id = R.id.btnSubscribe;
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }


            id = R.id.tvAuthorName;
            TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorName == null) {
                break missingId;
            }


            id = R.id.tvDot;
            TextView tvDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDot == null) {
                break missingId;
            }


            id = R.id.tvDotAuthorName;
            TextView tvDotAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDotAuthorName == null) {
                break missingId;
            }


            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }


            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Not a lookup, so id is left unchanged. A root of another type fails here with
            // ClassCastException rather than the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.vNameAndDesc;
            LinearLayout vNameAndDesc = ViewBindings.findChildViewById(rootView, id);
            if (vNameAndDesc == null) {
                break missingId;
            }


            id = R.id.vProfilePhoto;
            PreviewPhotoView vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (vProfilePhoto == null) {
                break missingId;
            }


            id = R.id.vTopicName;
            TextView vTopicName = ViewBindings.findChildViewById(rootView, id);
            if (vTopicName == null) {
                break missingId;
            }


            id = R.id.vTopicPhoto;
            TopicPreviewPhotoView vTopicPhoto = ViewBindings.findChildViewById(rootView, id);
            if (vTopicPhoto == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's parameter order. Swapping two children
            // of the same type, such as the TextViews, compiles but binds the wrong view.
            return new FeedQuestionTopicAuthorBinding((ConstraintLayout) rootView, barrierEnd,
                    btnLorveTo, btnJoin, btnSubscribe, tvAuthorName, tvDot, tvDotAuthorName,
                    tvLocation, tvTime, contentLayout, vNameAndDesc, vProfilePhoto, vTopicName,
                    vTopicPhoto);
        }
        // Reached only by a break, with id set to the failed lookup. If every child up to
        // vTopicName is found but vTopicPhoto is not, the message names the vTopicPhoto resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
