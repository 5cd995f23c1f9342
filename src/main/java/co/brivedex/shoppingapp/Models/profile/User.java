/*
 * Holds the signed-in user as the profile replies describe it. Every field is private with a
 * getter, and setPlace is the only way to change anything once the object is filled; it swaps
 * province and city in one call. Int fields that the reply leaves out stay 0, which for gender and
 * subscribe matches none of the documented codes.
 */
package co.brivedex.shoppingapp.Models.profile;

import co.brivedex.shoppingapp.Models.BaseModel.CityBase;
import co.brivedex.shoppingapp.Models.BaseModel.ProvinceBase;

/**
 * The signed-in user as the profile replies carry it: the fields the edit form sends (gender 1 =
 * man, 2 = woman; subscribe 1 = newsletter on), the avatar URL, the city and province, and the
 * wallet balance.
 */
public class User {

    private String first_name;
    private String last_name;
    private int gender;
    private String phone;
    private String email;
    private String national_code;
    private String father_name;
    private String birthday;
    private String address;
    private String bank_name;
    private String bank_address;
    private String shaba;
    private String card_number;
    private int subscribe;
    private String avatar;
    private CityBase city;
    private ProvinceBase province;
    /**
     * Separate from Profile's wallet field; this class never reads one from the other or keeps
     * them in step.
     */
    private int walletAmount;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNational_code() {
        return national_code;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getShaba() {
        return shaba;
    }

    public String getCard_number() {
        return card_number;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getAvatar() {
        return avatar;
    }

    public CityBase getCity() {
        return city;
    }

    public ProvinceBase getProvince() {
        return province;
    }

    /**
     * Replaces both references as given, with no check that the city lies in the province; passing
     * null clears either one.
     */
    public void setPlace(ProvinceBase province, CityBase city) {
        this.province = province;
        this.city = city;
    }

    public int getWalletAmount() {
        return walletAmount;
    }
}
