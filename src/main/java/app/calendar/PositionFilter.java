/*
 * A predicate over an integer position that reports whether the position matches.
 */
package app.calendar;

public interface PositionFilter {

    boolean matches(int position);
}
