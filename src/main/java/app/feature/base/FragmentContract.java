/*
 * Merges three photo UI listener interfaces into one type, adding no methods.
 */
package app.feature.base;

import app.photo.ui.AddImageView;
import app.photo.ui.PhotoPreviewLayout;
import app.photo.ui.PhotoView2;

public interface FragmentContract extends PhotoPreviewLayout.PreviewListener, AddImageView.Listener, PhotoView2.Listener {
}
