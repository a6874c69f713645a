/*
 * Implemented by the component RegisterNameHiltBase casts to when injecting its fragment.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.RegisterNameFragment;

public interface RegisterNameInjector {
    void injectRegisterName(RegisterNameFragment registerNameFragment);
}
