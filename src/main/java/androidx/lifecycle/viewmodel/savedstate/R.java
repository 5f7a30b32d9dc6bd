package androidx.lifecycle.viewmodel.savedstate;

/**
 * Stub R with a hardcoded view_tree_view_model_store_owner resource.
 */
public final class R {
    private R() {}

    /**
     * Stub R.id; only the specific resource used is defined, not the complete R id class.
     */
    public static final class id {
        private id() {}

        // Hardcoded to provide a deterministic value.
        public static final int view_tree_view_model_store_owner = 2131231600;
    }
}
