/*
 * Reports the size of a cached value for cost accounting.
 */
package app.memory;

public interface SizeOf
{
    int getSize(Object obj);
}
