/*
 * Merges the EmptyUITemplateView and AccountCacheView action-listener contracts into one type.
 */
package app.account2;

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.view.user.AccountCacheView;

public interface AccountEmptyListener extends EmptyUITemplateView.ActionListener, AccountCacheView.ActionListener {
}
