/*
 * Turns a tap into one action chosen by the constructor index: forwarding the click to another
 * view or handler, closing a screen, asking to confirm deletion of the selected images, or, for
 * any unlisted index, opening the system usage-access settings. The stored object is cast to the
 * type the index expects, so the caller must pair them correctly. The listener keeps no state of
 * its own.
 */
package app.feedback

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.DeleteDialogBinder
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.activity.UninstallAppListActivity
import com.jallenia.clear.ui.fragment.DepthImageFragment
import com.jallenia.clear.ui.fragment.DepthImageFragment.ReloadAction
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.conversion.WeightConversionActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

class DialogClickListener (index: Int, any: Any) : View.OnClickListener {
    val index = index
    val any = any
    override fun onClick(view: View) {
      when (index){
          0->{
              (any as TextView).performClick()
          }1->{
              // The activity and the tapped view are both passed on, so the static handler can
              // tell which control was hit.
              WeightConversionActivity.onViewClicked(any as WeightConversionActivity, view)
          }2->{
              PasswordGenerationActivity.onResultViewClicked(any as View, view)
          }3->{
              (any as NetWorkLibActivity).finish()
          }4->{
              (any as SmsListActivity).finish()
          }5->{
              (any as UninstallAppListActivity).finish()
          }6->{
              val fragment = any as DepthImageFragment
              val selectedList = fragment.selectedFiles
              // An empty selection only shows a toast, and no dialog is built.
              if (selectedList.size == 0) {
                  ToastUtils.showShort("\u6682\u65e0\u53ef\u4ee5\u6e05\u7406\u6587\u4ef6!")
              } else {
                  val size = selectedList.size
                  val reloadAction = ReloadAction(fragment)
                  // The dialog gets the selected count and a ReloadAction wrapping the fragment;
                  // for example, with 3 files selected the binder is built with 1, 3 and that
                  // action.
                  val dialog = QQClearDialog(R.layout.dialog_affirm_clear, DeleteDialogBinder(1, size, reloadAction))
                  if (!dialog.isAdded) {
                      // Shown through the fragment's child manager under the tag "1image", so the
                      // dialog is tied to this fragment rather than to the activity.
                      dialog.show(fragment.childFragmentManager, "1image")
                  }
              }
          }else->{
              val fragment = any as RequestPermissionDialogFragment
              // This action string is the standard Settings usage-access screen; the context is
              // taken before dismiss, and requireContext throws if the fragment is no longer
              // attached.
              val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
              fragment.requireContext().startActivity(intent)
              fragment.dismiss()
          }
      }
    }
}
