package com.dl.zuimei.desk.icon.ui.view.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Adapter of a full-screen paging list that plays the page that settles.
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract void playVideo(int index, View view);
}
