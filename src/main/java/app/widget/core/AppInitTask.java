package app.widget.core;

import app.widget.AppContext2;
import app.widget.Logger3;

// Runs when the stats SDK reports its first event.
public class AppInitTask implements Runnable {
    public final AppContext2 appContext;

    public AppInitTask(AppContext2 appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        Logger3.log("stats sdk ready for " + appContext.appPackage);
    }
}
