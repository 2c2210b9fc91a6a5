/*
 * Bundles a Search.Food with a target string; both are fixed in the constructor and read through
 * getters.
 */
package ir.zaldador.detal.service.model;

public class SearchFoodTarget {

    Search.Food food;
    String target;
    public SearchFoodTarget(Search.Food food , String target){
        this.food = food;
        this.target = target;
    }

    public Search.Food getFood() {
        return food;
    }

    public String getTarget() {
        return target;
    }
}
