package app.pkginfo;

import com.tencent.tauth.IUiListener;

/**
 * Wraps one IUiListener in a final field; null is not rejected.
 */
public final class UiListenerHolder {
	public final IUiListener packageDetail;

	public UiListenerHolder(IUiListener packageDetail) {
		this.packageDetail = packageDetail;
	}

}
