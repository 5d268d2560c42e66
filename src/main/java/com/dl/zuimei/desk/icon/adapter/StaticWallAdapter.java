/*
 * Lists wallpapers in a RecyclerView and, when wallType is 1, plays one wallpaper video at a time
 * through a single shared player and TextureView. Binding never plays video: it only loads a
 * centre-cropped cover, sets the title text and attaches a StaticWallItemClick. Playback starts
 * only when playVideo is called with an index and an item view. playVideo resets the player,
 * restores the previous holder's cover, moves the shared TextureView into the new holder's
 * container, and prepares the stream from a cache proxy URL. currentHolder and the player's
 * stateListener carry state from one playVideo call to the next.
 */
package com.dl.zuimei.desk.icon.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.StaticWallListBean;
import com.dl.zuimei.desk.icon.ui.view.VideoLoadingProgressbar;
import com.dl.zuimei.desk.icon.ui.view.media.VideoPlayAdapter;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import app.widget.CoverStateListener;
import app.widget.CropMode;
import app.widget.ImageLoader;
import app.widget.ImageOptions;
import app.widget.PrefsHolder;
import app.widget.RequestBuilder;
import app.widget.RequestManager;
import app.widget.StaticWallItemClick;
import app.widget.StringHelper;
import app.widget.SurfaceTextureCallback;
import app.widget.VideoCache;
import app.widget.VideoProxy;
import app.widget.WallPlayer;

public class StaticWallAdapter extends  VideoPlayAdapter<RecyclerView.ViewHolder> {

    /**
     * With 1 the constructor builds the player; with 2 playVideo returns at once; with any other
     * value no player is built, so playVideo also returns.
     */
    public int wallType = 1;

    public final Context context;
    public final List<StaticWallListBean.StaticWallListDetailBean> wallList;

    /**
     * The holder now showing video; the next playVideo call uses it to bring back its cover and
     * hide its progress bar.
     */
    public WallViewHolder currentHolder;
    /**
     * A single view that is moved between item containers, so at most one row shows video at a
     * time.
     */
    public TextureView textureView;
    public StaticWallAdapter.StaticWallClickListener listener;
    /**
     * Read once from stored preferences; String.valueOf turns a missing entry into the text "null"
     * rather than a null reference.
     */
    public String selectedPaperUrl = String.valueOf(PrefsHolder.prefs.getValue().getAll().get(StringHelper.decode("")));


    public WallPlayer player;
    public boolean isMuted = false;
    public boolean isPaused;

    public WallPlayer getVideoPlayer() {
        return player;
    }

    public StaticWallAdapter(Context context, List<StaticWallListBean.StaticWallListDetailBean> wallList, int wallType) {
        super();
        this.wallType = wallType;
        this.context = context;
        this.wallList = wallList;

        // Only type 1 creates the player and TextureView; for other types both stay null.
        if(wallType == 1){
            // 创建播放器
            player = new WallPlayer();
            textureView = new TextureView(context);
            // A new TextureView is not yet attached to a window, so normally the else branch runs
            // and registers a SurfaceTextureCallback built with the player, to deal with the
            // surface once it exists.
            if (textureView.isAvailable()) {
                player.mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
            } else {
                textureView.setSurfaceTextureListener(new SurfaceTextureCallback(player));
            }
        }
    }

    /**
     * 播放视频
     */
    @Override
    public void playVideo(int index, View view) {
        // A new holder is wrapped around the view passed in rather than looked up, so its fields
        // point at that view's children.
        WallViewHolder holder =  new WallViewHolder(view);
        // This runs before the early return, so an index outside wallList throws even when
        // wallType is 2.
        String paperUrl = wallList.get(index).getPaperUrl();

        if(player == null || holder == null || wallType == 2){
            return;
        }

        // 停止当前播放
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            // reset puts the MediaPlayer back to its idle state, which setDataSource requires
            // before a new source can be set.
            mediaPlayer.reset();
            player.state = WallPlayer.State.IDLE;

            // 通知播放结束，显示封面
            if (player.stateListener != null) {
                // The listener is cast to CoverStateListener and its adapter's currentHolder is
                // used, so a listener left here must be that type with a holder set; clearing it
                // stops the old holder from being touched again.
                CoverStateListener coverListener = (CoverStateListener) player.stateListener;
                coverListener.adapter.currentHolder.coverView.setVisibility(View.VISIBLE);
                coverListener.adapter.currentHolder.progressBar.setVisibility(View.INVISIBLE);
                player.stateListener = null;
            }
        }

        currentHolder = holder;
        // 显示当前 ViewHolder 的加载进度条
        currentHolder.progressBar.setVisibility(View.VISIBLE);

        // The new listener is set before preparation starts, so callbacks from prepareAsync reach
        // this adapter and the new currentHolder.
        player.stateListener = new CoverStateListener(this);
        // 将单例 TextureView 添加到当前 ViewHolder 的容器中
        if (textureView.getParent() != currentHolder.container) {
            // A view can have only one parent and addView throws if it already has one, so the
            // TextureView is detached first; its parent is assumed to be a FrameLayout.
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            }
            currentHolder.container.addView(textureView);
        }

        try {
            VideoProxy proxy = VideoCache.Holder.INSTANCE.getProxy();
            // Registers the player's cache listener for this URL on the shared proxy before the
            // source is set.
            VideoCache.Holder.INSTANCE.getProxy().registerCacheListener(player.cacheListener, paperUrl);
            // Both branches set the proxy URL as the data source; the state becomes PREPARING only
            // if prepareAsync did not throw.
            if (proxy.isCached(paperUrl)) {
                player.mediaPlayer.setDataSource(proxy.getProxyUrl(paperUrl));
                try {
                    player.mediaPlayer.prepareAsync();
                    player.state = WallPlayer.State.PREPARING;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                player.mediaPlayer.setDataSource(proxy.getProxyUrl(paperUrl));
                try {
                    player.mediaPlayer.prepareAsync();
                    player.state = WallPlayer.State.PREPARING;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Errors from the proxy or setDataSource are printed and sent to the crash reporter;
            // the progress bar shown above is not hidden on this path.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 静态图方案
        WallViewHolder viewHolder = (WallViewHolder) holder;
        // Each row only loads its cover, centre-cropped: the URL is set as the builder's model and
        // flagged as set before apply and into run.
        ImageOptions options = new ImageOptions().crop(CropMode.CENTER_CROP);
        StaticWallListBean.StaticWallListDetailBean bean = wallList.get(position);
        RequestManager requestManager = ImageLoader.with(context);
        String paperUrl = bean.getPaperUrl();
        RequestBuilder builder = requestManager.asDrawable();
        builder.model = paperUrl;
        builder.isModelSet = true;
        builder.apply(options);
        builder.into(viewHolder.coverView);
        // 点击事件
        viewHolder.titleView.setOnClickListener(new StaticWallItemClick(StaticWallAdapter.this,bean));

        // The nickname is hidden on every bind, so recycled rows never show it.
        viewHolder.nicknameView.setVisibility(View.GONE);

        // 选中标记
        if (TextUtils.equals(selectedPaperUrl, bean.getPaperUrl())) {
            viewHolder.titleView.setText(StringHelper.decode(""));
        } else {
            viewHolder.titleView.setText(StringHelper.decode(""));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the item view to its parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_video, parent, false);
        return new WallViewHolder(view);
    }

    /**
     * 获取数据项数量
     * @return 数据项数量
     */
    @Override
    public int getItemCount() {
        // One row per wallpaper; wallList is the same list reference passed to the constructor.
        return wallList.size();
    }

    /**
     * Finds the child views by id once; playVideo needs container, coverView and progressBar to
     * exist in any view it wraps.
     */
    public static class WallViewHolder extends RecyclerView.ViewHolder  {
        public final FrameLayout container;
        public final ImageView coverView;  // 封面视图
        public final VideoLoadingProgressbar progressBar;
        public final TextView nicknameView;
        public final TextView titleView;

        public WallViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_main_video_tv);
            container = itemView.findViewById(R.id.flVideo);
            coverView = itemView.findViewById(R.id.ivCover);
            progressBar = itemView.findViewById(R.id.pbLoading);
            nicknameView = itemView.findViewById(R.id.tvNickname);
        }
    }

    public interface StaticWallClickListener {
        void onStaticWallClick(StaticWallListBean.StaticWallListDetailBean bean);
    }
}
