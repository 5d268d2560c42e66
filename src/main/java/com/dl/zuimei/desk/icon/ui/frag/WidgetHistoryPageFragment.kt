/*
 * Lists the saved widgets of one size category. initData reads the category detail from the
 * arguments and passes it to WidgetHistoryPresenter.loadWidgets, which answers through
 * showWidgets. showWidgets picks an adapter and layout manager from detail.type, or shows the add
 * placeholder when the list is empty or the type is unknown. When the list is not empty it
 * registers a WidgetHistorySubscriber in IconPickerHub's two-level subscriber map, and
 * onDestroyView removes that entry. detail must be set in initData before showWidgets runs.
 */
package com.dl.zuimei.desk.icon.ui.frag

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.AppContext2
import app.widget.core.ContextHelper
import app.widget.IconPickerHub
import app.widget.Logger3
import app.widget.NamedValue2
import app.widget.Presenter
import app.widget.StringHelper
import app.widget.core.WidgetHistoryPresenter
import app.widget.core.WidgetHistorySubscriber
import app.widget.core.WidgetHistoryView
import com.dl.common.base.BaseFragment
import com.dl.zuimei.desk.R
import com.dl.zuimei.desk.icon.adapter.BaseWidgetListAdapter
import com.dl.zuimei.desk.icon.adapter.WidgetAdapterChaoDa
import com.dl.zuimei.desk.icon.adapter.WidgetAdapterChaoXiao
import com.dl.zuimei.desk.icon.adapter.WidgetAdapterDaHao
import com.dl.zuimei.desk.icon.adapter.WidgetAdapterXiaoHao
import com.dl.zuimei.desk.icon.adapter.WidgetAdapterZhongHao
import com.dl.zuimei.desk.icon.bean.WidgetHistoryDataList
import com.dl.zuimei.desk.icon.ui.act.MainActivity
import com.dl.zuimei.desk.icon.utils.WidgetHistoryListDecoration
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

class WidgetHistoryPageFragment : BaseFragment<Presenter<*>>(), WidgetHistoryView {
    private var detail: WidgetHistoryDataList.WidgetHistoryDetailList? = null
    /**
     * -1 means showWidgets never got past the empty-list check, so no subscription needs removing.
     */
    private var type = -1
    companion object {
        @JvmField
        val DETAIL_KEY: String = StringHelper.decode("")
    }

    /**
     * An empty list shows the add placeholder, hides the list and returns without storing type.
     */
    override fun showWidgets(list: List<BaseConfig>) {
        Logger3.debug(pageName, StringHelper.decode("") + list)
        if (list.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.voice_widget_history_add).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.voice_frag_page_list_rl).visibility = View.GONE
            return
        }
        // detail!! relies on initData having found the argument.
        type = detail!!.type
        Logger3.debug(pageName, StringHelper.decode("") + list)
        Logger3.debug(pageName, StringHelper.decode("") + type)
        // Types 1 and 2 use a two-column grid; types 3 to 5 use a vertical list; any other value
        // leaves adapter null.
        var adapter: BaseWidgetListAdapter? = null
        var linearLayoutManager: LinearLayoutManager? = null
        //type: 1 超小 2 小号 3 中号 4 大号 5 超大
        when (type) {
            1 -> {
                adapter = WidgetAdapterChaoXiao(list)
                linearLayoutManager = GridLayoutManager(activity, 2)
            }
            2 -> {
                adapter = WidgetAdapterXiaoHao(list)
                linearLayoutManager = GridLayoutManager(activity, 2)
            }
            3 -> {
                adapter = WidgetAdapterZhongHao(list)
                linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            4 -> {
                adapter = WidgetAdapterDaHao(list)
                linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            5 -> {
                adapter = WidgetAdapterChaoDa(list)
                linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
        }
        // For an unknown type such as 7, only the placeholder is shown. type is already stored, so
        // onDestroyView still tries its removal.
        if (adapter == null) {
            requireView().findViewById<LinearLayout>(R.id.voice_widget_history_add).visibility = View.VISIBLE
            return
        }
        Logger3.info(StringHelper.decode("") + list)
        // Adds the decoration at most once, so a repeated showWidgets call does not stack extra
        // spacing.
        if (requireView().findViewById<RecyclerView>(R.id.voice_frag_page_list_rl).itemDecorationCount < 1) {
            requireView().findViewById<RecyclerView>(R.id.voice_frag_page_list_rl).addItemDecoration(WidgetHistoryListDecoration())
        }
        requireView().findViewById<RecyclerView>(R.id.voice_frag_page_list_rl).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.voice_frag_page_list_rl).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.voice_frag_page_list_rl).adapter = adapter
        //注册当前页面的订阅
        val hub = IconPickerHub.Holder.instance
        val subscriber: NamedValue2 = WidgetHistorySubscriber(this, StringHelper.decode(""), StringHelper.decode("") + type)
        // Gets or creates the inner map for this name. A new map must be put back into
        // hub.subscribers, and keying by value replaces any earlier subscriber for the same type.
        var subscribers = hub.subscribers[subscriber.name]
        if (subscribers == null) {
            subscribers = HashMap()
        }
        subscribers[subscriber.value] = subscriber
        hub.subscribers[subscriber.name] = subscribers
    }

    override fun createPresenter(): Presenter<*> {
        return WidgetHistoryPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_layout_widget_history_list
    }

    override fun initListeners() {
        requireView().findViewById<LinearLayout>(R.id.voice_widget_history_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the user to MainActivity with argument 2 and closes the history screen.
                MainActivity.launcher.start(ContextHelper.get("", AppContext2.Holder.app), 2)
                activity?.finish()
            }
        })

    }

    override fun initData() {
        if (arguments != null) {
            // If there are no arguments, detail stays null and null is passed to loadWidgets.
            detail = arguments!!.getSerializable(DETAIL_KEY) as WidgetHistoryDataList.WidgetHistoryDetailList?
        }
        (presenter as WidgetHistoryPresenter?)?.loadWidgets(detail)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a page that got past the empty-list check attempts removal.
        if (type != -1) {
            //移除当前页面的订阅
            val hub = IconPickerHub.Holder.instance
            val name = StringHelper.decode("")
            val value = StringHelper.decode("") + type
            if (!TextUtils.isEmpty(name)) {
                if (TextUtils.isEmpty(value)) {
                    hub.subscribers.remove(name)
                } else {
                    // Removes only this page's entry, leaving the subscribers of other types under
                    // the same name.
                    hub.subscribers[name]?.remove(value)
                }
            }
        }
    }


}
