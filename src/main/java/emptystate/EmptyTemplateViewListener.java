/*
 * Adds no members, so implementers supply only EmptyUITemplateView.ActionListener's methods.
 */
package emptystate;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;

public interface EmptyTemplateViewListener extends EmptyUITemplateView.ActionListener {
}
