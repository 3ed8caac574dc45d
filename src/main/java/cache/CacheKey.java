/*
 * Immutable key pairing an owner with a name plus a fixed marker, whose hash is computed once in
 * the constructor and returned unchanged by hashCode, while equals passes the owner pair and the
 * name pair to e2.p_2.g.
 */
package cache;

import G.u_2;

import java.util.Arrays;

/**
 * Key made of an owner, a fixed marker and a name; its hash code is computed once.
 */
public final class CacheKey {
    public final u_2 owner;
    public final String name;

    public final int hash;

    public CacheKey(u_2 owner, String name) {
        super();
        final var objects = new Object[]{
                owner,
                e2.j_2.a,
                name,
        };
        this.owner = owner;
        this.name = name;

        // Arrays.hashCode folds the three elements in order, so reordering them would change every
        // hash.
        hash = Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) o;
        if (!e2.p_2.g(owner, cacheKey.owner)) {
            return false;
        }
        Object marker = e2.j_2.a;
        return e2.p_2.g(marker, marker) && e2.p_2.g(name, cacheKey.name);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
