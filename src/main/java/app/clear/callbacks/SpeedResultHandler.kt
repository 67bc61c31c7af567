package app.clear.callbacks

import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean

/**
 * Receives the speed test's bean and a result code (1/2/3 download progress/done/error,
 * 4/5/6 upload, 7 network type, 8 latency, 9 stopped).
 */
typealias SpeedResultHandler = (NetWorkTestSpeedBean, Int) -> Unit
