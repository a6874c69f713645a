/*
 * Binds an already-inflated action-buttons layout whose root is a LinearLayout and exposes its two
 * buttons and two text views as typed final fields. This class offers bind but no inflate, so the
 * caller must inflate the view tree itself and pass in its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Alias of the root view; getRoot returns this same LinearLayout.
     */
    public final LinearLayout container;

    public final MaterialButton informationButton;

    public final MaterialButton warningButton;

    public final TextView content;

    public final TextView title;

    private ActionButtonsBinding(LinearLayout rootView, MaterialButton informationButton,
            MaterialButton warningButton, TextView content, TextView title, LinearLayout container) {
        this.rootView = rootView;
        this.informationButton = informationButton;
        this.warningButton = warningButton;
        this.content = content;
        this.title = title;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionButtonsBinding bind(View rootView) {
        // Each lookup overwrites id before searching, so on failure the exception names the view
        // that broke the chain; if only btnActionInformation exists, the message ends with
        // id/btnActionWarning.
        int id;
        missingId: {
            id = R.id.btnActionInformation;
            MaterialButton btnActionInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnActionInformation == null) {
                break missingId;
            }

            id = R.id.btnActionWarning;
            MaterialButton btnActionWarning = ViewBindings.findChildViewById(rootView, id);
            if (btnActionWarning == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of the wrong type
            // raises ClassCastException only when every required child is present.
            LinearLayout container = (LinearLayout) rootView;

            return new ActionButtonsBinding((LinearLayout) rootView, btnActionInformation, btnActionWarning, tvContent,
                    tvTitle, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
