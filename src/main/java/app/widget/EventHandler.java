package app.widget;

// Home screen's handler of in-app events: the limited-price shortcut's event opens the VIP page.
public final class EventHandler implements OnClientPostListener {
    @Override
    public void onPost(String event) {
        VipHelper.open(AppContext2.instance.getContext());
    }
}
