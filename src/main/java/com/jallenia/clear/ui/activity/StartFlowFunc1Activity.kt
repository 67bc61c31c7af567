/*
 * Shows a start-flow page with four task cards whose figures come from random ranges, and sends
 * each card's button to a cleaning, scanning or cooling action. When a task finishes, a
 * FunctionFinishedEvent arrives and is stored in FuncState under ids 10001 to 10004. onResume
 * reads that map to swap buttons for completion marks and to count what is left. When nothing is
 * pending, or when the flow already ran today, onBackPressed opens StartFlowFunc2Activity and
 * closes this one.
 */
package com.jallenia.clear.ui.activity

import android.app.ActivityManager
import android.content.Intent
import android.text.Html
import android.view.View
import ad.core.AdLoaders
import app.model.AppIconItem
import cache.CacheStore
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityStartFlowFunc1Binding
import dialog.DialogUtils
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.clear.callbacks.LoadMemoryDataJob
import app.util.FuncState
import app.util.ObservableManager
import app.util.ResultLauncher

class StartFlowFunc1Activity : BaseAdActivity<BaseViewModel<*>, ActivityStartFlowFunc1Binding>() {
	/**
	 * Tasks not yet done; reset to 4 and recounted on every onResume.
	 */
	var pendingCount = 4
	var touchX: Float = 0f
	var touchY: Float = 0f

	override fun getLayoutId(): Int =
		R.layout.activity_start_flow_func1

	/**
	 * When the flow already ran today, onBackPressed moves on at once, but the rest of this method
	 * still runs on the closing activity.
	 */
	override fun initView() {
		if (FuncState.wasStartedToday()) {
			onBackPressed()
		} else {
			// 记录本次启动时间
			CacheStore.put("LastStartTime", System.currentTimeMillis())

			AdLoaders.loadInterstitialAd(this)
		}
		val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
		// Memory data loads on the IO dispatcher so the main thread is not held while the page is
		// built.
		launch(Dispatchers.IO) { LoadMemoryDataJob(this@StartFlowFunc1Activity, am).execute() }

		// Card figures are picked at random on each launch, not measured; for example junkMB 700
		// gives pictureCount 350.
		val junkMB = (500..900).random()
		val pictureCount = junkMB / 2
		val virusApkCount = (1..5).random()
		val phoneSpeed = "手机卡顿"
		val speedUpPercent =
			(10..20).random()

		getDataBinding().mustStartFlowFuncTitle1Any.text = phoneSpeed // 卡顿标题
		getDataBinding().mustStartFlowFuncContent1Any.text = "可提速${speedUpPercent}%以上" // 可提速
		// Html.fromHtml renders the font tag, so only the number shows in blue.
		getDataBinding().mustStartFlowFuncTitle2Any.text = Html.fromHtml("<font color='#3668FF'>${junkMB}MB</font>残余垃圾") // 残余垃圾
		getDataBinding().mustStartFlowFuncContent2Any.text = Html.fromHtml("清理可多存储<font color='#3668FF'>${pictureCount}张</font>图片") // 多存储图片
		getDataBinding().mustStartFlowFuncTitle3Any.text = Html.fromHtml("<font color='#3668FF'>${virusApkCount}个</font>病毒软件") // 病毒软件
		getDataBinding().mustStartFlowFuncContent3Any.text = "个人隐私数据将泄露" // 个人隐私
		getDataBinding().mustStartFlowFuncTitle4Any.text = Html.fromHtml("<font color='#3668FF'>温度过高</font>") // 温度
		getDataBinding().mustStartFlowFuncContent4Any.text = "手机发热耗电严重" // 发热
		getDataBinding().btnCleanAll.setOnClickListener { CleanAllAction(this).invoke() }
		getDataBinding().mustStartFlowFuncBtn1Any.setOnClickListener { CleanAllAction(this).invoke() }
		getDataBinding().mustStartFlowFuncBtn2Any.setOnClickListener { TrashClearAction(this).invoke() }
		// A fresh list on each tap keeps icons from piling up across repeated taps.
		getDataBinding().mustStartFlowFuncBtn3Any.setOnClickListener { AppScanAction(this, ArrayList()).invoke() }
		getDataBinding().mustStartFlowFuncBtn4Any.setOnClickListener { PowerCoolingAction(this).invoke() }
	}

	override fun shouldShowAd(): Boolean {
		return true
	}

	override fun onBackPressed() {
		// 跳转到 下一个界面
		val intent = Intent(this, StartFlowFunc2Activity::class.java)
		startActivity(intent)
		// Starting the next screen before super finishes this one means every exit path, including
		// the system back key, continues the flow.
		super.onBackPressed()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
		// Event types map to card ids: 0 to 10002 (card 2), 1 to 10001 (card 1), 2 to 10003 (card
		// 3), 3 to 10004 (card 4); any other type is ignored.
		when (event.functionType) {
			0 -> FuncState.recordFunctionState(10002, true)
			1 -> FuncState.recordFunctionState(10001, true)
			2 -> FuncState.recordFunctionState(10003, true)
			3 -> FuncState.recordFunctionState(10004, true)
		}
	}

	override fun onResume() {
		super.onResume()
		pendingCount = 4
		// 每完成一项（10005 除外）待完成数减一，全部完成后进入下一页
		FuncState.stateMap.forEach { key, state ->
			if (state && key != 10005) {
				// For example, with 10001, 10002 and 10004 true, 1 task stays pending.
				pendingCount--
			}
			when (key) {
				10001 -> {
					if (state) {
						getDataBinding().mustStartFlowFuncBtn1Any.visibility = View.GONE
						getDataBinding().mustStartFlowFuncComplete1Any.visibility = View.VISIBLE
					}
				}
				10002 -> {
					if (state) {
						getDataBinding().mustStartFlowFuncBtn2Any.visibility = View.GONE
						getDataBinding().mustStartFlowFuncComplete2Any.visibility = View.VISIBLE
					}
				}
				10003 -> {
					if (state) {
						getDataBinding().mustStartFlowFuncBtn3Any.visibility = View.GONE
						getDataBinding().mustStartFlowFuncComplete3Any.visibility = View.VISIBLE
					}
				}
				10004 -> {
					if (state) {
						getDataBinding().mustStartFlowFuncBtn4Any.visibility = View.GONE
						getDataBinding().mustStartFlowFuncComplete4Any.visibility = View.VISIBLE
					}
				}
			}
			// This check sits inside the loop, so the move to the next page can happen
			// mid-iteration; isFinishing turns true after the first onBackPressed and stops repeat
			// calls.
			if (pendingCount == 0 && !isFinishing) {
				onBackPressed()
			}
		}
		// Shows the count left after the whole map has been walked.
		getDataBinding().mustPendingTv.text = pendingCount.toString()
	}

	class CleanAllAction(val activity: StartFlowFunc1Activity) : () -> Unit {
		override fun invoke() {
			// Runs startFlowFunc1Result in the activity's coroutine scope.
			activity.launch { activity.startFlowFunc1Result() }
		}

	}

	class TrashClearAction(val activity: StartFlowFunc1Activity) : () -> Unit {
		override fun invoke() {
			val intent = Intent(activity, TrashClearActivity::class.java)
			// The flag tells the target screen it was opened from this flow.
			intent.putExtra("isFromStartFlow", true)
			activity.startActivity(intent)
		}

	}

	class VirusScanAction(val activity: StartFlowFunc1Activity) : () -> Unit {
		override fun invoke() {
			ResultLauncher.startResultActivity(
				activity,
				"杀毒完成",
				"扫描完成",
				"暂无发现可疑文件，您的手机很健康！",
				"lottie_optimize.json",
				"手机杀毒",
				isFromStartFlow = true
			)
			// Posted after the result screen is started, so card 3 is marked done as soon as this
			// action runs.
			EventBus.getDefault().post(FunctionFinishedEvent(2))
		}

	}

	class AppScanAction(
		val activity: StartFlowFunc1Activity,
		val appList: MutableList<AppIconItem>
	) : () -> Unit {
		override fun invoke() {
			// Each cached entry contributes only its icon path.
			var appdataList = ObservableManager.instance.getCachedList("APP_KEY")
			appdataList.forEach { app1 ->
				val item = AppIconItem(
					app1.appIcoPath
				)
				appList.add(item)
			}
			// Hands the icons to the scan dialog; StartFlowFunc1ScanDoneAction receives this
			// activity for the follow-up.
			DialogUtils.setResultData(
				false,
				false,
				false,
				"正在扫描中",
				"INSPECT",
				"lottie_safe.json",
				"lottie_good.json",
				"",
				appList,
				StartFlowFunc1ScanDoneAction(activity)
			)
		}

	}

	class PowerCoolingAction(val activity: StartFlowFunc1Activity) : () -> Unit {
		override fun invoke() {
			// Posted before the animation screen starts, so card 4 is recorded as soon as the
			// button is tapped.
			EventBus.getDefault().post(FunctionFinishedEvent(3))
			val intent = Intent(activity, PowerCoolingAnimationActivity::class.java)
			intent.putExtra("isFromStartFlow", true)
			activity.startActivity(intent)

		}

	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
