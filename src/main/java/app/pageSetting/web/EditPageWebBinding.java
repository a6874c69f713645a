/*
 * Single-method contract that receives an EditPageWebActivity; implementations decide what to bind
 * on it.
 */
package app.pageSetting.web;

import com.meltatra.longtunman.feature.pageSetting.web.activity.EditPageWebActivity;

public interface EditPageWebBinding {
    void bindActivity(EditPageWebActivity activity);
}
