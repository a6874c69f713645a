/*
 * Static Dagger factory method that builds the BditAuthUtil binding from six collaborators. It
 * forwards them to AuthModule.INSTANCE.provideBditAuthUtil and returns the result only after a
 * non-null check.
 */
package app.auth.di;

import app.prefs.AppPreferences;

import app.graphql4.GraphqlClient;

import app.stat2.SinkManager;

import app.notifications.NotificationChannels;

import context.ContextProvider;

import com.branotix.core.authentication.BditAuthUtil;
import com.branotix.core.authentication.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthUtilProvider implements Factory<BditAuthUtil> {
  public static BditAuthUtil provideAuthUtil(CurrentUserProvider currentUserProvider,
      AppPreferences userInfo, GraphqlClient graphqlClient,
      SinkManager analyticsProvider, ContextProvider context,
      NotificationChannels notificationChannels) {
    // Arguments are forwarded unchanged and in declaration order; checkNotNullFromProvides throws
    // instead of returning null, so a null BditAuthUtil never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideBditAuthUtil(currentUserProvider, userInfo, graphqlClient, analyticsProvider, context, notificationChannels));
  }
}
