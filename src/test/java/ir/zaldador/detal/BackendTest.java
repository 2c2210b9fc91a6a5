/*
 * Runs sign-in through view-models from the application's component. It calls requestCode for a
 * mobile number, then verifyUser with the code the server recorded for that number, then
 * fetchCategories with the token from the verified Profile. It asserts that each step succeeds and
 * that the first category has the expected name.
 */
package ir.zaldador.detal;

import static ir.zaldador.detal.AppGraphTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.zaldador.detal.home.browse.CategoriesViewModel;
import ir.zaldador.detal.service.model.Categories;
import ir.zaldador.detal.service.model.Profile;
import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.signin.SigninViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repository, through the app's graph, signs in against the stand-in and loads categories. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void signInAndLoadCategories() {
        ViewModelFactory factory = ((DetalApplication) Host.context()).getAppComponent().getUtilities();
        SigninViewModel signin = factory.create(SigninViewModel.class);
        String mobile = "09121234567";
        assertTrue(value(host, signin.requestCode(mobile, "sms")).getSuccess());
        // The code comes from host.server.lastCode, so this step depends on the requestCode call
        // above having reached the server.
        Result verified = value(host, signin.verifyUser(mobile, "", host.server.lastCode(mobile), "verify", "android:15", "", "1.0"));
        assertTrue(verified.isStatus());
        // Profile's data holds the token string, which becomes the token argument of
        // fetchCategories.
        String token = ((Profile) verified.getData()).getData();

        Result categories = value(host, factory.create(CategoriesViewModel.class).fetchCategories("", token, "android:15", "1.0"));
        assertTrue(categories.isStatus());
        assertEquals("رستوران", ((Categories) categories.getData()).getData().get(0).getName());
    }
}
