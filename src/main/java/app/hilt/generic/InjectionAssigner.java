/*
 * Static methods that each store one supplied dependency directly into a matching field of the
 * given SearchFragment, with no checks and no return value. The direct assignment requires those
 * fields to be visible from this package. A null argument is simply stored, and calling a method
 * again overwrites the earlier value.
 */
package app.hilt.generic;

import app.analytics2.LocationRepository;
import app.config5.RemoteConfigRepository;
import app.prefs.AppPreferences;
import app.question.QuestionRepository;
import app.repository.InvestSecurityBinding;
import app.repository.TopicManager;

import invest.search2.ApolloBooleanFetcher;

import location.LocationInfoProvider;

public abstract class InjectionAssigner {

  public static void assignAppConfigProvider(SearchFragment searchFragment, RemoteConfigRepository remoteConfigRepository) {
    searchFragment.appConfigProvider = remoteConfigRepository;
  }

  /**
   * The investRecentSearchSaveRepository field must accept an ApolloBooleanFetcher.
   */
  public static void assignInvestRecentSearchSaveRepository(SearchFragment searchFragment, ApolloBooleanFetcher booleanFetcher) {
    searchFragment.investRecentSearchSaveRepository = booleanFetcher;
  }

  public static void assignInvestSecurityManager(SearchFragment searchFragment, InvestSecurityBinding binding) {
    searchFragment.investSecurityManager = binding;
  }

  /**
   * The analyticsTracker field must accept a LocationInfoProvider, whatever its name suggests.
   */
  public static void assignAnalyticsTracker(SearchFragment searchFragment, LocationInfoProvider provider) {
    searchFragment.analyticsTracker = provider;
  }

  public static void assignLocationManager(SearchFragment searchFragment, LocationRepository locationRepository) {
    searchFragment.locationManager = locationRepository;
  }

  public static void assignQuestionManager(SearchFragment searchFragment, QuestionRepository questionRepository) {
    searchFragment.questionManager = questionRepository;
  }

  public static void assignCommonConfig(SearchFragment searchFragment, AppPreferences preferences) {
    searchFragment.commonConfig = preferences;
  }

  public static void assignTopicManager(SearchFragment searchFragment, TopicManager topicManager) {
    searchFragment.topicManager = topicManager;
  }

}
