/*
 * Wraps a single PackageInfo in an immutable public field; null is accepted.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;

public final class PackageInfoHolder {
	public final PackageInfo packageInfo;

	public PackageInfoHolder(PackageInfo packageInfo) {
		this.packageInfo=packageInfo;
	}
}
