/*
 * Merges the section-header, error-dialog and empty-template action listeners into one interface,
 * so a single object can serve all three.
 */
package app.topic.callback;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;
import app.base.ErrorDialog;

public interface EmptyTopicCallbacks extends SectionHeaderView.Listener,ErrorDialog.Listener, EmptyUITemplateView.ActionListener {

}
