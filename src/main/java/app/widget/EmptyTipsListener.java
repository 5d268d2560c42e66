/*
 * TipsListener whose left and right click handlers both do nothing.
 */
package app.widget;

public class EmptyTipsListener implements CommonTipsDialog.TipsListener {
    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
    }
}
