package unnamed;

/**
 * States shared by both update managers.
 */
public enum UpdateState {
  UNKNOWN,
  CHECK_IN_PROGRESS,
  /* Check started from startUpdate */
  EXPLICIT_CHECK_IN_PROGRESS,
  UPDATE_NOT_AVAILABLE,
  UPDATE_AVAILABLE,
  /* Play Core updates only */
  DOWNLOADING,
  READY_FOR_INSTALL,
  INSTALLING,
  INSTALLED,
  TEMPORARY_FAILURE
}
