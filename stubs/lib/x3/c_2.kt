// Adapter for the minified x3.c_2: kotlinx.coroutines.internal.ContextScope, the type of a remembered coroutine scope; wraps it.
package x3

import kotlinx.coroutines.CoroutineScope

class c_2(val scope: CoroutineScope) : CoroutineScope by scope
