package ir.zaldador.detal.util;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface Tag2 {

}
