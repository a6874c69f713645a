/*
 * Marker interface combining cover-photo tap, form text-field and install-view click listener
 * callbacks, so one implementer can serve all three.
 */
package app.form.bridge;

import com.meltatra.longtunman.common.form.view.FormTextField;

import app.cover.view.CoverPhotoView;

import ui.widget.InstallView;

public interface FormViewBridge extends CoverPhotoView.CoverTapListener,
        FormTextField.FieldListener, InstallView.ClickListener {
}
