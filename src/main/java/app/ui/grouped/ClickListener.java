/*
 * Single-method callback that hands an InternalDao.GroupPosition to its implementer.
 */
package app.ui.grouped;

import app.adapter3.InternalDao;

public interface ClickListener {
    void onItemClick(InternalDao.GroupPosition item);
}
