/*
 * An empty class with no fields, methods or declared constructors.
 */
package ir.zaldador.detal.service.model;

public class PlaceholderModel {
}
