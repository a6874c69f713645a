/*
 * Binds a layout whose root view is itself the topic list, so both getRoot and menuList return
 * that same MenuHListView. inflate creates it from its layout resource and optionally attaches it,
 * then calls bind, which does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView;
import androidx.viewbinding.ViewBinding;

public final class QuestionDetailTopicListBinding implements ViewBinding {

    private final MenuHListView rootView;

    /**
     * Refers to the same object as rootView.
     */
    public final MenuHListView menuList;

    private QuestionDetailTopicListBinding(MenuHListView rootView,
                                           MenuHListView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    @Override
    public MenuHListView getRoot() {
        return rootView;
    }

    public static QuestionDetailTopicListBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. When attachToParent is true, the list
        // itself is added to the parent below.
        View root = inflater.inflate(R.layout.view_question_detail_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuestionDetailTopicListBinding bind(View rootView) {
        // With no child lookups there is no missing-id path, so a null root is rejected explicitly
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the topic list.
        MenuHListView menuList = (MenuHListView) rootView;

        // The cast throws ClassCastException if the root is not a MenuHListView.
        return new QuestionDetailTopicListBinding((MenuHListView) rootView, menuList);
    }
}
