/*
 * Merges the section-header, error-dialog and install-view click listeners into one interface that
 * a single object can implement.
 */
package app.topic.callback;

import com.meltatra.longtunman.common.base.view.SectionHeaderView;
import app.base.ErrorDialog;

import ui.widget.InstallView;

public interface TopicSearchCallbacks extends SectionHeaderView.Listener,ErrorDialog.Listener, InstallView.ClickListener {

}
