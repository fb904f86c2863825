/*
 * Shows the audio page of a session: it inflates the bound layout, loads the header and background
 * images, fills the description, prepares the audio player, and wires the next and bibliography
 * buttons. It reads `page` and `activity` from SessionBaseFragment, so both must be set before
 * onCreateView runs. After the first layout pass, the header and background are stretched to the
 * display height. Scrolling then drives two steps in lockstep: updateAudioLayout and
 * audioPlayer.updateAudioSize always get the same percentage, so the player box and the player
 * contents resize together. onPause stops playback only if onCreateView has already created the
 * player.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.databinding.FragmentSessionAudioBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.ui.base.widgets.LastingScrollView
import com.cyletix.lasting.legacy.ui.research.ViewResearchActivity
import com.cyletix.lasting.legacy.util.Util
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class SessionAudioFragment : SessionBaseFragment() {

    lateinit var audioPlayer: SessionAudioPlayerView
    lateinit var binding: FragmentSessionAudioBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_audio, container, false)
        val view = binding.root
        binding.page = this.page


        // set header image
        GlideApp.with(ReduxLastingApplication.context).load(page?.getPageImage("media-pages")).into(binding.headerImage)

        // set background image
        val pageImageUrl = page?.getPageImage("media-pages")
        // The background is only requested for a non-blank URL, and the loading indicator is shown
        // just before the request starts.
        if (pageImageUrl != null && pageImageUrl.isNotBlank()) {
            showLoading(false)

            GlideApp.with(this)
                    .load(pageImageUrl)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false tells Glide the failure was not handled here, so its
                        // default failure handling still runs after the loading indicator is
                        // hidden.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            hideLoading()
                            return false
                        }

                        // submit() has no view target, so the drawable is placed into the
                        // background view by hand on the UI thread, and returning true marks the
                        // resource as consumed.
                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (resource != null && activity.isAvailable()) {
                                requireActivity().runOnUiThread {
                                    hideLoading()
                                    binding.audioPlayerBackground.setImageDrawable(resource)
                                }
                                return true
                            }
                            return false
                        }
                    }).submit()
        }

        // show a short part of the description first, then the full text after a delay

        binding.sessionDescriptionText.text = page?.content?.take(700)
        // The first 700 characters appear at once and the full text replaces them 500 ms later; a
        // 2000-character text shows 700 characters first and then all 2000.
        binding.sessionDescriptionText.postDelayed(
                {
                    binding.sessionDescriptionText.text = page?.content
                }, 500L
        )


        // set audio url
        audioPlayer = view.findViewById(R.id.audio_player) as SessionAudioPlayerView
        // The page has to be assigned before prepareAudio, which is called right after.
        audioPlayer.page = page
        audioPlayer.prepareAudio()

        // set button text
        binding.button.buttonText = page?.cta

        // set button listener
        binding.button.nextButton.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // throttleFirst passes the first tap and drops any taps in the next 500 ms, so
                    // a quick double tap advances only one page.
                    activity.goToNextPage()
                }

        // set bibliography enable or disable
        val citations = page?.parentSession?.researchCitations
        // When the parent session is missing or has no citations, the bibliography button is
        // hidden and never wired.
        if (citations != null && citations.isNotEmpty()) {
            binding.bibliographyButton.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // The session is posted as a sticky event, so a subscriber that registers
                        // after this post still receives it.
                        EventBus.getDefault().postSticky(page?.parentSession)
                        context?.let {
                            val intent = Intent(it, ViewResearchActivity::class.java)
                            intent.data = null
                            startActivityForResult(intent, -1, null)
                        }
                    }
        } else {
            binding.bibliographyButton.visibility = View.GONE
        }

        // The listener sets the header and background height to the full display height, then
        // removes itself so it only runs after the first layout.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val displaymetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
                val height = displaymetrics.heightPixels
                val headerLayoutParams = binding.header.layoutParams as RelativeLayout.LayoutParams
                headerLayoutParams.height = height
                binding.header.layoutParams = headerLayoutParams
                val imageLayoutParams = binding.audioPlayerBackground.layoutParams
                imageLayoutParams.height = height
                binding.audioPlayerBackground.layoutParams = imageLayoutParams

                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Starts the player fully expanded: increase=true at 100 gives 174+76 = 250dp height and
        // 37+10 = 47dp top padding.
        updateAudioLayout(100.0, true)
        audioPlayer.updateAudioSize(100.0, true)

        // set scrollview listener; update audio layout size only when player
        // should be visible and there is some part of the header below the scroll position
        binding.scrollview.setScrollListener(object : LastingScrollView.ScrollListener() {
            override fun onScrollChanged(x: Int, y: Int, initialX: Int, initialY: Int) {
                // Example at density 3 with a 2000px header: show = 700, hide = 2000 - 522 = 1478,
                // and y = 1089 gives (389 / 778) * 100 = 50, which shrinks the layout to 212dp.
                // Outside the range strictly between show and hide, no resize happens.
                val audioLayoutShowScroll = (binding.header.height * 0.35).toInt()
                val audioLayoutHideScroll = binding.header.height - Util.convertDPToPixels(174)
                val percentage = (y - audioLayoutShowScroll).toDouble() / (audioLayoutHideScroll - audioLayoutShowScroll) * 100
                val isScrollingUp = y > initialY
                if (audioLayoutShowScroll + 1 <= y && y < audioLayoutHideScroll &&
                        percentage > 0 && percentage < 100) {
                    // Both branches give the same size for a given y: shrinking at p gives 250 -
                    // 76p/100, and growing at 100 - p gives 174 + 76(100 - p)/100, which is the
                    // same value.
                    if (isScrollingUp) {
                        updateAudioLayout(percentage, false)
                        audioPlayer.updateAudioSize(percentage, false)
                    } else {
                        audioPlayer.updateAudioSize(100 - percentage, true)
                        updateAudioLayout(100 - percentage, true)
                    }
                }

                // The background image only becomes visible once the scroll passes the point where
                // the player stops shrinking.
                if (y > audioLayoutHideScroll) {
                    binding.audioPlayerBackground.visibility = View.VISIBLE
                } else {
                    binding.audioPlayerBackground.visibility = View.GONE
                }

                // The scroll hint fades linearly over 300px after the first 100px: y = 250 gives 1
                // - 150/300 = 0.5, and any y of 400 or more gives 0.
                if (y > 100) {
                    val fadeOffset = (y - 100).toFloat()
                    val fadeDenom = 300f
                    val alpha = Math.max(0f, Math.min(1f, 1 - fadeOffset / fadeDenom))
                    binding.scrollToReadLayout.alpha = alpha
                } else {
                    binding.scrollToReadLayout.alpha = 1f
                }
            }
        })
        return view
    }

    // animate the image and audio closing by changing its height
    // (from 174dp to 250dp) and changing padding (from 37dp to 47dp)
    private fun updateAudioLayout(percentage: Double, increase: Boolean) {
        // The percentage maps linearly onto 174–250dp, upward when increase is true and downward
        // otherwise; for example, 25 with increase gives 174 + 19 = 193dp, and toInt truncates any
        // fraction.
        var dpHeight: Int = if (increase) {
            (174 + 76 * (percentage / 100)).toInt()
        } else {
            (250 - 76 * (percentage / 100)).toInt()
        }
        var dpPadding: Int = if (increase) {
            (37 + 10 * (percentage / 100)).toInt()
        } else {
            (47 - 10 * (percentage / 100)).toInt()
        }
        val pixelsHeight: Int = Util.convertDPToPixels(dpHeight)
        val pixelsPadding: Int = Util.convertDPToPixels(dpPadding)
        // The layout params are rebuilt on every call and replace the old ones, so the BELOW rule
        // must be added again each time.
        val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pixelsHeight
        )
        layoutParams.addRule(RelativeLayout.BELOW, R.id.title_layout)
        binding.audioPlayerLayout.layoutParams = layoutParams
        binding.audioPlayerLayout.setPadding(0, pixelsPadding, 0, 0)
    }

    override fun onPause() {
        super.onPause()
        // onPause can run when onCreateView never assigned the player, and reading an unset
        // lateinit property would throw.
        if (this::audioPlayer.isInitialized) {
            audioPlayer.pauseAudio()
        }
    }

    companion object {
        @JvmStatic fun newInstance() = SessionAudioFragment()
    }
}
