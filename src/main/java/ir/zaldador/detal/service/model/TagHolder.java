/*
 * Wraps a single tag string that is set in the constructor.
 */
package ir.zaldador.detal.service.model;

public class TagHolder {

   String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
