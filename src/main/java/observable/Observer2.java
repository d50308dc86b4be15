package observable;

/** Receives what an Observable2 emits. */
public interface Observer2<T> {
}
