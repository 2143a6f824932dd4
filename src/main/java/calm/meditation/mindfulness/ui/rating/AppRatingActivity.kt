/*
 * Shows a dimmed rating screen where the user taps one to five stars and then either opens the
 * app's store page or opens a link supplied by the view model. All five stars share one listener
 * that repaints them, stores the chosen count in rating and shows the rate button, and
 * submitRating later reads that count. The close button, back press and both rating branches end
 * in exitRating, which either finishes the activity or leaves closing to AppNavigator, depending
 * on a flag read from the launching intent.
 */
package calm.meditation.mindfulness.ui.rating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import calm.meditation.mindfulness.R
import app.rating.AppRatingBaseActivity
import databinding.ActivityAppRatingBinding
import androidx.core.content.ContextCompat
import navigation.AppNavigator

class AppRatingActivity() : AppRatingBaseActivity() {

    /**
     * Stays 0 until a star is tapped; any value other than 5, including 0, takes the non-store
     * branch in submitRating.
     */
    private var rating = 0
    /**
     * Read once in onCreate and used only by exitRating to choose between finish() and
     * AppNavigator.close.
     */
    private var quitNeeded = false

    private val viewModel by viewModels<AppRatingViewModel>()

    private lateinit var binding: ActivityAppRatingBinding

    /**
     * Resets all five stars to gray, then paints every star up to the tapped one yellow, so
     * tapping star3 leaves stars 1–3 yellow and 4–5 gray with rating 3. A view id matching no star
     * leaves all gray and rating unchanged, yet still reveals the rate button.
     */
    inner class RatingClickListener : View.OnClickListener {
        private val grayStarRes = R.drawable.rating_bar_gray
        private val yellowStarRes = R.drawable.rating_bar_yellow

        override fun onClick(v: View) {
            binding.star1.setImageResource(grayStarRes)
            binding.star2.setImageResource(grayStarRes)
            binding.star3.setImageResource(grayStarRes)
            binding.star4.setImageResource(grayStarRes)
            binding.star5.setImageResource(grayStarRes)

            val starId = v.id

            if (starId == R.id.star1) {
                binding.star1.setImageResource(yellowStarRes)
                rating = 1
            }

            if (starId == R.id.star2) {
                binding.star1.setImageResource(yellowStarRes)
                binding.star2.setImageResource(yellowStarRes)
                rating = 2
            }

            if (starId == R.id.star3) {
                binding.star1.setImageResource(yellowStarRes)
                binding.star2.setImageResource(yellowStarRes)
                binding.star3.setImageResource(yellowStarRes)
                rating = 3
            }

            if (starId == R.id.star4) {

                binding.star1.setImageResource(yellowStarRes)
                binding.star2.setImageResource(yellowStarRes)
                binding.star3.setImageResource(yellowStarRes)
                binding.star4.setImageResource(yellowStarRes)

                rating = 4
            }

            if (starId == R.id.star5) {

                binding.star1.setImageResource(yellowStarRes)
                binding.star2.setImageResource(yellowStarRes)
                binding.star3.setImageResource(yellowStarRes)
                binding.star4.setImageResource(yellowStarRes)
                binding.star5.setImageResource(yellowStarRes)

                rating = 5
            }

            if (binding.rateButton.visibility != View.VISIBLE) {
                binding.rateButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dims whatever lies behind this window to 55% so the screen reads as a dialog over the
        // previous one.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes.dimAmount = 0.55f
        super.onCreate(savedInstanceState)

        binding = ActivityAppRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null intent or an absent extra both give false, so exitRating then delegates to
        // AppNavigator.close.
        quitNeeded = intent?.getBooleanExtra(":daily:rating:quit:needed", false) ?: false

        val clickListener = RatingClickListener()

        with(binding) {
            star1.setOnClickListener(clickListener)
            star2.setOnClickListener(clickListener)
            star3.setOnClickListener(clickListener)
            star4.setOnClickListener(clickListener)
            star5.setOnClickListener(clickListener)


            ratingPanel.setOnClickListener { onNoopClick(it) }
            cancelButton.setOnClickListener { onCancelClick(it) }
            rateButton.setOnClickListener { onRateClick(it) }
            closeButton.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        AppNavigator.close(this)
    }

    private fun onRateClick(view: View) {
        submitRating()
    }

    private fun dismiss() {
        exitRating()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun submitRating() {
        // Marked before any navigation and for every star count, so the prompt is recorded even if
        // no activity can be started below.
        viewModel.markRatingPrompted()

        // Five stars go to the store listing, lower ratings open the view model's link
        if (rating == 5) {
            // The market URI needs a store app to handle it; if starting it throws, the same
            // listing is opened through the web URL instead.
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=$packageName")
                }
                ContextCompat.startActivity(this, intent, null)
            } catch (ex: Throwable) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                }
                ContextCompat.startActivity(this, intent, null)
            }
            Toast.makeText(
                this, R.string.label_rate_google_play, Toast.LENGTH_SHORT
            ).show()
            exitRating()

        } else {
            try {
                // The view model's appName is parsed as the URI to open; any exception from
                // starting it is swallowed so exitRating still runs.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.appName)))
            } catch (exception: Exception) {
            }

            exitRating()
        }
    }

    private fun exitRating() {
        if (quitNeeded) finish()
        else AppNavigator.close(this)
    }

    // Keeps taps on the panel from falling through to the views behind it
    private fun onNoopClick(view: View) {

    }

    /**
     * Routes the back gesture through exitRating so it honours quitNeeded the same way the close
     * button does.
     */
    override fun onBackPressed() {
        exitRating()
    }

    companion object
}
