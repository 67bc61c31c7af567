package com.ralterix.android.tools.noise

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.noise.R
import com.ralterix.android.tools.record.recorder.listener.RecordSoundSizeListener
import java.io.File
import kotlin.math.log10

/**
 * Noise meter: records from the microphone (to a scratch file) and shows the loudness in dB five
 * times a second, with its maximum and a description.
 */
class NoiseCheckLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var recorder: MediaRecorder? = null
    private val handler = Handler(Looper.getMainLooper())
    private var maxDb = 0
    private var listener: RecordSoundSizeListener? = null

    private val poll = object : Runnable {
        override fun run() {
            val amplitude = recorder?.maxAmplitude ?: return
            val db = if (amplitude > 0) (20 * log10(amplitude.toDouble())).toInt() else 0
            listener?.onSoundSize(db)
            handler.postDelayed(this, 200)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_noise_check_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        listener = object : RecordSoundSizeListener {
            override fun onSoundSize(size: Int) = handleSoundSize(this@NoiseCheckLibActivity, size)
        }
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_start_any)?.clickDelay { process(this, it) }
    }

    override fun initDataObserver() {}

    private fun start() {
        val file = File(cacheDir, "noise_check.3gp")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            ToastUtils.showShort("无法使用麦克风")
            return
        }
        recorder = r
        maxDb = 0
        findViewById<TextView>(R.id.must_start_tv)?.text = "停止检测"
        handler.post(poll)
    }

    private fun stop() {
        handler.removeCallbacks(poll)
        recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
            }
            it.release()
        }
        recorder = null
        findViewById<TextView>(R.id.must_start_tv)?.text = "开始检测"
    }

    override fun onPause() {
        stop()
        super.onPause()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NoiseCheckLibActivity::class.java))
        }

        fun describe(db: Int): String = when {
            db < 30 -> "非常安静"
            db < 50 -> "安静"
            db < 70 -> "一般"
            db < 90 -> "吵闹"
            else -> "非常吵闹，注意保护听力"
        }

        /** Starts (after the microphone permission) or stops the measuring. */
        fun process(activity: NoiseCheckLibActivity, view: View) {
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
