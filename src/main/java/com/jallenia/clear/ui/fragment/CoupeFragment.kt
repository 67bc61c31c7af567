/*
 * Shows five tiles that each open CoupeDetailsActivity with a pos extra from 1 to 5, plus a feed
 * ad. initView sets light status bar icons through ImmersionBar and wires the tiles. lazyLoadData
 * loads the ad into mustAdFl. onResume repeats the status bar setup each time the fragment comes
 * back to the foreground.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import ad.core.AdLoaders
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentCoupeBinding
import com.jallenia.clear.ui.activity.CoupeDetailsActivity
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import click.ClickUtils

class CoupeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentCoupeBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_coupe
    }


    override fun initView() {
        // statusBarDarkFont(false) asks for light status bar icons, and init applies the settings.
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()

        // Each tile passes its own 1-based position as the pos extra, which is how
        // CoupeDetailsActivity tells the five apart.
        ClickUtils.throttleClick(getBinding().llCoupe1, 2000L) {
            val intent = Intent(requireContext(), CoupeDetailsActivity::class.java)
            intent.putExtra("pos", 1)
            startActivity(intent)
        }
        ClickUtils.throttleClick(getBinding().llCoupe2, 2000L) {
            val intent = Intent(requireContext(), CoupeDetailsActivity::class.java)
            intent.putExtra("pos", 2)
            startActivity(intent)
        }
        ClickUtils.throttleClick(getBinding().llCoupe3, 2000L) {
            val intent = Intent(requireContext(), CoupeDetailsActivity::class.java)
            intent.putExtra("pos", 3)
            startActivity(intent)
        }
        ClickUtils.throttleClick(getBinding().llCoupe4, 2000L) {
            val intent = Intent(requireContext(), CoupeDetailsActivity::class.java)
            intent.putExtra("pos", 4)
            startActivity(intent)
        }
        ClickUtils.throttleClick(getBinding().llCoupe5, 2000L) {
            val intent = Intent(requireContext(), CoupeDetailsActivity::class.java)
            intent.putExtra("pos", 5)
            startActivity(intent)
        }
    }

    override fun lazyLoadData() {
        // The feed ad is loaded in lazyLoadData rather than in initView.
        AdLoaders.loadFeedAd(requireActivity(), getBinding().mustAdFl)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since another screen may have changed the status bar while
        // this fragment was hidden.
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()
    }
}
