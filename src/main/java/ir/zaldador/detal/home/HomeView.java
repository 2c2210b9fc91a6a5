/*
 * Marker interface that HomeActivity implements; it declares no methods.
 */
package ir.zaldador.detal.home;

public interface HomeView  {



}
