/*
 * Hosts the static-wallpaper dialog layout inside a FrameLayout and reports every click through a
 * single listener callback as an index. Clicking the content root gives 0. The four option views
 * give 1 to 4, in the order they are wired below.
 */
package com.dl.zuimei.desk.icon.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.zuimei.desk.R;

public class SetStaticWallView extends FrameLayout {

    // Reports which option of the dialog was clicked
    public interface OnWallActionListener{
        void onSelected(SetStaticWallView wallView, int which);
    }

    /**
     * This must be set before the view can get clicks, because each handler calls it without a
     * check.
     */
    public OnWallActionListener listener;

    public SetStaticWallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_set_static_wall,null);
        // This fires only for clicks that no child with its own click listener has handled, such
        // as taps on the background.
        contentView.setOnClickListener(v -> {
            listener.onSelected(this, 0);
        });
        contentView.findViewById(R.id.dialog_set_static_wall_launcher).setOnClickListener(v->{
            listener.onSelected(this, 1);
        });
        contentView.findViewById(R.id.dialog_set_static_wall_lock).setOnClickListener(v->{
            listener.onSelected(this, 2);
        });
        contentView.findViewById(R.id.dialog_set_static_wall_lock_launcher).setOnClickListener(v->{
            listener.onSelected(this, 3);
        });
        contentView.findViewById(R.id.dialog_set_static_wall_cancel).setOnClickListener(v->{
            listener.onSelected(this, 4);
        });
        // The layout was inflated with no parent, so its root layout_ attributes are dropped and
        // FrameLayout's default params apply here.
        this.addView(contentView);
    }
}
