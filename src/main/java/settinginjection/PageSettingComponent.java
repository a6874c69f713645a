package settinginjection;

import com.meltatra.longtunman.feature.pageSetting.setting.PageSettingActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PageSettingComponent {
    void inject(PageSettingActivity target);
}
