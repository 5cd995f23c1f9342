/*
 * Reads the address list reply, nested one level under results. Neither getter replaces a missing
 * value, so results or the list inside may be null and callers check both.
 */
package co.brivedex.shoppingapp.Models.address;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply that lists the user's addresses for a market. */
public class Address extends SimpleResponse {

    private Results results;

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
