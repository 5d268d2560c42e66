package app.widget;

public interface PayPresenter extends BasePresenter {

    /**
     * 释放代码
     */
    void release();
}
