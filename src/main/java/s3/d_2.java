package s3;

/** The local web pay package's description; b is the SHA-256 its zip file must have. */
public class d_2 {
    public String b;
}
