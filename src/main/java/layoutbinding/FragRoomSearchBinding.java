package layoutbinding;


/**
 * Views of the room search results page (frag_room_search): first the root, second the refresh layout, third the result list; kind tells which screen built it.
 */
public final class FragRoomSearchBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public FragRoomSearchBinding(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
