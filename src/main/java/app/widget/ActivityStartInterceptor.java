package app.widget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityStartInterceptor implements InvocationHandler {

    public Object target;

    public ActivityStartInterceptor(Object target, InterceptorOwner owner) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        try {
            if ("startActivity".contains(method.getName())) {
                IntentRewriter.rewrite(args);
            }
        } catch (Throwable ignore) {
        }
        return method.invoke(target, args);
    }
}
