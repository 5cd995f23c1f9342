package co.brivedex.shoppingapp.data.invite;

/** The invite reply: the user's invite code and the text to share with it. */
public class InviteResponse {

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
