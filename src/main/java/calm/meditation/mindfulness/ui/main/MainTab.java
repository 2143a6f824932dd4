/*
 * Defines the main screen's four tabs, each tying a string key, a menu item id and the Fragment
 * class to show. all() returns them in the order MINDFULNESS, MEDITATION, SLEEP, FAVORITES.
 */
package calm.meditation.mindfulness.ui.main;

import androidx.fragment.app.Fragment;

import app.meditation.MainMeditationFragment;
import app.mindfulness.ui.MainMindfulnessFragment;
import app.ui.MainMusicFragment;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.ui.main.more.MainMoreFragment;

public enum MainTab {
    MINDFULNESS("mindfulness", R.id.menu_mindfulness, MainMindfulnessFragment.class),
    MEDITATION("meditation", R.id.menu_meditation, MainMeditationFragment.class),
    SLEEP("sleep", R.id.menu_music, MainMusicFragment.class),
    /**
     * The key and menu id here are "more" and menu_more, not names matching the constant.
     */
    FAVORITES("more", R.id.menu_more, MainMoreFragment.class);


    /**
     * Lowercase string per tab; it differs from the constant name for FAVORITES, so look tabs up
     * by this value rather than by name().
     */
    public final String key;


    /**
     * Menu resource id that identifies this tab's menu item.
     */
    public final int menuId;

    /**
     * Fragment type shown when this tab is active.
     */
    public final Class<? extends Fragment> fragmentClass;

    MainTab(String key, int menuId, Class<? extends Fragment> fragmentClass) {
        this.key = key;
        this.menuId = menuId;
        this.fragmentClass = fragmentClass;
    }

    public final Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getMenuId() {
        return this.menuId;
    }

    public static final MainTab[] all() {
        return new MainTab[]{MINDFULNESS, MEDITATION, SLEEP, FAVORITES};
    }

}
