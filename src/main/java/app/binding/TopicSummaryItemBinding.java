/*
 * Binds view_topic_summary_item, a LinearLayout root holding an image view and a TopicView.
 * inflate creates the tree from R.layout.view_topic_summary_item and passes it to bind, which
 * requires ivTopicUnSelect and then vTopic, building the binding only if both exist and otherwise
 * throwing a NullPointerException with the first absent id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.view.TopicView;

/**
 * A view binding class for the layout defined in view_topic_summary_item.xml
 */
public final class TopicSummaryItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopicUnSelect;

    @NonNull
    public final TopicView vTopic;

    private TopicSummaryItemBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView ivTopicUnSelect, @NonNull TopicView vTopic
    ) {
        this.rootView = rootView;
        this.ivTopicUnSelect = ivTopicUnSelect;
        this.vTopic = vTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicSummaryItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_topic_summary_item, parent, false);
        // A true attachToParent requires a non-null parent; inflating with attachToRoot false and
        // then adding keeps attaching under this flag alone.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicSummaryItemBinding bind(@NonNull View rootView) {
        // If ivTopicUnSelect is absent, id stays R.id.ivTopicUnSelect and vTopic is never
        // searched.
        int id;
        missingId:
        {
            id = R.id.ivTopicUnSelect;
            ImageView ivTopicUnSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicUnSelect != null) {
                id = R.id.vTopic;
                TopicView vTopic = ViewBindings.findChildViewById(rootView, id);
                if (vTopic != null) {
                    // The root is cast to LinearLayout, matching the type getRoot returns, so
                    // another root type fails with ClassCastException.
                    return new TopicSummaryItemBinding(
                            (LinearLayout) rootView, ivTopicUnSelect, vTopic
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
