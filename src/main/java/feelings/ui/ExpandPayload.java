package feelings.ui;

/**
 * Payload to indicate a change to the expansion state.
 */
public final class ExpandPayload {
    /**
     * Holds the new expansion state, so a bind can animate the change instead of resetting the
     * row.
     */
    public final boolean expanded;

    public ExpandPayload(boolean expanded) {
        this.expanded = expanded;
    }

    public final boolean getExpanded() {
        return expanded;
    }
}
