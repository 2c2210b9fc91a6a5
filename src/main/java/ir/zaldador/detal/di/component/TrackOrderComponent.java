/*
 * Declares a Dagger component that depends on AppComponent, uses TrackOrderModule, and injects a
 * TrackOrderFragment's members.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.TrackOrderModule;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;

@Component(dependencies = AppComponent.class, modules = TrackOrderModule.class)
public interface TrackOrderComponent {

    void inject(TrackOrderFragment fragment);

}
