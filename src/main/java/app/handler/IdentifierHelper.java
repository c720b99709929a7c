package app.handler;

/**
 * Type of IdentifierManager.helper.
 */
public final class IdentifierHelper {
}
