package co.brivedex.shoppingapp.data.user;

/** Posted on the bus when the user's addresses changed and the screens showing them should load them again. */
public class RefreshEvent {

    private final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
