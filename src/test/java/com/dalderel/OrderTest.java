package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalderel.activity.ForServiceActivity;
import com.dalderel.activity.MainActivity;
import com.dalderel.activity.OrderInfoActivity;
import com.dalderel.activity.ServerListActivity;
import com.dalderel.baseandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {

    @Before
    public void session() {
        signIn();
    }

    private ListView list(Activity activity, int rows) {
        ListView list = (ListView) activity.findViewById(R.id.lv_dingdan);
        until(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /** Opens the order at the row of the waiting-for-service list, as the main screen's tile does. */
    private OrderInfoActivity openWaiting(int row) {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_service).performClick();
        Activity waiting = next(main);
        assertEquals(ForServiceActivity.class, waiting.getClass());
        ListView list = list(waiting, 2);
        list.performItemClick(null, row, row);
        return (OrderInfoActivity) next(waiting);
    }

    @Test
    public void waitingOrdersOpenWithStartService() {
        OrderInfoActivity info = openWaiting(0);
        assertEquals("SO0001", ((TextView) info.findViewById(R.id.activity_orderinfo_ordernumber)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_end_service).getVisibility());
    }

    @Test
    public void otherOrdersTabs() {
        ServerListActivity other = launch(ServerListActivity.class);
        ViewPager pager = (ViewPager) other.findViewById(R.id.pager);
        int[] rows = {2, 1, 1};
        for (int tab : new int[]{2, 1, 0}) {
            other.findViewById(new int[]{R.id.rb_finish, R.id.rb_cancel, R.id.rb_pay}[tab]).performClick();
            until(() -> pager.getCurrentItem() == tab);
            ListView list = (ListView) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                    .getItem(tab).getView().findViewById(R.id.lv_dingdan);
            until(() -> list.getAdapter().getCount() == rows[tab]);
        }
    }

    @Test
    public void orderDetailsDialAndService() {
        OrderInfoActivity info = openWaiting(1);
        LinearLayout services = (LinearLayout) info.findViewById(R.id.activity_orderinfo_info);
        until(() -> services.getChildCount() == 4);
        assertEquals("50.5元", ((TextView) services.getChildAt(3).findViewById(R.id.item_yuyue_2)).getText().toString());

        info.findViewById(R.id.activity_orderinfo_usercall).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
        until(() -> true); // clicks bound by ButterKnife are taken once a frame
        info.findViewById(R.id.activity_orderinfo_ownercall).performClick();
        assertEquals("tel:" + record("orders", "serverOrderId", "SO0002").get("userPhoneNum").getAsString(),
                shadowOf(info).getNextStartedActivity().getDataString());

        info.findViewById(R.id.bt_start_service).performClick();
        until(() -> "开始服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, record("orders", "serverOrderId", "SO0002").get("orderStatus").getAsInt());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_end_service).getVisibility());
        info.findViewById(R.id.bt_end_service).performClick();
        until(() -> "结束服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, record("orders", "serverOrderId", "SO0002").get("orderStatus").getAsInt());
    }

    @Test
    public void statusPicksTheActionBarAndRefusedMovesSayWhy() {
        OrderInfoActivity info = openWaiting(0);
        record("orders", "serverOrderId", "SO0001").addProperty("orderStatus", 6);
        info.findViewById(R.id.bt_start_service).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null && !"开始服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, record("orders", "serverOrderId", "SO0001").get("orderStatus").getAsInt());

        Intent intent = new Intent(app, OrderInfoActivity.class).putExtra("data",
                new com.google.gson.Gson().fromJson(record("orders", "serverOrderId", "SO0006"), com.dalderel.model.UserServiceOrder.class));
        OrderInfoActivity inService = launch(OrderInfoActivity.class, intent);
        assertEquals(View.GONE, inService.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.VISIBLE, inService.findViewById(R.id.ll_end_service).getVisibility());
        intent.putExtra("data", new com.google.gson.Gson().fromJson(record("orders", "serverOrderId", "SO0005"), com.dalderel.model.UserServiceOrder.class));
        OrderInfoActivity rated = launch(OrderInfoActivity.class, intent);
        assertEquals(View.GONE, rated.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.GONE, rated.findViewById(R.id.ll_end_service).getVisibility());
    }
}
