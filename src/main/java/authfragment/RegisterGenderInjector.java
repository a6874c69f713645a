package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.RegisterGenderFragment;

/**
 * Implemented by the component RegisterGenderHiltBase casts to when injecting its fragment.
 */
public interface RegisterGenderInjector {
    void injectRegisterGender(RegisterGenderFragment registerGenderFragment);
}
