/*
 * refresh starts the first page once, and the load-more footer fetches later ones. Each non-empty
 * response raises the page number and either builds the grid or appends to its adapter. initData
 * reads the category from the arguments and runs any refresh that arrived before the presenter
 * existed.
 */
package com.dl.zuimei.desk.icon.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dl.common.base.BaseFragment;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.WidgetListAdapter;
import com.dl.zuimei.desk.icon.bean.AdItemBean;
import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.ModuleDataList;
import com.dl.zuimei.desk.icon.bean.WidgetTabListBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.widget.ApiCallback;
import app.widget.ApiClient;
import app.widget.ApiError;
import app.widget.Presenter;
import app.widget.SdkUtils;
import app.widget.StringHelper;
import app.widget.core.ListPages;

// One tab of the widget tab: the templates of one category (cards by size, native ad at the server's index).
public class WidgetPageListFragment extends BaseFragment<Presenter> {
    private ModuleDataList.ModuleDataDetailList detail;
    /**
     * Set when the first load starts. An error clears it, which lets refresh retry and pauses
     * load-more until then.
     */
    private boolean loaded;
    /**
     * Records a refresh that came before the presenter existed, so initData can run it later.
     */
    private boolean pending;
    /**
     * Next page to request; it rises only after a non-empty page arrives.
     */
    private int page = 1;
    private WidgetListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_layout_voice_page_list_load_more;
    }

    @Override
    public void initViews(View rootView) {
        SdkUtils.initLoadMoreFooter(rootView.findViewById(R.id.voice_frag_page_list_rl), () -> {
            if (loaded) load();
        });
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
        // Repeat refreshes do nothing, and with no category in the arguments nothing is requested.
        if (loaded || detail == null) return;
        loaded = true;
        load();
    }

    private void load() {
        ApiClient.getInstance().request(StringHelper.decode(""), ListPages.INSTANCE.params(detail.getCategoryOneId(), page),
                new ApiCallback() {
                    @Override
                    public void onError(ApiError error) {
                        // The page number is kept, so a retry asks for the same page again.
                        loaded = false;
                    }

                    @Override
                    public void onSuccess(Object data) {
                        WidgetTabListBean bean = (WidgetTabListBean) data;
                        // A response that arrives after the view is gone is dropped, which lets
                        // show use requireView.
                        if (bean != null && bean.getData() != null && getView() != null) show(bean);
                    }
                }, WidgetTabListBean.class, true);
    }

    private void show(WidgetTabListBean bean) {
        SwipeRecyclerView list = requireView().findViewById(R.id.voice_frag_page_list_rl);
        // An empty page ends load-more with nothing more to load; a non-empty one leaves it open.
        list.loadMoreFinish(bean.getData().isEmpty(), !bean.getData().isEmpty());
        if (bean.getData().isEmpty()) return;
        page++;
        final List<BaseItemBean> data = ListPages.INSTANCE.withAd(new ArrayList<>(bean.getData()), bean.getAdIndex());
        if (adapter != null) {
            // Later pages are only appended to the existing adapter.
            adapter.addData(data);
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has three columns: an ad fills the row, types 2 and 4 take two columns
                // and any other type takes one. So items of types 1 and 2 share a row.
                int type = data.get(position).getItemType();
                if (type == AdItemBean.AD_ITEM_TYPE) return 3;
                return type == 2 || type == 4 ? 2 : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter = new WidgetListAdapter(data));
    }
}
