package app.packet;

/** The payload of a packet: data, its length as recordLength, and batchLength as set by its sender. */
public final class PacketSegment {
    public byte batchLength;
    public byte recordLength;
    public byte[] data = new byte[0];

    /** Sets recordLength from data; MultiActionHandler.buildPacket calls it before reading the fields. */
    public void prepare() {
        recordLength = (byte) data.length;
    }
}
