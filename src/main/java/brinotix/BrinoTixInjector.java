package brinotix;

import com.meltatra.longtunman.feature.accountList.followerAccount.activity.BrinoTixActivity;

/**
 * Single-method injector for BrinoTixActivity; it declares no other members.
 */
public interface BrinoTixInjector {
    void injectBrinoTix(BrinoTixActivity brinoTixActivity);
}
