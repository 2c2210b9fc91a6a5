/*
 * Declares no fields, so every instance carries no data at all.
 */
package ir.zaldador.detal.service.model;

public class EmptyModel {
    public EmptyModel() {
    }
}
