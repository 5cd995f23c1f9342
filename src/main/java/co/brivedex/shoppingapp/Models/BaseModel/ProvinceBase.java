package co.brivedex.shoppingapp.Models.BaseModel;

/** A province, as the sign-up sheets list it and post the chosen one. */
public class ProvinceBase extends TitledItem {
}
