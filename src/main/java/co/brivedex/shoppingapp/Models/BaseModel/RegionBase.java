package co.brivedex.shoppingapp.Models.BaseModel;

/** A region of a city, as the sign-up sheets list it and post the chosen one. */
public class RegionBase extends TitledItem {
}
