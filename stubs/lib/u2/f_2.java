package u2;

import com.google.android.gms.tasks.OnSuccessListener;

/** Adapter: the minified name of the Tasks success listener; `d` is `onSuccess`. */
public interface f_2 extends OnSuccessListener<Object> {
    void d(Object result);

    @Override
    default void onSuccess(Object result) {
        d(result);
    }
}
