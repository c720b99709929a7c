package localpay;

/** The local web pay package's description; sha256 is the SHA-256 its zip file must have. */
public class LocalWebPayPackageInfo {
    public String sha256;
}
