/*
 * Binds view_search_community, a LinearLayout root holding a TopicView. The root is stored twice,
 * as root and as vRoot, both set from one cast. The topic view is the only child that must be
 * present.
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

public final class SearchCommunityBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout vRoot;

    public final TopicView topic;

    private SearchCommunityBinding2(LinearLayout rootView,
            LinearLayout container, TopicView topic) {
        this.root = rootView;
        this.vRoot = container;
        this.topic = topic;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SearchCommunityBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchCommunityBinding2 bind(View rootView) {
        // The cast runs before the lookup, so a wrong root type fails with ClassCastException even
        // when vTopic exists.
        LinearLayout container = (LinearLayout) rootView;

        TopicView topic = ViewBindings.findChildViewById(rootView, R.id.vTopic);
        if (topic == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.vTopic)));
        }

        // container fills both root and vRoot, so they are one object.
        return new SearchCommunityBinding2(container, container, topic);
    }
}
