/*
 * Hosts the wallpaper tab on a toolbar and view-pager layout. Whenever the fragment resumes while
 * its wallpapers list is empty, WallpaperTabLoader runs on an IO coroutine with this fragment. The
 * static updateEmptyState helper shows the layout's empty-data panel. It picks that panel's
 * message and image by whether the system reports a connected active network.
 */
package com.jallenia.clear.ui.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.clear.handlers.WallpaperTabLoader
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentBaseToolbarViewPagerBinding
import com.csxx.cleanmaster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 壁纸tab
 */
class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>(){
    private val titles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()
    /**
     * Public and checked on every resume; while it stays empty, every resume starts another load.
     */
    val wallpapers =   mutableListOf<Any>()

    override fun getLayoutId(): Int = R.layout.fragment_base_toolbar_view_pager

    override fun isImmersive(): Boolean {
        return false
    }

    override fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()
        // Example: if wallpapers is still empty after a load, leaving and returning to the tab
        // launches a new WallpaperTabLoader; once the list holds any item, no load starts.
        if (wallpapers.size == 0)
            // launch is called with the fragment as receiver, so the coroutine runs in the scope
            // that BaseLazyFragment provides, on the IO dispatcher.
            launch(Dispatchers.IO) { WallpaperTabLoader(this@WallpaperFragment).load() }
    }

    override fun initView() {
        arguments?.getInt("TYPE_KEY", -1)
        launch(Dispatchers.IO) {

        }
    }


    //viewpager2 适配器
    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {

        override fun createFragment(position: Int): Fragment {
            throw NullPointerException()
        }

        override fun getItemCount(): Int = throw NullPointerException()
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            throw NullPointerException()
        }
    }

    companion object {
        @JvmStatic
        fun updateEmptyState(wallpaperFragment: WallpaperFragment) {
         with(wallpaperFragment){
             // Visibility is written only when it is not already VISIBLE.
             if (binding.nullDataLayout.root.visibility != View.VISIBLE){
                 binding.nullDataLayout.root.visibility = View.VISIBLE
             }
             val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
             // A null active network counts as offline and leads to the retry message.
             val activeNetworkInfo = connectivityManager.activeNetworkInfo
             // Connected shows "no more content for now" with ic_null_data; no network, or a
             // network that is not connected, shows "check network and retry" with
             // icon_error_network.
             if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                 binding.nullDataLayout.root.apply {
                     findViewById<ImageView>(R.id.null_data_image)
                         .setImageResource(R.mipmap.ic_null_data)

                     findViewById<TextView>(R.id.tv_null_data).text = "暂无更多内容"
                 }
             } else {
                 binding.nullDataLayout.root.apply {
                     findViewById<TextView>(R.id.tv_null_data).text = "检查网络重试~"
                     findViewById<ImageView>(R.id.null_data_image)
                         .setImageResource(R.mipmap.icon_error_network)
                 }
             }
         }
        }
    }
}
