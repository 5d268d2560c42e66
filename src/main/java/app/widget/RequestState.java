package app.widget;

// States of an upload task.
public enum RequestState {
    IN_PROGRESS, COMPLETED, FAILED
}
