/*
 * Static helpers that write each dependency straight into the package-private @Inject fields of a
 * DepositActivity; each is a single assignment, with no null check and no required call order.
 */
package ir.zaldador.detal.deposit;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import ir.zaldador.detal.service.model.UserInfo;

public final class DepositActivityInjector {
  public static void injectViewModel(DepositActivity instance, DepositViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPrefsEditor(DepositActivity instance,
      SharedPreferences.Editor prefsEditor) {
    instance.prefsEditor = prefsEditor;
  }

  public static void injectPrefs(DepositActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectProfile(DepositActivity instance, UserInfo.Profile profile) {
    instance.profile = profile;
  }

  public static void injectPicasso(DepositActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
