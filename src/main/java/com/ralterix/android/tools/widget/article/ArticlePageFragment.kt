/*
 * Shows a paged list of articles for one type and loads the next page each time the user pulls up
 * to load more. getInstance stores the type in the arguments, and initView wires up the refresh
 * layout and list and then asks for the first page. Each request runs on the IO dispatcher. On
 * success it switches to Main to end the footer animation, advance pageIndex and add the rows to
 * the adapter. On failure it only ends the animation in a failed state, so the same page is asked
 * for again next time.
 */
package com.ralterix.android.tools.widget.article

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

class ArticlePageFragment : BaseFragment<BaseViewModel<*>>() {

    private lateinit var rvArticleList: RecyclerView
    lateinit var smartRefreshTop: SmartRefreshLayout

    /**
     * Falls back to an empty string when the fragment has no arguments, for example when it was
     * not built through getInstance.
     */
    private val type: String by lazy {
        arguments?.getString(KEY_TYPE) ?: ""
    }

    /**
     * The next page to request; it starts at 1 and grows only after a successful load.
     */
    var pageIndex: Int = 1
    private var pageSize: Int = 10

    val adapter by lazy {
        ArticleListAdapter(requireContext(), ArrayList(), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_artile_page
    }

    override fun initView() {
        smartRefreshTop = requireView().findViewById(R.id.must_smart_refresh_srl)
        rvArticleList = requireView().findViewById(R.id.must_article_list_rv)

        // Pull-down refresh is turned off, so only pull-up load-more starts requests after the
        // first load.
        smartRefreshTop.setEnableRefresh(false)
        //设置下拉刷新 和上拉加载
        smartRefreshTop.setRefreshFooter(ClassicsFooter(requireContext(), null))
        smartRefreshTop.setEnableLoadMore(true)
        smartRefreshTop.setOnLoadMoreListener { loadArticleData() }
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvArticleList.setLayoutManager(layoutManager)
        rvArticleList.setAdapter(adapter)
        loadArticleData()
    }

    override fun initDataObserver() {
    }

    private fun loadArticleData() {
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map["type"] = type
            map["page"] = pageIndex.toString()
            map["size"] = pageSize.toString()
            // runCatching turns any exception from the network call into a failed Result, so the
            // failure branch handles it.
            val resultData = runCatching { getApiLib().getArticleData(map) }
            if (resultData.isSuccess) {
                val getArticleDataList = resultData.getOrThrow()
                withContext(Dispatchers.Main) {
                    // Ends the load-more animation.
                    smartRefreshTop.finishLoadMore()
                    // Updated on Main together with the new rows, so once page 1 succeeds the next
                    // load-more asks for page 2.
                    pageIndex += 1
                    adapter.list.addAll(getArticleDataList.data)
                    adapter.notifyDataSetChanged()
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Ends the load-more animation and shows the failed state in the footer.
                    smartRefreshTop.finishLoadMore(false)
                }
            }
        }

    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * refreshView is not used; this only loads the fragment's next page.
         */
        fun handleLoadMore(fragment: ArticlePageFragment, refreshView: RefreshLayout) {
            fragment.loadArticleData()
        }
        fun getInstance(type: String) = ArticlePageFragment().apply {
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            arguments = bundle
        }
    }

}
