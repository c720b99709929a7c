package com.fenvevex.event;

import java.io.Serializable;

/**
 * Field-less EventBus signal posted once the wallpaper screens got their storage permission.
 */
public final class SaveOriginalEvent implements Serializable {
}
