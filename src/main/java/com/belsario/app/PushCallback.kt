package com.belsario.app

/** Takes what the push service's task hands back (the token) to [block]. */
class PushCallback(val block: (String) -> Any?)
