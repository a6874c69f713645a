/*
 * Single-method contract for injecting dependencies into a FollowerUserActivity.
 */
package brinotix;

import com.meltatra.longtunman.feature.accountList.followerAccount.activity.FollowerUserActivity;

public interface FollowerUserInjector {
    void injectFollowerUser(FollowerUserActivity followerUserActivity);
}
