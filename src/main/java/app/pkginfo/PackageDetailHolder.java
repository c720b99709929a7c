package app.pkginfo;

import com.tencent.tauth.IUiListener;

/**
 * Wraps one IUiListener in a final field; null is not rejected.
 */
public final class PackageDetailHolder {
	public final IUiListener packageDetail;

	public PackageDetailHolder(IUiListener packageDetail) {
		this.packageDetail = packageDetail;
	}

}
