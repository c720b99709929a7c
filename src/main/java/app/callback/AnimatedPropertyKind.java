package app.callback;

/**
 * Which view property an AnimationUpdater animates: 6 translationX, 7 translationY, 8 scale,
 * anything else alpha.
 */
public final class AnimatedPropertyKind {
    public final int kind;

    public AnimatedPropertyKind(int kind) {
        this.kind = kind;
    }
}
