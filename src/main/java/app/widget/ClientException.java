package app.widget;

// A cloud-storage failure on the client side, as ResultListener reports it.
public class ClientException extends Exception {
}
