/*
 * Marker type with no methods; PostRequest.getInterceptor returns it.
 */
package app.widget;

public interface Interceptor {
}
