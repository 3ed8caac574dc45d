/*
 * Holds a view and an IntObjectMap of semantics nodes; the nodes are wrapped once in the
 * constructor and reached through getNodes. processEvents finishes at once with Unit.
 */
package translation;

import android.view.View;

import androidx.collection.IntObjectMap;

/**
 * The view-translation side of a Compose view: the view, and its current semantics nodes by id, which
 * TranslationHelper reads for translation requests and responses. processEvents is the manager's
 * event loop as TranslationContinuation resumes it; this app raises no events for it.
 */
public final class TranslationManager {
    public final View view;
    private final Nodes nodes;

    public TranslationManager(final View view, final IntObjectMap<?> nodes) {
        this.view = view;
        // The map is held, not copied, here, so later changes to it show through Nodes.
        this.nodes = new Nodes(nodes);
    }

    public Nodes getNodes() {
        return nodes;
    }

    public Object processEvents(final TranslationContinuation continuation) {
        // The continuation is neither stored nor resumed; the call returns Unit straight away.
        return kotlin.Unit.INSTANCE;
    }

    /** The nodes by semantics id; e = get. */
    public static final class Nodes {
        private final IntObjectMap<?> map;

        Nodes(final IntObjectMap<?> map) {
            this.map = map;
        }

        public Object e(final int id) {
            // An id not in the map gives null.
            return map.get(id);
        }
    }
}
