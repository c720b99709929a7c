package pooling;

/** An object kept in a pool; its verifier records whether it is currently back in the pool. */
public interface Poolable {
    Verifier verifier();

    final class Verifier {
        public boolean released;
    }
}
