/*
 * Implemented by the component that LoginPhoneHiltBase casts to when injecting its fragment.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment;

public interface LoginPhoneFragmentInjector {
    void injectLoginPhone(LoginPhoneFragment loginPhoneFragment);
}
