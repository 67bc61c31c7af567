/*
 * Handles clicks for two kinds of list. Item-child clicks on an ImageListActivity2 media list
 * either toggle check marks, keeping each header in step with its children, or open the item's
 * file. Item clicks drive a settings menu. A MineFragment menu (kind 3) is routed by position, and
 * a UserFragment menu is routed by the tapped setting's title; each row starts a matching
 * activity. One MineFragment row first checks a storage permission and shows a tips dialog if it
 * is missing, and another loads an interstitial ad.
 */
package com.google.android.exoplayer2.offline

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import ad.core.AdLoaders

import app.util.FileUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.NoticeCenterActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.jallenia.clear.ui.fragment.MineFragment
import com.jallenia.clear.ui.fragment.UserFragment
import com.csxx.cleanmaster.R

import dialog.PermissionTipsDialogRunnable

import permission.PermissionChecker

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

import java.io.File
import model.UserSetting

import kotlin.jvm.internal.Ref

/**
 * Listener that dispatches on kind and target. In onItemChildClick(), target is always ImageListActivity2 and
 * kind is not read.
 */
class k_2(
    private val kind: Int,
    private val target: Any?
) : OnItemChildClickListener, OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as ImageListActivity2
        // position indexes the activity's own mAdapter data rather than the adapter parameter.
        val item = activity.mAdapter.data[position]
        // The old state is kept before the toggle, because the child branch uses it to decide how
        // to update the header.
        val wasSelected = item.checked
        if (view.id == R.id.iv_select) {
            item.checked = !wasSelected
            // itemType 0 marks a header row and itemType 1 a child row. A child points to its
            // header through the header field, and the loop matches children on that field.
            if (item.itemType == 0) {
                // A header item toggles every child that belongs to it
                for (child in activity.mAdapter.data) {
                    if (child.itemType == 1 && child.header == item) {
                        child.checked = item.checked
                        val mediaAdapter = activity.mAdapter
                        // Each changed child is redrawn at its own index, found with indexOf.
                        mediaAdapter.notifyItemChanged(mediaAdapter.data.indexOf(child))
                    }
                }
            } else {
                // A child row must have a header, or the !! throws.
                val header = item.header!!
                // Unchecking a child always unchecks its header. Checking one sets the header only
                // when all its children are now checked. For example, with three children of which
                // two were checked, checking the third marks the header.
                if (wasSelected) {
                    header.checked = false
                } else {
                    // The header counts as selected once all of its children are
                    header.checked = activity.mAdapter.data
                        .filter { it.itemType == 1 && it.header == header }
                        .all { it.checked }
                }
                val mediaAdapter = activity.mAdapter
                mediaAdapter.notifyItemChanged(mediaAdapter.data.indexOf(header))
            }
            // In both branches, the tapped row itself is redrawn last.
            activity.mAdapter.notifyItemChanged(position)
        } else {
            // Any child view other than the select icon opens the item's file by its path.
            FileUtils.openFile(activity, File(item.fileBean?.filePath))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val fragment = target as MineFragment
                // Positions 0 to 5 map to menu rows, and any other position does nothing.
                when (position) {
                    0 -> fragment.startActivity(Intent(fragment.context, PolicySettingActivity::class.java))
                    1 -> {
                        // When the all-files permission is granted, the battery list opens at
                        // once. Otherwise a tips dialog is prepared with an
                        // OpenBatteryOptimizeAction bound to the fragment.
                        if (PermissionChecker.isGranted(App.getAppContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            fragment.startActivity(Intent(fragment.context, BatteryOptimizeAppListActivity::class.java))
                        } else {
                            val activity = fragment.requireActivity()
                            val onGranted = MineFragment.OpenBatteryOptimizeAction(fragment)
                            // The runnable gets an empty Dialog reference together with the
                            // inflated tips layout.
                            val dialogRef = Ref.ObjectRef<Dialog?>()
                            val tipsView = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_never_denied_tips, null)
                            // The host must be an AppCompatActivity. The dialog runnable is posted
                            // to the UI thread only while the activity is not finishing.
                            val appCompatActivity = activity as AppCompatActivity
                            if (!appCompatActivity.isFinishing) {
                                appCompatActivity.runOnUiThread(
                                    PermissionTipsDialogRunnable(activity, tipsView, dialogRef, onGranted)
                                )
                            }
                        }
                    }
                    2 -> fragment.startActivity(Intent(fragment.context, FeedBackActivity::class.java))
                    3 -> fragment.startActivity(Intent(fragment.context, AboutUsActivity::class.java))
                    4 -> fragment.startActivity(Intent(fragment.context, NoticeCenterActivity::class.java))
                    5 -> {
                        val activity = fragment.requireActivity()
                        // The ad gets no-op handling when shown and an action bound to the
                        // fragment when it finishes.
                        AdLoaders.loadInterstitialAd(activity, onAdShow = MineFragment.NoOpAction, onAdFinished = MineFragment.ThanksToastAction(fragment))
                    }
                }
            }
            else -> {
                val fragment = target as UserFragment
                // Rows are chosen by the setting's title, not by position, so they do not depend
                // on the order of menuList. A title that matches none of the three literals does
                // nothing.
                when ((fragment.menuList[position] as UserSetting).title) {
                    "用户反馈" -> fragment.startActivity(Intent(fragment.context, FeedBackActivity::class.java))
                    "关于我们" -> fragment.startActivity(Intent(fragment.context, AboutUsActivity::class.java))
                    "设置" -> fragment.startActivity(Intent(fragment.context, UserSettingsActivity::class.java))
                }
            }
        }
    }
}
