package app.main;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.stats.BackStackClearer;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.breath.BreathActivity;
import calm.meditation.mindfulness.ui.main.MainActivityViewModel;
import calm.meditation.mindfulness.ui.main.MainTab;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * activeFragment must start as the fragment currently shown, because the first tab switch hides
 * it.
 */
public final class NavigationTabSelector implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final androidx.appcompat.app.AppCompatActivity activity;
    public final FragmentManager fragmentManager;
    public final List<Fragment> fragments;
    public final BackStackClearer navigationRepository;
    public final Function0<Unit> selectionListener;

    public Fragment activeFragment;

    public NavigationTabSelector(
            final androidx.appcompat.app.AppCompatActivity activity,
            final FragmentManager supportFragmentManager,
            final Fragment active,
            final List<Fragment> fragmentsList,
            final BackStackClearer navigationRepository,
            final MainActivityViewModel viewModel,
            final Function0<Unit> selectionListener
    ) {
        this.activity = activity;
        this.fragmentManager = supportFragmentManager;
        this.activeFragment = active;
        this.fragments = fragmentsList;
        this.navigationRepository = navigationRepository;
        this.selectionListener = selectionListener;
    }

    /**
     * Handles bottom-navigation taps either by starting the breath activity or by switching
     * between already-added tab fragments. For any other item, the MainTab whose menu id matches
     * is found first, then the first listed fragment that is an instance of that tab's class.
     * activeFragment is hidden and the found fragment shown in one transaction, so every fragment
     * stays attached and keeps its state. After a switch the back stack is cleared, activeFragment
     * is updated, and selectionListener runs.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The breath item opens its own activity instead of switching tabs.
        if (menuItem.getItemId() == R.id.menu_breath) {
            activity.startActivity(
                    new Intent(activity, BreathActivity.class)
            );
            // Returning false keeps the breath item unselected, so the current tab stays
            // highlighted.
            return false;
        }

        MainTab[] tabs = MainTab.values();
        for (MainTab tab : tabs) {
            if (tab.getMenuId() == menuItem.getItemId()) {
                for (Fragment fragment : fragments) {
                    if (tab.getFragmentClass().isInstance(fragment)) {
                        fragmentManager.beginTransaction()
                                .hide(activeFragment).show(fragment)
                                .commit();

                        navigationRepository.clearBackStack();
                        // Must be updated after every switch, or the next tap would hide a
                        // fragment that is already hidden.
                        activeFragment = fragment;
                        selectionListener.invoke();
                        return true;
                    }
                }
                // Thrown when a tab matches the menu id but no fragment in the list is of its
                // class.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }

        // Thrown when no MainTab has the tapped item's id.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
