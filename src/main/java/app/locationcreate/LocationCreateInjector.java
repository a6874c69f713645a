/*
 * Static setters that assign a remote config repository and an error dispatcher directly into
 * LocationCreateActivity fields, one dependency per method.
 */
package app.locationcreate;

import com.meltatra.longtunman.feature.locationCreate.activity.LocationCreateActivity;

import app.auth.flow.ErrorDispatcher;

import app.config5.RemoteConfigRepository;

public abstract class LocationCreateInjector {

    public static void injectPresenter(LocationCreateActivity context, RemoteConfigRepository config) {
        context.appConfigProvider= config;
    }

    public static void injectAdapter(LocationCreateActivity context, ErrorDispatcher adapter) {
        context.errorDialog=adapter;

    }
}
