package com.ralterix.android.tools.record.recorder.listener

/** Receives the loudness (dB) of the microphone while it records. */
interface RecordSoundSizeListener {
    fun onSoundSize(size: Int)
}
