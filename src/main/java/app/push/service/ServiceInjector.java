/*
 * Declares the inject operation for a MyFirebaseMessagingService; MessagingServiceBase reaches it
 * by casting its generated component.
 */
package app.push.service;

import com.meltatra.longtunman.feature.service.firebase.MyFirebaseMessagingService;

public interface ServiceInjector {
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
