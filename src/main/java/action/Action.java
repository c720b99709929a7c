package action;

/**
 * An action handler; IdentifierManager (mode 13, "EmptyAction") is the one that does nothing.
 */
public interface Action {
}
