/*
 * Drives the theme tab and the theme detail screen under Robolectric against the served catalogue.
 * It checks that a page loads and then grows, that a tap opens the detail with the tapped item,
 * and which badge, use button and unlock views each item state gives. openDetail builds the detail
 * screen straight from an intent, so the detail and unlock tests skip the list. The two unlock
 * tests share the stored unlock count read through AppUtils: one expects it to read 1 after a
 * single unlock, and the other presets it to the limit before opening the screen.
 */
package com.dl.zuimei.desk.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.adapter.ThemeListAdapter;
import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.bean.MainIconTabListBean.MainIconTabItemBean;
import com.dl.zuimei.desk.icon.ui.act.IconCustomActivity;
import com.dl.zuimei.desk.icon.ui.act.IconSetActivity;
import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;
import com.dl.zuimei.desk.icon.ui.frag.ThemeFrag;
import com.dl.zuimei.desk.icon.ui.frag.ThemePageListFragment;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.AppUtils;
import app.widget.LogSwitch;
import app.widget.UserSession;
import com.sdk.globals.payment.bean.UserInfo;
import app.widget.core.ThemePresenter;
import app.widget.support.UnlockAdClickListener;

// Browsing themes, the VIP entries and a theme's detail on the stub's catalogue, then the badge and unlock rules.
@RunWith(RobolectricTestRunner.class)
public class ThemeTabTest extends TabSupport {

    /**
     * Waits for two tabs, then uses the first child page fragment; once its list shows a first
     * page, a further load is requested directly on the page's presenter and the test waits for
     * the rows to grow.
     */
    @Test
    public void browseThemes() {
        ThemeFrag frag = new ThemeFrag();
        FragmentActivity activity = host(frag);
        TabLayout tabs = frag.requireView().findViewById(R.id.home_frag_voice_list_tl);
        waitFor(() -> tabs.getTabCount() == 2);
        ThemePageListFragment page = (ThemePageListFragment) frag.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.requireView().findViewById(R.id.voice_frag_page_list_rl);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // The first page's size is kept so the wait below can tell new rows were appended, not the
        // same page shown again.
        int firstPage = list.getAdapter().getItemCount();
        ((ThemePresenter) page.presenter).loadData("1");
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);

        // The SwipeRecyclerView wraps the real adapter, so getOriginAdapter is needed to reach the
        // ThemeListAdapter and its data list.
        ThemeListAdapter adapter = (ThemeListAdapter) ((SwipeRecyclerView) list).getOriginAdapter();
        // The shadow only records the started intent, so the test reads the target class and the
        // tapped bean back from it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sky", ((MainIconTabItemBean) next.getSerializableExtra("")).getTitle());

        // badges: free (state 0) and VIP (state 2) show, state 1 shows none
        assertEquals(View.VISIBLE, badge(list, 0).getVisibility());
        assertEquals(View.VISIBLE, badge(list, 1).getVisibility());
        // Row 2 may hold some other item kind, so the row checked is 2 when it is a
        // MainIconTabItemBean and 3 otherwise; its state must be 1 for the hidden-badge check to
        // test the state-1 rule.
        int leaf = adapter.getData().get(2) instanceof MainIconTabItemBean ? 2 : 3;
        assertEquals(1, ((MainIconTabItemBean) adapter.getData().get(leaf)).getState());
        assertEquals(View.GONE, badge(list, leaf).getVisibility());
    }

    /**
     * Starting from two tabs, the tab set is reloaded with counts 3 and then 1 through the
     * presenter's loadThemes, so both a larger and a smaller tab count follow the initial one.
     */
    @Test
    public void refreshWithAnotherTabCount() {
        ThemeFrag frag = new ThemeFrag();
        host(frag);
        waitFor(() -> ((TabLayout) frag.requireView().findViewById(R.id.home_frag_voice_list_tl)).getTabCount() == 2);
        for (int n : new int[]{3, 1}) {
            reloadTabs(frag, "ThemeDataList", n, "1", ((app.widget.ThemePresenter) frag.presenter)::loadThemes);
        }
    }

    /**
     * Scrolls first and waits for the holder because findViewHolderForAdapterPosition gives null
     * for a row not laid out; returns that row's free-type badge view.
     */
    private static View badge(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_list_type_free);
    }

    /**
     * The guide view shows and the order view is hidden at first. With no saved user, tapping the
     * custom-icon entry must not open IconCustomActivity; after a user is saved, the same tap must
     * open it, and the user is cleared at the end.
     */
    @Test
    public void vipEntries() {
        ThemeFrag frag = new ThemeFrag();
        FragmentActivity activity = host(frag);
        View view = frag.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.main_vip_guide_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.main_vip_order_view).getVisibility());
        view.findViewById(R.id.frag_home_custom_icon).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Accepts either no started activity or one that is not IconCustomActivity.
        assertTrue(next == null || !IconCustomActivity.class.getName().equals(next.getComponent().getClassName()));
        UserSession.save(new UserInfo("1"));
        view.findViewById(R.id.frag_home_custom_icon).performClick();
        assertEquals(IconCustomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserSession.clear();
    }

    /**
     * Builds the detail activity from an intent whose bean carries the given category id and
     * state, bypassing the list, and returns it only once it has its detail item.
     */
    static ThemeDetailActivity openDetail(String id, int state) {
        MainIconTabItemBean item = new MainIconTabItemBean();
        item.categoryTwoId = id;
        item.title = "t";
        item.state = state;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("", item);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // The callers' assertions read views filled from the detail item, so they must not run
        // before getDetailItem is non-null.
        waitFor(() -> activity.getDetailItem() != null);
        return activity;
    }

    /**
     * A state-0 item shows its use button at once; the served detail for this id has the title Sky
     * and three icons, and Use passes the detail bean on to IconSetActivity.
     */
    @Test
    public void detailAndUse() {
        ThemeDetailActivity activity = openDetail("1010000", 0);
        assertEquals("Sky", ((TextView) activity.findViewById(R.id.act_icon_detail_title_tv)).getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.act_icon_detail_icon_rlv)).getAdapter().getItemCount());
        View use = activity.findViewById(R.id.act_icon_detail_use_btn);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IconSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sky", ((IconDetailItemBean) next.getSerializableExtra("")).getTitle());
    }

    /**
     * A state-2 item hides the use button and shows the ad-unlock area with a full max/max count.
     * unlock is called on UnlockAdClickListener directly, not through an ad, and must reveal the
     * use button and leave the stored count at 1.
     */
    @Test
    public void unlockByAdCountsAgainstTheLimit() {
        ThemeDetailActivity activity = openDetail("1020000", 2);
        View use = activity.findViewById(R.id.act_icon_detail_use_btn);
        assertEquals(View.GONE, use.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_widget_detail_ad_root).getVisibility());
        int max = LogSwitch.getMaxUnlockCount();
        TextView count = activity.findViewById(R.id.act_widget_detail_ad_unlock);
        // For example, with a limit of 3 the label must contain 3/3.
        assertTrue(count.getText().toString().contains(max + "/" + max));

        new UnlockAdClickListener(activity, activity.getDetailItem()).unlock();
        assertEquals(View.VISIBLE, use.getVisibility());
        assertEquals(1, AppUtils.getInt("", 0));
    }

    /**
     * With the stored count already at the limit, clicking the ad-unlock area leaves the use
     * button hidden and the count unchanged. The same item is then switched to state 1, and both
     * the ad-unlock area and the use button must hide.
     */
    @Test
    public void noAdUnlockPastTheLimitOrForState1() {
        AppUtils.putInt("", LogSwitch.getMaxUnlockCount());
        ThemeDetailActivity activity = openDetail("1020000", 2);
        activity.findViewById(R.id.act_widget_detail_ad_unlock_root).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.act_icon_detail_use_btn).getVisibility());
        assertEquals(LogSwitch.getMaxUnlockCount(), AppUtils.getInt("", 0));

        IconDetailItemBean vipOnly = activity.getDetailItem();
        // The activity's own detail item is changed and then passed back to updateUnlockViews, so
        // the views are recomputed for state 1.
        vipOnly.state = 1;
        activity.updateUnlockViews(vipOnly);
        assertEquals(View.GONE, activity.findViewById(R.id.act_widget_detail_ad_unlock_root).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.act_icon_detail_use_btn).getVisibility());
    }
}
