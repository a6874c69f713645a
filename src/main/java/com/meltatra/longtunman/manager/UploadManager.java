/*
 * Declares an upload that returns a raw Observable for a photo list, a provider name and
 * GraphqlClient authorization data, plus getProviderName.
 */
package com.meltatra.longtunman.manager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.graphql4.GraphqlClient;

public interface UploadManager {
    Observable upload(List photos, String providerName, GraphqlClient.AuthorizationData apolloData);

    String getProviderName();
}
