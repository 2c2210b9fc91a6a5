/*
 * Declares application-wide bindings built from one Context: the context itself, the private
 * "detal" SharedPreferences, the Application, and an editor for those preferences, each marked
 * @Singleton.
 */
package ir.zaldador.detal.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public Context getContext() {
        return context;
    }

    @Singleton
    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    public Application provideApplication(Context context) {
        // The constructor's context must be an Application instance, otherwise this cast throws
        // ClassCastException.
        return (Application) context;
    }

    @Singleton
    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        return preferences.edit();
    }

}
