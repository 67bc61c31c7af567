/*
 * Builds and shows the app's modal dialogs and hands result-screen data to a shared holder. Most
 * methods inflate a layout, fill its texts, and show a Dialog with a transparent window background
 * so the layout's own shape shows through. Cancel buttons only dismiss, and confirm buttons
 * dismiss and run a caller-supplied action. The result-data methods show nothing themselves:
 * setResultData copies its arguments into one SmsCallback stored on ObservableManager.instance,
 * and the progress and loading variants only map their parameters onto it.
 */
package dialog

import adapter.WheelAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.util.ObservableManager
import com.allen.library.shape.ShapeTextView
import com.csxx.cleanmaster.R
import com.jallenia.clear.databinding.DialogLoanTypeBinding
import com.wx.wheelview.widget.WheelView
import click.clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v2.SmsCallback
import screen.ScreenUtils

object DialogUtils {

    /**
     * Replaces ObservableManager.instance.smsCallback with a fresh SmsCallback holding every
     * argument, then runs prepareNext. The store comes first, so whatever prepareNext opens can
     * already read the new values. The defaults give an empty second animation, an empty second
     * result and an empty list.
     */
    fun setResultData(
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        tips: String,
        result: String?,
        lottieName: String?,
        secondLottieName: String = "",
        secondResult: String = "",
        mDataList: List<Any?> = arrayListOf(),
        prepareNext: () -> Unit
    ) {
        val resultData = SmsCallback(0)
        resultData.firstFlag = firstFlag
        resultData.secondFlag = secondFlag
        resultData.thirdFlag = thirdFlag
        resultData.tips = tips
        resultData.lottieName = lottieName
        resultData.result = result
        resultData.secondLottieName = secondLottieName
        resultData.secondResult = secondResult
        resultData.dataList = mDataList
        ObservableManager.instance.smsCallback = resultData
        prepareNext.invoke()
    }

    /**
     * The progress-animation form of setResultData: cancelAble, viewBinding and autoDismiss are the
     * three flags, indicatorText the running text, indicatorName the tag, lottieName/lottieName2 the
     * two animations, doneTips the closing text, resultList the icons and onDone the next step.
     */
    fun showProgressDialog(
        cancelAble: Boolean,
        viewBinding: Boolean,
        autoDismiss: Boolean,
        indicatorText: String,
        indicatorName: String,
        lottieName: String,
        lottieName2: String = "",
        doneTips: String = "",
        container: Activity? = null,
        fragmentManager: androidx.fragment.app.FragmentManager? = null,
        resultList: List<Any?> = arrayListOf(),
        onDone: () -> Unit
    ) {
        // Arguments are passed by position, so reordering the parameters of either this method or
        // setResultData silently remaps which value lands in which field.
        setResultData(cancelAble, viewBinding, autoDismiss, indicatorText, indicatorName, lottieName,
            lottieName2, doneTips, resultList, onDone)
    }

    /**
     * The loading-animation form of setResultData: title is the running text, tag the tag,
     * loadingJsonName/loadingCompleteJsonName the two animations, completeTitle the closing text
     * and onDismissAction the next step.
     */
    fun showLoadingDialog(
        isShareShow: Boolean,
        isRubbish: Boolean,
        isShowLoading: Boolean,
        title: String,
        tag: String,
        loadingJsonName: String,
        loadingCompleteJsonName: String = "",
        completeTitle: String = "",
        showMaxCount: Int? = null,
        onDismissAction: () -> Unit
    ) {
        // No list is passed, so dataList keeps the empty default, and prepareNext must be named
        // because the list slot before it is skipped.
        setResultData(isShareShow, isRubbish, isShowLoading, title, tag, loadingJsonName,
            loadingCompleteJsonName, completeTitle, prepareNext = onDismissAction)
    }

    /**
     * Shows an AlertDialog with the uninstall layout and the given title. Confirm runs prepareNext
     * before dismissing, the reverse of the other confirm dialogs here.
     */
    fun showTitledDialog(context: Context, title: String, prepareNext: () -> Unit) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
        val tv_name = inflate.findViewById<TextView>(R.id.tv_name)
        val tv_cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        tv_name.text = title
        // AlertDialog.Builder.show() creates and shows the dialog in one call, so the window
        // already exists when its attributes are changed below.
        val dialog: Dialog =
            AlertDialog.Builder(context)
                .setView(inflate).show()
        // Only when the running package name equals this literal is the dialog widened to 80% of
        // the screen width, for example 1080 px gives 864 px; any other package keeps the default
        // width.
        if (context.packageName == "com.cssf.cleangreen") {
            val lp = dialog.window!!.attributes
            lp.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
            dialog.window!!.attributes = lp
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener { prepareNext.invoke(); dialog.dismiss() }
    }

    /**
     * A fixed delete confirmation on the uninstall layout, with the title and message set here.
     * Confirm dismisses first, then runs prepareNext.
     */
    fun showUninstallDialog(context: Context, prepareNext: () -> Unit) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
        val tv_cancel = inflate.findViewById<View>(R.id.tv_cancel)
        val tv_confirm = inflate.findViewById<View>(R.id.tv_confirm)
        val tvContent = inflate.findViewById<TextView>(R.id.tvContent)
        val tvName = inflate.findViewById<TextView>(R.id.tv_name)
        tvContent.text = "您确定删除所选内容吗？删除后不可撤回操作!"
        tvName.text = "删除"
        val dialog: Dialog = Dialog(context)
        dialog.setContentView(inflate)
        dialog.show()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener {
            dialog.dismiss()
            prepareNext.invoke()
        }
    }

    fun showDestroyFileDialog(context: Context, prepareNext: () -> Unit) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.app_destroy_file_dialog, null)
        val tv_cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        val tv_name = inflate.findViewById<TextView>(R.id.tv_name)
        tv_name.text = "文件粉碎"
        val str_color = SpannableString("文件粉碎后会彻底删除，请确认无用后再操作，避免重要数据丢失!")
        // Start 6 is inclusive and end 10 is exclusive, so the red span covers four characters,
        // indices 6 through 9; changing the message text means moving these offsets.
        str_color.setSpan(
            ForegroundColorSpan(Color.RED), 6, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        inflate.findViewById<TextView>(R.id.tvContent).text = str_color

        val dialog: Dialog = Dialog(context)
        dialog.setContentView(inflate)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener {
            dialog.dismiss()
            prepareNext.invoke()
        }
    }

    /**
     * The delete-confirm dialog with its own title, message (may hold <font> colour tags) and confirm
     * word; onConfirm runs after the dialog is dismissed.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        confirmText: String? = null,
        onConfirm: () -> Any?
    ) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
        val tvConfirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        inflate.findViewById<TextView>(R.id.tv_name).text = title
        // FROM_HTML_MODE_LEGACY needs API 24 or higher; tags in message are rendered rather than
        // shown as text.
        inflate.findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        // A null confirmText keeps the confirm label from the layout.
        confirmText?.let { tvConfirm.text = it }
        val dialog = Dialog(context)
        dialog.setContentView(inflate)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inflate.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The value onConfirm returns is discarded.
            onConfirm.invoke()
        }
    }

    /**
     * Shows the location-delete layout with rows chosen by type. Cancel and the close icon only
     * dismiss, while confirm dismisses and then runs prepareNext.
     */
    fun showLocationDeleteDialog(context: Context, type: Int, prepareNext: () -> Unit) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.location_delete_dialog, null)
        val tv_cancel = inflate.findViewById<ShapeTextView>(R.id.tv_cancel)
        val tv_confirm = inflate.findViewById<ShapeTextView>(R.id.tv_confirm)
        val iv_close = inflate.findViewById<ImageView>(R.id.iv_close)
        val ll_data1 = inflate.findViewById<LinearLayout>(R.id.ll_data1)
        val ll_data2 = inflate.findViewById<LinearLayout>(R.id.ll_data2)
        val ll_data3 = inflate.findViewById<LinearLayout>(R.id.ll_data3)
        // Only type 1 shows rows 1 and 2 and hides row 3; every other value, such as 0 or 2, shows
        // row 3 alone.
        when (type) {
            1 -> {
                ll_data1.visibility = View.VISIBLE
                ll_data2.visibility = View.VISIBLE
                ll_data3.visibility = View.GONE
            }

            else -> {
                ll_data1.visibility = View.GONE
                ll_data2.visibility = View.GONE
                ll_data3.visibility = View.VISIBLE
            }
        }
        val dialog = Dialog(context)
        dialog.setContentView(inflate)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tv_cancel.setOnClickListener { dialog.dismiss() }
        iv_close.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener {
            dialog.dismiss()
            prepareNext.invoke()
        }
    }

    /**
     * A wheel picker over dataList, titled with type. Confirm passes the string at the wheel's
     * current position to prepareNext, then dismisses.
     */
    fun showLoanTypeDialog(
        activity: Activity,
        dataList: List<String>,
        type: String,
        prepareNext: (String) -> Unit
    ) {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding: DialogLoanTypeBinding =
            DialogLoanTypeBinding.inflate(activity.layoutInflater, null, false)
        val wheelAdapter = WheelAdapter(activity)

        binding.wheelView.setWheelAdapter(wheelAdapter)
        binding.wheelView.setSkin(WheelView.Skin.Holo)
        // The same list given to the wheel is indexed on confirm, so wheel positions map
        // one-to-one onto dataList entries.
        binding.wheelView.setWheelData(dataList)
        binding.titleView.text = type
        val style = WheelView.WheelViewStyle()
        style.selectedTextSize = 14
        style.textSize = 13
        style.backgroundColor = activity.resources.getColor(R.color.color_F0F0F0)
        style.textColor = activity.resources.getColor(R.color.color_BEC4D1)
        style.selectedTextColor = activity.resources.getColor(R.color.color_24c750)
        style.textAlpha = 0.4f
        binding.wheelView.setStyle(style)
        binding.tvDialogCancle.clicks(2000L) {
            dialog.dismiss()
        }
        binding.tvDialogConfirm.clicks(2000L) {
            prepareNext.invoke(dataList[binding.wheelView.currentPosition])
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener(OnShowFullscreenListener(dialog))

        // Touching outside does not close the picker, so it ends only through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Shows a permission explanation pinned to the top of the screen and returns it so the caller
     * can dismiss it later. It returns null without showing anything when the activity is
     * finishing, so callers must handle null.
     */
    fun showPermissionTipsDialog(
        context: Activity,
        permissionName: String?,
        permissionDescription: String?
    ): Dialog? {
        if (context.isFinishing) return null
        val dialog = Dialog(context)

        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_permission_tips, null)
        val permissionNameTv = inflate.findViewById<TextView>(R.id.tv_permission_name)
        val permissionDescriptionTv = inflate.findViewById<TextView>(R.id.tv_permission_description)
        // A null or empty name or description leaves the layout's own text in place.
        if (!permissionName.isNullOrEmpty()) {
            permissionNameTv.text = permissionName
        }
        if (!permissionDescription.isNullOrEmpty()) {
            permissionDescriptionTv.text = permissionDescription
        }
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        )
        // A dim amount of 0 keeps the screen behind undarkened.
        dialog.window?.setDimAmount(0.0f)
        dialog.setContentView(inflate)
        dialog.show()
        // Gravity, width and animation are applied after show. The width is the screen width minus
        // 60 px, for example 1080 px gives 1020 px.
        val lp: WindowManager.LayoutParams? =
            dialog.window?.getAttributes()
        lp?.gravity = Gravity.TOP
        lp?.width = ScreenUtils.getScreenWidth() - 60
        lp?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.attributes = lp
        return dialog
    }

    /**
     * A reminder dialog at 90% of screen width whose title and content accept HTML. Confirm
     * dismisses and then runs the optional callback, and cancel only dismisses.
     */
    fun showRemindDialog(
        context: Context,
        tipTitle: String,
        reminderTitle: String?,
        btnLabel: String? = null,
        callback: (() -> Unit)?
    ) {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_remind, null)
        val tv_cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        val tv_title = inflate.findViewById<TextView>(R.id.tv_title)
        val tv_content = inflate.findViewById<TextView>(R.id.tv_content)
        val layout_ad = inflate.findViewById<FrameLayout>(R.id.layout_ad)

        // An empty tipTitle, a null or empty reminderTitle, or a null or empty btnLabel keeps the
        // matching default text from the layout.
        if (tipTitle.isNotEmpty()) {
            tv_title.text = Html.fromHtml(tipTitle, Html.FROM_HTML_MODE_LEGACY)
        }
        if (reminderTitle.isNullOrEmpty().not()) {
            tv_content.text = Html.fromHtml(reminderTitle, Html.FROM_HTML_MODE_LEGACY)
        }
        if (btnLabel.isNullOrEmpty().not()) {
            tv_confirm.text = btnLabel
        }
        val dialog: Dialog = Dialog(context)
        dialog.setContentView(inflate)
        val lp = dialog.window!!.attributes
        // For example, a 1080 px screen gives a 972 px wide dialog; this width is set before show,
        // unlike the one in showTitledDialog.
        lp.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
        dialog.window!!.attributes = lp
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_confirm.setOnClickListener {
            dialog.dismiss()
            callback?.invoke()
        }
    }

    /**
     * Shows a result popup that closes itself. Success keeps the layout's default image and text,
     * and failure swaps in the failure image and message.
     */
    fun showSetWallpaperResultDialog(context: Context, isSuccess: Boolean) {
        val dialog = Dialog(context)
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper_result, null)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        )
        if (!isSuccess) {
            inflate.findViewById<ImageView>(R.id.iv_result)
                .setImageResource(R.mipmap.set_wallpaper_fail)
            inflate.findViewById<TextView>(R.id.tv_result).text = "壁纸设置失败"
        }
        dialog.setContentView(inflate)
        dialog.show()
        // 一秒后自动关闭
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main makes the delayed dismiss run on the UI thread, even though it is
            // called from a coroutine rather than a listener.
            delay(1000L)
            dialog.dismiss()
        }
    }
}
