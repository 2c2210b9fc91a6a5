/*
 * Static setters that write each dependency straight into HomeActivity's package-private fields,
 * one method for each of its five injected fields. They can reach those fields only because this
 * class shares the activity's package.
 */
package ir.zaldador.detal.home;

import android.content.SharedPreferences;

import ir.zaldador.detal.service.model.UserInfo;

public final class HomeActivityInjector {
  public static void injectViewModel(HomeActivity instance, HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPrefsEditor(HomeActivity instance, SharedPreferences.Editor prefsEditor) {
    instance.prefsEditor = prefsEditor;
  }

  public static void injectPrefs(HomeActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectPagerAdapter(HomeActivity instance, HomePagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectProfile(HomeActivity instance, UserInfo.Profile profile) {
    instance.profile = profile;
  }
}
