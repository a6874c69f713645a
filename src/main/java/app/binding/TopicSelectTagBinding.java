/*
 * Binds view_topic_select_tag: a LinearLayout root with two LinearLayouts, one for the selected
 * state and one for the unselected state, plus a TopicView. bind requires all three and reports
 * the first missing one in the order ivTopicSelected, ivTopicUnSelect, vTopic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.view.TopicView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicSelectTagBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Looked up by the IDs ivTopicSelected and ivTopicUnSelect and typed as LinearLayout.
     */
    public final LinearLayout topicSelected;

    public final LinearLayout topicUnselected;

    public final TopicView topic;

    private TopicSelectTagBinding(LinearLayout rootView,
            LinearLayout topicSelected, LinearLayout topicUnselected,
            TopicView topic) {
        this.root = rootView;
        this.topicSelected = topicSelected;
        this.topicUnselected = topicUnselected;
        this.topic = topic;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TopicSelectTagBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not the parent; the root is added to the parent by hand when
        // attaching is requested.
        View root = inflater.inflate(R.layout.view_topic_select_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopicSelectTagBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // id is reassigned before each lookup. A null result breaks out, so the code after the
        // block names that ID.
        missingId: {
            id = R.id.ivTopicSelected;
            LinearLayout topicSelected = ViewBindings.findChildViewById(rootView, id);
            if (topicSelected == null) {
                break missingId;
            }

            id = R.id.ivTopicUnSelect;
            LinearLayout topicUnselected = ViewBindings.findChildViewById(rootView, id);
            if (topicUnselected == null) {
                break missingId;
            }

            id = R.id.vTopic;
            TopicView topic = ViewBindings.findChildViewById(rootView, id);
            if (topic == null) {
                break missingId;
            }

            // Built only when all three views exist, and the root itself must be a LinearLayout.
            return new TopicSelectTagBinding((LinearLayout) rootView, topicSelected,
                    topicUnselected, topic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
