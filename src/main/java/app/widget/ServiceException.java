package app.widget;

// A cloud-storage failure on the server side, as ResultListener reports it.
public class ServiceException extends Exception {
}
