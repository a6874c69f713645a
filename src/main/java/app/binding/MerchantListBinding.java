/*
 * Binds view_merchant_list, a CardView root holding one RecyclerView. inflate creates the tree and
 * hands it to bind, which looks up R.id.rvContainer and throws a NullPointerException naming that
 * id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_merchant_list.xml
 */
public final class MerchantListBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * Found under R.id.rvContainer, though the field is named recyclerContainer.
     */
    @NonNull
    public final RecyclerView recyclerContainer;

    private MerchantListBinding(@NonNull CardView rootView, @NonNull RecyclerView rvContainer) {
        this.rootView = rootView;
        this.recyclerContainer = rvContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MerchantListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_merchant_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvContainer;
            RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
            if (rvContainer != null) {
                // The cast requires the passed root to be a CardView; a different root type fails
                // with ClassCastException even when rvContainer exists.
                return new MerchantListBinding((CardView) rootView, rvContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
