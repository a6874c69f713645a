/*
 * Combines listener binding, data binding, view watching and stat-target roles with accessors for
 * a ViewData, a DAO id and a listener.
 */
package dao;

import app.listener.ViewListenerBinder;
import app.stat3.StatTargetProvider;
import app.brarenix.DataBindable;
import app.brarenix.ViewData;
import app.brarenix.ViewWatchable;

public interface DaoDataHolder extends ViewListenerBinder, DataBindable, ViewWatchable, StatTargetProvider {
    ViewData getData();

    void setDaoId(String str);

    void setData(ViewData viewData);

    void setListener(Object obj);

    void updateData(String str, ViewData viewData);
}
