/*
 * Binds the view_activity_log_date layout, a LinearLayout root with a single date TextView.
 * inflate creates the view and passes its root to bind, which throws a NullPointerException naming
 * tvDate when that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class ViewActivityLogDateBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    private ViewActivityLogDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is only one required child, so the ID is used directly and no tracking variable is
     * needed for the error message. A root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ViewActivityLogDateBinding bind(@NonNull View rootView) {
        TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
        if (tvDate != null) {
            return new ViewActivityLogDateBinding((LinearLayout) rootView, tvDate);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.tvDate);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewActivityLogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only supplies layout params. The manual addView requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_activity_log_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
