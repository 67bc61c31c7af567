/*
 * Runs the system ping command four times against a typed host and streams its output, line by
 * line, into a text view. startPing validates the input and stops any earlier run. It then reads
 * the process output on the IO dispatcher and posts each line to the UI thread. stopPing destroys
 * the process and cancels the job, and it runs before each start, on clear and in onDestroy. The
 * shared process and job fields are what let a new start or a stop end the old run.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.ContextMenuClickListener
import com.ralterix.android.tools.calendar.ObjectClickListener
import com.ralterix.android.tools.netlib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader

/** Pings the host typed in four times and lists each reply as the system ping prints it. */
class PingLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var job: Job? = null
    private var process: Process? = null

    override fun getLayoutId(): Int = R.layout.activity_ping_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ObjectClickListener(2, this))
        findViewById<View>(R.id.must_start_ping_any)?.setOnClickListener(ContextMenuClickListener(this, 2))
        findViewById<View>(R.id.must_clear_any)?.setOnClickListener(FileClearClickListener(this, 0))
    }

    override fun initDataObserver() {}

    private fun startPing() {
        // The text is trimmed, so a null field or whitespace-only input becomes empty and only
        // shows the toast.
        val host = findViewById<EditText>(R.id.must_host_et)?.text?.toString()?.trim().orEmpty()
        if (host.isEmpty()) {
            ToastUtils.showShort("请输入域名或IP")
            return
        }
        // This cancels the earlier job first. Its loop and its UI posts check isActive, so any
        // remaining lines from it are dropped.
        stopPing()
        val output = findViewById<TextView>(R.id.must_ping_result_tv)
        output?.text = ""
        job = lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                try {
                    val p = Runtime.getRuntime().exec(arrayOf("ping", "-c", "4", host))
                    process = p
                    // The job may have been cancelled while exec was starting. In that case the
                    // new process is destroyed instead of read.
                    if (!isActive) {
                        p.destroy()
                        return@withContext false
                    }
                    BufferedReader(InputStreamReader(p.inputStream)).useLines { lines ->
                        lines.forEach { line ->
                            if (!isActive) {
                                p.destroy()
                                return@withContext false
                            }
                            withContextMain { if (isActive) output?.append(line + "\n") }
                        }
                    }
                    // ping normally exits with 0 when replies arrive. Any other exit code, or an
                    // exception such as a failed exec, is reported as failure below.
                    p.waitFor() == 0
                } catch (e: Exception) {
                    false
                }
            }
            // This runs back in lifecycleScope. After cancellation, withContext throws instead of
            // returning, so no failure line is appended.
            if (!ok) output?.append("Ping $host 失败\n")
        }
    }

    private fun withContextMain(block: () -> Unit) {
        runOnUiThread(block)
    }

    private fun stopPing() {
        // Destroying the process stops the reading loop from waiting for more output. Clearing the
        // field means a later stop leaves this process alone.
        process?.destroy()
        process = null
        job?.cancel()
    }

    override fun onDestroy() {
        stopPing()
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PingLibActivity::class.java))
        }

        fun onStartPingClicked(activity: PingLibActivity, view: View) {
            activity.startPing()
        }

        /** Stops the ping and clears the output. */
        fun handleClick(activity: PingLibActivity, view: View) {
            activity.stopPing()
            activity.findViewById<TextView>(R.id.must_ping_result_tv)?.text = ""
        }

        fun onBackClicked(activity: PingLibActivity, view: View) {
            activity.finish()
        }
    }
}
