/*
 * Binds view_search_location_item, a LinearLayout root with one MaterialButton under
 * R.id.btnSearchLocation. inflate creates the tree and delegates to bind, which returns the
 * binding when the button is found and otherwise throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_search_location_item.xml
 */
public final class SearchLocationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSearchLocation;

    private SearchLocationItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSearchLocation) {
        this.rootView = rootView;
        this.btnSearchLocation = btnSearchLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchLocationItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets this method decide about attaching; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_search_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchLocationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSearchLocation;
            MaterialButton btnSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchLocation != null) {
                return new SearchLocationItemBinding((LinearLayout) rootView, btnSearchLocation);
            }
        }
        // Only one lookup exists, so reaching here means btnSearchLocation was not found and id
        // still holds its value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
