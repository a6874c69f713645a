package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment;

/**
 * LoginVerifyOtpHiltBase casts its generated component to this type before injecting.
 */
public interface LoginVerifyOtpInjector {
    void injectLoginVerifyOtp(LoginVerifyOTPFragment loginVerifyOTPFragment);
}
