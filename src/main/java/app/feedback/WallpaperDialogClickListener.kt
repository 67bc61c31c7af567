/*
 * Turns a tap into an action chosen by the constructor index; the biggest branch builds a bottom
 * sheet dialog that lets the user set a wallpaper for the lock screen, the desktop, or both. Two
 * delete branches check that something is selected before asking for confirmation, and any
 * unlisted index, 5 included, is treated as the installed-apps fragment. The stored object is cast
 * to the type each index expects, so a wrong pair fails on the tap.
 */
package app.feedback

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity.SetDesktopAndLockWallpaperAction
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity.SetDesktopWallpaperAction
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity.SetLockWallpaperAction
import com.jallenia.clear.ui.activity.MFQQClearActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.activity.SmsListActivity.DeleteCheckedSmsTask
import com.jallenia.clear.ui.fragment.DepthImageFragment
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.jallenia.clear.ui.fragment.DeleteConfirmDialog
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.LockScreenClickListener
import com.ralterix.android.tools.redenvelope.ConfirmClickListener
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity
import ad.core.AdLoaders
import dialog.DialogUtils
import screen.ScreenUtils

class WallpaperDialogClickListener(index: Int, any: Any) : View.OnClickListener {
    val index = index
    val any = any
    override fun onClick(v: View) {
      when(index){
          0->{
                  (any as TextView).performClick()
          }1->{
                  RewardDialogUtils.onRewardClick(any as Dialog, v)
          }2->{
                  TodayGasPriceLibActivity.onViewClicked(any as TodayGasPriceLibActivity, v)
          }
          3->{
                  (any as DocumentActivity).finish()
          }
          4->{
                  val activity = any as ImageViewPreviewActivity
                  // An interstitial ad load is started before the dialog is built.
                  AdLoaders.loadInterstitialAd(activity)
                  // Each choice gets its own action bound to the activity, and each option view
                  // gets a listener holding both the dialog and that action.
                  val lockAction = SetLockWallpaperAction(activity)
                  val desktopAction = SetDesktopWallpaperAction(activity)
                  val allAction = SetDesktopAndLockWallpaperAction(activity)
                  val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_set_wallpaper, null)
                  val dialog = Dialog(activity)
                  // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                  // background shows.
                  dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                  val lockView = contentView.findViewById<View>(R.id.iv_lockscreen)
                  val desktopView = contentView.findViewById<View>(R.id.iv_desktop)
                  val allView = contentView.findViewById<View>(R.id.iv_all)
                  val cancelView = contentView.findViewById<View>(R.id.tv_cancel)
                  lockView.setOnClickListener(LockScreenClickListener(1, dialog, lockAction))
                  desktopView.setOnClickListener(LockScreenClickListener(4, dialog, desktopAction))
                  allView.setOnClickListener(ConfirmClickListener(2, dialog, allAction))
                  cancelView.setOnClickListener(com.google.android.material.search.l_2(8, dialog))
                  val attributes = dialog.window?.attributes
                  val contentResolver = activity.contentResolver
                  val brand = Build.BRAND
                  // Vendors store the gesture-navigation switch under different keys
                  var navigationSettingKey = "navigationbar_is_min"
                  // An empty brand and the first brand checked keep the default key; of the
                  // others, only the listed brand strings change it, and any unknown brand keeps
                  // the default.
                  if (!TextUtils.isEmpty(brand) && !brand.equals("HUAWEI", ignoreCase = true)) {
                      if (brand.equals("XIAOMI", ignoreCase = true)) {
                          navigationSettingKey = "force_fsg_nav_bar"
                      } else if (brand.equals("VIVO", ignoreCase = true) || brand.equals("OPPO", ignoreCase = true)) {
                          navigationSettingKey = "navigation_gesture_on"
                      }
                  }
                  // Keep the dialog above a visible navigation bar
                  var navigationBarHeight = 0
                  // A missing setting reads as 0; the bar height is used only when the bar view
                  // exists, is visible, and the system dimension is found. For example, a visible
                  // 126 px bar gives 126 px of bottom padding.
                  if (Settings.Global.getInt(contentResolver, navigationSettingKey, 0) == 0) {
                      val navigationBar = activity.findViewById<View>(android.R.id.navigationBarBackground)
                      if (navigationBar != null) {
                          val visibility = navigationBar.visibility
                          if (visibility != View.GONE && visibility != View.INVISIBLE) {
                              val identifier = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                              if (identifier > 0) {
                                  navigationBarHeight = activity.resources.getDimensionPixelSize(identifier)
                              }
                          }
                      }
                  }
                  // The padding goes on the decor view, so the content sits above the bar while
                  // the transparent window still reaches the bottom edge.
                  dialog.window?.decorView?.setPadding(0, 0, 0, navigationBarHeight)
                  // The window is pinned to the bottom and made as wide as the screen.
                  attributes?.gravity = Gravity.BOTTOM
                  attributes?.width = ScreenUtils.getScreenWidth()
                  attributes?.windowAnimations = R.style.MyDialogAnimationCenter
                  dialog.window?.attributes = attributes
                  // Back and outside taps do nothing; the dialog closes only through its option or
                  // cancel listeners.
                  dialog.setCancelable(false)
                  dialog.setContentView(contentView)
                  dialog.show()
          }
          6->{
                  val activity = any as SmsListActivity
                  // The label is built from the selected count, so matching its zero-count text
                  // serves as the "nothing selected" check.
                  if (activity.dataBinding.tvStartClear.text == "\u6e05\u74060\u6761") {
                      activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                  } else {
                      DialogUtils.showUninstallDialog(activity, DeleteCheckedSmsTask(activity))
                  }
          }
          7->{
                  (any as DepthImageFragment).onClick(v)
          }else->{
                val fragment = any as InstalledApkListFragment
                // With no app selected, show a toast instead of opening the confirmation.
                if (fragment.selectedItems.size == 0) {
                    ToastUtils.showShort("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879\u54e6~")
                } else if (fragment.requireContext() != null) {
                    val context = fragment.requireContext()
                    // With at least one app selected, the confirmation opens with a
                    // DeleteConfirmDialog built on this fragment.
                    DialogUtils.showUninstallDialog(context, DeleteConfirmDialog(fragment))
                }
          }
      }
    }
}
