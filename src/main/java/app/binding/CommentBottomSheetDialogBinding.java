/*
 * Binds the comment bottom sheet layout: back and close buttons, a title, and a FrameLayout
 * container, all inside a LinearLayout root. inflate creates
 * R.layout.view_comment_bottom_sheet_dialog and passes the root to bind. bind resolves the four
 * children in the order btnBack, btnClose, fragment, tvTitle and stops at the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentBottomSheetDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnBack;

    public final MaterialButton btnClose;

    /**
     * Plain FrameLayout found under R.id.fragment; this binding only exposes it and adds no
     * content to it.
     */
    public final FrameLayout fragment;

    public final TextView title;

    /**
     * Arguments are positional: bind passes btnBack, btnClose, fragment and tvTitle in this same
     * order, so both sides must change together.
     */
    private CommentBottomSheetDialogBinding(LinearLayout rootView, MaterialButton backButton,
            MaterialButton closeButton, FrameLayout fragment, TextView title) {
        this.rootView = rootView;
        this.btnBack = backButton;
        this.btnClose = closeButton;
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommentBottomSheetDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_comment_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommentBottomSheetDialogBinding bind(View rootView) {
        // If btnBack and btnClose are found but fragment is not, id still holds R.id.fragment when
        // the block is left, so the message ends with id/fragment.
        int id;
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CommentBottomSheetDialogBinding((LinearLayout) rootView, btnBack, btnClose, fragment, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
