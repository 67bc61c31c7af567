/*
 * Receives WeChat SDK callbacks. At setup and on each new intent it passes the intent to the
 * IWXAPI, which calls back onReq or onResp. A send-message response posts a CoroutineBuilders
 * event on the default EventBus and closes the activity. An auth response with a code builds a
 * params map, and one without a code just closes the activity.
 */
package com.jallenia.clear.wxapi

import android.content.Intent
import android.util.Log

import event.CoroutineBuilders

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityWxBinding
import com.csxx.cleanmaster.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

import analytics.AnalyticsConstants

class WXEntryActivity : BaseActivity<BaseViewModel<*>, ActivityWxBinding>(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wx
    }

    override fun initView() {
        Log.e("wxdebug", "WXEntryActivity onCreate")
        // api is created and registered here, and onNewIntent's !! depends on this having run
        // first.
        api = WXAPIFactory.createWXAPI(this, AnalyticsConstants.WX_APP_ID, true)
        api!!.registerApp(AnalyticsConstants.WX_APP_ID)
        api!!.handleIntent(intent, this)
    }


    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("wxdebug", "WXEntryActivity onNewIntent")
        // The new intent is stored before handling, so getIntent() returns it rather than the
        // launch intent.
        setIntent(intent)
        api!!.handleIntent(getIntent(), this)
    }

    override fun onReq(baseReq: BaseReq) {
        Log.e("wxdebug", "WXEntryActivity onReq:$baseReq")
    }

    override fun onResp(baseResp: BaseResp) {
        // Response types other than these two leave the activity open.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            val coroutineBuilders = CoroutineBuilders()
            EventBus.getDefault().post(coroutineBuilders)
            finish()
        }else if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH){
            val authResp = baseResp as SendAuth.Resp
            if(!authResp.code.isNullOrEmpty()){
                // The map holds the auth code under the key "code", and this branch does not
                // finish the activity.
                var params: MutableMap<String, String> = HashMap()
                params.put("code",authResp.code)

            }else{
                finish()
            }
        }
    }
}
