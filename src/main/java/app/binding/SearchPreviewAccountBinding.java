/*
 * Binds a search preview row that holds a single account view inside a LinearLayout root. inflate
 * creates the row from its layout, optionally attaches it, then calls bind. bind resolves the
 * account view by id and either returns the binding or throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.user.AccountCacheView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPreviewAccountBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AccountCacheView vAccount;

    private SearchPreviewAccountBinding(LinearLayout rootView,
                                        AccountCacheView vAccount) {
        this.rootView = rootView;
        this.vAccount = vAccount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchPreviewAccountBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The attach is done by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_search_preview_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchPreviewAccountBinding bind(View rootView) {
        // A missing required child is reported by its id.
        int id;
        missingId: {
            id = R.id.vAccount;
            // Searched beneath the root, not on the root itself. The result is assigned to
            // AccountCacheView, so a view of another type under this id throws ClassCastException.
            AccountCacheView vAccount = ViewBindings.findChildViewById(rootView, id);
            if (vAccount == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new SearchPreviewAccountBinding((LinearLayout) rootView, vAccount);
        }
        // With one lookup, a failure here always names the vAccount resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
