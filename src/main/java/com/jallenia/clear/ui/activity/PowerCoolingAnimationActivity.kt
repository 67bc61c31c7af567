/*
 * Shows a phone-cooling screen that asks the system to stop the background processes of a cached
 * list of apps, adds each app's icon to a six-column grid and then opens a result page. initView
 * must run before loadData, because loadData uses the views, list and adapter it sets up. Killing
 * and icon lookup run on an IO coroutine, while list, adapter and counter changes happen on the
 * main thread. The result page opens either when the cooling dialog finishes or when the user
 * returns after the screen was stopped.
 */
package com.jallenia.clear.ui.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.throttleClick
import app.model.KillAppAnimatorModel
import app.util.ObservableManager
import app.util.ResultLauncher
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AdapterKillBackgroundApp
import com.jallenia.clear.databinding.ActivityPowerCoolingAnimationBinding
import com.jallenia.clear.util.CustomDecoration
import com.csxx.cleanmaster.R
import dialog.DialogUtils
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述 : 手机降温动画页面
 */
class PowerCoolingAnimationActivity :BaseActivity<BaseViewModel<out Nothing>, ActivityPowerCoolingAnimationBinding>() {
    private lateinit var tempText: TextView
    private lateinit var lengthText: TextView
    private lateinit var appListView: RecyclerView

    private var isResultPage = false
    private var isRewardVideoResult = false

    private lateinit var appList: ArrayList<KillAppAnimatorModel>
    private lateinit var adapter: AdapterKillBackgroundApp
    /**
     * nextInt's upper bound is exclusive, so the shown temperature is one of 30 to 40, such as
     * "37℃", picked once per activity instance.
     */
    private val tempUnit = Random.nextInt(30, 41).toString() + "℃"
    private var coolingJob: Job? = null
    /**
     * Counts only apps whose icon and label could be read, so it can end below the size of the
     * cached list.
     */
    private var killedCount = 0

    override fun getLayoutId() = R.layout.activity_power_cooling_animation

    override fun initView() {
        binding.root.findViewById<View>(R.id.iv_back)?.throttleClick(2000L) { finish() }
        // Both flags are passed unchanged to the result page from either exit path.
        isResultPage = intent.getBooleanExtra("KEY_IS_RESULT", false)
        isRewardVideoResult = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
        tempText = binding.tvTemp
        lengthText = binding.tvLength
        appListView = binding.rcvAppList

        // Six spans per row and both scroll directions turned off, so icons form rows of six and
        // the list cannot be scrolled.
        appListView.layoutManager = object : GridLayoutManager(this, 6) {
            override fun canScrollHorizontally(): Boolean { return false }
            override fun canScrollVertically(): Boolean { return false }
        }

        appList = arrayListOf()
        adapter = AdapterKillBackgroundApp(R.layout.item_app_icon, appList)
        appListView.addItemDecoration(CustomDecoration(-20,20,0,10))
        appListView.adapter = adapter
    }

    @SuppressLint("MissingPermission")
    override fun loadData() {
        tempText.text = tempUnit
        // Kept so onStop can cancel the loop if the user leaves part-way.
        coolingJob = launch(Dispatchers.IO) {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val selectedApps = ObservableManager.instance.getCachedList("APP_KEY")
            val totalCount = selectedApps.count()

            for(cacheModel in selectedApps){
                //kill app
                am.killBackgroundProcesses(cacheModel.apkPackageName)
                val pm = packageManager

                val packageName = cacheModel.apkPackageName
                // 跳过无法读取图标或名称的应用
                val icon = try {
                    val _icon = pm.getApplicationIcon(packageName)
                    val info = pm.getApplicationInfo(packageName, 0)
                    val _name = pm.getApplicationLabel(info).toString()
                    _icon
                } catch (e: Exception) {
                    // A skipped app adds nothing to the list or the counter, which leaves appList
                    // smaller than totalCount.
                    continue
                }

                val drawable = pm.getApplicationIcon(cacheModel.apkPackageName)
                killedCount++

                withContext(Dispatchers.Main) {
                    appList.add(KillAppAnimatorModel(drawable))
                    adapter.notifyItemInserted(appList.size - 1)
                    lengthText.text = killedCount.toString()
                    // True only when no app was skipped and this is the last one.
                    if (appList.size == totalCount) {
                        playCoolingAnimation()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Together with the check inside the loop, this starts the animation once per
                // completed loop: with 5 apps and 1 unreadable, the list holds 4, 4 != 5, so it
                // starts here; with 0 apps it starts at once.
                if (totalCount == 0 || appList.size != totalCount) {
                    playCoolingAnimation()
                }
            }
        }
    }

    /**
     * 播放降温动画
     */
    private fun playCoolingAnimation() {
        //进入降温动画
        DialogUtils.showProgressDialog(true, true, false, "手机降温中...", "tag_cooling", "lottie_cooling_start.json", "lottie_cooling.json", fragmentManager = supportFragmentManager){
            // Runs from the progress dialog's callback; the tip and result text depend on whether
            // this app's package name equals the compared one.
            ResultLauncher.startResultActivity(
                this,
                title = "手机降温",
                tips = if (packageName != "com.csxx.cleanup"){ "手机降温成功" } else{ "60秒后效果更明显" },
                result = if (packageName != "com.csxx.cleanup"){ "降温成功,等待一分钟后效果更佳哦~" } else{ "已完成降温" },
                lottieName = "lottie_optimize.json",
                isResult = isResultPage,
                isRewardVideo = isRewardVideoResult,
                resultDisableName = "手机降温",
                isFromStartFlow = intent.getBooleanExtra("isFromStartFlow", false),
            )
            // Removes the cooling screen so going back from the result page does not return here.
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key returns false without reaching the superclass, so it is not handled here;
        // other keys keep default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) { false } else { super.onKeyDown(keyCode, event) }
    }

    /**
     * 重新回到页面时结束当前动画并进入结果页面
     */
    override fun onRestart() {
        // onStop has already cancelled the cooling job, so on return the rest of the loop and the
        // dialog are skipped and the result page opens directly.
        ResultLauncher.startResultActivity(
            this, "降温成功", "手机降温成功",
            result = "降温成功,等待一分钟后效果更佳哦~",
            lottieName = "lottie_optimize.json",
            resultDisableName = "手机降温",
            isResult = isResultPage,
            isRewardVideo = isRewardVideoResult,
            isFromStartFlow = intent.getBooleanExtra("isFromStartFlow", false),
        )
        finish()
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
        // Cancellation takes effect at the next suspension point, such as a withContext switch, so
        // a kill call already running still completes.
        coolingJob?.cancel()
    }
}
