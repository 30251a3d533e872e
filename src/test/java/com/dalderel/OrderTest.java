/*
 * Tests the order screens against the backend's order records, with every test signed in first.
 * They cover the waiting-for-service list and the other-orders pager, the order details with
 * dialing, and the start and end service moves. Screens are reached the way a user reaches them:
 * the main screen's service tile, then a list row, with next giving the screen each step started.
 * open instead launches the details screen straight from a backend record, for orders the waiting
 * list does not show. Tests that change a record or stop the server check that the app reports a
 * refused or failed request and keeps its action bar.
 */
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
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class OrderTest extends AppTest {

    @Before
    public void session() {
        // Runs before each test, so every list and order below is loaded for the signed-in
        // technician.
        signIn();
    }

    /**
     * Looks up the order list and hands until the condition that its adapter holds exactly rows
     * items, so callers read rows only once the list has filled.
     */
    private ListView list(Activity activity, int rows) {
        ListView list = (ListView) activity.findViewById(R.id.lv_dingdan);
        until(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /** The waiting-for-service list, opened as the main screen's tile does. */
    private Activity waiting() {
        MainActivity main = launch(MainActivity.class);
        // Clicks the service tile the way a user would. The asserted class then checks that this
        // tile leads to the waiting-for-service list.
        main.findViewById(R.id.main_service).performClick();
        Activity waiting = next(main);
        assertEquals(ForServiceActivity.class, waiting.getClass());
        return waiting;
    }

    /** Opens the order at the row of the waiting-for-service list. */
    private OrderInfoActivity openWaiting(int row) {
        Activity waiting = waiting();
        // Two rows are expected for the signed-in technician. Row 0 is SO0001 and row 1 is SO0002,
        // as the tests on the details screen assert.
        ListView list = list(waiting, 2);
        // The view argument is null, and the row is passed as both position and id.
        list.performItemClick(null, row, row);
        return (OrderInfoActivity) next(waiting);
    }

    private OrderInfoActivity open(String serverOrderId) {
        // Builds the UserServiceOrder from the backend's current record with Gson and passes it as
        // the "data" extra. This lets a test open an order in any status without going through a
        // list.
        return launch(OrderInfoActivity.class, new Intent(app, OrderInfoActivity.class).putExtra("data",
                new com.google.gson.Gson().fromJson(record("orders", "serverOrderId", serverOrderId),
                        com.dalderel.model.UserServiceOrder.class)));
    }

    @Test
    public void waitingOrdersOpenWithStartService() {
        OrderInfoActivity info = openWaiting(0);
        assertEquals("SO0001", ((TextView) info.findViewById(R.id.activity_orderinfo_ordernumber)).getText().toString());
        // A waiting order offers only the start bar.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_end_service).getVisibility());
    }

    @Test
    public void otherOrdersTabs() {
        ServerListActivity other = launch(ServerListActivity.class);
        ViewPager pager = (ViewPager) other.findViewById(R.id.pager);
        int[] rows = {2, 1, 1};
        // Tabs are visited as 2, 1, 0. Tab 2 clicks rb_pay and expects 1 row, tab 1 clicks
        // rb_cancel and expects 1, and tab 0 clicks rb_finish and expects 2.
        for (int tab : new int[]{2, 1, 0}) {
            other.findViewById(new int[]{R.id.rb_finish, R.id.rb_cancel, R.id.rb_pay}[tab]).performClick();
            until(() -> pager.getCurrentItem() == tab);
            // Reads the list from the fragment shown on that page, since every page's layout has
            // its own lv_dingdan.
            ListView list = (ListView) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                    .getItem(tab).getView().findViewById(R.id.lv_dingdan);
            until(() -> list.getAdapter().getCount() == rows[tab]);
        }
    }

    @Test
    public void orderDetailsDialAndService() {
        OrderInfoActivity info = openWaiting(1);
        LinearLayout services = (LinearLayout) info.findViewById(R.id.activity_orderinfo_info);
        // The details block fills in after loading. The fourth child (index 3) must show 50.5 with
        // the yuan sign.
        until(() -> services.getChildCount() == 4);
        assertEquals("50.5元", ((TextView) services.getChildAt(3).findViewById(R.id.item_yuyue_2)).getText().toString());

        info.findViewById(R.id.activity_orderinfo_usercall).performClick();
        // getNextStartedActivity takes the dial intent off the queue, so the owner-call check
        // below sees only its own intent.
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
        until(() -> true); // clicks bound by ButterKnife are taken once a frame
        info.findViewById(R.id.activity_orderinfo_ownercall).performClick();
        // The expected number is read from SO0002's backend record, so the check follows the seed
        // data rather than a fixed string.
        assertEquals("tel:" + record("orders", "serverOrderId", "SO0002").get("userPhoneNum").getAsString(),
                shadowOf(info).getNextStartedActivity().getDataString());

        info.findViewById(R.id.bt_start_service).performClick();
        until(() -> "开始服务".equals(ShadowToast.getTextOfLatestToast()));
        // The backend moves an order to 5 only from 1, so SO0002 goes 1 to 5 here, and end service
        // then takes it from 5 to 6.
        assertEquals(5, record("orders", "serverOrderId", "SO0002").get("orderStatus").getAsInt());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_end_service).getVisibility());
        info.findViewById(R.id.bt_end_service).performClick();
        until(() -> "结束服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, record("orders", "serverOrderId", "SO0002").get("orderStatus").getAsInt());
    }

    @Test
    public void statusPicksTheActionBarAndRefusedMovesSayWhy() {
        OrderInfoActivity info = openWaiting(0);
        // The record is changed after the screen has opened. The screen still offers start
        // service, but the backend now holds 6, not the 1 that start needs.
        record("orders", "serverOrderId", "SO0001").addProperty("orderStatus", 6);
        info.findViewById(R.id.bt_start_service).performClick();
        // Waits for a toast other than the success text, which means the refusal message is shown.
        // The status must then stay 6.
        until(() -> ShadowToast.getTextOfLatestToast() != null && !"开始服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, record("orders", "serverOrderId", "SO0001").get("orderStatus").getAsInt());

        OrderInfoActivity inService = open("SO0006");
        // An order in service (SO0006) shows only the end bar.
        assertEquals(View.GONE, inService.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.VISIBLE, inService.findViewById(R.id.ll_end_service).getVisibility());
        OrderInfoActivity rated = open("SO0005");
        // A rated order (SO0005) shows neither bar.
        assertEquals(View.GONE, rated.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.GONE, rated.findViewById(R.id.ll_end_service).getVisibility());
    }

    @Test
    public void serviceMovesLostOnTheNetworkCanBeRetried() {
        OrderInfoActivity info = openWaiting(0);
        // With the backend stopped, the start request cannot be delivered.
        server.stop();
        info.findViewById(R.id.bt_start_service).performClick();
        until(() -> ShadowToast.showedToast("数据提交失败，请稍后重试！"));
        // After the failure both bars stay as they were, so the user can press start again.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_start_service).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_end_service).getVisibility());
        OrderInfoActivity inService = open("SO0006");
        // Clears the earlier failure toast, so the next until passes only on a new toast from end
        // service.
        ShadowToast.reset();
        inService.findViewById(R.id.bt_end_service).performClick();
        until(() -> ShadowToast.showedToast("数据提交失败，请稍后重试！"));
        assertEquals(View.VISIBLE, inService.findViewById(R.id.ll_end_service).getVisibility());
    }

    @Test
    public void rowsShowTheirOwnOrderEvenWithoutAPhone() throws Exception {
        // SO0001's contact field gets a name with no digits, and SO0002 gets a head image. The
        // rows must then show these values without mixing them up.
        record("orders", "serverOrderId", "SO0001").addProperty("linkNamePhone", "张三");
        record("orders", "serverOrderId", "SO0002").addProperty("userHeadImage", "head.png");
        Activity waiting = waiting();
        ListView list = list(waiting, 2);
        View row = recycle(list, 1, "head.png", 0, "user.png");
        assertEquals("张三", ((TextView) row.findViewById(R.id.item_serverlist_name)).getText().toString());
        // With no digits in linkNamePhone, the phone text is empty and the name shows alone.
        assertEquals("", ((TextView) row.findViewById(R.id.item_serverlist_tel)).getText().toString());
        list.performItemClick(null, 0, 0);
        OrderInfoActivity info = (OrderInfoActivity) next(waiting);
        info.findViewById(R.id.activity_orderinfo_usercall).performClick();
        // Dialing an order with no phone gives a bare "tel:" URI.
        assertEquals("tel:", shadowOf(info).getNextStartedActivity().getDataString());
        until(() -> true); // ButterKnife takes clicks again once a frame has passed
    }

    @Test
    public void replyThatIsNotJsonIsAFailedLoad() throws Exception {
        // Replaces the backend with a server that answers every path with an HTML page and status
        // 200. The list load must then fail because the body cannot be parsed.
        server.stop();
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            byte[] body = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        page.start();
        // Port 0 picked a free port. The proxy port is pointed at it so the app's requests reach
        // this page server.
        System.setProperty("http.proxyPort", "" + page.getAddress().getPort());
        try {
            launch(ServerListActivity.class);
            until(() -> ShadowToast.showedToast("数据获取失败，请稍后重试！"));
        } finally {
            // Stopped in finally so the page server is shut down even when the toast check fails.
            page.stop(0);
        }
    }
}
