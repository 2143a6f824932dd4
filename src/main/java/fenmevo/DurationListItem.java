/*
 * Models each row kind of the duration list as a subclass: a title holding an int, a selector
 * pairing a DurationOption with a selected flag, and a stateless picker row.
 */
package fenmevo;

import calm.meditation.mindfulness.ui.fenmevo.DurationOption;

/**
 * Rows of the session-length dialog: the title, one selector per {@link DurationOption}, or the
 * time pickers once "set up" is confirmed.
 */
public abstract class DurationListItem {
    /**
     * Private, so only the three nested classes can extend it and the set of row kinds is closed.
     */
    private DurationListItem() {
    }

    public static final class TitleItem extends DurationListItem {
        private final int titleRes;

        public TitleItem(int titleRes) {
            this.titleRes = titleRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    public static final class SelectorItem extends DurationListItem {
        private final DurationOption option;
        private final boolean selected;

        public SelectorItem(DurationOption option, boolean selected) {
            this.option = option;
            this.selected = selected;
        }

        public final DurationOption getOption() {
            return this.option;
        }

        public final boolean isSelected() {
            return this.selected;
        }
    }

    public static final class PickerItem extends DurationListItem {
        /**
         * Holds no state, so one shared instance serves every picker row.
         */
        public static final PickerItem INSTANCE = new PickerItem();

        private PickerItem() {
        }
    }
}
