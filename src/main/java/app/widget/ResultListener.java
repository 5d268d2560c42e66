package app.widget;

public interface ResultListener {

    default void onSuccess() {
    }

    default void onFailure(String message) {
    }

    default void onSuccess(Object result) {
    }

    default void onFailure(ClientException exception, ServiceException serviceException) {
    }
}
