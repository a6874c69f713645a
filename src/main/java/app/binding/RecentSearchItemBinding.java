/*
 * Binds view_recent_search_item, a ConstraintLayout root with a cancel image, a text view and a
 * rounded-corner icon view. inflate creates and optionally attaches the tree before calling bind.
 * bind looks up three children, takes one more field from the root itself, and fails with a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentSearchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ConstraintLayout searchItemLayout;

    @NonNull
    public final TextView searchItemText;

    @NonNull
    public final BditRoundedCornerView vIcon;

    private RecentSearchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnCancel, @NonNull ConstraintLayout vContent,
            @NonNull TextView tvSearchItem, @NonNull BditRoundedCornerView vIcon) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        // searchItemLayout is the root view itself, not a child; bind fills it by casting
        // rootView.
        this.searchItemLayout = vContent;
        // searchItemText holds the child with id tvSearchItem.
        this.searchItemText = tvSearchItem;
        this.vIcon = vIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Detached inflation; root must be non-null when attachToRoot is true, because it is then
        // attached by hand.
        View view = inflater.inflate(R.layout.view_recent_search_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecentSearchItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Cast rather than looked up, so a root of another type throws ClassCastException
            // here, after btnCancel is found but before tvSearchItem is checked.
            ConstraintLayout vContent = (ConstraintLayout) rootView;

            id = R.id.tvSearchItem;
            TextView tvSearchItem = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchItem == null) {
                break missingId;
            }

            id = R.id.vIcon;
            BditRoundedCornerView vIcon = ViewBindings.findChildViewById(rootView, id);
            if (vIcon == null) {
                break missingId;
            }

            // rootView is passed as both the root and searchItemLayout, so the two refer to the
            // same object.
            return new RecentSearchItemBinding((ConstraintLayout) rootView, btnCancel, vContent,
                    tvSearchItem, vIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
