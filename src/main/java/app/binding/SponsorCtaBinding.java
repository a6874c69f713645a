/*
 * Binds a layout that consists only of a MaterialButton, so the button is both the root and the
 * public buttonCTA field. inflate inflates view_sponsor_cta and calls bind, which checks for null
 * and casts without any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class SponsorCtaBinding implements ViewBinding {
    public final MaterialButton buttonCTA;
    private final MaterialButton rootView;

    private SponsorCtaBinding(MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = materialButton;
        this.buttonCTA = materialButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialButton getRoot() {
        return this.rootView;
    }

    public static SponsorCtaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_sponsor_cta, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SponsorCtaBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A view that is not a
        // MaterialButton throws ClassCastException on the cast below.
        if (view != null) {
            MaterialButton materialButton = (MaterialButton) view;
            return new SponsorCtaBinding(materialButton, materialButton);
        }
        throw new NullPointerException("rootView");
    }
}
