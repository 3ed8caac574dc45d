// Adapter for the minified z3.d_2: kotlinx.coroutines DefaultIoScheduler (h = Dispatchers.IO).
package z3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField val h: CoroutineDispatcher = Dispatchers.IO
}
