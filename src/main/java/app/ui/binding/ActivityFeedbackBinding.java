/*
 * Wraps the feedback screen's inflated layout so callers reach its toolbar, add-note button, two
 * text inputs, dropdown text field and first question label through typed final fields. A caller
 * gets an instance from either inflate overload, which inflates the layout and hands the root to
 * bind, or by calling bind on a root it already holds. bind resolves thirteen child views by ID in
 * a fixed order and throws as soon as one is absent, so the layout must keep every one of those
 * IDs and a CoordinatorLayout root. Instances hold no other state and never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import calm.meditation.mindfulness.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the exact view passed to bind, cast to CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;

    public final MaterialButton addNoteButton;

    public final TextInputEditText emotionsEditText;

    public final TextInputEditText feelingsEditText;

    public final AutoCompleteTextView feelingsSpinner;

    public final TextView firstQuestionLabel;

    public final MaterialToolbar toolbar;

    /**
     * Receives every view bind resolved but keeps only seven in fields; the app bar, barrier, both
     * input layouts, scroll view and second question label are required by bind yet not stored
     * here.
     */
    public ActivityFeedbackBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
                                    Barrier barrier1, MaterialButton buttonAddNote,
                                    TextInputEditText emotionsEditText, TextInputEditText feelingsEditText,
                                    AutoCompleteTextView feelingsSpinner, TextInputLayout firstInputLayout,
                                    TextView firstQuestionLabel, NestedScrollView nestedScrollView,
                                    TextInputLayout secondInputLayout, TextView secondQuestionLabel,
                                    MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addNoteButton = buttonAddNote;
        this.emotionsEditText = emotionsEditText;
        this.feelingsEditText = feelingsEditText;
        this.feelingsSpinner = feelingsSpinner;
        this.firstQuestionLabel = firstQuestionLabel;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout parameters derived from a container, and
     * attaching it is left to the caller.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies layout
     * parameters; attaching is done separately when attachToParent is true, and true with a null
     * parent fails at addView with a NullPointerException.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so if bind throws for a missing view the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child by ID and builds the binding only if all thirteen are found;
     * otherwise it throws a NullPointerException naming the first missing ID.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // Every failed null check falls out of this labeled block to the error path below; id is
        // assigned before each lookup so that on exit it still holds the ID that was not found. If
        // the app bar and barrier exist but button_add_note does not, the block ends with id set
        // to R.id.button_add_note and later IDs are never checked.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.barrier1;
                Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
                if (barrier1 != null) {
                    id = R.id.button_add_note;
                    MaterialButton buttonAddNote = ViewBindings.findChildViewById(rootView, id);
                    if (buttonAddNote != null) {
                        id = R.id.emotions_edit_text;
                        TextInputEditText emotionsEditText = ViewBindings.findChildViewById(rootView, id);
                        if (emotionsEditText != null) {
                            id = R.id.feelings_edit_text;
                            TextInputEditText feelingsEditText = ViewBindings.findChildViewById(rootView, id);
                            if (feelingsEditText != null) {
                                id = R.id.feelings_spinner;
                                AutoCompleteTextView feelingsSpinner = ViewBindings.findChildViewById(rootView, id);
                                if (feelingsSpinner != null) {
                                    id = R.id.first_input_layout;
                                    TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (firstInputLayout != null) {
                                        id = R.id.first_question_label;
                                        TextView firstQuestionLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (firstQuestionLabel != null) {
                                            id = R.id.nestedScrollView;
                                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                            if (nestedScrollView != null) {
                                                id = R.id.second_input_layout;
                                                TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (secondInputLayout != null) {
                                                    id = R.id.second_question_label;
                                                    TextView secondQuestionLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondQuestionLabel != null) {
                                                        id = R.id.toolbar;
                                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // Reached only when every lookup succeeded; the cast
                                                            // still throws ClassCastException if the root is not
                                                            // a CoordinatorLayout.
                                                            return new ActivityFeedbackBinding((CoordinatorLayout) rootView, appBarLayout, barrier1, buttonAddNote, emotionsEditText, feelingsEditText, feelingsSpinner, firstInputLayout, firstQuestionLabel, nestedScrollView, secondInputLayout, secondQuestionLabel, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
