package app.pkginfo;

import tencent.open.PackageDetail;

/**
 * Wraps one PackageDetail in a final field; null is not rejected.
 */
public final class PackageDetailHolder {
	public final PackageDetail packageDetail;

	public PackageDetailHolder(PackageDetail packageDetail) {
		this.packageDetail = packageDetail;
	}

}
