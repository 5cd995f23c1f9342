package co.brivedex.shoppingapp.Models.address;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;

/** The reply that lists the user's addresses for a market. */
public class Address {

    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<AddressBase> address;

        public List<AddressBase> getAddress() {
            return address;
        }
    }
}
