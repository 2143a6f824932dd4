/*
 * Keeps a bottom-sheet card's corner radius and elevation tied to how far the sheet is open, and
 * publishes each sheet state to a shared flow. onSlide scales both values smoothly during a drag,
 * and onStateChanged sets exact values once the sheet settles. Nothing is attached by the
 * constructor, so addCallback must run before any callbacks arrive.
 */
package app.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.core.math.MathUtils;

public final class BottomSheetCardCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior<MaterialCardView> behavior;
    public final MaterialCardView card;
    public final float cornerRadius;
    public final float elevation;
    public final MutableStateFlow<Integer> sheetState;

    public BottomSheetCardCallback(
            BottomSheetBehavior<MaterialCardView> bottomSheetBehavior,
            MaterialCardView cardView,
            float cornerRadius,
            float elevation,
            MutableStateFlow<Integer> sheetStateLiveData
    ) {
        behavior = bottomSheetBehavior;
        card = cardView;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        sheetState = sheetStateLiveData;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Negative offsets (between collapsed and hidden) clamp to 0, keeping full radius and
        // elevation; for example, offset 0.25 with radius 16 gives 16 × 0.75 = 12.
        float progress = MathUtils.clamp(slideOffset, 0, 1);
        card.setRadius(cornerRadius * (1 - progress));
        card.setCardElevation(elevation * (1 - progress));
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Published before the switch, so collectors see every state, including dragging and
        // settling.
        sheetState.setValue(newState);

        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                card.setRadius(0);
                card.setCardElevation(0);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_HIDDEN:
                card.setRadius(cornerRadius);
                card.setCardElevation(elevation);
                break;
            default:
                // Other states keep the values set while sliding.
                break;
        }
    }

    public final void addCallback() {
        behavior.addBottomSheetCallback(this);
    }
}
