package tencent.open;

import com.tencent.tauth.IUiListener;

/** Stand-in for the QQ Open SDK's share listener (not served): told how a QQ request ended. */
public interface ResultListener extends IUiListener {
}
