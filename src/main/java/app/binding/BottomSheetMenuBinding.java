/*
 * Wraps the bottom sheet menu layout in a holder of typed view references. inflate builds the view
 * tree and passes it to bind, and bind can also be called alone on a tree inflated elsewhere. bind
 * looks up the five children in a fixed order and stops at the first one that is missing, so a
 * holder exists only when every reference is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View vDividerLine;

    @NonNull
    public final LinearLayout vRoot;

    private BottomSheetMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView menu,
                                   @NonNull ImageView selected, @NonNull TextView subTitle, @NonNull TextView title,
                                   @NonNull View dividerLine, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.menu = menu;
        this.selected = selected;
        this.tvSubTitle = subTitle;
        this.title = title;
        this.vDividerLine = dividerLine;
        this.vRoot = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can build layout params
        // for the root, and attaching is done as a separate step. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_bottom_sheet_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id naming the
        // first view that was not found. For example, with both ivMenu and ivSelected absent, the
        // message names ivMenu.
        missingId: {
            id = R.id.ivMenu;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. If a view with this id has another class, the assignment throws
            // ClassCastException instead of breaking out.
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vDividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // vRoot is the root itself and is not looked up, so it needs no null check. A root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout layout = (LinearLayout) rootView;

            return new BottomSheetMenuBinding((LinearLayout) rootView, menu, selected, subTitle,
                    title, dividerLine, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
