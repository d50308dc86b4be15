/*
 * Contract for subscribing and unsubscribing Observer2 instances. INITIAL is 0 through
 * beginInitial, and Holder.INSTANCE is a shared registry key for this type.
 */
package observable;

public interface Observable2 extends Registry.Entry {

    int INITIAL = beginInitial();

    static int beginInitial() {
        return 0;
    }

    <T> Observer2<T> subscribe(Observer2<? super T> observer);

    void unsubscribe(Observer2<?> observer);

    final class Holder implements Registry.Key<Observable2> {

        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }
    }
}
