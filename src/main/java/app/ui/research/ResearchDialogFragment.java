/*
 * Full-screen dialog showing the research prompt variant chosen by ResearchViewModel: image, title
 * and body come from the selected variant, and an impression is sent once the view is set up. The
 * back key and the feedback button send ResearchNotInterested and then dismiss. The link button
 * sends ResearchClickDownload only if the activity started, and it also dismisses. The binding
 * exists only between onCreateView and onDestroyView. The view model is resolved lazily from this
 * fragment's own store.
 */
package app.ui.research;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.AnalyticsEvent;
import app.ui.binding.FragmentResearchBinding;
import app.ui.insets.InsetsExtensions;
import app.ui.insets.InsetsHelper;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.ui.research.ResearchFragmentKt;
import calm.meditation.mindfulness.ui.research.ResearchViewModel;

import kotlin.Lazy;

import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;

import androidx.core.graphics.Insets;

public final class ResearchDialogFragment extends HiltBaseFragment {

    public FragmentResearchBinding binding;

    /**
     * Resolved on the first getViewModel call, not at construction; androidx refuses to hand out
     * view models from a fragment that is not attached.
     */
    public final Lazy viewModelDelegate;


    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window, where binding
     * is null.
     */
    public final FragmentResearchBinding getBinding() {
        FragmentResearchBinding currentBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    public final ResearchViewModel getViewModel() {
        return (ResearchViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the dialog draws no frame of its own around
        // the theme.
        this.setStyle(2, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        window = dialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, filling the screen.
            window.setLayout(-1, -1);
        }

        WindowManager.LayoutParams params;
        if (dialog.getWindow() == null) {
            params = null;
        } else {
            Window dialogWindow = dialog.getWindow();
            params = dialogWindow == null ? null : dialogWindow.getAttributes();
        }

        if (params != null) {
            // Takes effect because FLAG_DIM_BEHIND was added above.
            params.dimAmount = 0.45F;
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentResearchBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held and getBinding fails fast afterwards.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back key counts as declining: it logs ResearchNotInterested and dismisses.
        ResearchFragmentKt.attachBackKeyHandler(this, () -> {
            viewModelOf(ResearchDialogFragment.this).sendEvent(AnalyticsEvent.ResearchEvent.ResearchNotInterested.INSTANCE);
            ResearchDialogFragment.this.dismiss();
            return Boolean.TRUE;
        });
        NestedScrollView root = this.getBinding().getRoot();
        InsetsHelper.doOnApplyWindowInsets(
                root,
                (View insetsView, WindowInsetsCompat insetsCompat, Rect initialPadding) -> {
                    Insets systemBars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                    // initialPadding is ignored, so the system bar insets replace the root's
                    // padding instead of adding to it; for example, a top bar inset of 63 gives a
                    // top padding of exactly 63.
                    bindingOf(this).getRoot().setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return InsetsExtensions.consumeInsets(insetsCompat);
                });
        this.getBinding().feedbackButton.setOnClickListener(clicked -> onFeedbackClicked(this, clicked));

        this.getBinding().linkButton.setOnClickListener(clicked -> onLinkClicked(this, clicked));

        // The variant holds resource ids; the text ids are resolved with getString below.
        this.getBinding().image.setImageResource(this.getViewModel().getSelectedVariant().getImageRes());

        this.getBinding().title.setText(this.getString(this.getViewModel().getSelectedVariant().getTitleRes()));
        this.getBinding().description.setText(this.getString(this.getViewModel().getSelectedVariant().getBodyRes()));

        // Sent each time the view is created, so a recreated view sends another impression.
        this.getViewModel().sendImpression();
    }

    public ResearchDialogFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The store owner is this fragment, so the view model is scoped to this dialog, not its
        // activity. The factory and extras lambdas are read only when the view model is first
        // resolved, and the factory they give is Hilt's from HiltBaseFragment.
        this.viewModelDelegate = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResearchViewModel.class), new ViewModelStoreProvider(ownerProducer), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    }

    public static final FragmentResearchBinding bindingOf(ResearchDialogFragment fragment) {
        return fragment.getBinding();
    }

    public static final ResearchViewModel viewModelOf(ResearchDialogFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * The event is sent before the launch is tried. dismiss in finally runs whether or not
     * startActivity throws, for example ActivityNotFoundException when no app handles VIEW.
     */
    public static final void onFeedbackClicked(ResearchDialogFragment this$0, View it) {
        this$0.getViewModel().sendEvent(AnalyticsEvent.ResearchEvent.ResearchNotInterested.INSTANCE);

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=sf_link"));
            this$0.startActivity(intent);
        } catch (Exception e) {
            // Opening the link failed; the dialog is closed anyway.
        } finally {
            this$0.dismiss();
        }

    }

    /**
     * The event follows startActivity, so a failed launch skips ResearchClickDownload and only
     * dismisses.
     */
    public static final void onLinkClicked(ResearchDialogFragment this$0, View it) {

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this$0.getViewModel().getSelectedVariant().getClickUrl()));
            this$0.startActivity(intent);
            this$0.getViewModel().sendEvent(AnalyticsEvent.ResearchEvent.ResearchClickDownload.INSTANCE);
        } catch (Exception e) {
            // Opening the link failed; the dialog is closed anyway.
        } finally {
            this$0.dismiss();
        }

    }
}
