/*
 * Base class for fragments that inflate their layout once, bind views with ButterKnife, create a
 * presenter and run subclass hooks in a fixed order. onViewCreated runs the hooks in this order:
 * bind, initViews, initArguments, initListeners, createPresenter, initData. onDestroyView detaches
 * the presenter's view and unbinds. With enablePageTracking on, onResume and onPause report page
 * start and end to MobclickAgent under pageName.
 */
package com.dl.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import app.widget.AppContext2;
import app.widget.LoadingDialogManager;
import app.widget.Logger3;
import app.widget.Presenter;
import app.widget.StringHelper;

public abstract class BaseFragment<P extends Presenter> extends Fragment {

    /**
     * Kept across onCreateView calls, so a recreated view hierarchy reuses the first inflated view
     * instead of inflating again.
     */
    public View rootView;
    /**
     * Set in onViewCreated to the simple class name and used as the tracking page key, so it is
     * null before then.
     */
    public String pageName;
    public P presenter;
    public Unbinder unbinder;

    public void logInfo(String label,String message) {
        Logger3.info(label, message);
    }

    public void logDebug(String label,String message) {
        Logger3.debug(label, message);
    }

    /**
     *   需要使用页面统计请将改属性设置为true
     */
    public boolean enablePageTracking = false;


    public Context getApplicationContext() {
        return AppContext2.instance.provider.getContext();
    }


    public void hideLoading() {
        LoadingDialogManager.Holder.INSTANCE.dismissDelayed();
    }

    public void showLoading() {
        LoadingDialogManager.Holder.INSTANCE.showDelayed(getActivity(),false,"");
    }



    //生命周期接口
    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initArguments(){};

    public void initViews(View rootView){}

    public void initListeners(){};

    public void initData(){};

    public void onPageReady(){}

    public void onPageRelease(){}


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            if (null == rootView) {
                rootView = inflater.inflate(layoutId, container, false);
            }
            return rootView;
        }else {
            // A layout id of 0 counts as missing, and the message ends with the fragment's
            // canonical class name.
            throw new RuntimeException(StringHelper.decode("")+getClass().getCanonicalName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageName = this.getClass().getSimpleName();
        // Binding runs before every hook so that fields injected by ButterKnife are already set in
        // initViews.
        unbinder = ButterKnife.bind(this,rootView);
        initViews(rootView);
        initArguments();
        initListeners();
        // Created after views and listeners but before initData, so of the hooks only initData can
        // rely on the presenter.
        presenter = createPresenter();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Drops the presenter's reference to the view being destroyed.
            presenter.view = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        // Hidden fragments skip the page end here, while onResume starts the page without checking
        // visibility.
        if(enablePageTracking && !this.isHidden()){
            MobclickAgent.onPageEnd(pageName);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(enablePageTracking){
            MobclickAgent.onPageStart(pageName);
        }
    }
}
