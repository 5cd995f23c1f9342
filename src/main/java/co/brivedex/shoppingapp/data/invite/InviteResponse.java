package co.brivedex.shoppingapp.data.invite;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The invite reply: the user's invite code and the text to share with it. */
public class InviteResponse extends SimpleResponse {

    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }
}
