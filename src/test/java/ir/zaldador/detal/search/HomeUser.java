package ir.zaldador.detal.search;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.home.HomeActivity;

/**
 * A user of the backend stand-in, signed in through its endpoints, with a name (so the home
 * screen stays on its home page), who starts the app and finds what its pages show.
 */
public final class HomeUser {

    public final Host host;
    public final Account account;
    public HomeActivity home;

    public HomeUser(Host host, String mobile, String name) {
        this.host = host;
        account = new Account(host, mobile);
        account.name(name);
    }

    /** Orders one of the item for pickup, paid in cash: the user has then bought it. */
    public void buy(long itemId) {
        assertTrue(account.buy("delivery_type=PICKUP&payment_type=CASH", itemId, 1).get("msg").getAsString().contains("ثبت شد"));
    }

    /** Starts the app signed in, as a device does, and waits until the home page lists its stores. */
    public HomeActivity open() {
        host.launch(account.token);
        host.await(() -> host.current() instanceof HomeActivity);
        home = (HomeActivity) host.current();
        host.await(() -> Host.find(page(ir.zaldador.detal.home.browse.HomeFragment.class).getView(), "پیتزا نیما") != null);
        host.run(1000); // the profile is asked for after a delay
        host.await(() -> binding().drawerMenu.nameText.getText().length() > 0);
        return home;
    }

    public DrawerHomeBinding binding() {
        return Host.binding(home);
    }

    /** The home pager's page of this type. */
    public <T extends Fragment> T page(Class<T> type) {
        return Host.fragment(home.getSupportFragmentManager(), type);
    }

    /** The screen in front inside a page: the last child its manager added. */
    public Fragment top(Fragment page) {
        host.run(0);
        java.util.List<Fragment> kids = page.getChildFragmentManager().getFragments();
        return kids.get(kids.size() - 1);
    }

    /** Taps the view and returns the screen it opens in front inside the page, once that has shown its first text. */
    public Fragment open(Fragment page, View view, String text) {
        view.performClick();
        host.run(1000);
        Fragment screen = top(page);
        host.await(() -> Host.find(screen.getView(), text) != null);
        host.run(500);
        return screen;
    }

    /** Taps the search tab and returns its search screen. */
    public SearchFragment searchTab() {
        binding().content.searchIcon.performClick();
        host.run(500);
        return (SearchFragment) top(page(HomeFragment.class));
    }

    /** Types the phrase and starts the search from the keyboard's search action or the search button. */
    public void search(SearchFragment screen, String phrase, boolean keyboard) {
        EditText input = screen.getView().findViewById(R.id.edtSearch);
        input.setText(phrase);
        if (keyboard) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            screen.getView().findViewById(R.id.imgSearch).performClick();
        }
        host.await(() -> screen.getView().findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        host.run(500);
    }
}
