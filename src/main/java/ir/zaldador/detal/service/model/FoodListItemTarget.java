/*
 * Bundles a FoodList.Item with a target string; both are fixed in the constructor and read through
 * getters.
 */
package ir.zaldador.detal.service.model;

public class FoodListItemTarget {

    FoodList.Item food;
    String target;

    public FoodListItemTarget(FoodList.Item food , String target){
        this.food = food;
        this.target = target;
    }

    public FoodList.Item getFood() {
        return food;
    }

    public String getTarget() {
        return target;
    }
}
