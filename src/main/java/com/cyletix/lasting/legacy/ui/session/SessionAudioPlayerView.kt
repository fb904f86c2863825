/*
 * Plays the audio of one Page through a single MediaPlayer, shows the remaining time and a
 * heart-shaped progress image, and scales those controls by a percentage. The first play or
 * prepareAudio runs the Player task, which sets the data source and prepares it off the main
 * thread, and its onPostExecute clears initialStage so later plays only start or resume the
 * player. While playingAudio is true, timeHandler reposts itself to refresh the time and progress.
 * initialStage, playingAudio and mediaPlayer are shared by the click handlers, the background task
 * and the MediaPlayer callbacks. Completion, errors and failed preparation set initialStage back
 * to true, so the next play loads the source again.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.ProgressImageView
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.utils.CoroutinesAsyncTask

import java.io.IOException

import timber.log.Timber

/**
 * Meant to be inflated from XML with children carrying the ids looked up in onFinishInflate. When
 * the context is not a SessionActivity, activity stays null, and startAudio and the play click do
 * nothing because their isLoading() == false checks fail on null.
 */
class SessionAudioPlayerView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    var rootLayout: RelativeLayout? = null
    var rewind: ImageButton? = null
    var fastForward: ImageButton? = null
    var play: RelativeLayout? = null
    var progressImageView: ProgressImageView? = null
    /**
     * Supplies mediaUrl for the first preparation. When it is null, startAudio still switches the
     * controls to the playing state but loads nothing.
     */
    var page: Page? = null
    /**
     * Chooses between preparing the source and simply starting the prepared player. It becomes
     * false only after a successful preparation.
     */
    private var initialStage: Boolean = true
    /**
     * Drives both the play button toggle and whether timeHandler keeps rescheduling itself.
     */
    private var playingAudio: Boolean = false
    var timeTextView: TextView? = null
    var mediaPlayer: MediaPlayer? = null
    var playPauseImage: AppCompatImageView? = null
    var timeHandler: Runnable? = null
    private var activity: SessionActivity? = null

    init {
        if (context is SessionActivity) {
            activity = context
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        rootLayout = findViewById(R.id.root_layout)
        rewind = findViewById(R.id.rewind_button)
        play = findViewById(R.id.play_button)
        fastForward = findViewById(R.id.fast_forward_button)
        timeTextView = findViewById(R.id.time)
        progressImageView = findViewById(R.id.progress_heart)
        playPauseImage = findViewById(R.id.play_pause_image)
        progressImageView?.setImages(R.drawable.ic_player_heart_on, R.drawable.ic_player_heart_off)

        // One player is created per inflation, and its audio attributes are set before any data
        // source.
        mediaPlayer = MediaPlayer()
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        mediaPlayer?.setAudioAttributes(audioAttributes)

        // Repeats every 250 ms while playingAudio is true. After pauseAudio clears the flag, the
        // next tick refreshes the display once and then stops rescheduling.
        timeHandler = Runnable {
            updateTime()
            if (playingAudio) {
                play?.postDelayed(timeHandler, 250)
            }
        }

        play?.setOnClickListener {
            // Clicks are ignored while the activity reports loading or when there is no activity.
            if (activity?.isLoading() == false) {
                if (!playingAudio) {
                    startAudio()
                } else {
                    pauseAudio()
                }
            }
        }

        rewind?.setOnClickListener {
            this.seekMedia(-15)
        }

        fastForward?.setOnClickListener {
            this.seekMedia(15)
        }

        // Seeking stays off until playback starts.
        setSeekButtonsEnabled(false)
    }

    /**
     * Only clickability depends on enabled here. The seek listeners therefore have no effect while
     * playback is paused or not yet started.
     */
    fun setSeekButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            fastForward?.background =
                ContextCompat.getDrawable(context, R.drawable.fast_forward_audio_on)
            rewind?.background = ContextCompat.getDrawable(context, R.drawable.rewind_audio_on)
            fastForward?.isClickable = true
            rewind?.isClickable = true
        } else {
            fastForward?.background =
                ContextCompat.getDrawable(context, R.drawable.fast_forward_audio_on)
            rewind?.background = ContextCompat.getDrawable(context, R.drawable.rewind_audio_on)
            fastForward?.isClickable = false
            rewind?.isClickable = false
        }
    }

    /**
     * Switches the UI to playing before any audio is ready, so during the first preparation the
     * pause icon shows while the loading overlay blocks further clicks.
     */
    private fun startAudio() {
        if (activity?.isLoading() == false) {
            playPauseImage?.setImageResource(R.drawable.pause)
            setSeekButtonsEnabled(enabled = true)
            playingAudio = true

            // On the first play the source is prepared, and the prepared player is not started
            // here.
            if (initialStage) {
                activity?.showLoading(false)
                if (page != null) {
                    Player().execute(page?.mediaUrl)
                }
            } else {
                mediaPlayer?.let {
                    if (!it.isPlaying) {
                        it.start()
                    }
                }
                // On later plays, this restarts the timeHandler loop that pauseAudio let lapse.
                play?.post(timeHandler)
            }
        }
    }

    /**
     * Public so the activity can pause playback. It always resets the icon and the flag, even when
     * the player is not playing.
     */
    fun pauseAudio() {
        playPauseImage?.setImageResource(R.drawable.play)
        setSeekButtonsEnabled(enabled = false)
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
        playingAudio = false
    }

    /**
     * Does nothing before a successful preparation or while audio is already playing. Unlike
     * startAudio, it does not check the activity's loading state.
     */
    fun resumeAudio() {
        mediaPlayer?.let {
            if (!it.isPlaying && !initialStage) {
                it.start()
                playPauseImage?.setImageResource(R.drawable.pause)
                setSeekButtonsEnabled(enabled = true)
                playingAudio = true
                play?.post(timeHandler)
            }
        }
    }

    /**
     * The target is clamped to the range from 0 to the duration. For example, at 10,000 ms a seek
     * of -15 gives -5,000, which is clamped to 0. At 170,000 ms with a duration of 180,000, a seek
     * of +15 gives 185,000, which is clamped to 180,000.
     */
    private fun seekMedia(seconds: Int) {
        mediaPlayer?.let {
            val newTime: Int = (it.currentPosition + seconds * 1000).coerceAtMost(
                mediaPlayer?.duration ?: 0
            ).coerceAtLeast(0)
            this.mediaPlayer?.seekTo(newTime)
            updateTime()
        }
    }

    /**
     * Shows the remaining time, not the elapsed time. For example, a duration of 200,000 and a
     * position of 65,500 leave 134,500 ms, which is 134 whole seconds and displays as "2:14" with
     * progress 0.3275. When less than one second remains, totalSeconds is 0 and both the text and
     * the progress keep their last values.
     */
    private fun updateTime() {
        val duration = mediaPlayer?.duration ?: 0
        val currentPosition = mediaPlayer?.currentPosition ?: 0
        val totalSeconds = (duration - currentPosition) / 1000
        if (totalSeconds != 0) {
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60
            timeTextView?.text = String.format("%d:%02d", minutes, seconds)

            progressImageView?.setProgressValue(currentPosition / duration.toDouble())
        }
    }

    /**
     * Does the same as the first-play branch of startAudio but leaves the controls in the paused
     * state. After preparation, resumeAudio or startAudio starts playback.
     */
    fun prepareAudio() {
        if (initialStage) {
            activity?.showLoading(false)
            if (page != null) {
                Player().execute(page?.mediaUrl)
            }
        }
    }

    /**
     * Each helper interpolates between a minimum and a maximum size by percentage out of 100. When
     * increase is true it counts up from the minimum, otherwise down from the maximum. A new size
     * is applied only if it moves in the requested direction compared with the current size.
     */
    fun updateAudioSize(percentage: Double, increase: Boolean) {
        updateTimeButtons(percentage, increase)
        updateProgressImage(percentage, increase)
        updatePlayPause(percentage, increase)
        updateText(percentage, increase)
    }

    /**
     * For example, at percentage 50 with increase, the text size is 32 + 0.5 × 8 = 36 sp and the
     * top margin is 2 + 6.5 = 8.5, which truncates to 8 dp. At percentage 25 without increase, the
     * text size is 40 − 2 = 38 sp.
     */
    private fun updateText(percentage: Double, increase: Boolean) {
        val textSizeHeightMax = 40.0
        val textSizeHeightMin = 32.0
        val topHeightMax = 15.0
        val topHeightMin = 2.0

        val size: Int =
            if (increase) {
                val textSizeHeight: Double =
                    (percentage / 100 * (textSizeHeightMax - textSizeHeightMin)) + textSizeHeightMin
                textSizeHeight.toInt()
            } else {
                val textSizeHeight: Double = textSizeHeightMax - (percentage / 100 * (textSizeHeightMax - textSizeHeightMin))
                textSizeHeight.toInt()
            }

        val actualSize: Float? =
            timeTextView?.let {
                // Converts the current pixel text size back to sp, so it can be compared with the
                // target size.
                it.textSize / resources.displayMetrics.scaledDensity
            }

        if (actualSize != null) {

            if ((increase && size > actualSize) || (!increase && size < actualSize)) {
                // Text Size
                timeTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
            }


            val top: Int =
                if (increase) {
                    val textSizeHeight: Double =
                        (percentage / 100 * (topHeightMax - topHeightMin)) + topHeightMin
                    textSizeHeight.toInt()
                } else {
                    val textSizeHeight: Double = topHeightMax - (percentage / 100 * (topHeightMax - topHeightMin))
                    textSizeHeight.toInt()
                }

            // Text Margin
            val params =
                timeTextView?.layoutParams as RelativeLayout.LayoutParams
            // The margin cast above requires the time view to sit directly in a RelativeLayout,
            // otherwise it throws.
            if ((increase && Util.convertDPToPixels(top) > params.topMargin) || (!increase && Util.convertDPToPixels(top) < params.topMargin)) {
                params.setMargins(
                    0,
                    Util.convertDPToPixels(top),
                    0,
                    0
                )
                // Passing new margins through setMargins keeps the existing params object, and the
                // BELOW rule is added again before the params are reassigned to trigger a
                // relayout.
                params.addRule(RelativeLayout.BELOW, R.id.play_button_layout)
                timeTextView?.layoutParams = params
            }
        }


    }

    /**
     * Sets the icon height between 23 and 28 dp. Before the first measure, measuredHeight is 0, so
     * an increase always applies.
     */
    private fun updatePlayPause(percentage: Double, increase: Boolean) {
        val widthHeightMax = 28.0
        val widthHeightMin = 23.0

        val widthHeight: Int =
            if (increase) {
                val resultingHeight: Double =
                    (percentage / 100 * (widthHeightMax - widthHeightMin)) + widthHeightMin
                resultingHeight.toInt()
            } else {
                val resultingHeight: Double = widthHeightMax - (percentage / 100 * (widthHeightMax - widthHeightMin))
                resultingHeight.toInt()
            }

        val height = Util.convertDPToPixels(widthHeight)
        val actualHeight = playPauseImage?.measuredHeight ?: 0

        if ((increase && height > actualHeight) || (!increase && height < actualHeight)) {
            val lp: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Util.convertDPToPixels(widthHeight)
                )

            // The -1 is RelativeLayout.TRUE. The replacement params carry only this centering
            // rule.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
            playPauseImage?.layoutParams = lp
        }
    }

    /**
     * Sets the width between 84 and 139 dp and the height between 75 and 125 dp. For example, at
     * percentage 40 with increase, the size is 106 by 95 dp. Both dimensions must move in the
     * requested direction before the new params are applied.
     */
    private fun updateProgressImage(percentage: Double, increase: Boolean) {
        val widthMax = 139.0
        val widthMin = 84.0
        val heightMax = 125.0
        val heightMin = 75.0

        val width: Int =
            if (increase) {
                val resultingWidth: Double =
                    (percentage / 100 * (widthMax - widthMin)) + widthMin
                resultingWidth.toInt()
            } else {
                val resultingWidth: Double =
                    widthMax - (percentage / 100 * (widthMax - widthMin))
                resultingWidth.toInt()
            }

        val height: Int =
            if (increase) {
                val resultingHeight: Double =
                    (percentage / 100 * (heightMax - heightMin)) + heightMin
                resultingHeight.toInt()
            } else {
                val resultingHeight: Double =
                    heightMax - (percentage / 100 * (heightMax - heightMin))
                resultingHeight.toInt()
            }

        val actualWidth = Util.convertDPToPixels(width)
        val actualHeight = Util.convertDPToPixels(height)

        val actualProgressImageWidth = progressImageView?.measuredWidth ?: 0
        val actualProgressImageHeight = progressImageView?.measuredHeight ?: 0

        if ((increase && (actualWidth > actualProgressImageWidth && actualHeight > actualProgressImageHeight)) || (!increase && (actualWidth < actualProgressImageWidth && actualHeight < actualProgressImageHeight))) {
            progressImageView?.layoutParams = RelativeLayout.LayoutParams(
                Util.convertDPToPixels(width),
                Util.convertDPToPixels(height)
            )
        }
    }

    /**
     * The seek buttons are kept square, from 35 to 46 dp. LinearLayout params are used, so their
     * parent must be a LinearLayout. Each button is compared with its own measured height.
     */
    private fun updateTimeButtons(percentage: Double, increase: Boolean) {
        val buttonHeightMax = 46.0
        val buttonHeightMin = 35.0

        val buttonHeight: Int =
            if (increase) {
                val resultingHeight: Double =
                    (percentage / 100 * (buttonHeightMax - buttonHeightMin)) + buttonHeightMin
                resultingHeight.toInt()
            } else {
                val resultingHeight: Double =
                    buttonHeightMax - (percentage / 100 * (buttonHeightMax - buttonHeightMin))
                resultingHeight.toInt()
            }

        val actualButtonHeight = Util.convertDPToPixels(buttonHeight)
        val actualRewindButtonHeight = rewind?.measuredHeight ?: 0

        if ((increase && actualButtonHeight > actualRewindButtonHeight) || (!increase && actualButtonHeight < actualRewindButtonHeight)) {
            rewind?.layoutParams = LinearLayout.LayoutParams(
                Util.convertDPToPixels(buttonHeight),
                Util.convertDPToPixels(buttonHeight)
            )
        }

        val actualFastForwardButtonHeight = fastForward?.measuredHeight ?: 0
        if ((increase && actualButtonHeight > actualFastForwardButtonHeight) || (!increase && actualButtonHeight < actualFastForwardButtonHeight)) {
            fastForward?.layoutParams = LinearLayout.LayoutParams(
                Util.convertDPToPixels(buttonHeight),
                Util.convertDPToPixels(buttonHeight)
            )
        }
    }

    /**
     * Prepares the source on a background thread. On a failure it returns false, so that
     * onPostExecute can reset the player.
     */
    private inner class Player : CoroutinesAsyncTask<String, Int, Boolean>("PlayerAsyncTask") {

        override fun doInBackground(vararg params: String): Boolean {
            var prepared: Boolean
            try {
                // params[0] is the page's mediaUrl passed in by startAudio or prepareAudio.
                mediaPlayer?.setDataSource(params[0])
                mediaPlayer?.setOnPreparedListener {
                    activity?.hideLoading()
                }
                // Returns the player to the idle state, so the next play sets the data source
                // again, and then asks the activity to move to the next page.
                mediaPlayer?.setOnCompletionListener {
                    initialStage = true
                    playingAudio = false
                    mediaPlayer?.stop()
                    mediaPlayer?.reset()
                    setSeekButtonsEnabled(enabled = false)
                    activity?.goToNextPage()
                }
                // When the position still differs from the duration, this shows the connection
                // alert on the UI thread. Returning true marks the error as handled, so
                // MediaPlayer does not also call the completion listener.
                mediaPlayer?.setOnErrorListener { _, _, _ ->
                    activity?.hideLoading()
                    val current = mediaPlayer?.currentPosition
                    if (current != mediaPlayer?.duration) {
                        activity?.runOnUiThread {
                            AlertPopup.showAlert(
                                context,
                                null,
                                context.getString(R.string.error_no_internet_message)
                            )
                            if (mediaPlayer?.isPlaying == true) {
                                pauseAudio()
                                playingAudio = false
                            } else {
                                playPauseImage?.setImageResource(R.drawable.play)
                                setSeekButtonsEnabled(enabled = false)
                                playingAudio = false
                                initialStage = true
                                mediaPlayer?.reset()
                                mediaPlayer?.release()
                                mediaPlayer = null
                                mediaPlayer = MediaPlayer()
                                mediaPlayer?.setAudioStreamType(3)
                            }
                        }
                    }
                    true
                }
                // Blocks the background thread until the source is ready. The listeners are
                // registered before this call, so the prepared callback can hide the loading
                // overlay.
                mediaPlayer?.prepare()
                // After prepareAudio, playingAudio is false, so this runs one refresh showing the
                // full remaining time. After startAudio, it starts the repeating loop.
                play?.post(timeHandler)
                prepared = true
            } catch (e: Exception) {
                // Network and source errors show the same alert that the error listener shows.
                if (e is IOException) {
                    activity?.runOnUiThread {
                        activity?.hideLoading()
                        AlertPopup.showAlert(
                            context,
                            null,
                            context.getString(R.string.error_no_internet_message)
                        )
                        if (mediaPlayer?.isPlaying == true) {
                            pauseAudio()
                        } else {
                            playPauseImage?.setImageResource(R.drawable.play)
                            setSeekButtonsEnabled(enabled = false)
                        }
                        playingAudio = false
                    }
                } else {
                    // Errors other than IOException are logged without an alert. The loading
                    // overlay is hidden and the controls return to the paused state.
                    Timber.e(e)
                    activity?.runOnUiThread {
                        activity?.hideLoading()
                        playPauseImage?.setImageResource(R.drawable.play)
                        setSeekButtonsEnabled(enabled = false)
                        playingAudio = false
                    }
                }
                prepared = false
            }

            return prepared
        }

        override fun onPostExecute(result: Boolean?) {
            // Runs whether or not preparation succeeded. A failed preparation resets the player so
            // the next play loads the source again.
            if (result == true) {
                initialStage = false
            } else {
                mediaPlayer?.reset()
                initialStage = true
            }
        }

    }
}
