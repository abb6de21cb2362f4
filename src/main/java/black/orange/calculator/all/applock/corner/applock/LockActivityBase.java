package black.orange.calculator.all.applock.corner.applock;

/**
 * Holds the lock screen whose intruder photo PhotoSaveTask saves.
 */
class LockActivityBase {
    // TODO [K]
    AppLockActivity activity;
}
