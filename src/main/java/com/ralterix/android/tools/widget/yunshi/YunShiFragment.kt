/*
 * Shows horoscope content for one constellation: a constellation switcher, four period tabs
 * (today, week, month, year), ratings and texts for the chosen period, two article lists and six
 * tip links. After initView binds the views, loadStarData fetches the constellation list and picks
 * either the name saved in UserInfoPreference or the first list entry. That choice triggers
 * loadFateInfo and loadChatRead. Tab taps change fateType and refetch fate data for the name shown
 * in tvStarName, while picking a constellation in ConstellationCheckDialog saves it to preferences
 * and refetches both. Every request runs on Dispatchers.IO inside runCatching and switches to Main
 * only to update views, and a scroll listener raises three one-shot ad slot flags.
 */
package com.ralterix.android.tools.widget.yunshi

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.dp2px
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.widget.BaseRatingBar
import com.ralterix.android.tools.widget.Constants
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.tip.TipsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment's base type is parameterised with BaseViewModel<*>, and initDataObserver is empty,
 * so every request is launched directly from this class.
 */
class YunShiFragment : BaseFragment<BaseViewModel<*>>() {
    /**
     * View references bound by findViewById in initView; as lateinit fields, any read before
     * initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollView: NestedScrollView
    private lateinit var tvStarName: TextView
    private lateinit var tvStarTips: TextView
    private lateinit var tvStarDate: TextView
    private lateinit var tvStarManager: TextView
    private lateinit var tvStarAttr: TextView
    private lateinit var ivConstellationIcon: ImageView
    private lateinit var stvToday: View
    private lateinit var stvWeek: TextView
    private lateinit var stvMonth: TextView
    private lateinit var stvYear: TextView
    private lateinit var rvStarChat: RecyclerView
    private lateinit var rvStarRead: RecyclerView
    private lateinit var stvSwitchConstellation: View
    private lateinit var layoutToday: View
    private lateinit var layoutWeek: View
    private lateinit var layoutMonth: View
    private lateinit var layoutYear: View
    private lateinit var tvTipMale: View
    private lateinit var tvTipFemale: View
    private lateinit var tvTipTrait: View
    private lateinit var tvTipLove: View
    private lateinit var tvTipMerit: View
    private lateinit var tvTipWork: View
    private lateinit var ivTodayBg: View
    private lateinit var ivWeekBg: View
    private lateinit var ivMonthBg: View
    private lateinit var ivYearBg: View
    /**
     * These internal views are written by loadFateInfo: the rating bars and short texts come from
     * the response's up block.
     */
    internal lateinit var ratingSynthetical: BaseRatingBar
    internal lateinit var ratingLove: BaseRatingBar
    internal lateinit var ratingWork: BaseRatingBar
    internal lateinit var ratingWealth: BaseRatingBar
    internal lateinit var tvHealth: TextView
    internal lateinit var tvConstellation: TextView
    internal lateinit var tvLuckColor: TextView
    internal lateinit var tvLuckNum: TextView
    internal lateinit var stvSummary: TextView
    /**
     * Optional section containers whose visibility loadFateInfo switches according to the
     * response's down block.
     */
    internal lateinit var layoutSynthetical: View
    internal lateinit var layoutWork: View
    internal lateinit var layoutTreasure: View
    internal lateinit var tvSyntheticalDesc: TextView
    internal lateinit var tvWorkDesc: TextView
    internal lateinit var tvWealthDesc: TextView
    internal lateinit var layoutHealth: View
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access is
     * in initView, when the adapter is set on rvStarChat.
     */
    private val chatAdapter by lazy {
        StarChatAdapter(requireContext(), ArrayList())
    }
    /**
     * Starts empty and is filled through updateData by loadChatRead.
     */
    private val readAdapter by lazy {
        StarReadAdapter(ArrayList())
    }
    /**
     * Holds the constellation list from the last successful loadStarData and is handed to the
     * dialog on each switch tap; it stays empty until that request succeeds.
     */
    private val constellationData: ArrayList<StarInfo> by lazy {
        ArrayList()
    }
    /**
     * Current period key, one of "today", "week", "month" or "year"; it is sent as the type
     * parameter of every fate request and starts as "today", matching the tab that initView
     * preselects.
     */
    internal var fateType = "today"

    /**
     * Makes exactly one tab look active: it clears all four first, so a type outside the four keys
     * leaves every tab cleared.
     */
    private fun changeFateTypeBg(type: String) {
        // Resetting every background and selection state before the when block means no stale
        // highlight survives a tab change, whichever tab was active before.
        ivTodayBg.visibility = View.INVISIBLE
        ivWeekBg.visibility = View.INVISIBLE
        ivMonthBg.visibility = View.INVISIBLE
        ivYearBg.visibility = View.INVISIBLE

        stvToday.isSelected = false
        stvWeek.isSelected = false
        stvMonth.isSelected = false
        stvYear.isSelected = false

        layoutToday.isSelected = false
        layoutWeek.isSelected = false
        layoutMonth.isSelected = false
        layoutYear.isSelected = false

        // Each branch shows the tab's background view and marks both its label and its container
        // as selected, so selector drawables on either view follow the same state.
        when (type) {
            "today" -> {
                ivTodayBg.visibility = View.VISIBLE
                stvToday.isSelected = true
                layoutToday.isSelected = true
            }

            "week" -> {
                ivWeekBg.visibility = View.VISIBLE
                stvWeek.isSelected = true
                layoutWeek.isSelected = true
            }

            "month" -> {
                ivMonthBg.visibility = View.VISIBLE
                stvMonth.isSelected = true
                layoutMonth.isSelected = true
            }

            "year" -> {
                ivYearBg.visibility = View.VISIBLE
                stvYear.isSelected = true
                layoutYear.isSelected = true
            }
        }
    }

    /**
     * No observers are registered; this fragment updates its views directly from coroutine results
     * rather than through the view model.
     */
    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_yun_shi

    /**
     * requireView() throws if the view does not exist yet, so this must run after the layout has
     * been inflated; every later method relies on the fields bound here.
     */
    override fun initView() {
        scrollView = requireView().findViewById(R.id.must_scrollView_nsv)

        tvStarName = requireView().findViewById(R.id.must_star_name_tv)
        tvStarTips = requireView().findViewById(R.id.must_star_tips_tv)
        tvStarDate = requireView().findViewById(R.id.must_star_date_tv)
        tvStarManager = requireView().findViewById(R.id.must_star_manager_tv)
        tvStarAttr = requireView().findViewById(R.id.must_star_attr_tv)
        ivConstellationIcon = requireView().findViewById(R.id.must_constellation_icon_iv)
        stvToday = requireView().findViewById(R.id.must_today_any)
        stvWeek = requireView().findViewById(R.id.must_week_any)
        stvMonth = requireView().findViewById(R.id.must_month_any)
        stvYear = requireView().findViewById(R.id.must_year_any)
        rvStarChat = requireView().findViewById(R.id.must_star_chat_rv)
        rvStarRead = requireView().findViewById(R.id.must_star_read_rv)
        stvSwitchConstellation = requireView().findViewById(R.id.must_switch_constellation_any)
        layoutToday = requireView().findViewById(R.id.must_layout_today_any)
        layoutWeek = requireView().findViewById(R.id.must_layout_week_any)
        layoutMonth = requireView().findViewById(R.id.must_layout_month_any)
        layoutYear = requireView().findViewById(R.id.must_layout_year_any)
        tvTipMale = requireView().findViewById(R.id.must_tip_male_any)
        tvTipFemale = requireView().findViewById(R.id.must_tip_female_any)
        tvTipTrait = requireView().findViewById(R.id.must_tip_trait_any)
        tvTipLove = requireView().findViewById(R.id.must_tip_love_any)
        tvTipMerit = requireView().findViewById(R.id.must_tip_merit_any)
        tvTipWork = requireView().findViewById(R.id.must_tip_work_any)
        ivTodayBg = requireView().findViewById(R.id.must_today_bg_any)
        ivWeekBg = requireView().findViewById(R.id.must_week_bg_iv)
        ivMonthBg = requireView().findViewById(R.id.must_month_bg_any)
        ivYearBg = requireView().findViewById(R.id.must_year_bg_any)

        ratingSynthetical = requireView().findViewById(R.id.must_synthetical_rating)
        ratingLove = requireView().findViewById(R.id.must_love_rating)
        ratingWork = requireView().findViewById(R.id.must_work_rating)
        ratingWealth = requireView().findViewById(R.id.must_wealth_rating)
        tvHealth = requireView().findViewById(R.id.must_health_tv)
        tvConstellation = requireView().findViewById(R.id.must_constellation_tv)
        tvLuckColor = requireView().findViewById(R.id.must_luck_color_tv)
        tvLuckNum = requireView().findViewById(R.id.must_luck_num_tv)
        stvSummary = requireView().findViewById(R.id.must_summary_tv)
        layoutSynthetical = requireView().findViewById(R.id.must_layout_synthetical_any)
        layoutWork = requireView().findViewById(R.id.must_layout_work_any)
        layoutTreasure = requireView().findViewById(R.id.layout_treasure)
        tvSyntheticalDesc = requireView().findViewById(R.id.must_synthetical_desc_tv)
        tvWorkDesc = requireView().findViewById(R.id.must_work_desc_tv)
        tvWealthDesc = requireView().findViewById(R.id.must_wealth_desc_tv)
        layoutHealth = requireView().findViewById(R.id.must_layout_health_any)

        // The four ad containers are bound here because checkAdSlots reads their positions from
        // the first scroll event onward.
        adviewsummary = requireView().findViewById(R.id.must_ad_view_summary_fl)
        adViewBlood = requireView().findViewById(R.id.must_ad_view_blood_fl)
        adLayout = requireView().findViewById(R.id.must_ad_view_read_top_fl)
        adViewReadBelow = requireView().findViewById(R.id.must_ad_view_read_below_fl)

        // Only the selection state is set here; background visibility for the today tab is left to
        // the layout, since changeFateTypeBg is first called on a tab tap.
        stvToday.isSelected = true
        layoutToday.isSelected = true

        // Both lists scroll vertically with their own layout manager; each adapter is attached
        // before loadStarData starts, so later updateData calls land on adapters that are already
        // displayed.
        val chatLayoutManger = LinearLayoutManager(requireContext())
        chatLayoutManger.orientation = LinearLayoutManager.VERTICAL
        rvStarChat.layoutManager = chatLayoutManger
        rvStarChat.adapter = chatAdapter

        val readLayoutManger = LinearLayoutManager(requireContext())
        readLayoutManger.orientation = LinearLayoutManager.VERTICAL
        rvStarRead.layoutManager = readLayoutManger
        rvStarRead.adapter = readAdapter

        // Click handlers are wired before data arrives, so a tab tapped early requests fate data
        // for whatever text tvStarName holds at that moment.
        initEvent()
        loadStarData()
        // All four ad containers are made visible unconditionally; checkAdSlots only tracks three
        // of them, and adviewsummary has no flag.
        adviewsummary.visibility = View.VISIBLE
        adViewBlood.visibility = View.VISIBLE
        adLayout.visibility = View.VISIBLE
        adViewReadBelow.visibility = View.VISIBLE

        // Flag each ad slot once it scrolls within 300dp of the visible area
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /**
     * Called for every scroll change with the new vertical offset; each flag turns true once and
     * is never reset, since only this method writes the private flags.
     */
    private fun checkAdSlots(scrollY: Int) {
            if (!adBloodLoad) {
                // Distance equals the container's top inside its parent minus the scroll offset;
                // for example, with top 2000, scrollY 1200 and dp2px(300F) giving 900, the
                // distance 800 is within range and the flag turns true.
                val distance = adViewBlood.top - scrollY
                if (distance <= dp2px(300F)) {
                    adBloodLoad = true
                }
            }
            if (!adLoad) {
                val distance = adLayout.top - scrollY
                if (distance <= dp2px(300F)) {
                    adLoad = true
                }
            }
            if (!adReadBelowLoad) {
                // This measures the content still hidden below the viewport: child height minus
                // (viewport height + scrollY); with 5000, 1800 and 2400 that is 800, so the last
                // flag turns true near the end of the content.
                val distance = scrollView.getChildAt(0).measuredHeight - (scrollView.height + scrollY)
                if (distance <= dp2px(300F)) {
                    adReadBelowLoad = true
                }
            }
    }

    /**
     * Attaches the click handlers through clickDelay; every period tab follows the same pattern,
     * and every tip link opens TipsDetailActivity with its own fixed topic label.
     */
    fun initEvent() {
        // The dialog is created lazily on the first tap, and it receives the list that
        // loadStarData filled.
        stvSwitchConstellation.clickDelay {
            choiceDialog.showDialog(constellationData)
        }
        layoutToday.clickDelay {
            // The guard skips both the restyling and the network call when the tapped tab is
            // already the active period.
            if (fateType != "today") {
                fateType = "today"
                changeFateTypeBg(fateType)
                // The request key is the name currently displayed, not a stored value, so it
                // follows whichever constellation loadStarData or the dialog last wrote to
                // tvStarName.
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        layoutWeek.clickDelay {
            if (fateType != "week") {
                fateType = "week"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        layoutMonth.clickDelay {
            if (fateType != "month") {
                fateType = "month"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }

        }
        layoutYear.clickDelay {
            if (fateType != "year") {
                fateType = "year"
                changeFateTypeBg(fateType)
                loadFateInfo(tvStarName.text.toString(), fateType)
            }
        }
        // Each tip link forwards the dark status bar flag from the fragment arguments; without
        // arguments it falls back to false.
        tvTipMale.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(), "男生", arguments?.getBoolean(KEY_DARK) ?: false
            )
        }
        tvTipFemale.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(), "女生", arguments?.getBoolean(KEY_DARK) ?: false
            )
        }
        tvTipTrait.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(), "性格", arguments?.getBoolean(KEY_DARK) ?: false
            )
        }
        tvTipLove.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(), "爱情", arguments?.getBoolean(KEY_DARK) ?: false
            )
        }
        tvTipMerit.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(), "优缺点", arguments?.getBoolean(KEY_DARK) ?: false
            )
        }
        tvTipWork.clickDelay {
            TipsDetailActivity.launchTips(
                requireContext(), "事业", arguments?.getBoolean(KEY_DARK) ?: false
            )
        }
    }

    /**
     * Lazy so that the context exists when the dialog is built; the listener it installs is the
     * only path through which the user changes constellation.
     */
    private val choiceDialog by lazy {
        ConstellationCheckDialog(requireContext()).apply {
            listener = object : ConstellationCheckDialog.ConfirmActionListener {
                override fun onCheckStarInfo(info: StarInfo) {
                    // The choice is written to preferences before loadChatRead runs, since that
                    // method's result handler reads the constellation back from UserInfoPreference
                    // rather than using its keyword.
                    UserInfoPreference.getInstance().attr = info.attr
                    UserInfoPreference.getInstance().date = info.date
                    UserInfoPreference.getInstance().manage = info.manage
                    UserInfoPreference.getInstance().constellation = info.name
                    UserInfoPreference.getInstance().date = info.date
                    // The fate reload keeps the active period, so switching constellation on the
                    // month tab fetches month data for the new name.
                    loadFateInfo(info.name, fateType)
                    loadChatRead(info.name)
                    tvStarName.text = info.name
                    tvStarTips.text = "${info.name}的小知识"
                    tvStarDate.text = info.date
                    tvStarManager.text = "主宰行星：${info.manage}"
                    tvStarAttr.text = "属性：${info.attr}"
                    // The icon is only replaced when Constants.constellationIcon has an entry for
                    // the name; for an unknown name the previous icon stays.
                    Constants.constellationIcon[info.name]?.let {
                        ivConstellationIcon.setImageResource(it)
                    }
                }
            }
        }
    }

    /**
     * Fetches the two article lists for a keyword and replaces the contents of both adapters; a
     * failed request is absorbed by runCatching and leaves the lists unchanged.
     */
    internal fun loadChatRead(keyword: String) {
        launch(Dispatchers.IO) {
            // Only the request sits inside runCatching; the view updates run in onSuccess on the
            // Main dispatcher, because views may only be touched from the main thread.
            runCatching {
                val param = HashMap<String, String>()
                param["keyword"] = keyword
                apiLib.getStarChatRead(param)
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // The adapters receive the stored constellation name, which the callers save
                    // before or alongside the request.
                    val constellation = UserInfoPreference.getInstance().constellation
                    val chatData = response.data.article
                    chatAdapter.updateData(chatData, constellation)
                    val readData = response.data.article2
                    readAdapter.updateData(readData, constellation)
                }
            }
        }
    }

    /**
     * Requests fate data for a constellation name and period type; the up block always fills the
     * ratings and short texts, while the down block decides which detail sections appear.
     */
    internal fun loadFateInfo(consName: String, type: String) {
        launch(Dispatchers.IO) {
            runCatching {
                val param = HashMap<String, String>()
                param["consName"] = consName
                param["type"] = type
                apiLib.getStarFate(param)
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // The rating bars take the synthesis, love, work and treasure values directly;
                    // the health, mate, color, number and summary strings go into their text views
                    // unchanged.
                    response.data.up.let {
                        ratingSynthetical.rating = it.synthesis
                        ratingLove.rating = it.love
                        ratingWork.rating = it.work
                        ratingWealth.rating = it.treasure
                        tvHealth.text = it.health
                        tvConstellation.text = it.mate
                        tvLuckColor.text = it.color
                        tvLuckNum.text = it.number
                        stvSummary.text = it.summary
                    }
                    // Each detail section is hidden when its string is null or empty and shown
                    // with the text otherwise, so a section from an earlier period disappears when
                    // a new response lacks it.
                    response.data.down.let {
                        if (it.synthesis.isNullOrEmpty()) {
                            layoutSynthetical.visibility = View.GONE
                        } else {
                            tvSyntheticalDesc.text = it.synthesis
                            layoutSynthetical.visibility = View.VISIBLE
                        }
                        if (it.work.isNullOrEmpty()) {
                            layoutWork.visibility = View.GONE
                        } else {
                            tvWorkDesc.text = it.work
                            layoutWork.visibility = View.VISIBLE
                        }
                        if (it.treasure.isNullOrEmpty()) {
                            layoutTreasure.visibility = View.GONE
                        } else {
                            tvWealthDesc.text = it.treasure
                            layoutTreasure.visibility = View.VISIBLE
                        }
                        // The health section is hidden for every response, whatever the down block
                        // contains.
                        layoutHealth.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Ad containers bound in initView; three of them have a matching load flag below.
     */
    private lateinit var adviewsummary: FrameLayout
    private lateinit var adViewBlood: FrameLayout
    private lateinit var adLayout: FrameLayout
    private lateinit var adViewReadBelow: FrameLayout

    /**
     * Fetches the constellation list at startup and decides which constellation the screen shows;
     * an empty list leaves the header untouched and starts no further request, and a failure
     * changes nothing.
     */
    private fun loadStarData() {
        launch(Dispatchers.IO) {
            runCatching {
                val param = HashMap<String, String>()
                // The list request is sent with an empty parameter map.
                apiLib.getStarList(param)
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // The list is cleared before adding, so the dialog never shows entries from an
                    // earlier response.
                    constellationData.clear()
                    constellationData.addAll(response.data)
                    // A non-empty list is also saved to preferences as Gson JSON under
                    // constellationList.
                    if (response.data.isNotEmpty()) {
                        var localConstellationData =
                            Gson().toJson(response.data)
                        UserInfoPreference.getInstance().constellationList =
                            localConstellationData
                        // An empty saved name means no constellation has been chosen yet; in that
                        // case the first entry of the list becomes the default and is stored in
                        // preferences.
                        val tempStarName = UserInfoPreference.getInstance().constellation

                        if (tempStarName.isEmpty()) {
                            val starInfo = response.data[0]
                            tvStarName.text = starInfo.name
                            tvStarTips.text = "${starInfo.name}的小知识"
                            tvStarDate.text = starInfo.date
                            tvStarManager.text = "主宰行星：${starInfo.manage}"
                            tvStarAttr.text = "属性：${starInfo.attr}"
                            UserInfoPreference.getInstance().constellation = starInfo.name
                            UserInfoPreference.getInstance().date = starInfo.date
                            UserInfoPreference.getInstance().manage = starInfo.manage
                            UserInfoPreference.getInstance().attr = starInfo.attr
                            Constants.constellationIcon[starInfo.name]?.let {
                                ivConstellationIcon.setImageResource(it)
                            }
                            loadFateInfo(starInfo.name, fateType)
                            loadChatRead(starInfo.name)
                        } else {
                            // The header is rebuilt from the saved date, planet and attribute
                            // values rather than from the fresh list, so it shows whatever the
                            // last choice stored.
                            tvStarName.text = tempStarName
                            tvStarTips.text = "${tempStarName}的小知识"
                            tvStarDate.text = UserInfoPreference.getInstance().date
                            tvStarManager.text = "主宰行星：${UserInfoPreference.getInstance().manage}"
                            tvStarAttr.text = "属性：${UserInfoPreference.getInstance().attr}"

                            Constants.constellationIcon[tempStarName]?.let {
                                ivConstellationIcon.setImageResource(it)
                            }
                            // In both branches the fate and article requests start only after the
                            // displayed name is set, which keeps tab taps and these requests on
                            // the same key.
                            loadFateInfo(tempStarName, fateType)
                            loadChatRead(tempStarName)
                        }
                    }
                }
            }.onFailure { }
        }
    }

    /**
     * 第一次打开ad
     */
    private var adBloodLoad = false
    /**
     * Set by checkAdSlots once the read-top container or the bottom of the content comes within
     * range; like adBloodLoad they only go from false to true.
     */
    private var adLoad = false
    private var adReadBelowLoad = false

    /**
     * The scroll callback goes through this static helper, which passes only scrollY on to
     * checkAdSlots and ignores the other offsets.
     */
    companion object {
        fun onContentScrollChange(
            fragment: YunShiFragment, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
        ) {
            fragment.checkAdSlots(scrollY)
        }

        private const val KEY_DARK = "darkID"
        /**
         * Factory that stores the dark status bar flag in the arguments Bundle under KEY_DARK,
         * from which the tip links read it back.
         */
        fun getInstance(isDarkStatusBar: Boolean = false): YunShiFragment {
            val args = Bundle()
            args.putBoolean(KEY_DARK, isDarkStatusBar)
            val mClothColorChoiceFragment = YunShiFragment()
            mClothColorChoiceFragment.arguments = args
            return mClothColorChoiceFragment
        }
    }
}
