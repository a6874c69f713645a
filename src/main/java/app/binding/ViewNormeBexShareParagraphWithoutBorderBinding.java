/*
 * Binds the view_article_block_share_paragraph_without_border layout. Its LinearLayout root
 * doubles as the paragraph container, alongside a paragraph view and a rounded share container.
 * inflateWithParent inflates the layout and calls bind. bind requires the paragraph view and the
 * share container, and throws a NullPointerException naming the first one missing.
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

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithOutBorderView;

public final class ViewNormeBexShareParagraphWithoutBorderBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout vBlockParagraphWithoutBorderContainer;

    @NonNull
    public final NormeBexParagraphWithOutBorderView vBlockParagraphWithoutBorder;

    @NonNull
    public final BditRoundedCornerView vShareContainer;

    /**
     * The parameter order, paragraph view before container, differs from the field declaration
     * order. Arguments must follow the parameters, not the fields.
     */
    private ViewNormeBexShareParagraphWithoutBorderBinding(@NonNull LinearLayout rootView, @NonNull NormeBexParagraphWithOutBorderView vBlockParagraphWithoutBorder, @NonNull LinearLayout rootLayout, @NonNull BditRoundedCornerView vShareContainer) {
        this.rootView = rootView;
        this.vBlockParagraphWithoutBorder = vBlockParagraphWithoutBorder;
        this.vBlockParagraphWithoutBorderContainer = rootLayout;
        this.vShareContainer = vShareContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is cast to LinearLayout only after the paragraph view is found. A wrong root class
     * therefore throws ClassCastException at that point, not at the start.
     */
    @NonNull
    public static ViewNormeBexShareParagraphWithoutBorderBinding bind(@NonNull View rootView) {
        int id = R.id.vBlockParagraphWithoutBorder;
        NormeBexParagraphWithOutBorderView vBlockParagraphWithoutBorder = (NormeBexParagraphWithOutBorderView) ViewBindings.findChildViewById(rootView, id);
        if (vBlockParagraphWithoutBorder != null) {
            LinearLayout rootLayout = (LinearLayout) rootView;
            // The share container's ID is passed directly, so id still holds
            // vBlockParagraphWithoutBorder here. It is switched to vShareContainer only when this
            // lookup fails, so the exception names the share container.
            BditRoundedCornerView vShareContainer = (BditRoundedCornerView) ViewBindings.findChildViewById(rootView, R.id.vShareContainer);
            if (vShareContainer != null) {
                return new ViewNormeBexShareParagraphWithoutBorderBinding(rootLayout, vBlockParagraphWithoutBorder, rootLayout, vShareContainer);
            }
            id = R.id.vShareContainer;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewNormeBexShareParagraphWithoutBorderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view returns detached. It is attached manually when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_article_block_share_paragraph_without_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
