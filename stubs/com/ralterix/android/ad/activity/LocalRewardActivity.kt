// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the screen of a local reward video.
// The video counts as watched at once: the pending reward callback gets onClosed (which grants the
// reward) and the screen finishes.
package com.ralterix.android.ad.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import reward.RewardCallbackHolder
import video.VideoPlayer

class LocalRewardActivity : AppCompatActivity() {

    class CountdownModel {
        val remainingSeconds = MutableLiveData<Int>(0)
        var isCounting = false
    }

    class PlayState {
        var isPlaying = false
        var resumed = false
    }

    val viewModel = CountdownModel()
    lateinit var videoView: VideoPlayer
    private val playState = PlayState()

    fun playerState(): PlayState = playState

    fun getPlayState(): PlayState = playState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoPlayer(this)
        setContentView(videoView)
        val callback = RewardCallbackHolder.callback
        RewardCallbackHolder.callback = null
        callback?.onClosed()
        finish()
    }
}
