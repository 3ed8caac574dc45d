package threads;

import java.util.WeakHashMap;

/**
 * Has no instance members. NONE is always null.
 */
public abstract class ThreadLocalHolder {
    public static final Object NONE = null;

    // The instances created here are not kept.
    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }
}
