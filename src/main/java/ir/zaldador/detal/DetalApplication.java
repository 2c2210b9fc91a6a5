/*
 * Sets up the process-wide pieces in onCreate. On Android O and later it registers the
 * notification channel "detalChannel_0" that MyFcmService posts to. It then stores the application
 * context in a static, initialises Pushe, builds the AppComponent and injects the preferences
 * editor, and starts Timber and Crashlytics. Last, a background task fetches the Pushe id and
 * saves it. The order matters: appContext and the injected editor must both exist before that task
 * runs.
 */
package ir.zaldador.detal;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import co.ronash.pushe.Pushe;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import ir.zaldador.detal.di.component.AppComponent;
import ir.zaldador.detal.di.component.AppComponentImpl;
import ir.zaldador.detal.di.AppModule;
import ir.zaldador.detal.di.UserModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.UserInfo;

import javax.inject.Inject;

import timber.log.Timber;

public class DetalApplication extends MultiDexApplication {

    /**
     * Null until onCreate sets it. MyFcmService's Pushe callbacks read it through getAppContext.
     */
    public static Context appContext;
    AppComponent appComponent;
    @Inject
    SharedPreferences.Editor preferencesEditor;

    public static Context getAppContext() {
        return appContext;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence ch = getString(R.string.channel_name);


            // This id must stay equal to the one MyFcmService passes to
            // NotificationCompat.Builder, or those notifications have no registered channel.
            NotificationChannel notificationChannel = new NotificationChannel("detalChannel_0", ch, NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(true);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }
        appContext = getApplicationContext();
        Pushe.initialize(this, true);
        appComponent = AppComponentImpl.builder()
                .shopModule(new AppModule(this))
                .sharedModule(new UserModule(new Basket(), new UserInfo.Profile()))
                .build();

        // Fills preferencesEditor. It must come before RegistrationIdTask is started, whose
        // onPostExecute writes through that editor.
        appComponent.inject(this);

        Timber.plant(new Timber.DebugTree());

        Fabric.with(this, new Crashlytics());

        new RegistrationIdTask().execute();
    }

    /**
     * Casts without a check, so it throws ClassCastException if the activity's application is not
     * this class.
     */
    public static DetalApplication from(Activity activity) {
        return (DetalApplication) activity.getApplication();
    }

    // Fetches the Pushe id in the background and stores it once available.
    class RegistrationIdTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            return Pushe.getPusheId(appContext);
        }

        @Override
        protected void onPostExecute(String pusheId) {
            super.onPostExecute(pusheId);
            // With a null id nothing is written, and any earlier REGISTRATION_ID stays as it was.
            if (pusheId != null) {
                // commit writes synchronously on the thread running onPostExecute, and its boolean
                // result is ignored.
                preferencesEditor.putString("REGISTRATION_ID", pusheId).commit();
            }
        }
    }
}
