// Adapter for the minified z.a_2: androidx.compose.foundation.lazy.LazyItemScope; wraps the real scope (and is one).
package z

import androidx.compose.foundation.lazy.LazyItemScope

class a_2(val scope: LazyItemScope) : LazyItemScope by scope
