/*
 * setPresenter assigns the given PhotoRepository to the activity's
 * currentPageSaveProfileWebRepository field, replacing any earlier value.
 */
package app.pageSetting.web;

import com.meltatra.longtunman.feature.pageSetting.web.activity.EditPageWebActivity;

import app.photo.data2.PhotoRepository;

public abstract class EditPageWebBinder {
    public static void setPresenter(EditPageWebActivity $this$setPresenter,
                                    PhotoRepository _this) {
        $this$setPresenter.currentPageSaveProfileWebRepository = _this;
    }
}
