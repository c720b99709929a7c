/*
 * Exposes one public, non-final static int that any code may read or reassign.
 */
package app.resources;

public abstract class DrawableIds {
public static int abc_vector_test = 2131230842;
}
