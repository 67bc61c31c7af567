/*
 * Shows the app's collected notifications grouped by app and wires a clear button whose finishing
 * step opens a result page. loadNotificationGroups reads
 * NotificationServices.notificationsByPackage, skips packages whose app info can no longer be
 * looked up, and turns each remaining package into a group row with its notifications as children.
 * groups is the list the lazy adapter is built from. The adapter, the clear button and onClearDone
 * are only wired once the permission check passes. If the permission is denied the screen backs
 * out instead.
 */
package com.jallenia.clear.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.NotificationFirstProvider
import app.adapter.listener.NotificationSecondProvider
import app.model.NotificationFirstModel
import app.model.NotificationSecondModel
import node.NodeItem
import app.util.ResultLauncher
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AdapterNotification
import com.jallenia.clear.databinding.ActivityNotificationManagerBinding
import com.jallenia.clear.service.NotificationServices
import com.csxx.cleanmaster.R
import permission.PermissionChecker
import com.ralterix.android.tools.netlib.NotificationClickListener

class NotificationManagerActivity : BaseAdActivity<BaseViewModel<*>, ActivityNotificationManagerBinding>() {

    /**
     * Backing list of the adapter: the adapter is built from this same list and is only attached
     * after the list has been filled.
     */
    private val groups = ArrayList<NotificationFirstModel>()
    /**
     * Total number of child notifications across all shown groups; it is reset to initialCount
     * before each recount.
     */
    private var itemCount = initialCount
    private lateinit var notificationList: RecyclerView
    private lateinit var clearButton: TextView
    private lateinit var backButton: ImageView

    /**
     * Lazy, so it is first created when the granted branch attaches it, after groups is filled;
     * group rows use the full-span provider and notification rows use the normal one.
     */
    val adapter: AdapterNotification by lazy {
        AdapterNotification(groups).apply {
            addFullSpanNodeProvider(NotificationFirstProvider())
            addNodeProvider(NotificationSecondProvider())
        }
    }
    /** What runs once the clearing dialog is done: set where the clear button is joined. */
    private var onClearDone: () -> Unit = {}

    /** Dismiss action of the clearing dialog: goes on to the result page and closes this screen. */
    class ClearDoneAction(private val activity: NotificationManagerActivity) : () -> Unit {
        /**
         * Reads onClearDone when called rather than when built, so an action made before the
         * button is wired still runs the result-page step assigned later.
         */
        override fun invoke() = activity.onClearDone()
    }

    companion object {

        private const val initialCount = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_notification_manager

    override fun initView() {
        val isResultPage = intent.getBooleanExtra("KEY_IS_RESULT", false)
        clearButton = binding.tvClear
        val body = binding.lvBody
        val splash = binding.clSplash
        val progress = binding.tvProgress
        notificationList = binding.rcvNotifications
        backButton = binding.ivBack
        loadNotificationGroups()
    }

    override fun loadData() {
        backButton.setOnClickListener {
            super.onBackPressed()
        }
    }

    // 加载通知数据
    private fun loadNotificationGroups() {
        val tempGroups = ArrayList<NotificationFirstModel>()

        // Each entry is one package name mapped to the notifications collected for it.
        for ((pkg, notifs) in NotificationServices.notificationsByPackage) {
            val pm = packageManager
            // 跳过已卸载的应用
            try {
                // The icon and label lookups throw for a package that is no longer installed; any
                // exception here drops that package and moves on to the next entry.
                pm.getApplicationIcon(pkg)
                pm.getApplicationLabel(
                    pm.getApplicationInfo(pkg, 0)
                ).toString()
            } catch (e: Exception) {
                continue
            }
            // Notifications are copied into a fresh child list; the group's count text comes from
            // its size, so 3 notifications give "3条".
            val childList = ArrayList<NodeItem>()
            for (notification in notifs) {
                childList.add(notification)
            }
            // 收集数据
            tempGroups.add(
                NotificationFirstModel(
                    pkg,
                    packageManager.getApplicationIcon(pkg),
                    packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(pkg, 0)
                    ).toString(),
                    "${childList.size}条",
                    childList
                )
            )
        }

        // The list is rebuilt from scratch, so the second pass after a granted permission request
        // does not duplicate groups.
        groups.clear()
        itemCount = initialCount
        for (group in tempGroups) {
            val secondChildren = ArrayList<NotificationSecondModel>()
            for (node in group.childList!!) {
                // Every child must be a NotificationSecondModel or this cast throws; with groups
                // of 3 and 2 notifications, itemCount ends at 5.
                secondChildren.add(node as NotificationSecondModel)
                itemCount++
            }
            groups.add(group)
        }

        // 权限检查
        if (!PermissionChecker.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            // When not granted, the whole load reruns on grant, while a refusal leaves the screen.
            PermissionChecker(this).apply {
                addPermission("android.permission.NOTIFICATION_SERVICE")
            }.request { _, allGranted ->
                if (allGranted) {
                    loadNotificationGroups()
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            // Only this granted branch attaches the adapter and wires the clear button, so a
            // screen still waiting on the permission shows no list.
            runOnUiThread {
                notificationList.adapter = adapter
                clearButton.setOnClickListener(NotificationClickListener(this, 3))
                // Once clearing finishes, opens the result page and then leaves this screen.
                onClearDone = {
                    ResultLauncher.startResultActivity(
                        this,
                        "通知栏清理完成",
                        "手机已经很干净了！",
                        "",
                        "lottie_optimize.json",
                        "通知栏清理",
                        true
                    )
                    onBackPressed()
                }
            }
        }
    }

}
