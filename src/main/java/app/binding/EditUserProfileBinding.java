/*
 * Holds typed references to the views of the edit-user-profile layout, so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind. bind looks up each required
 * child by id and builds the binding only when every one is found; otherwise it throws, naming the
 * first missing id. The toolbar is an included layout, so it is wrapped in its own ToolbarBinding
 * rather than stored as a plain view. All fields are final and set once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.UserInfoRowView;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUserProfileBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of any other type fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final MaterialButton btnCopyProfileUrl;

    public final MaterialButton btnEditProfilePhoto;

    /**
     * Binding for the included toolbar layout; the toolbar's child views are reached through this
     * object, not through fields of this class.
     */
    public final ToolbarBinding toolbar;

    public final ProfilePhoto profilePhoto;

    public final TextView urlText;

    public final TextView titleText;

    public final UserInfoRowView vDateOfBirth;

    public final UserInfoRowView vDisplayName;

    public final UserInfoRowView vGender;

    public final UserInfoRowView vPrivateInformation;

    public final UserInfoRowView vUserName;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * of a built binding is null.
     */
    private EditUserProfileBinding(RelativeLayout rootView,
            MaterialButton copyUrlButton, MaterialButton editPhotoButton,
            ToolbarBinding toolbar, ProfilePhoto profilePhoto,
            TextView urlText, TextView titleText,
            UserInfoRowView dateOfBirthRow, UserInfoRowView displayNameRow,
            UserInfoRowView genderRow, UserInfoRowView privateInfoRow,
            UserInfoRowView userNameRow) {
        this.rootView = rootView;
        this.btnCopyProfileUrl = copyUrlButton;
        this.btnEditProfilePhoto = editPhotoButton;
        this.toolbar = toolbar;
        this.profilePhoto = profilePhoto;
        this.urlText = urlText;
        this.titleText = titleText;
        this.vDateOfBirth = dateOfBirthRow;
        this.vDisplayName = displayNameRow;
        this.vGender = genderRow;
        this.vPrivateInformation = privateInfoRow;
        this.vUserName = userNameRow;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static EditUserProfileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static EditUserProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from parent
        // without attaching it; attachment is done explicitly below, so bind always receives this
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_edit_user_profile, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditUserProfileBinding bind(View rootView) {
        // Declared outside the labeled block so the throw below can read the id of the lookup that
        // failed.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call; lookups run
        // in a fixed order, so when several views are missing the error names the first, for
        // example btnCopyProfileUrl before vUserName.
        missingId: {
            id = R.id.btnCopyProfileUrl;
            MaterialButton copyUrlButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (copyUrlButton == null) {
                break missingId;
            }

            id = R.id.btnEditProfilePhoto;
            MaterialButton editPhotoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (editPhotoButton == null) {
                break missingId;
            }

            // The toolbar is an include: its id is looked up as a plain View and then wrapped via
            // ToolbarBinding.bind.
            id = R.id.includeToolbar;
            View toolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (toolbar_ == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbar_);

            id = R.id.profilePhoto;
            ProfilePhoto profilePhoto = (ProfilePhoto) ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }

            id = R.id.tvProfileUrl;
            TextView urlText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (urlText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vDateOfBirth;
            UserInfoRowView dateOfBirthRow = (UserInfoRowView) ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthRow == null) {
                break missingId;
            }

            id = R.id.vDisplayName;
            UserInfoRowView displayNameRow = (UserInfoRowView) ViewBindings.findChildViewById(rootView, id);
            if (displayNameRow == null) {
                break missingId;
            }

            id = R.id.vGender;
            UserInfoRowView genderRow = (UserInfoRowView) ViewBindings.findChildViewById(rootView, id);
            if (genderRow == null) {
                break missingId;
            }

            id = R.id.vPrivateInformation;
            UserInfoRowView privateInfoRow = (UserInfoRowView) ViewBindings.findChildViewById(rootView, id);
            if (privateInfoRow == null) {
                break missingId;
            }

            id = R.id.vUserName;
            UserInfoRowView userNameRow = (UserInfoRowView) ViewBindings.findChildViewById(rootView, id);
            if (userNameRow == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new EditUserProfileBinding((RelativeLayout) rootView, copyUrlButton, editPhotoButton, toolbar, profilePhoto, urlText, titleText, dateOfBirthRow, displayNameRow, genderRow, privateInfoRow, userNameRow);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // tvTitle gives a message ending in id/tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
