package app.widget;

// Another name of the app's HTTP client: callers get the one HttpClient.
public final class HttpRequester {
    public static HttpClient getInstance() {
        return HttpClient.instance;
    }
}
