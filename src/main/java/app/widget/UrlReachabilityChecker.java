package app.widget;

import java.util.HashMap;
import java.util.Map;

public class UrlReachabilityChecker implements Poller.Attempt {

    public final ReachabilityOwner owner;

    public final long timeoutMillis;

    public final long intervalMillis;

    @Override
    public Object apply(Object o) {
        String codeUrl = (String) o;
        final boolean[] lastResult = new boolean[]{false};
        Map<String, Object> map = new HashMap<>();
        SdkCore.instance.request("GET", codeUrl, map, new ReachabilityCallback(this, lastResult));
        return lastResult[0];
    }

    public UrlReachabilityChecker(ReachabilityOwner owner, long timeoutMillis, long intervalMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
    }
}
