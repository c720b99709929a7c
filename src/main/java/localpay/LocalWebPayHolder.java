package localpay;

/** Holds the Alipay H5 pay page's local page table (see LocalWebPayConfig). */
public final class LocalWebPayHolder {
    public static final LocalWebPayConfig config = new LocalWebPayConfig();

    private LocalWebPayHolder() {
    }
}
