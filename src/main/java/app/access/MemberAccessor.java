package app.access;

/**
 * Type of ReflectionSupport.accessor.
 */
public interface MemberAccessor {
}
