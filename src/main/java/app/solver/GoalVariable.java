package app.solver;

/** A solver variable's nine goal strengths, as ImageCompressor kind 14 prints them (ConstraintLayout keeps its own package-private). */
public class GoalVariable {
    public float[] strengths = new float[9];
}
