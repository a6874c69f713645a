/*
 * Static setters that store injected dependencies in MainActivity fields, one setter per field.
 * Each method writes its argument unchanged and neither reads nor checks it, so call order is left
 * to the caller. The field a setter writes is given by its body, not by its name:
 * setViewModelFactory fills appStateManager, setNavigator fills currentUserConfigProvider,
 * setPreferences fills viewModel and setWebViewHelper fills urlPaths. Match setters to fields by
 * parameter type.
 */
package app.feature.main;

import com.branotix.util.webview.AppUrlBuilder;
import com.meltatra.longtunman.common.base.dialog.inAppGuidance.InAppGuidanceController;
import com.meltatra.longtunman.feature.main.activity.MainActivity;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;
import com.meltatra.longtunman.room.BditRoomDatabase;

import app.config6.DispatcherQueues;
import app.config5.RemoteConfigRepository;
import app.prompt.PromptGate;
import app.repository.NotificationRepository;

import energy.EnergyInfoDialog;

/**
 * Sets injected members of MainActivity.
 */
public abstract class MainActivityFieldSetters {
  
  public static void setViewModelFactory(MainActivity activity, DispatcherQueues ob) {
    activity.appStateManager = ob;
  }

  public static void setDatabase(MainActivity activity, BditRoomDatabase db) {
    activity.roomDatabase = db;
  }

  public static void setNavigator(MainActivity activity, PromptGate n) {
    activity.currentUserConfigProvider = n;
  }

  public static void setTracker(MainActivity activity, EnergyInfoDialog t) {
    activity.energyInfoDialog = t;
  }

  public static void setInAppGuidance(MainActivity activity, InAppGuidanceController g) {
    activity.inAppGuidanceDialog = g;
  }

  public static void setPreferences(MainActivity activity, NotificationRepository p) {
    activity.viewModel = p;
  }

  public static void setAnalytics(MainActivity activity, RemoteConfigRepository an) {
    activity.remoteConfigManager = an;
  }

  public static void setUploadService(MainActivity activity, UploadCoordinator u) {
    activity.uploadClient = u;
  }

  public static void setWebViewHelper(MainActivity activity, AppUrlBuilder w) {
    activity.urlPaths = w;
  }
}
