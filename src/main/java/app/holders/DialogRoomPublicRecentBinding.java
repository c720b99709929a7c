package app.holders;

import android.view.View;

/**
 * Five view slots of the public room dialog (dialog_room_public_recent): join layout, manage layout, progress bar, six-hour and three-hour count texts.
 */
public final class DialogRoomPublicRecentBinding {
    public View first;
    public View second;
    public View third;
    public View fourth;
    public View fifth;
}
