/*
 * Previews one static wallpaper passed in through the intent and lets the user apply it.
 * initListener reads the wall and its extras, finishes if there is no wall, and shows it through a
 * one-item StaticWallAdapter on a VideoPlayRecyclerView, with item clicks going to
 * StaticWallItemListener. handleWallClick checks the network and the image URL, then shows
 * SetStaticWallView, whose choice goes to the presenter's setWallpaper. closePreview hides that
 * panel, shows a toast and finishes, and onActivityResult also calls it after a live-wallpaper
 * request. onPause, onResume and onDestroy pause, resume and release the adapter's video player.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.dl.common.base.BaseActivity
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.StaticWallAdapter
import com.dl.zuimei.desk.icon.bean.StaticWallListBean.StaticWallListDetailBean
import com.dl.zuimei.desk.icon.ui.dialog.SetStaticWallView
import com.dl.zuimei.desk.icon.ui.service.AppWallPaperService
import com.dl.zuimei.desk.icon.ui.view.media.VideoPlayRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import common.support.utils.BasePresenter
import common.support.utils.CommonUtils
import common.support.utils.LogUtil
import app.widget.NetworkUtils
import common.support.utils.StaticWallPreviewPresenter
import common.support.utils.StaticWallPreviewView
import common.support.utils.StringDecoder
import common.support.utils.TipHelper
import common.support.utils.ToastUtils
import app.widget.StaticWallItemListener

/**
 * Implements StaticWallPreviewView, whose closePreview is overridden below.
 */
class StaticWallPreviewAct : BaseActivity<BasePresenter>(), StaticWallPreviewView {

    /**
     * Null until initListener builds it, which is why every lifecycle callback checks it first.
     */
    var adapter: StaticWallAdapter? = null
    /**
     * Backing list shared with the adapter; holds the single wall from the intent.
     */
    var walls = ArrayList<StaticWallListDetailBean>()
    /**
     * Read from an intent extra with a default of 1.
     */
    var position: Int = 0
    /**
     * Passed to the adapter as its column count and appended to a preference key in initListener.
     */
    var columnCount: Int = 2
    /**
     * Set to the intent extra, or "" when the extra is absent; reading it before initListener
     * throws UninitializedPropertyAccessException.
     */
    lateinit var filePath: String
    lateinit var fileName: String
    /**
     * When non-null after the permission request, this wall is shown again in the set panel.
     */
    var selectedWall: StaticWallListDetailBean? = null

    companion object {
        @JvmField
        var permissions = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        /**
         * A null presenter gives null, and a presenter of another type throws ClassCastException.
         */
        private fun getPresenter(act: StaticWallPreviewAct): StaticWallPreviewPresenter? {
            return act.presenter as StaticWallPreviewPresenter?
        }
    }

    fun handleWallClick(wall: StaticWallListDetailBean) {
        LogUtil.i(StringDecoder.decode(""))
        // The network check runs first, so with no connection a wall without an image shows the
        // tip, not the toast.
        if (!NetworkUtils.isConnected()) {
            TipHelper.instance.showTip(StringDecoder.decode(""))
            return
        }
        if (TextUtils.isEmpty(wall.img)) {
            ToastUtils.show(StringDecoder.decode(""))
            return
        }
        this.showSetDialog(wall)

    }

    override fun createPresenter(): BasePresenter {
        return StaticWallPreviewPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_call_pre
    }

    override fun initData() {
        this.findViewById<ImageView>(R.id.act_call_pre_arrow).setOnClickListener {
            this.finish()
        }
    }

    override fun initListener() {
        // The string and int extras are read before the null check, so filePath and fileName are
        // set even when the activity finishes at once.
        val serializableExtra = this.intent.getSerializableExtra(StringDecoder.decode(""))
        this.filePath = this.intent.getStringExtra(StringDecoder.decode("")) ?: ""
        this.fileName = this.intent.getStringExtra(StringDecoder.decode("")) ?: ""
        this.position = this.intent.getIntExtra(StringDecoder.decode(""), 1)
        if (serializableExtra == null) {
            this.finish()
            return
        }
        CommonUtils.reportEvent(
            StringDecoder.decode(""),
            30L
        )
        // The cast throws if the extra is a Serializable of another type.
        this.walls.add(serializableExtra as StaticWallListDetailBean)
        this.adapter = StaticWallAdapter(this.getActivity(), this.walls, this.columnCount)
        this.findViewById<VideoPlayRecyclerView>(R.id.frag_home_rv_video).adapter = this.adapter
        // The adapter was assigned two lines above, so !! cannot fail here.
        this.adapter!!.listener = StaticWallItemListener(this)
        (this.presenter!! as StaticWallPreviewPresenter).page = this.position
        (this.presenter!! as StaticWallPreviewPresenter).page = 1
        this.findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).visibility =
            View.GONE
        // With columnCount at 2, the key ends in "2".
        CommonUtils.putBoolean(
            StringDecoder.decode("") + columnCount,
            true
        )
        CommonUtils.reportEvent(
            StringDecoder.decode(""),
            30L
        )
    }

    override fun initView() {
        val refreshLayout =
            this.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Refresh and load-more are both switched off, so the swipe gestures do not trigger the
        // listener set below.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        this.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(
            false
        )
        this.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        this.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(
            false
        )
        this.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Clears the shared list before advancing the presenter's page.
                    this@StaticWallPreviewAct.walls.clear()
                    (this@StaticWallPreviewAct.presenter!! as StaticWallPreviewPresenter).page++
                }
            }
        )
    }

    /**
     * Releases the player after super.onDestroy, then drops it and removes pending handler
     * callbacks so queued work does not touch the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        val wallAdapter = this.adapter
        if (wallAdapter != null) {
            val player = wallAdapter.videoPlayer
            if (player != null) {
                player.mediaPlayer.release()
                player.mediaPlayer = null
                player.handler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        val wallAdapter = this.adapter
        if (wallAdapter != null) {
            val player = wallAdapter.videoPlayer
            // The isPaused flag stops a second pause when onPause runs again without a resume in
            // between.
            if (player != null && !wallAdapter.isPaused) {
                try {
                    player.pause()
                    wallAdapter.isPaused = true
                    LogUtil.d(StringDecoder.decode(""))
                } catch (e: java.lang.Exception) {
                    LogUtil.d(StringDecoder.decode("") + e.message)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val wallAdapter = this.adapter
        if (wallAdapter != null) {
            val player = wallAdapter.videoPlayer
            if (player != null) {
                try {
                    // The flag is cleared before resume, so it stays false even if resume throws.
                    wallAdapter.isPaused = false
                    player.resume()
                    LogUtil.d(StringDecoder.decode(""))
                } catch (e: java.lang.Exception) {
                    LogUtil.d(StringDecoder.decode("") + e.message)
                }
            }

        }
    }

    /**
     * Each call replaces the panel's listener, so the chosen option always applies to the wall
     * passed in most recently.
     */
    fun showSetDialog(wall: StaticWallListDetailBean) {
        this.findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).visibility =
            View.VISIBLE
        this.findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).listener = object :
            SetStaticWallView.OnWallActionListener {
            override fun onSelected(view: SetStaticWallView, which: Int) {
                // The selected option index is passed to setWallpaper unchanged.
                getPresenter(this@StaticWallPreviewAct)?.setWallpaper(wall, which)
            }
        }
    }

    override fun closePreview() {
        this.findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).visibility =
            View.GONE
        ToastUtils.show(StringDecoder.decode(""))
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i(StringDecoder.decode("") + resultCode)
        // Counts as success on RESULT_OK or when the app's own live wallpaper is already active;
        // for example, RESULT_CANCELED with this app's wallpaper set still closes the preview.
        if (requestCode == AppWallPaperService.LiveWallpaperRequestCode && (resultCode == Activity.RESULT_OK || AppWallPaperService.isOwnLiveWallpaper(this@StaticWallPreviewAct))) {
            this.closePreview()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reopens the set panel only if every entry in permissions is now granted and a wall is
        // stored.
        if (requestCode == 11234) {
            if (CommonUtils.hasPermissions(this, *StaticWallPreviewAct.permissions)) {
                if (selectedWall != null) {
                    selectedWall?.let { this.showSetDialog(it) }
                }
            }
        }
    }
}
