/*
 * Binds a search item row, built from the view_trending_search_item layout, made up of a text
 * label and a rounded-corner icon view on a ConstraintLayout root. inflate creates the row,
 * optionally attaches it, then calls bind. bind casts the root, finds the two children by id, and
 * throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MelnoRenItemBinding implements ViewBinding {

private final ConstraintLayout rootView;


/**
 * Holds the same object as rootView; bind fills it by casting the root rather than by an id
 * lookup.
 */
public final ConstraintLayout searchItemLayout;


public final TextView tvSearchItem;


public final BditRoundedCornerView vIcon;

private MelnoRenItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView tvSearchItem, BditRoundedCornerView vIcon) {
        this.rootView = rootView;
        this.searchItemLayout = contentLayout;
        this.tvSearchItem = tvSearchItem;
        this.vIcon = vIcon;
        }

@Override
public ConstraintLayout getRoot() {
        return rootView;
        }

public static MelnoRenItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. addView below does the attach and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_trending_search_item, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static MelnoRenItemBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // before id is ever assigned.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

        return new MelnoRenItemBinding((ConstraintLayout) rootView, contentLayout, tvSearchItem, vIcon);
        }
        // id holds the last lookup. If tvSearchItem is found but vIcon is not, the message names
        // the vIcon resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
