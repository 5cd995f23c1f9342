package co.brivedex.shoppingapp.shared.base;

/** A screen driven by a presenter. */
public interface BaseView<P> {
    void setPresenter(P presenter);
}
