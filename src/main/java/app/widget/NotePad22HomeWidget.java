package app.widget;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;

// Home renderer of the 2x2 note pad: the note pad's saved note and text colour, on the 2x2 layout.
public final class NotePad22HomeWidget extends NotePadWidgetItem {
    public NotePad22HomeWidget(WidgetEvent event) {
        super(event);
    }

    @Override
    public int getBgColor() {
        return R.mipmap.note_pad22_root_bg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_note_pad22;
    }
}
