/*
 * Binds activity_topic_setting_info, exposing an edit-photo button, a photo preview, two info
 * rows, and two included layouts wrapped in their own bindings. The one-argument inflate forwards
 * with no parent; the three-argument form inflates R.layout.activity_topic_setting_info,
 * optionally attaches it, and calls bind. bind walks six ids in a fixed nesting, building
 * ProgressBarBinding and ToolbarBinding from their include roots as soon as each is found, and
 * constructs this object only after all six checks pass. The first failed lookup ends in a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;
import com.meltatra.longtunman.view.UserInfoRowView;

/**
 * A view binding class for the layout defined in activity_topic_setting_info.xml
 */
public final class TopicSettingInfoActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnEdiTopicPhoto;

    /**
     * Nested binding created by ProgressBarBinding.bind from the view under
     * R.id.includeProgressBar.
     */
    @NonNull
    public final ProgressBarBinding includeProgressBar;

    /**
     * Built from the view under R.id.includeToolbar; the field is named toolbar, not after the id.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final UserInfoRowView vIntroduction;

    @NonNull
    public final TopicPreviewPhotoView vPhoto;

    @NonNull
    public final UserInfoRowView vTopicName;

    private TopicSettingInfoActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnEdiTopicPhoto,
            @NonNull ProgressBarBinding includeProgressBar,
            @NonNull ToolbarBinding toolbar,
            @NonNull UserInfoRowView vIntroduction,
            @NonNull TopicPreviewPhotoView vPhoto,
            @NonNull UserInfoRowView vTopicName
    ) {
        this.rootView = rootView;
        this.btnEdiTopicPhoto = btnEdiTopicPhoto;
        this.includeProgressBar = includeProgressBar;
        this.toolbar = toolbar;
        this.vIntroduction = vIntroduction;
        this.vPhoto = vPhoto;
        this.vTopicName = vTopicName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicSettingInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from one and stays detached until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicSettingInfoActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_topic_setting_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicSettingInfoActivityBinding bind(@NonNull View rootView) {
        // Updated before each of the six lookups so the throw names the one that failed; e.g. with
        // the button, both includes and vIntroduction present but vPhoto absent, id ends as
        // R.id.vPhoto and vTopicName is never searched.
        int id;
        missingId:
        {
            id = R.id.btnEdiTopicPhoto;
            MaterialButton btnEdiTopicPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnEdiTopicPhoto != null) {
                id = R.id.includeProgressBar;
                View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (includeProgressBar != null) {
                    // The progress bar binding is built before the toolbar is looked up, so
                    // anything ProgressBarBinding.bind throws stops bind before the toolbar
                    // include is searched.
                    ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);
                    id = R.id.includeToolbar;
                    View includeToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (includeToolbar != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);
                        id = R.id.vIntroduction;
                        UserInfoRowView vIntroduction = ViewBindings.findChildViewById(rootView, id);
                        if (vIntroduction != null) {
                            id = R.id.vPhoto;
                            TopicPreviewPhotoView vPhoto = ViewBindings.findChildViewById(rootView, id);
                            if (vPhoto != null) {
                                id = R.id.vTopicName;
                                UserInfoRowView vTopicName = ViewBindings.findChildViewById(rootView, id);
                                if (vTopicName != null) {
                                    // vIntroduction and vTopicName share the type UserInfoRowView,
                                    // so swapping their arguments here would still compile but
                                    // bind each field to the other row.
                                    return new TopicSettingInfoActivityBinding(
                                            (RelativeLayout) rootView,
                                            btnEdiTopicPhoto,
                                            progressBar,
                                            toolbar,
                                            vIntroduction,
                                            vPhoto,
                                            vTopicName
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
