// Adapter for the minified s3.v_2: kotlinx.coroutines.BuildersKt (withContext, launch).
package s3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object v_2 {
    suspend fun <T> u(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** scope.launch(context) { block } (start dropped: always default; mask 3 defaults context and start). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun n(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}
