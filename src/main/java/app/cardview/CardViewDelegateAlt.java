/*
 * Subclass whose initializeStatic publishes a kind-1 delegate wrapping itself.
 */
package app.cardview;

public final class CardViewDelegateAlt extends CardViewDelegateImpl {

    @Override
    public final void initializeStatic() {
        ListEventHandler.helper = new CardViewDelegateImpl( this,1);
    }

}
