/*
 * Dispatches three callback interfaces through one object whose behavior is picked by a kind
 * number and an untyped target. Item-child clicks either select or open an SMS group when kind is
 * 3, or otherwise ask to uninstall an app from a fragment. Sound-size reports go to a noise-check
 * activity, and activity results go to a function taking a Boolean. The target must already have
 * the type the fired callback needs, since each path casts it without a check.
 */
package com.google.android.exoplayer2.offline

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import app.model.SmsGroup
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.MainSmsClearActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.fragment.CommonAppListFragment
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.noise.NoiseCheckLibActivity
import com.ralterix.android.tools.record.recorder.listener.RecordSoundSizeListener

import cache.CacheStore

import dialog.DialogUtils

import json.JsonUtils

import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Only onItemChildClick reads kind. Every other callback casts target to the type its interface needs, and a
 * wrong type throws ClassCastException.
 */
class g_2(
    private val kind: Int,
    private val target: Any?
) : RecordSoundSizeListener,
    OnItemChildClickListener, ActivityResultCallback<Any?> {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // clearedCount moves by the group's message count, not by 1. For example, selecting a
            // group of 12 messages adds 12, and unselecting it takes 12 back.
            3 -> {
                val activity = target as MainSmsClearActivity
                // position comes straight from the adapter and indexes its data, which must hold
                // SmsGroup items.
                val item = adapter.data[position] as SmsGroup
                val id = view.id
                val smsList = item.smsList
                if (id == R.id.but_select) {
                    // The flag is flipped before the adapter is told to redraw, so the row shows
                    // its new state.
                    item.isSelect = !item.isSelect
                    adapter.notifyItemChanged(position)
                    if (item.isSelect) {
                        activity.clearedCount += smsList.size
                    } else {
                        activity.clearedCount -= smsList.size
                    }
                    // The label is refreshed from the activity's field after the change, so it
                    // shows the running total.
                    activity.showClearCount(activity.clearedCount)
                } else {
                    val smsType = item.title
                    // The two branches cache the group and set the same extras. They differ only
                    // in the activity they start, which depends on whether the title equals one
                    // fixed literal.
                    if (smsType == "商家") {
                        // An empty group only shows a toast and starts nothing.
                        if (smsList.size <= 0) {
                            activity.showToast("无数据清理")
                        } else {
                            val intent = Intent(activity, CommonSmsListActivity::class.java)
                            // The group travels as JSON under the "smsList" key of CacheStore. The
                            // intent carries only the position and the title.
                            CacheStore.put("smsList", JsonUtils.toJson(item))
                            intent.putExtra("position", position)
                            intent.putExtra("smsType", smsType)
                            activity.startActivity(intent)
                        }
                    } else if (smsList.size <= 0) {
                        activity.showToast("无数据清理")
                    } else {
                        val intent = Intent(activity, SmsListActivity::class.java)
                        CacheStore.put("smsList", JsonUtils.toJson(item))
                        intent.putExtra("position", position)
                        intent.putExtra("smsType", smsType)
                        activity.startActivity(intent)
                    }
                }
            }
            else -> {
                // Every kind other than 3 lands here, so target must be a CommonAppListFragment.
                val fragment = target as CommonAppListFragment
                val context = fragment.requireContext()
                // The dialog gets an action bound to the fragment and the clicked position, tying
                // the uninstall to that row.
                DialogUtils.showUninstallDialog(
                    context,
                    CommonAppListFragment.UninstallIntentAction(fragment, position)
                )
            }
        }
    }

    override fun onSoundSize(size: Int) {
        // The activity and the reported size go to a static handler on NoiseCheckLibActivity.
        NoiseCheckLibActivity.handleSoundSize(target as NoiseCheckLibActivity, size)
    }

    /**
     * result must be a non-null Boolean, or the cast throws.
     */
    override fun onActivityResult(result: Any?) {
        (target as Function1<Boolean, Unit>).invoke(result as Boolean)
    }

}
