package com.meltatra.longtunman.manager;

import fi0.j_2;

import java.util.List;

import app.graphql4.GraphqlClient;

/**
 * Uploads photos under a provider name, authorized by the given GraphQL authorization data.
 */
public interface UploadManager {
    j_2 upload(List photos, String providerName, GraphqlClient.AuthorizationData apolloData);

    String getProviderName();
}
