package de.lanrito.frn.log4j;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A file appender that rolls over daily (by its DatePattern) and keeps at most MaxBackupIndex of
 * the rolled-over files; older ones are deleted.
 */
public class DailyLimitedRollingFileAppender extends DailyRollingFileAppender {

	private int maxBackupIndex = 7;

	/**
	 * Time of the next look for files to delete; the first append looks at once.
	 */
	private long nextCleanup = 0;

	public int getMaxBackupIndex() {
		return maxBackupIndex;
	}

	public void setMaxBackupIndex(int maxBackupIndex) {
		this.maxBackupIndex = maxBackupIndex;
	}

	/**
	 * Switches the appender to another file name, e.g. one with the client's id in it.
	 */
	public void adjustLogFilename(String fileName) {
		setFile(fileName);
		activateOptions();
	}

	@Override
	protected void subAppend(LoggingEvent event) {
		super.subAppend(event);
		long now = System.currentTimeMillis();
		if (now >= nextCleanup) {
			nextCleanup = now + 60 * 60 * 1000;
			deleteOldFiles();
		}
	}

	/**
	 * The rolled-over files are named after the file plus "." and the date.
	 */
	private void deleteOldFiles() {
		File file = new File(getFile()).getAbsoluteFile();
		final String prefix = file.getName() + ".";
		File[] rolled = file.getParentFile().listFiles((dir, name) -> name.startsWith(prefix));
		if (rolled == null || rolled.length <= maxBackupIndex) {
			return;
		}
		Arrays.sort(rolled, Comparator.comparingLong(File::lastModified));
		for (int i = 0; i < rolled.length - maxBackupIndex; i++) {
			rolled[i].delete();
		}
	}
}
