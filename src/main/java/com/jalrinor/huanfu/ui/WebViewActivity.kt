/*
 * Shows a web page in a WebView built in code. The page is either the url extra loaded directly or
 * a path under the app's assets. Page scripts can call joinClick. When the WebView is still on the
 * starting origin, or on an asset page for an asset start, that call loads and shows a reward
 * video ad through TTAdHolder. A verified reward then passes the page's id to MainVM.i1. The back
 * key walks the web history before closing the activity, and onDestroy destroys the WebView.
 */
package com.jalrinor.huanfu.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil
import com.jalrinor.huanfu.databinding.ActivityWebviewBinding
import com.jalrinor.huanfu.manage.TTAdHolder
import com.jalrinor.huanfu.vm.MainVM

class WebViewActivity : BaseViewModelActivity<ActivityWebviewBinding>() {
    /**
     * Null until initView builds it. Every use goes through a safe call.
     */
    var webView: WebView? = null
    /**
     * Starting address from the intent. isOriginalPage also uses it as the reference for allowed
     * pages.
     */
    var mUrl: String? = ""
    val vm: MainVM by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }

    companion object {
        /* 跳转方法  接收两个参数 一个是启动类 一个跳转URL  */
        fun forward(mCon: Context?, url: String?) {
            val intent = Intent(mCon, WebViewActivity::class.java)
            // The "url" key is the one initView reads back.
            intent.putExtra("url", url)
            mCon?.startActivity(intent)
        }
    }

    override fun setBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.toolbar.toolbar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取URL
        mUrl = intent?.getStringExtra("url")
        // Settings, the JS interface and the client are all applied before the view is added to
        // llContainer and before it loads.
        webView = WebView(this)
        webviewSetting()
        webView?.webViewClient = object : WebViewClient() {
            // After each page load the toolbar title becomes the page's own title.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.toolbar.tvTitle.text = view?.title
            }
        }
        if (mUrl?.startsWith("http") == true) {
            webView?.loadUrl(mUrl ?: "")
        } else webView?.loadUrl("file:///android_asset/" + mUrl)
        mBinding.llContainer.addView(webView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the activity's own teardown.
        webView?.destroy()
    }

    fun webviewSetting() {
        val webSettings = webView?.settings
        if (webSettings != null) {
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.allowFileAccess = false
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.setAppCacheEnabled(true)
        }
        // Exposes joinClick to page scripts as "hebapp"
        webView?.addJavascriptInterface(this, "hebapp")
    }

    /**
     * Methods exposed through addJavascriptInterface run on a WebView background thread. The URL
     * check and the ad therefore run inside runOnUiThread.
     */
    @JavascriptInterface
    fun joinClick(id:String) {
        runOnUiThread {
            if (isOriginalPage(webView?.url) && ClickUtil.canClick()) {
                rewardAd(id)
            }
        }
    }

    /**
     * For an http start, scheme and host are compared ignoring case, and ports must match exactly.
     * Uri.port is -1 when no port is written, so a current page naming :443 fails against a start
     * without a port. For an asset start, any asset page passes.
     */
    private fun isOriginalPage(url: String?): Boolean {
        val start = mUrl ?: return false
        if (url == null) return false
        return if (start.startsWith("http")) {
            val origin = Uri.parse(start)
            val current = Uri.parse(url)
            origin.scheme != null && origin.host != null &&
                    origin.scheme.equals(current.scheme, ignoreCase = true) &&
                    origin.host.equals(current.host, ignoreCase = true) &&
                    origin.port == current.port
        } else {
            url.startsWith("file:///android_asset/")
        }
    }
    fun rewardAd(id:String) {
        // Nothing happens when the ad flag is off.
        if (!MMKVUtil.decodeBoolean(MMKVConstant.ad)) return
        // A null ad native from the manager skips the whole load.
        TTAdHolder.manager.createAdNative(this)?.run {
            // onError and the cached callbacks are empty, so a failed load leaves the page as it
            // was.
            loadRewardVideoAd(TTAdHolder.rewardAd(),
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                        ad?.setRewardAdInteractionListener(object :
                            TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                            }

                            override fun onAdVideoBarClick() {
                            }

                            override fun onAdClose() {
                            }

                            override fun onVideoComplete() {
                            }

                            override fun onVideoError() {
                            }

                            override fun onRewardVerify(
                                rewardVerify: Boolean,
                                rewardAmount: Int,
                                rewardName: String?,
                                code: Int,
                                msg: String?
                            ) {
                                // Only a verified reward reaches MainVM, and it carries the id the
                                // page passed to joinClick.
                                if(rewardVerify){
                                    vm.i1(id)
                                }
                            }

                            override fun onSkippedVideo() {
                            }
                        })
                        // The interaction listener is attached before the ad is shown, so
                        // callbacks during playback reach it.
                        ad?.showRewardVideoAd(this@WebViewActivity)
                    }

                    override fun onRewardVideoCached() {

                    }

                    override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                    }
                })
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed here, and backEnter decides between web history and
        // finishing. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEnter()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /* 确认返回页，如果网页能返回就返回上一网页，不能返回则关闭Activity */
    fun backEnter() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {

            finish()
        }
    }
}
