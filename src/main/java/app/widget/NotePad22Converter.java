/*
 * Binds a notepad card from its item, which must be a BaseConfig.
 */
package app.widget;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// Notepad card: the saved note in the saved text colour.
public class NotePad22Converter extends ItemConverter {
    @Override
    public void convert(Context context, BaseViewHolder holder, BaseItemBean item) {
        // Any other BaseItemBean here throws ClassCastException.
        BaseConfig config = (BaseConfig) item;
        holder.setText(R.id.item_widget_note_pad_content,
                BaseConfig.ConfigStore.getText(config, StringHelper.text(""), StringHelper.text("")));
        // The colour binding covers both the title and the content. Style and the shared bindings
        // are applied after it.
        bindTextColor(holder, config, R.id.item_widget_note_pad_title, R.id.item_widget_note_pad_content);
        bindStyle(holder, config);
        bindCommon(context, holder, config);
    }
}
