/*
 * Wraps a simple form text field layout in a holder: seven required children plus the root
 * LinearLayout, which is also exposed as layout. inflate builds the tree and delegates to bind.
 * bind checks the children in a fixed order and throws NullPointerException naming the first
 * missing id. Because the root cast happens partway through, a wrong root type can hide later
 * missing views.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormSimpleTextFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not every field name matches its id. editField is found by edtField, displayEnd by
     * vDisplayEnd and textLayout by vTextLayout, so search by the id when editing the layout XML.
     */
    @NonNull
    public final PrintableEditText editField;

    @NonNull
    public final TextView errField;

    @NonNull
    public final ImageView ivClear;

    /**
     * This is the root LinearLayout itself, the same object as rootView, not a nested child.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvFieldMaxChar;

    @NonNull
    public final LinearLayout displayEnd;

    @NonNull
    public final ConstraintLayout textLayout;

    @NonNull
    public final View vUnderLine;

    private FormSimpleTextFieldBinding(@NonNull LinearLayout rootView,
                                       @NonNull PrintableEditText editField, @NonNull TextView errorField, @NonNull ImageView clear,
                                       @NonNull LinearLayout layout, @NonNull TextView maxChar, @NonNull LinearLayout displayEnd,
                                       @NonNull ConstraintLayout textLayout, @NonNull View underline) {
        this.rootView = rootView;
        this.editField = editField;
        this.errField = errorField;
        this.ivClear = clear;
        this.layout = layout;
        this.tvFieldMaxChar = maxChar;
        this.displayEnd = displayEnd;
        this.textLayout = textLayout;
        this.vUnderLine = underline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormSimpleTextFieldBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching stays separate. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_form_simple_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormSimpleTextFieldBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it names the first view not
        // found.
        missingId: {
            id = R.id.edtField;
            // A view with id edtField that is not a PrintableEditText throws ClassCastException at
            // this assignment rather than breaking out.
            PrintableEditText editField = ViewBindings.findChildViewById(rootView, id);
            if (editField == null) {
                break missingId;
            }

            id = R.id.errField;
            TextView errorField = ViewBindings.findChildViewById(rootView, id);
            if (errorField == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            // The cast runs before the last four lookups. A root of another type throws
            // ClassCastException here even when tvFieldMaxChar or later views are also missing.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tvFieldMaxChar;
            TextView maxChar = ViewBindings.findChildViewById(rootView, id);
            if (maxChar == null) {
                break missingId;
            }

            id = R.id.vDisplayEnd;
            LinearLayout displayEnd = ViewBindings.findChildViewById(rootView, id);
            if (displayEnd == null) {
                break missingId;
            }

            id = R.id.vTextLayout;
            ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.vUnderLine;
            View underline = ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }

            return new FormSimpleTextFieldBinding((LinearLayout) rootView, editField, errorField,
                    clear, layout, maxChar, displayEnd, textLayout, underline);
        }
        // Converts the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
