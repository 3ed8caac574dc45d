/*
 * Dispatches no messages; the real service calls onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base, which can't be had here: the host's push
 * service creates the app's subclass (declared in the manifest) and hands it each message.
 */
public abstract class FirebaseMessagingService extends Service {
    /** Called with each message pushed to this phone. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
