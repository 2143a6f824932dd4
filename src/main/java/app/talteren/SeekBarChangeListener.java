/*
 * Turns seek bar moves into volume changes for one item. User-driven progress is divided by 1000
 * and sent, together with the item's dto, to the adapter's volume listener.
 */
package app.talteren;

import android.widget.SeekBar;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

// Слушатель изменения значения SeekBar
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final TalteRenAdapter adapter;
    public final CalmDto dto;

    public SeekBarChangeListener(TalteRenAdapter adapter, CalmDto calm) {
        this.adapter = adapter;
        this.dto = calm;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes, such as setProgress during binding, are not forwarded. For
        // example, dragging to 640 sends 0.64.
        if (fromUser) {
            this.adapter.volumeChangedListener.invoke(this.dto, Float.valueOf(((float) progress) / ((float) 1000)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
