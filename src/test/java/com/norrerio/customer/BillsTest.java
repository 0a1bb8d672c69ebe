/*
 * Drives the bill and transaction-history screens for logged-in customers and for a guest, against
 * a web service started for each test. A WebView shadow captures what the pay button posts, so the
 * test can check the payment request without loading the payment page. Two helpers wait until a
 * list has a given number of rows and open the screen a row starts. History rows mix payments and
 * dues, so one test keeps payments opening when the portal refuses the dues. Another pins the
 * default time zone to check the day a due falls on.
 */
package com.norrerio.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.bill.due.BillDueActivity;
import com.norrerio.bill.due.BillDueFullview;
import com.norrerio.bill.util.UTFDateUtil;
import com.norrerio.login.activity.LoginActivity;
import com.norrerio.transaction.history.TransactionHistoryActivity;
import com.norrerio.transaction.history.TransactionHistoryExpandActivity;
import com.norrerio.transaction.history.TransactionHistoryFullviewActivity;
import com.norrerio.volley.error.MD5Generator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.TimeZone;

import standin.WebService;
import testsupport.Wait;

/**
 * Registering the shadow makes every WebView in these tests use PostingWebView, so the pay
 * button's post is captured instead of sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BillsTest.PostingWebView.class)
public class BillsTest {

    /** Keeps what the app posts in a WebView; the payment page itself is a billing service not rebuilt here. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * These are static so a test can read what was last posted without reaching the shadow
         * instance.
         */
        static String url;
        static String body;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            PostingWebView.url = url;
            // The body is decoded with the platform's default charset, which is enough for the
            // plain form fields compared below.
            PostingWebView.body = new String(postData);
        }
    }

    private WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
        Customers.guest();
    }

    @After
    public void stopServer() {
        server.stop();
        Customers.guest();
    }

    /** Waits until the list shows rows, and returns it. */
    private static ListView rows(Activity activity, int id, int count) {
        ListView list = activity.findViewById(id);
        // The adapter stays null until the reply arrives, so it is checked before its count. The
        // adapter's count is used because rows need not be laid out to be counted.
        Wait.until(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Clicks a row and opens the screen it starts, as the app does. */
    private static <T extends Activity> T open(ListView list, int row, Class<T> screen) {
        list.performItemClick(null, row, row);
        // Robolectric records the started intent instead of launching it, so the target is checked
        // by class name and then built from the intent.
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void billsListTheCustomersDuesARowOpensItsBillAndPayPostsTheRequest() {
        Customers.login("1007788", "Secret77");
        BillDueActivity bills = Robolectric.buildActivity(BillDueActivity.class).setup().get();
        ListView list = rows(bills, R.id.bill_due_listview, 2);
        assertEquals("1007788", Customers.text(bills, R.id.bill_due_customer_id_text));
        assertEquals("Sara Thompson", Customers.text(bills, R.id.bill_due_customer_name_text));
        assertEquals(2, ((Spinner) bills.findViewById(R.id.bill_due_property_spinner)).getAdapter().getCount());
        // Rendering row 1 straight from the adapter lets its fields be read without laying out the
        // list.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Service Charge - General Fund", ((TextView) second.findViewById(R.id.bill_child_revenuehead)).getText().toString());

        BillDueFullview bill = open(list, 1, BillDueFullview.class);
        assertEquals("INV-26-0312", Customers.text(bill, R.id.bill_due_invoice_no_text));
        assertEquals("VIL-0458", Customers.text(bill, R.id.bill_due_property_code_text));
        // The amount is shown with a currency prefix and two decimals.
        assertEquals("AED: 6900.00", Customers.text(bill, R.id.bill_due_due_amount_text));

        ((Spinner) bills.findViewById(R.id.bill_due_property_spinner)).setSelection(1);
        // The payment request uses the property chosen in the spinner, position 1 here, which is
        // why its code appears in the posted body.
        bills.findViewById(R.id.pay_btn).performClick();
        assertEquals(View.VISIBLE, bills.findViewById(R.id.pay_webview).getVisibility());
        assertTrue(PostingWebView.url.endsWith("/CustomerEPayment.asmx/customerEPaymentRequest"));
        // The body is URL-form encoded, with a hash of the customer id first, then the customer id
        // and the property code.
        assertEquals("SecureHash=" + MD5Generator.md5("1007788") + "&CustomerID=1007788&PropertyCode=VIL-0458", PostingWebView.body);
    }

    @Test
    public void aGuestOnTheBillsScreenIsAskedToLogIn() {
        // A guest sees the login prompt, the list and customer details are hidden, and no request
        // is made.
        BillDueActivity bills = Robolectric.buildActivity(BillDueActivity.class).setup().get();
        assertEquals(bills.getString(R.string.bill_kindly_login), Customers.text(bills, R.id.bill_due_no_list));
        assertEquals(View.GONE, bills.findViewById(R.id.bill_due_listview).getVisibility());
        assertEquals(View.GONE, bills.findViewById(R.id.bill_due_user_detail_layout).getVisibility());
        assertTrue(server.calls.isEmpty());

        bills.findViewById(R.id.bill_due_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());
        // The login button starts the login screen and closes the bills screen.
        assertTrue(bills.isFinishing());
    }

    @Test
    public void historyListsPaymentsAndDuesAndARowOpensItsOwnInvoice() {
        Customers.login("1002345", "Villa#2019");
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // Six rows for this customer: four payments, as the next test shows, and two dues.
        ListView list = rows(history, R.id.transaction_list_listview, 6);

        TransactionHistoryFullviewActivity payment = open(list, 1, TransactionHistoryFullviewActivity.class);
        assertEquals("RCT-25-7731", Customers.text(payment, R.id.transaction_receipt_no_text));
        assertEquals("INV-25-0902", Customers.text(payment, R.id.transaction_invoice_no_text));
        assertEquals("Amount(AED): 1200.00", Customers.text(payment, R.id.transaction_invoice_amount_text));

        // The reserve button narrows the list to the two dues, and a due row opens the bill screen
        // rather than a receipt.
        history.findViewById(R.id.transaction_reserve_button).performClick();
        ListView dues = rows(history, R.id.transaction_list_listview, 2);
        BillDueFullview bill = open(dues, 0, BillDueFullview.class);
        assertEquals("INV-26-0101", Customers.text(bill, R.id.bill_due_invoice_no_text));
    }

    @Test
    public void historyRowsStillOpenWhenThePortalRefusesTheDues() {
        // The portal refuses the dues with code "1", so only the four payment rows load, and row 3
        // still opens its receipt.
        server.route("getCustomerDue", call -> WebService.portal("1", "Dues are not available"));
        Customers.login("1002345", "Villa#2019");
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        ListView list = rows(history, R.id.transaction_list_listview, 4);
        TransactionHistoryFullviewActivity payment = open(list, 3, TransactionHistoryFullviewActivity.class);
        assertEquals("RCT-25-5120", Customers.text(payment, R.id.transaction_receipt_no_text));
    }

    @Test
    public void aDueLateInTheEveningShowsItsOwnDay() {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is global to the JVM, so it is restored in the finally block to
        // keep other tests from running in this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        try {
            // 22:00 on 31 March 2026 in Dubai
            assertEquals("2026-03-31", UTFDateUtil.getDate("/Date(1774980000000+0400)/"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void accountSummaryShowsNameIdAndPropertyAndOpensTheHistory() {
        Customers.login("1002345", "Villa#2019");
        TransactionHistoryExpandActivity summary = Robolectric.buildActivity(TransactionHistoryExpandActivity.class).setup().get();
        ExpandableListView list = summary.findViewById(R.id.transaction_listview);
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        // No toast means the summary loaded without reporting an error.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("Ahmed Al Mansoori", ((TextView) child.findViewById(R.id.transaction_child_customer_name_text)).getText().toString());
        assertEquals("1002345", ((TextView) child.findViewById(R.id.transaction_child_customer_id_text)).getText().toString());
        assertEquals("VIL-0112", ((TextView) child.findViewById(R.id.transaction_child_property_code_text)).getText().toString());

        View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        group.findViewById(R.id.transaction_group_history_btn).performClick();
        // The history button starts its screen through the application, so the started intent is
        // read from the application's shadow, not the activity's.
        Intent started = shadowOf(summary.getApplication()).getNextStartedActivity();
        assertEquals(TransactionHistoryActivity.class.getName(), started.getComponent().getClassName());
    }
}
