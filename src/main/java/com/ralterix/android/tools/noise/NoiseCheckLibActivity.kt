/*
 * Measures ambient loudness from the microphone. start opens a 16-bit mono AudioRecord at 8000 Hz
 * and runs readLoop on its own thread. Each pass of the loop turns the samples' mean square into
 * decibels, posts the value to listener on the main thread, then sleeps 200 ms. The recorder field
 * is shared by both threads: stop clears it before releasing, which ends the loop and drops
 * readings still queued. process switches between the two states, handleSoundSize shows the value,
 * its running maximum and a band text, and onPause stops recording.
 */
package com.ralterix.android.tools.noise

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.adapter.ClickHandler
import com.google.android.exoplayer2.offline.g_2
import com.didichuxing.doraemonkit.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.noise.R
import com.ralterix.android.tools.record.recorder.listener.RecordSoundSizeListener
import kotlin.concurrent.thread
import kotlin.math.log10

/**
 * Noise meter: reads the microphone through AudioRecord and shows the loudness in dB (from the
 * samples' mean square) five times a second, with its maximum and a description.
 */
class NoiseCheckLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Volatile so the reading thread sees stop() clear it. readLoop compares it by identity with
     * its own recorder, so a later start does not keep an old loop alive.
     */
    @Volatile
    private var recorder: AudioRecord? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Loudest reading since the last start; start resets it and only handleSoundSize raises it.
     */
    private var maxDb = 0
    private var listener: RecordSoundSizeListener? = null

    /** Reads samples while [r] records and hands each reading's dB to the listener on the main thread. */
    private fun readLoop(r: AudioRecord, size: Int) {
        val buffer = ShortArray(size)
        while (recorder === r) {
            val read = r.read(buffer, 0, size)
            if (read > 0) {
                var sum = 0.0
                for (i in 0 until read) sum += buffer[i].toDouble() * buffer[i]
                val mean = sum / read
                // Worked example: samples averaging ±100 give a mean of 10000, and 10·log10 of
                // that is 40 dB. A mean of 1 or less gives 0, which keeps log10 away from zero and
                // from negative results.
                val db = if (mean > 1) (10 * log10(mean)).toInt() else 0
                // Checked again on the main thread, so a reading posted just before stop() does
                // not reach the screen.
                handler.post { if (recorder === r) listener?.onSoundSize(db) }
            }
            Thread.sleep(200)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_noise_check_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        listener = g_2(0, this)
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_start_any)?.setOnClickListener(ClickHandler(2, this))
    }

    override fun initDataObserver() {}

    @SuppressLint("MissingPermission")
    private fun start() {
        // The smallest buffer the device allows for this format; the same size also sets the
        // length of readLoop's sample array.
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val r = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
                .also {
                    // If startRecording fails, the recorder is released here. The outer catch then
                    // turns any failure into a toast and leaves the state unchanged.
                    try {
                        it.startRecording()
                    } catch (e: Exception) {
                        it.release()
                        throw e
                    }
                }
        } catch (e: Exception) {
            ToastUtils.showShort("无法使用麦克风")
            return
        }
        // Set only after recording has started, so process sees a non-null recorder exactly while
        // a measurement runs.
        recorder = r
        maxDb = 0
        findViewById<TextView>(R.id.must_start_tv)?.text = "停止检测"
        thread(name = "noise-check") { readLoop(r, size) }
    }

    private fun stop() {
        val r = recorder ?: return
        // Cleared before stop and release so that readLoop leaves its loop. An
        // IllegalStateException from stop is ignored, and release still runs.
        recorder = null
        try {
            r.stop()
        } catch (e: IllegalStateException) {
        }
        r.release()
        findViewById<TextView>(R.id.must_start_tv)?.text = "开始检测"
    }

    /**
     * Stopping on pause frees the microphone whenever the screen leaves the foreground.
     */
    override fun onPause() {
        stop()
        super.onPause()
    }

    companion object {
        private const val RATE = 8000

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NoiseCheckLibActivity::class.java))
        }

        /**
         * The bands break at 30, 50, 70 and 90 dB, and the last band carries a hearing warning;
         * for example, 65 falls in the third band.
         */
        fun describe(db: Int): String = when {
            db < 30 -> "非常安静"
            db < 50 -> "安静"
            db < 70 -> "一般"
            db < 90 -> "吵闹"
            else -> "非常吵闹，注意保护听力"
        }

        /** Starts (after the microphone permission) or stops the measuring. */
        fun process(activity: NoiseCheckLibActivity, view: View) {
            // A running measurement is stopped. Otherwise RECORD_AUDIO is requested first, and
            // start runs only if it is granted.
            if (activity.recorder != null) {
                activity.stop()
                return
            }
            PermissionX.init(activity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, _, _ ->
                    if (allGranted) activity.start() else ToastUtils.showShort("需要录音权限才能检测噪音")
                }
        }

        fun handleSoundSize(activity: NoiseCheckLibActivity, size: Int) {
            if (size > activity.maxDb) activity.maxDb = size
            activity.findViewById<TextView>(R.id.must_db_tv)?.text = "${size}dB"
            activity.findViewById<TextView>(R.id.must_max_db_tv)?.text = "最大${activity.maxDb}dB"
            activity.findViewById<TextView>(R.id.must_desc_tv)?.text = describe(size)
        }
    }
}
