package app.profile;

import java.io.Serializable;

/** Told how a baseline-profile install ended (resultCode as ProfileInstaller's RESULT_ codes), and when the profile was compressed. */
public interface InstallResultCallback {
    void onProfileInstallResult(int resultCode, Serializable exception);

    void onProfileCompressed();
}
