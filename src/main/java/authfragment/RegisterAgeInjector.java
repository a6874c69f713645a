/*
 * Implemented by the component RegisterAgeHiltBase casts to before injecting the fragment.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.RegisterAgeFragment;

public interface RegisterAgeInjector {
    void injectRegisterAge(RegisterAgeFragment registerAgeFragment);
}
