package observable;

/** Names the things that can be registered and the keys they are registered under. */
public final class Registry {

    public interface Entry {
    }

    public interface Key<T extends Entry> {
    }
}
