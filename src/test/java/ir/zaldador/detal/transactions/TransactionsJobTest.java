/*
 * Checks the profile's transactions tab (tab 3) and received-credits tab (tab 4) against deposit
 * charges and deposit payments made through the ProfileScreen's account. list() waits for a tab's
 * first page and checks its row count, and pages() scrolls to the end to load later pages. row()
 * binds a single row directly so its texts and icon can be read, and assertRow expects four texts
 * per row. Rows are expected newest first.
 */
package ir.zaldador.detal.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.credit.CreditFragment;
import ir.zaldador.detal.profile.ProfileScreen;
import ir.zaldador.detal.profile.userinfo.UserInfoFragment;
import ir.zaldador.detal.ui.transactions.TransactionsFragment;

/** The profile's transactions tab and received-credits tab. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsJobTest {

    /**
     * Type and description texts of every charge row.
     */
    private static final String CHARGE = "شارژ حساب";
    private static final String CHARGE_DESC = "افزایش اعتبار از درگاه بانکی";

    private final Host host = new Host();
    private final ProfileScreen user = new ProfileScreen(host, "09120000031");

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void chargesAndDepositPaymentsAreListedInTheirTabs() {
        user.account.charge(50000);
        user.account.charge(20000);
        // 45,000 − 5 % (2,250) = 42,750, the amount asserted on the payment row.
        user.payFromDeposit(4001); // 45,000 less the store's 5 %
        user.open();

        // All three transactions appear newest first: the payment, then the 20,000 charge, then
        // the 50,000 charge.
        RecyclerView transactions = list(user.tab(3, TransactionsFragment.class), 3);
        assertRow(transactions, 0, "پرداخت سفارش", "42,750 تومان ", "پرداخت سفارش شماره 1001 از کیف پول");
        assertRow(transactions, 1, CHARGE, "20,000 تومان ", CHARGE_DESC);
        assertRow(transactions, 2, CHARGE, "50,000 تومان ", CHARGE_DESC);
        assertEquals(View.GONE, user.fragment(TransactionsFragment.class).getView().findViewById(R.id.llEmptyTransactionMessage).getVisibility());

        // The credits tab lists only the two charges, without the payment.
        RecyclerView credits = list(user.tab(4, CreditFragment.class), 2);
        assertRow(credits, 0, CHARGE, "20,000 تومان ", CHARGE_DESC);
        assertRow(credits, 1, CHARGE, "50,000 تومان ", CHARGE_DESC);
        assertEquals(View.GONE, user.fragment(CreditFragment.class).getView().findViewById(R.id.llEmptyCreditMessage).getVisibility());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilOneComesBackEmpty() {
        // Twelve charges of 5,001 to 5,012 plus one payment give 13 transactions and 12 received
        // ones. With 10 rows per page, the second page holds 3 and 2 rows respectively.
        for (int i = 1; i <= 12; i++) {
            user.account.charge(5000 + i);
        }
        user.payFromDeposit(4001);
        user.open();
        // "0" and "1" are the only_recieves values the two tabs must send.
        pages(user.tab(3, TransactionsFragment.class), "0", 13);
        pages(user.tab(4, CreditFragment.class), "1", 12);
    }

    @Test
    public void refreshAndReturningToTheTabStartAgainFromPageOne() {
        for (int i = 1; i <= 12; i++) {
            user.account.charge(5000 + i);
        }
        user.open();
        RecyclerView transactions = list(user.tab(3, TransactionsFragment.class), 10);
        transactions.scrollToPosition(9);
        // Scrolling to row 9 must bring page 2 with the remaining two charges.
        host.await(() -> count(transactions) == 12);

        // Switching away to tab 0 and back must restart at page one, so both lists show 10 rows
        // again, not 12.
        user.tab(0, UserInfoFragment.class);
        list(user.tab(3, TransactionsFragment.class), 10);
        list(user.fragment(CreditFragment.class), 10);

        user.account.charge(99000);
        TransactionsFragment tab = user.fragment(TransactionsFragment.class);
        // A pull-to-refresh after a new 99,000 charge must reload page one with 10 rows and the
        // new charge on top.
        Host.pull(tab.getView().findViewById(R.id.swipeRefreshLayout));
        RecyclerView reloaded = tab.getView().findViewById(R.id.rvTransaction);
        host.await(() -> count(reloaded) > 0);
        assertEquals(10, count(reloaded));
        assertRow(reloaded, 0, CHARGE, "99,000 تومان ", CHARGE_DESC);
    }

    @Test
    public void noTransactionsShowTheEmptyViews() {
        user.open();
        TransactionsFragment transactions = user.tab(3, TransactionsFragment.class);
        View empty = transactions.getView().findViewById(R.id.llEmptyTransactionMessage);
        // The empty-message view must become visible while the list stays empty.
        host.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(transactions.getView().findViewById(R.id.rvTransaction)));

        CreditFragment credits = user.tab(4, CreditFragment.class);
        View noCredit = credits.getView().findViewById(R.id.llEmptyCreditMessage);
        host.await(() -> noCredit.getVisibility() == View.VISIBLE);
        assertEquals(0, count(credits.getView().findViewById(R.id.rvTransaction)));
    }

    @Test
    public void aPlusSignShowsTheChargeIconAndAMinusSignThePaymentIcon() {
        user.account.charge(50000);
        user.payFromDeposit(4001);
        user.open();
        RecyclerView transactions = list(user.tab(3, TransactionsFragment.class), 2);
        // The payment row shows pay_credit and the charge row shows charge_credit_green, as does
        // the only row of the credits tab.
        assertEquals(R.drawable.pay_credit, icon(transactions, 0));
        assertEquals(R.drawable.charge_credit_green, icon(transactions, 1));
        assertEquals(R.drawable.charge_credit_green, icon(list(user.tab(4, CreditFragment.class), 1), 0));
    }

    /** Page 1 shows 10 rows; scrolling to the end brings the rest, and the empty page after it ends the list. */
    private void pages(Fragment tab, String onlyReceives, int total) {
        // For example, with total 13: page one gives 10 rows, scrolling to row 9 brings 3 more,
        // and scrolling to row 12 asks for page 3.
        RecyclerView list = list(tab, 10);
        list.scrollToPosition(9);
        host.await(() -> count(list) > 10);
        assertEquals(total, count(list));
        list.scrollToPosition(total - 1);
        // Waits until the server's last transactions request was for page 3 with the tab's
        // only_recieves value.
        host.await(() -> {
            Map<String, String> last = host.server.lastRequest("transactions/get");
            return onlyReceives.equals(last.get("only_recieves")) && "3".equals(last.get("page"));
        });
        // Gives the empty page-3 reply time to arrive, then checks that it added no rows.
        host.run(100);
        assertEquals(total, count(list));
    }

    /** The tab's list once its first page arrived, checked to hold the given number of rows. */
    private RecyclerView list(Fragment tab, int rows) {
        RecyclerView list = tab.getView().findViewById(R.id.rvTransaction);
        host.await(() -> count(list) > 0);
        assertEquals(rows, count(list));
        return list;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Binds the row as the list does when it scrolls into view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder of the row's view type directly, so rows that are not laid
        // out can be read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void assertRow(RecyclerView list, int position, String type, String amount, String description) {
        List<String> texts = Host.texts(row(list, position));
        assertEquals(4, texts.size());
        assertEquals(type, texts.get(0));
        // The second text must be a date in yyyy/MM/dd HH:mm form; a failure message shows the
        // actual text.
        assertTrue(texts.get(1), texts.get(1).matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
        assertEquals(amount, texts.get(2));
        assertEquals(description, texts.get(3));
    }

    private static int icon(RecyclerView list, int position) {
        // The Robolectric drawable shadow gives the resource id the image was loaded from.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.imgType)).getDrawable()).getCreatedFromResId();
    }
}
