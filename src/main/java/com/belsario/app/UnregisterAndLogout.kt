package com.belsario.app

// Blocking; the caller (logoutAndReset) runs it on the IO dispatcher.
internal fun unregisterAndLogout() { Push.unregisterBlocking(); Api.logout() }
