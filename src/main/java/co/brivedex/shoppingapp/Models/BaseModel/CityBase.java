package co.brivedex.shoppingapp.Models.BaseModel;

/** A city of a province, as the sign-up sheets list it and post the chosen one. */
public class CityBase extends TitledItem {
}
