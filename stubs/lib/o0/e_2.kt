// Adapter for the minified o0.e_2: androidx.compose.ui.graphics.vector.ImageVector; wraps the real vector.
package o0

import androidx.compose.ui.graphics.vector.ImageVector

class e_2(val vector: ImageVector)
