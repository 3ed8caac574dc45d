// Adapter for the minified f.a_2: androidx.activity.result.ActivityResult; wraps the real result.
package f

import androidx.activity.result.ActivityResult

class a_2(val result: ActivityResult)
