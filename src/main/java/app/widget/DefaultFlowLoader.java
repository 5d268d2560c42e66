package app.widget;

import android.content.Context;

/**
 * The slot loader SlotLoader uses.
 */
public class DefaultFlowLoader extends FlowLoader {
    public DefaultFlowLoader(Context context) {
        super(context);
    }
}
