package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging, which can't be had here: it hands out a token for this
 * install (a new one after deleteToken) through a Play-services Task, as the real client does.
 * A message is pushed with send(data): it goes, on a thread of its own as the real service's
 * onMessageReceived runs, to the receiver the app set (Push.register sets it to Push.onPushText).
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;
    /** Takes a pushed message's data (the app's messaging service). */
    public volatile java.util.function.Consumer<String> receiver;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = "fcm-" + UUID.randomUUID();
        return Tasks.forResult(token);
    }

    /** Pushes a message with [data] to this phone, as the server's push would. */
    public Thread send(String data) {
        java.util.function.Consumer<String> r = receiver;
        Thread t = new Thread(() -> { if (r != null) r.accept(data); }, "fcm-message");
        t.start();
        return t;
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
