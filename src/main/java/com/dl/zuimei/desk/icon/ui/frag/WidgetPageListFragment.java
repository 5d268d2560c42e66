package com.dl.zuimei.desk.icon.ui.frag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.common.base.BaseFragment;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.WidgetListAdapter;
import com.dl.zuimei.desk.icon.bean.AdItemBean;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.ModuleDataList;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;

import java.util.ArrayList;
import java.util.List;

import app.widget.ApiCallback;
import app.widget.ApiClient;
import app.widget.ApiError;
import app.widget.Presenter;
import app.widget.StringHelper;
import app.widget.core.ListPages;

// One tab of the widget tab: the templates of one category (cards by size, native ad at the server's index).
public class WidgetPageListFragment extends BaseFragment<Presenter> {
    private ModuleDataList.ModuleDataDetailList detail;
    private boolean loaded;
    private boolean pending;

    @Override
    public int getLayoutId() {
        return R.layout.frag_layout_voice_page_list;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter<>(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            detail = (ModuleDataList.ModuleDataDetailList) getArguments().getSerializable(StringHelper.decode(""));
        }
        if (pending) refresh();
    }

    // Loads the page once; before the page has its view, the load waits for it.
    public void refresh() {
        if (presenter == null) {
            pending = true;
            return;
        }
        if (loaded || detail == null) return;
        loaded = true;
        ApiClient.getInstance().request(StringHelper.decode(""), ListPages.INSTANCE.params(detail.getCategoryOneId(), 1),
                new ApiCallback() {
                    @Override
                    public void onError(ApiError error) {
                        loaded = false;
                    }

                    @Override
                    public void onSuccess(Object data) {
                        WidgetTabListBean bean = (WidgetTabListBean) data;
                        if (bean != null && bean.getData() != null && getView() != null) show(bean);
                    }
                }, WidgetTabListBean.class, true);
    }

    private void show(WidgetTabListBean bean) {
        final List<BaseItemBean> data = ListPages.INSTANCE.withAd(new ArrayList<>(bean.getData()), bean.getAdIndex());
        RecyclerView list = requireView().findViewById(R.id.voice_frag_page_list_rl);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = data.get(position).getItemType();
                if (type == AdItemBean.AD_ITEM_TYPE) return 3;
                return type == 2 || type == 4 ? 2 : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(new WidgetListAdapter(data));
    }
}
