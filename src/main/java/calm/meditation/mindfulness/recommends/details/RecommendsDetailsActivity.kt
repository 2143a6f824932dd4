/*
 * Shows one recommendation category in full under a collapsing app bar: its image, label, title
 * and description. Callers build the launching intent with createIntent, passing the category's
 * position in RecommendCategory.values(). onCreate reads that position back, draws the layout edge
 * to edge and moves the toolbar clear of the system bars through an insets listener. An offset
 * listener switches the collapsing toolbar's own title on and off as the app bar scrolls, and the
 * home button closes the screen.
 */
package calm.meditation.mindfulness.recommends.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import base.BaseActivity
import calm.meditation.mindfulness.recommends.RecommendCategory
import calm.meditation.mindfulness.recommends.databinding.ActivityRecommendsDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import app.decor.DrawableIds
import app.common.GlideViews
import app.imaging.ImageOptions as ImageRequestOptions
import util.WindowInsetsListeners as InsetsListeners
import util.ViewSizing

class RecommendsDetailsActivity : BaseActivity() {

    companion object {

        /**
         * Key under which createIntent stores the category position that onCreate reads back.
         */
        private const val EXTRA_RECOMMEND_ID = ":arg:index:recommend"

        fun createIntent(context: Context, index: Int): Intent {
            return Intent(context, RecommendsDetailsActivity::class.java)
                .putExtra(EXTRA_RECOMMEND_ID, index)
        }
    }

    private lateinit var binding: ActivityRecommendsDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars, which is why the insets listener below has
        // to move the toolbar itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityRecommendsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, DrawableIds.ic_back))
        InsetsListeners.setListener(binding.coordinatorView) { _, insets, _ ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            run {
                (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // A top margin equal to the status bar height pushes the toolbar below it;
                    // assigning layoutParams back makes the changed margin take effect.
                    topMargin = systemBars.top
                }.also {
                    binding.toolbar.layoutParams = it
                }
            }
            run {
                binding.toolbar.updatePadding(left = systemBars.left, right = systemBars.right)
            }
            ViewSizing.consumeInsets(insets)
        }
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // A missing extra falls back to 0, the first category, while a position outside values()
        // throws ArrayIndexOutOfBoundsException.
        val recommend = RecommendCategory.values()[intent.getIntExtra(EXTRA_RECOMMEND_ID, 0)]
        GlideViews
            .getRequestManager(binding.image)
            .asBitmap()
            .load(recommend.imageUrl)
            .transition(ImageRequestOptions.create())
            .into(binding.image)
        // labelRes feeds the title, toolbar title and window title; titleRes feeds the subtitle
        // and subtitleRes the description.
        binding.title.setText(getString(recommend.labelRes))
        binding.subtitle.setText(getString(recommend.titleRes))
        binding.toolbarTitle.setText(getString(recommend.labelRes))
        binding.description.setText(getString(recommend.subtitleRes))
        setTitle(getString(recommend.labelRes))
        // isShow records whether the last state seen was fully collapsed, and scrollRange of -1
        // means the range has not been read yet.
        var isShow = true
        var scrollRange = -1
        // The collapsing toolbar title is hidden while the app bar is fully collapsed
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout == null) return@OnOffsetChangedListener
            // The range is read on the first callback, once the app bar has been laid out, and
            // then reused.
            if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 when expanded to minus the range when collapsed; with a
            // range of 400, an offset of -400 sums to 0. The isShow check re-enables the title
            // only once on leaving that state, not on every offset.
            if (scrollRange + verticalOffset == 0) {
                binding.collapsingToolbar.isTitleEnabled = false
                isShow = true
            } else if (isShow) {
                binding.collapsingToolbar.isTitleEnabled = true
                isShow = false
            }
        })
        ViewSizing.setupScrollView(binding.scrollView, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the screen, but the item still goes to super and its result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
