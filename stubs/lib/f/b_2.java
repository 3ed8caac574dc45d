// Adapter for the minified f.b_2: androidx.activity.result.ActivityResultCallback (g = onActivityResult).
package f;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void g(Object result);

    @Override
    default void onActivityResult(Object result) {
        g(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
