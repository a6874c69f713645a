/*
 * Single-method callback interface whose one method receives a UserFollowingAccountActivity
 * instance.
 */
package app.account.following;

import com.meltatra.longtunman.feature.accountList.followingAccount.activity.UserFollowingAccountActivity;

public interface FollowingAccountListener {
	void onAccountsShown(UserFollowingAccountActivity userFollowingAccountActivity);
}
