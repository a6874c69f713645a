/*
 * Binds R.layout.view_location_category, a layout that is a single TextView, so the root itself is
 * returned both from getRoot and as vTitle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class ViewLocationCategoryBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * The same object as rootView; the field name differs from the constructor parameter that
     * fills it.
     */
    public final TextView vTitle;

    private ViewLocationCategoryBinding(TextView rootView, TextView locationCategoryText) {
        this.rootView = rootView;
        this.vTitle = locationCategoryText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewLocationCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_location_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLocationCategoryBinding bind(View rootView) {
        // This explicit test gives a null root a named NullPointerException, since there is no
        // child lookup that could fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView locationCategoryText = (TextView) rootView;

        return new ViewLocationCategoryBinding((TextView) rootView, locationCategoryText);
    }
}
