package localpay;

/** The local web pay package's description; b is the SHA-256 its zip file must have. */
public class LocalWebPayPackageInfo {
    public String b;
}
