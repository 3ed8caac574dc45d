// Adapter for the minified s3.t_2: kotlinx.coroutines.CoroutineScope.
package s3

typealias t_2 = kotlinx.coroutines.CoroutineScope
