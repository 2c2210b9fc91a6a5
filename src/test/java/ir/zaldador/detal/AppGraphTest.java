/*
 * Robolectric test that creates TosViewModel through the application's component and checks that
 * its terms-of-service request succeeds against the server Host starts. The shared value helper,
 * which BackendTest also uses, observes a LiveData forever and lets Host run the main looper until
 * a non-null value arrives.
 */
package ir.zaldador.detal;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.service.model.Tos;
import ir.zaldador.detal.tos.TosViewModel;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application starts and its graph hands a screen's view-model a working repository. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    /** Waits for the first value a repository holder receives. */
    static <T> T value(Host host, LiveData<T> data) {
        AtomicReference<T> out = new AtomicReference<>();
        // The observer stays registered after this, but await returns as soon as any non-null
        // value has been stored.
        data.observeForever(out::set);
        host.await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void graphReachesConfiguredBackend() {
        DetalApplication app = (DetalApplication) Host.context();
        TosViewModel viewModel = app.getAppComponent().getUtilities().create(TosViewModel.class);
        Result result = value(host, viewModel.getTos());
        assertTrue(result.isStatus());
        assertTrue(((Tos) result.getData()).getData().startsWith("قوانین و مقررات"));
    }
}
