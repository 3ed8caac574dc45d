/*
 * Sets up Config when the service is created, then passes the data field "frame" of each pushed
 * message on; a message without it is ignored.
 */
package com.belsario.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The push service hands each pushed message here; its `frame` is shown as a live alert frame would be. */
class PushMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        Config.init(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        message.data["frame"]?.let { SingleArgAction(1, it).invoke() }
    }
}
