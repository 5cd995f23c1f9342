package co.brivedex.shoppingapp.Models.BaseModel;

/** A user group, as the sign-up sheets list it and post the chosen one. */
public class UserGroupBase extends TitledItem {
}
