/*
 * Reduces a download item to a coarse status for the player and offers checks on it; a null status
 * makes every static boolean check false.
 */
package unnamed;

public enum DownloadStatus2 {

	Dummy,

	Deleted,

	Failed,

	Paused,

	Downloading,

	Downloaded;

	public static DownloadStatus2 fromItem(DownloadItem item) {
		DownloadStatus2 status = null;
		if (item != null) {
			if (!item.persisted) {
				status = Dummy;
			} else {
				// Any received or expected bytes with no file on disk count as Deleted, before the
				// item's own status is consulted.
				boolean error = item.receivedBytes > 0 ||
						item.totalBytes > 0;
				if (error && !item.file.exists()) {
					status = Deleted;
				} else {
					// Statuses not listed here leave the result null.
					switch (item.getStatus()) {
					case PAUSED:
						status = Paused;
						break;
					case IN_PROGRESS:
						status = Downloading;
						break;
					case FAILED:
						status = Failed;
						break;
					case COMPLETED:
						status = Downloaded;
						break;
					}
				}
			}
		}
		return status;
	}

	static boolean isUnfinished(DownloadStatus2 status) {
		return status != null && !status.isAvailable();
	}

	/**
	 * True for Dummy, Deleted, Failed and Paused.
	 */
	public static boolean canResume(DownloadStatus2 status) {
		return status != null
				&& (!status.isAvailable()
						|| status == Paused);
	}

	public static boolean isDownloading(DownloadStatus2 status) {
		return status != null && status == Downloading;
	}

	public static boolean isStarted(DownloadStatus2 status) {
		boolean ret = false;
		if (status != null) {
			switch (status) {
			case Failed:
			case Paused:
			case Downloading:
			case Downloaded:
				ret = true;
				break;
			default:
				break;
			}
		}
		return ret;
	}

	/**
	 * Dummy, Deleted and Failed are unavailable; Paused, Downloading and Downloaded are available.
	 */
	public final boolean isAvailable() {
		boolean ret;
		switch (this) {
		case Dummy:
		case Deleted:
		case Failed:
			ret = false;
			break;
		default:
			ret = true;
			break;
		}
		return ret;
	}
}
