package app.lock;

import com.zz.studyroom.service.LockingService;

/**
 * Carries the lock service whose texts and ring LockingTintTask recolours from the background's palette.
 */
public final class PaletteColorListener {
    public final LockingService service;

    public PaletteColorListener(LockingService service) {
        this.service = service;
    }
}
