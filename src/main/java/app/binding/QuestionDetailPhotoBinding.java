/*
 * Binds view_question_detail_photo, holding a photo view, a text view and a plain View behind the
 * text. inflate creates the tree from R.layout.view_question_detail_photo and passes it to bind,
 * which finds tvText, vPhoto and vTextBackground in that order and builds the binding only when
 * all three are present. The first absent view stops the search, and its resource name goes into a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_question_detail_photo.xml
 */
public final class QuestionDetailPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final ImageLoaderView vPhoto;

    /**
     * Typed only as View, so callers get the base View API and the lookup accepts whatever view
     * carries this id.
     */
    @NonNull
    public final View vTextBackground;

    private QuestionDetailPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvText,
            @NonNull ImageLoaderView vPhoto,
            @NonNull View vTextBackground
    ) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.vPhoto = vPhoto;
        this.vTextBackground = vTextBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionDetailPhotoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_question_detail_photo, parent, false);
        // parent must be non-null here; the inflate call above only borrowed it for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionDetailPhotoBinding bind(@NonNull View rootView) {
        // Tracks the id being searched; if tvText and vPhoto exist but vTextBackground does not,
        // id ends as R.id.vTextBackground and the message carries its resource name.
        int id;
        missingId:
        {
            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText != null) {
                id = R.id.vPhoto;
                ImageLoaderView vPhoto = ViewBindings.findChildViewById(rootView, id);
                if (vPhoto != null) {
                    id = R.id.vTextBackground;
                    View vTextBackground = ViewBindings.findChildViewById(rootView, id);
                    if (vTextBackground != null) {
                        return new QuestionDetailPhotoBinding(
                                (ConstraintLayout) rootView, tvText, vPhoto, vTextBackground
                        );
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
