// Adapter for the minified androidx.compose.ui.viewinterop.a_2: AndroidView_androidKt.AndroidView (update left default).
package androidx.compose.ui.viewinterop;


import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class a_2 {
    public static void b(Function1 factory, Modifier modifier, Object update, Composer composer, int changed) {
        // Ignores update, which AndroidView would run on the view.
        AndroidView_androidKt.AndroidView(factory, modifier, null, composer, changed, 4);
    }
}
