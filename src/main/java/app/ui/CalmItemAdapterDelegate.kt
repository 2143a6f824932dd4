/*
 * Builds the adapter delegate that draws each sound tile of the music list and sends user actions
 * out through the two constructor callbacks. The listeners are set once per view holder and read
 * the holder's current item. bind refreshes the title, image, lock mark, play selector and seek
 * bar from that item. The volume is stored on the item as a fraction and shown on the seek bar
 * scaled to VOLUME_STEPS.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import app.imaging.ImageOptions
import app.ui.binding.MusicItemBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Sound tile of the music grid: a tap plays or stops the sound (or reports it locked), the seek bar
 * sets the volume of a playing sound (0..1).
 */
class CalmItemAdapterDelegate(
    private val onItemClick: (MusicListItem.CalmItem, View, Boolean) -> Unit,
    private val onProgressChangeListener: (MusicListItem.CalmItem, Float) -> Unit
) {

    fun create(): AdapterDelegate<List<MusicListItem>> {
        return adapterDelegateViewBinding<MusicListItem.CalmItem, MusicListItem, MusicItemBinding>(
            viewBinding = { layoutInflater, parent -> MusicItemBinding.inflate(layoutInflater, parent, false) },
            on = { item, _, _ -> item is MusicListItem.CalmItem },
            block = {
                binding.shapeImageView.setOnClickListener { onItemClick(item, it, item.isLocked) }
                binding.volumeSeekBar.max = VOLUME_STEPS
                binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Only user drags write the volume. Setting progress in bind also fires
                        // this callback with fromUser false, and this check stops the stored value
                        // from being echoed back.
                        if (fromUser) {
                            // Maps progress 0..100 onto 0.0..1.0; for example, progress 35 gives
                            // volume 0.35. The item is changed in place before the listener is
                            // told.
                            item.volume = progress.toFloat() / VOLUME_STEPS
                            onProgressChangeListener(item, item.volume)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
                })
                bind {
                    binding.titleView.text = item.calmDto.name
                    Glide.with(binding.shapeImageView).load(item.calmDto.imageUrl)
                        .apply(ImageOptions.defaultRequestOptions()).into(binding.shapeImageView)
                    binding.imageLockedView.isVisible = item.isLocked
                    binding.selectorImageView.isVisible = item.isPlaying
                    binding.volumeSeekBar.isVisible = item.isPlaying
                    // Converts back by truncation: volume 0.357 shows as progress 35, and 1.0
                    // fills the bar at 100.
                    binding.volumeSeekBar.progress = (item.volume * VOLUME_STEPS).toInt()
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }

    private companion object {
        /**
         * The resolution of the volume bar. Both directions of the conversion divide or multiply
         * by it, so changing it keeps them in step.
         */
        const val VOLUME_STEPS = 100
    }
}
