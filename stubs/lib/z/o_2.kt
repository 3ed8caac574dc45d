// Adapter for the minified z.o_2: androidx.compose.foundation.lazy.LazyListScope; wraps the real scope (and is one).
package z

import androidx.compose.foundation.lazy.LazyListScope

class o_2(val scope: LazyListScope) : LazyListScope by scope
