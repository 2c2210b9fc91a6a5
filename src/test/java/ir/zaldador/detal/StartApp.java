package ir.zaldador.detal;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1, launches the app's
 * MAIN/LAUNCHER activity as a device would, lets the splash hand over, then prints the activity
 * in front and the texts it shows. Not part of the test run (the pom's surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Host host = new Host();
        try {
            host.launch();
            Activity front = host.run(2000);
            System.out.println("In front: " + (front == null ? "nothing" : front.getClass().getName()));
            if (front != null) {
                for (String text : Host.texts(front.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            host.stop();
        }
    }
}
