/*
 * A mutable 3D coordinate. Its toString concatenates x, y and z, each passed through
 * DateDiffUtils.format, with no separator between them.
 */
package app.res;

public final class Point3D {

	public double x;
	public double y;
	public double z;

	@Override
	public final String toString() {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(DateDiffUtils.format(x));
		stringBuilder.append(DateDiffUtils.format(y));
		stringBuilder.append(DateDiffUtils.format(z));
		return stringBuilder.toString();
	}
}
