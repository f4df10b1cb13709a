/*
 * Keeps a cache directory under a size cap by deleting its oldest files first.
 */
package com.cmcc.fj12580.imglook;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheDirTrimmer {

	/**
	 * 30 MiB, that is 31,457,280 bytes.
	 */
	private static final long MAX_CACHE_SIZE = 1024 * 1024 * 30;

	public static void trimDirectory( File dir ) {
		if( dir == null || dir.isFile() ) {
			return;
		}
		long dirSize = 0;
		File[] files = dir.listFiles();
		if( files == null ) {
			return;
		}
		for( File file : files ) {
			if( file.isFile() ) { // 不计子文件夹
				dirSize += file.length();
			}
		}
		if( dirSize > MAX_CACHE_SIZE ) { // 超过限制大小
			// Sorting by lastModified in ascending order puts the oldest file first, so deletion
			// runs from oldest to newest.
			if( files.length > 1 ) { // 文件个数大于1，进行排序
				Arrays.sort( files, new LastModifiedComparator() );
			}
			for( File file : files ) {
				long fileSize = file.length();
				file.delete();
				dirSize -= fileSize;
				// Example: 35 MiB in total with a 4 MiB oldest file leaves 31 MiB, still over the
				// cap, so the next oldest is deleted as well.
				if( dirSize <= MAX_CACHE_SIZE ) { // 当需要的空间清理出来则跳出循环
					break;
				}
			}
		}
	}

	private static class LastModifiedComparator implements Comparator {
		public int compare( Object file1, Object file2 ) {
			return compareByLastModified( (File) file1, (File) file2 );
		}

		public int compareByLastModified( File file1, File file2 ) {
			long delta = file1.lastModified() - file2.lastModified();
			// Returns only the sign of the long difference instead of casting it to int, which
			// could overflow.
			if( delta > 0 ) {
				return 1;
			} else if( delta < 0 ) {
				return -1;
			} else {
				return 0;
			}
		}
	}
}
