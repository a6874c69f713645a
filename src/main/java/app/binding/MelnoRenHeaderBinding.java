/*
 * Binds a LinearLayout header row with one required TextView. inflate inflates
 * view_trending_search_header and calls bind, which looks up the text view. bind either builds the
 * binding or throws a NullPointerException naming the tvHeader id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MelnoRenHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvHeader;

    private MelnoRenHeaderBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvHeader = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MelnoRenHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_trending_search_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MelnoRenHeaderBinding bind(View view) {
        // With only one child to find, no tracking variable is needed: the error path below names
        // R.id.tvHeader directly as the missing id.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
        if (textView != null) {
            return new MelnoRenHeaderBinding((LinearLayout) view, textView);
        }
        String resourceName = view.getResources().getResourceName(R.id.tvHeader);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
