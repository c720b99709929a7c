package app.solver;

/** The goal row ImageCompressor kind 14 is built for (ConstraintLayout's own row is package-internal there). */
public class GoalRow {
}
