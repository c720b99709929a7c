/*
 * Abstract unchecked exception base with no members besides its serialization version.
 */
package io.reactivex.exceptions;

public abstract class d_2 extends RuntimeException {
    private static final long serialVersionUID = -6298857009889503852L;
}
