package co.brivedex.shoppingapp.Sheets;

/** Named only by the component's injectShowSheet, as a type; it sets nothing. */
public final class ShowSheetInjector {
}
