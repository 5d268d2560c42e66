/*
 * Binds a ZhanPai config item to its list card. The title and the description are each looked up
 * through BaseConfig.ConfigStore.getText, using the widget's key and the config's own value, and
 * are then written to the card's two text views. After that the shared styling is applied.
 */
package app.widget;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.ZhanPaiConfig;
import com.dl.zuimei.desk.icon.widget.view.ZhanPaiWidget;

// ZhanPai card: the saved title and description.
public final class ZhanPaiConverter extends ItemConverter {
    @Override
    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        // This cast assumes every item handed to this converter is a ZhanPaiConfig; any other
        // BaseItemBean throws ClassCastException here.
        ZhanPaiConfig config = (ZhanPaiConfig) item;
        // getText receives the config, the key ZhanPaiWidget gives for the title, and the config's
        // own title, so the card uses the same lookup as the home widget.
        holder.setText(R.id.item_widget_list_zhanpai_title,
                BaseConfig.ConfigStore.getText(config, ZhanPaiWidget.Companion.getTitleKey(), config.getZhanPaiTitle()));
        holder.setText(R.id.item_widget_list_zhanpai_desc,
                BaseConfig.ConfigStore.getText(config, ZhanPaiWidget.Companion.getDescKey(), config.getZhanPaiDesc()));
        // bindStyle comes from ItemConverter and gets the same config after both texts are set.
        bindStyle(holder, config);
    }
}
